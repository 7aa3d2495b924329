/*
 * Binds the balanced-invoice status layout to an InvoiceStatusCardViewModel. Only the status is
 * observed: the root row's visibility follows whether it equals IS_BALANCED, while the headline
 * and icon carry no bindings. A click on the account-history view calls the view model's
 * onInvoiceTransactionClick. setViewModel and onChangeViewModelStatus set bits in mDirtyFlags, and
 * executeBindings takes and clears them, re-reads the status and applies it.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InvoiceOverviewStatusIsBalancedBindingImpl extends InvoiceOverviewStatusIsBalancedBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both the icon and the headline are found by id, in slots 2 and 3 of the four-slot array;
        // slot 0 is the root row and slot 1 the account-history view.
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.status_icon, 2);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.status_headline, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback146;

    public InvoiceOverviewStatusIsBalancedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InvoiceOverviewStatusIsBalancedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot, the status, is watched; the headline comes from slot 3 and the
        // account-history view from slot 1.
        super(bindingComponent, root, 1
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusShowAccountHistory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Starts from the invalidate-all bit alone, so the first pass computes the visibility and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks used in executeBindings (0x7 and 0x4), so one pass
                // refreshes the visibility and the listener.
                mDirtyFlags = 0x4L;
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
        // Only variable id 30 is accepted; any other id returns false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches 0x7 but not 0x4, so a new view model recomputes the visibility without
            // re-attaching the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a status change during this pass sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status viewModelStatusGet = null;
        boolean viewModelStatusEqualsStatusIsBalanced = false;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> viewModelStatus = null;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel viewModel = mViewModel;

        // Any of the three bits (status, view model, invalidate-all) leads to the same single
        // computation, because the visibility is the only derived value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                // Re-points slot 0 at the current status observable, or clears it when no view
                // model is set.
                updateRegistration(0, viewModelStatus);


                // A null view model or status leaves viewModelStatusGet null, and the IS_BALANCED
                // comparison is then false.
                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }


                // read viewModel.status.get() == de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.IS_BALANCED
                viewModelStatusEqualsStatusIsBalanced = (viewModelStatusGet) == (de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.IS_BALANCED);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The root row receives true only for IS_BALANCED; CustomizedSetters.setIsVisible
            // decides how false is shown.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, viewModelStatusEqualsStatusIsBalanced);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Guarded by the invalidate-all bit alone, so the listener is attached on the first
            // pass and after invalidateAll only.
            this.statusShowAccountHistory.setOnClickListener(mCallback146);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel viewModel = mViewModel;



        // mViewModel is read at click time; a click with no view model does nothing, and sourceId
        // is unused because there is only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onInvoiceTransactionClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
