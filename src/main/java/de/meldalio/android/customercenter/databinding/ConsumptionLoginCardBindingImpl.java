/*
 * Binds the login card layout to a ConsumptionLoginCardViewModel, whose only effect on the views
 * is the click handler of the login button text. The view model is a plain variable with no
 * observed fields. A new click target therefore appears only through setViewModel or
 * invalidateAll, which set bit 0x1 or 0x2 and request a rebind. executeBindings then points one
 * reusable OnClickListenerImpl at the current model, or removes the listener when there is no
 * model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConsumptionLoginCardBindingImpl extends ConsumptionLoginCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and message text carry no expressions, so they are found by id into slots 2
        // and 3, while the button in slot 1 and the root in slot 0 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.imageView, 2);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.consumption_login_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on first use and reused afterwards; each pass only changes which model it forwards
     * to.
     */
    private ConsumptionLoginCardBindingImpl.OnClickListenerImpl mViewModelOnLoginClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 is a new view model and 0x2 a full invalidation. The start value of -1 keeps
     * everything dirty until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ConsumptionLoginCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConsumptionLoginCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero registration slots, because nothing in this layout is observed; this is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Only the tag-located views have their tags cleared; the id-mapped image and text keep
        // theirs.
        this.consumptionLoginButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 30 is viewModel; any other id is reported back as not set.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionLoginCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionLoginCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionLoginCardViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnLoginClickAndroidViewViewOnClickListener = null;

        // Both the model bit 0x1 and the full-invalidation bit 0x2 lead to the listener being
        // recomputed and reapplied.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the listener variable stays null and the button's click
                // listener is removed below.
                if (viewModel != null) {
                    // read viewModel::onLoginClick
                    viewModelOnLoginClickAndroidViewViewOnClickListener = (((mViewModelOnLoginClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLoginClickAndroidViewViewOnClickListener = new ConsumptionLoginCardBindingImpl.OnClickListenerImpl()) : mViewModelOnLoginClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.consumptionLoginButton.setOnClickListener(viewModelOnLoginClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionLoginCardViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionLoginCardViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener gets installed, so onClick is
            // never reached with a null value through this path.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onLoginClick.
            this.value.onLoginClick(arg0); 
        }
    }
}
