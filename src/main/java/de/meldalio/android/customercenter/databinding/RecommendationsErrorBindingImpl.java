/*
 * Binds an error panel to an icon resource id, a headline and a subline. Each setter stores its
 * value, sets one dirty bit, notifies observers and requests a rebind. executeBindings then swaps
 * out the bits under the lock and updates only the matching views. No observables are registered,
 * so values change only through the three setters or setVariable.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

/**
 * No click callbacks are created, so unlike option-row bindings this class needs no callback
 * listener interface.
 */
public class RecommendationsErrorBindingImpl extends RecommendationsErrorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view is located by resource id into slot 4; the constructor passes it on but
        // does not clear its tag, since it was not found by tag.
        sViewsWithIds.put(R.id.scrollView, 4);
    }

    public RecommendationsErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, cover the four tagged views and the scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecommendationsErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        this.containerOffer.setTag(null);
        this.imgOffer.setTag(null);
        this.tvOfferHeadline.setTag(null);
        this.tvOfferText.setTag(null);
        setRootTag(root);
        // This sets only the full-rebind bit, which every mask in executeBindings includes, so the
        // first pass fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, set by a setter or by invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Known ids go to their typed setters, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setIconResourceId((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setErrorMessageHeadline((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setErrorMessageSubline((java.lang.String) variable);
        }
        else {
            // An unrecognised id changes nothing and is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconResourceId(@Nullable java.lang.Integer IconResourceId) {
        this.mIconResourceId = IconResourceId;
        synchronized(this) {
            // With this bit alone, the next pass matches only mask 0x9 and reloads just the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setErrorMessageHeadline(@Nullable java.lang.String ErrorMessageHeadline) {
        this.mErrorMessageHeadline = ErrorMessageHeadline;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setErrorMessageSubline(@Nullable java.lang.String ErrorMessageSubline) {
        this.mErrorMessageSubline = ErrorMessageSubline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, every call returns false and never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by setters during this pass for
            // the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconResourceId = mIconResourceId;
        java.lang.String errorMessageHeadline = mErrorMessageHeadline;
        int iconResourceIdInt0 = 0;
        java.lang.String errorMessageSubline = mErrorMessageSubline;

        // safeUnbox turns a null Integer into 0, so an unset icon still passes an int, 0, to the
        // setter below.
        if ((dirtyFlags & 0x9L) != 0) {


                // read safeUnbox(iconResourceId)
                iconResourceIdInt0 = androidx.databinding.ViewDataBinding.safeUnbox(iconResourceId);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // This runs on an icon change or a full rebind (0x1 or 0x8 gives mask 0x9), and
            // receives the unboxed id.
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.imgOffer, iconResourceIdInt0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Mask 0xa combines the headline bit 0x2 with the full-rebind bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferHeadline, errorMessageHeadline);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc combines the subline bit 0x4 with the full-rebind bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferText, errorMessageSubline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: iconResourceId
        0x2L: errorMessageHeadline
        0x4L: errorMessageSubline
        0x8L: full rebind
    */
}
