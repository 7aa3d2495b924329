/*
 * Binds the voucher recharge information layout to its view model. It finds the views, attaches
 * one click listener to the button, and passes each click to the model's close method. All state
 * lives in mDirtyFlags: 0x1 marks a new model and 0x2 marks a full refresh. setViewModel and
 * invalidateAll set these bits and request a rebind, and executeBindings later reads and clears
 * them under the object lock. Only the 0x2 bit causes work, so the listener is installed on full
 * refreshes only. The click handler reads mViewModel at click time, so changing the model needs no
 * rebind.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class VoucherRechargeInformationFragmentBindingImpl extends VoucherRechargeInformationFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only ids of slots 2 to 5 are listed. Slot 0 (the root) and slot 1 (the button) are located
     * through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.voucher_recharge_selection_copytext, 3);
        sViewsWithIds.put(R.id.headline2, 4);
        sViewsWithIds.put(R.id.voucher_recharge_selection_copytext2, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Nullable
    private final android.view.View.OnClickListener mCallback32;


    public VoucherRechargeInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-element array, indices 0 to 5, one per view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoucherRechargeInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, so the superclass never calls onFieldChange with a
        // registered field.
        super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            );
        // Clears the tags that were used to find these views, leaving them free for other use.
        this.applicationItemContractRenewalButton2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId in _internalCallbackOnClick. With a single callback, the
        // handler never checks it.
        mCallback32 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 bit is dropped. executeBindings only
                // tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x1, which executeBindings ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id used for viewModel, the same id sent to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell the variable was not taken.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.VoucherRechargeInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.VoucherRechargeInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests this bit, so setting a model changes no view by itself.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks registered for id 30 are told before the rebind is scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means bits set during this pass stay for the next
        // pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.VoucherRechargeInformationViewModel viewModel = mViewModel;
        // For example, flags 0x3 & 0x2 = 0x2 installs the listener, while 0x1 alone gives 0 and
        // does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.applicationItemContractRenewalButton2.setOnClickListener(mCallback32);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time; if none is set, the click has no effect.
        de.meldalio.android.customercenter.viewmodel.VoucherRechargeInformationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
