/*
 * Binds an InvoiceStatusCardViewModel to the positive-balance status card. The root layout's
 * visibility follows whether the status equals BALANCE_IS_POSITIVE, the amount text mirrors
 * statusAmount, and one clickable text forwards taps to onInvoiceTransactionClick. setViewModel
 * and the two observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the affected views,
 * while the headline, icon and message views are found by id and receive no data here.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class InvoiceOverviewStatusIsPositiveBindingImpl extends InvoiceOverviewStatusIsPositiveBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 3 to 5, after the root in slot 0 and the two bound views in
        // slots 1 and 2.
        sViewsWithIds.put(R.id.status_icon, 3);
        sViewsWithIds.put(R.id.status_headline, 4);
        sViewsWithIds.put(R.id.status_message, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    // dirty flag bits: 0x1 status, 0x2 statusAmount, 0x4 viewModel, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InvoiceOverviewStatusIsPositiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, amount, account-history text, then the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InvoiceOverviewStatusIsPositiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched observables: local field 0 is status and 1 is statusAmount.
        super(bindingComponent, root, 2
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusAmount.setTag(null);
        this.statusShowAccountHistory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback116 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Sets 0x8 so the first pass reads both observables and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8, which masks 0xd and 0xe both contain.
                mDirtyFlags = 0x8L;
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
        // 30 is the only accepted id; any other returns false and changes nothing.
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
            // 0x4 is in both masks, so a new view model re-reads status and amount.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. A true result asks
        // the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> ViewModelStatus, int fieldId) {
        // Only a whole-value change, fieldId 0, marks the status dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes reported during the update are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel viewModel = mViewModel;
        java.lang.String viewModelStatusAmountAndroidxDatabindingObservableFieldJavaLangStringViewModelStatusAmountGetValue = null;
        boolean viewModelStatusEqualsStatusBalanceIsPositiveViewModelStatusIsPositive = false;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status viewModelStatusAndroidxDatabindingObservableFieldDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusViewModelStatusGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusAmount = null;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> viewModelStatus = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is status (0x1), view model (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(0, viewModelStatus);


                    // With no view model or no observable the value stays null, so the comparison
                    // below yields false.
                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusAndroidxDatabindingObservableFieldDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusViewModelStatusGetValue = viewModelStatus.get();
                    }


                    // read viewModel.status.get() == de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.BALANCE_IS_POSITIVE
                    viewModelStatusEqualsStatusBalanceIsPositiveViewModelStatusIsPositive = (viewModelStatusAndroidxDatabindingObservableFieldDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusViewModelStatusGetValue) == (de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.BALANCE_IS_POSITIVE);
            }
            // 0xe is statusAmount (0x2), view model and full invalidation; a null view model or
            // observable leaves the text null.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusAmount
                        viewModelStatusAmount = viewModel.getStatusAmount();
                    }
                    // Re-registers on the current statusAmount observable, so after a view-model
                    // swap the old observable no longer triggers rebinds.
                    updateRegistration(1, viewModelStatusAmount);


                    if (viewModelStatusAmount != null) {
                        // read viewModel.statusAmount.get()
                        viewModelStatusAmountAndroidxDatabindingObservableFieldJavaLangStringViewModelStatusAmountGetValue = viewModelStatusAmount.get();
                    }
            }
        }
        // Example: status BALANCE_IS_POSITIVE passes true to setIsVisible, while any other status
        // or null passes false.
        if ((dirtyFlags & 0xdL) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, viewModelStatusEqualsStatusBalanceIsPositiveViewModelStatusIsPositive);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusAmount, viewModelStatusAmountAndroidxDatabindingObservableFieldJavaLangStringViewModelStatusAmountGetValue);
        }
        // The listener is attached only on full invalidation, because the callback object never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.statusShowAccountHistory.setOnClickListener(mCallback116);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read at click time, so a view model set later is used. sourceId and the clicked view are
        // not consulted.
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.onInvoiceTransactionClick();
        }
    }
}
