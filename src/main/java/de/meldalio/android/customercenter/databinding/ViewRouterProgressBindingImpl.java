/*
 * Concrete binding for the progress overlay. It places the four views of the layout into the
 * base-class fields and keeps a bitmask of the bindable values that changed since the last pass.
 * Each setter stores its value, sets its bit, notifies property listeners and requests a rebind.
 * executeBindings then takes and clears the mask under the object lock and updates only the views
 * whose bit, or the full-refresh bit 0x8, is set. showLayout drives the visibility of both the
 * overlay and the spinner through CustomizedSetters, and the two strings go to the text views.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.view.CustomizedSetters;

public class ViewRouterProgressBindingImpl extends ViewRouterProgressBinding  {

    /**
     * Both are null because this layout registers no included layouts and no views located by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewRouterProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, so the indices used below (0 to 3) must stay within
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRouterProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, which is why onFieldChange always
        // returns false. Index 3 feeds subtitle and index 2 feeds title, following the parameter
        // order of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (de.meldalio.android.customercenter.ui.views.SpinnerView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        this.overlay.setTag(null);
        this.overlayProgressbar.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Links the root view back to this binding after the child tags are cleared.
        setRootTag(root);
        // Marks the full-refresh state, so the first executeBindings writes all three views even
        // if no setter was ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The single bit 0x8 is enough because every
                // mask in executeBindings (0xa, 0x9, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings, because the
            // field starts as all ones and invalidateAll sets 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to the typed setter whose notifyPropertyChanged uses the
        // same id. A value of the wrong type throws ClassCastException at the cast. Unknown ids
        // return false, so a caller can tell that the variable is not part of this layout.
        if (19 == variableId) {
            setSubtitle((java.lang.CharSequence) variable);
        }
        else if (12 == variableId) {
            setShowLayout((java.lang.Boolean) variable);
        }
        else if (46 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Bit 0x1 is subtitle. The other setters follow the same pattern with 0x2 and 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setShowLayout(@Nullable java.lang.Boolean ShowLayout) {
        this.mShowLayout = ShowLayout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and reset inside one synchronized block. A setter that runs at the same
        // time therefore either lands in this pass or leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence subtitle = mSubtitle;
        java.lang.Boolean showLayout = mShowLayout;
        java.lang.String title = mTitle;
        // Example: after only setShowLayout, dirtyFlags is 0x2. 0x2 & 0xa is nonzero, so both
        // visibility setters run, while 0x2 & 0x9 and 0x2 & 0xc are zero, so the texts stay as
        // they are.
        if ((dirtyFlags & 0xaL) != 0) {
            CustomizedSetters.setIsVisible(this.overlay, showLayout);
            CustomizedSetters.setIsVisibleAndRotating(this.overlayProgressbar, showLayout);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x8 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): showLayout
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
