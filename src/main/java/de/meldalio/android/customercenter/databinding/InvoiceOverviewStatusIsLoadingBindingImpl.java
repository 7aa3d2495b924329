/*
 * Shows the loading card, and shows and rotates its spinner, only while the view model's status
 * equals LOADING. The status ObservableField is observed in slot 0. Changes to it and calls to
 * setViewModel each set a bit in mDirtyFlags and request a rebind. executeBindings takes the bits,
 * rereads the status and passes one boolean to three setters. The headline is collected by id, and
 * no code in this class sets its content.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class InvoiceOverviewStatusIsLoadingBindingImpl extends InvoiceOverviewStatusIsLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The headline is found by its id and stored at index 2 of the bindings array, matching
        // the cast in the private constructor.
        sViewsWithIds.put(R.id.status_headline, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InvoiceOverviewStatusIsLoadingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 collected views: root at 0, spinner at 1, headline at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InvoiceOverviewStatusIsLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, status, handled as local id 0.
        super(bindingComponent, root, 1
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.SpinnerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and spinner tags are cleared once they have been collected; the headline
        // was found by id.
        this.statusProgressbar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the card starts out with the right visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because the only mask used in executeBindings,
                // 0x7, contains it.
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
        // Only id 30 sets the view model; any other id returns false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x7, so a new view model always rereads the status.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> ViewModelStatus, int fieldId) {
        // Only a whole-field change (fieldId 0) marks the status dirty; other ids return false.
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
            // Snapshot and clear under the lock, so changes made during the update set new bits
            // and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> viewModelStatus = null;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status viewModelStatusGetStatus = null;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel viewModel = mViewModel;
        boolean booleanViewModelStatusGetStatusEqualsDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusLoading = false;

        // 0x7 covers status 0x1, view model 0x2 and invalidate 0x4, so any pending change rereads
        // the status.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    // Moves the slot-0 listener to the current status field, or drops it when the
                    // field is null.
                    updateRegistration(0, viewModelStatus);


                    // A null view model or status leaves the value null, so the check below yields
                    // false and the card is hidden.
                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGetStatus = viewModelStatus.get();
                    }


                    // read viewModel.status.get() == de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.LOADING
                    booleanViewModelStatusGetStatusEqualsDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusLoading = (viewModelStatusGetStatus) == (de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.LOADING);
        }
        // The same boolean drives the root and both spinner setters, so the card and its spinner
        // switch together.
        if ((dirtyFlags & 0x7L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, booleanViewModelStatusGetStatusEqualsDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusLoading);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.statusProgressbar, booleanViewModelStatusGetStatusEqualsDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusLoading);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisibleAndRotating(this.statusProgressbar, booleanViewModelStatusGetStatusEqualsDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusLoading);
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
