/*
 * Binds the insufficient-funds dialog's charge and booking buttons to view-model actions. Two
 * fixed callback objects, with source ids 1 and 2, route clicks into _internalCallbackOnClick.
 * That method looks up the current view model at click time and calls the matching handler. The
 * listeners do not depend on the view model, so executeBindings attaches them only on a full
 * invalidate, bit 0x2. A new view model, bit 0x1, changes no views. Clicks simply pick it up
 * later.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class PrepaidInsufficientFundsDialogBindingImpl extends PrepaidInsufficientFundsDialogBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The headline and body text have ids but no expressions. They are kept in slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headline1, 3);
        sViewsWithIds.put(R.id.copytext1, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mChargeButtonCallback;
    private final android.view.View.OnClickListener mBookingButtonCallback;

    public PrepaidInsufficientFundsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are: 0 the root, 1 the charge button, 2 the booking button, 3 the headline
        // and 4 the body text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrepaidInsufficientFundsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: no view-model field is observed.
        super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        this.bookingButton.setTag(null);
        this.chargeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mChargeButtonCallback = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // The number given to each callback is the sourceId that _internalCallbackOnClick switches
        // on: 1 is charge and 2 is booking.
        mBookingButtonCallback = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before this call, because it schedules the pass that attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is checked in executeBindings, so this bit is what makes the
                // listeners get set.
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
        // 30 is the id setViewModel notifies with. Other ids leave the binding unchanged and
        // return false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.PrepaidInsufficientFundsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PrepaidInsufficientFundsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 requests a pass but matches no mask, so that pass touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so bits set during the pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.PrepaidInsufficientFundsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // These listeners stay attached for the binding's lifetime, so this runs only when the
            // whole binding is invalidated.
            this.bookingButton.setOnClickListener(mBookingButtonCallback);
            this.chargeButton.setOnClickListener(mChargeButtonCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.PrepaidInsufficientFundsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is re-read for each click. A model swapped in after binding is used
        // without a rebind, and a null model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 is the charge button's callback.
                    viewModel.onChargeButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2 is the booking button's callback.
                    viewModel.onBookingButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
