/*
 * Applies one nullable Boolean, showLayout, to the progress overlay. setShowLayout stores it, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and
 * clears the bits under the lock, then sets the root's visibility and the spinner's visibility and
 * rotation from the same value. No observable fields are registered, so only those two paths cause
 * a rebind.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;

public class OrdersOverviewProgressBindingImpl extends OrdersOverviewProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The overlay and the title carry no binding expression and are found by id into slots 2
        // and 3; the root and the spinner fill slots 0 and 1.
        sViewsWithIds.put(R.id.overlay, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrdersOverviewProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrdersOverviewProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.SpinnerView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the spinner, the views with expressions, have their tags cleared.
        this.overlayProgressbar.setTag(null);
        setRootTag(root);
        // The first pass applies the current showLayout, which is still null if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings
                // covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the same id that setShowLayout passes to notifyPropertyChanged; any other id
        // returns false.
        if (12 == variableId) {
            setShowLayout((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLayout(@Nullable java.lang.Boolean ShowLayout) {
        this.mShowLayout = ShowLayout;
        synchronized(this) {
            // The OR keeps a pending invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock lets a setShowLayout call made during the
            // pass request its own pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLayout = mShowLayout;

        // Both bits lead to the same two setter calls, so either a new value or a full
        // invalidation reapplies it.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            CustomizedSetters.setIsVisible(this.mboundView0, showLayout);
            // The spinner's visibility and rotation follow the same value as the root, so they
            // show and hide together.
            CustomizedSetters.setIsVisibleAndRotating(this.overlayProgressbar, showLayout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
