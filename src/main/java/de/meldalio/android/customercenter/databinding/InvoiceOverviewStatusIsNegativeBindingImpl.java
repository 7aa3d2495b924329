/*
 * Binds an InvoiceStatusCardViewModel to the negative-balance status card. The root layout's
 * visibility follows whether the status equals BALANCE_IS_NEGATIVE. Two text views mirror
 * statusAmount and statusMessage, and three clickable texts forward taps to the view model.
 * setViewModel and the observable change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, re-reads only
 * the observables whose bits are set, re-registers on them and pushes the results into the views,
 * while clicks reach _internalCallbackOnClick through three callback objects with source ids 1 to
 * 3.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

/**
 * Implements the click Listener so the three OnClickListener objects made in the constructor can
 * route each click back here with its source id.
 */
public class InvoiceOverviewStatusIsNegativeBindingImpl extends InvoiceOverviewStatusIsNegativeBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no data expression are found by id. The numbers are their slots in
        // the bindings array from mapBindings, after slot 0 for the root and slots 1 to 5 for the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_icon, 6);
        sViewsWithIds.put(R.id.status_headline, 7);
        sViewsWithIds.put(R.id.status_show_payment_information_text, 8);
        sViewsWithIds.put(R.id.status_request_installment_text, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;
    // dirty flag bits: 0x1 showInvoicePaymentButton, 0x2 status, 0x4 statusAmount, 0x8 statusShowButtons,
    // 0x10 statusMessage, 0x20 viewModel, 0x40 invalidate all, 0x80/0x100 statusShowButtons false/true
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InvoiceOverviewStatusIsNegativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root, 1 to 5 are the bound views and 6 to 9 are the id-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InvoiceOverviewStatusIsNegativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observables this binding can watch, matching local field ids 0 to
        // 4 in onFieldChange. Each array slot is cast to the view type the base class expects for
        // that position.
        super(bindingComponent, root, 5
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag of the root and of the five bound views after mapping; the four views
        // found by id are left as they are.
        this.mboundView0.setTag(null);
        this.statusAmount.setTag(null);
        this.statusMessage.setTag(null);
        this.statusRequestInstallment.setTag(null);
        this.statusShowAccountHistory.setTag(null);
        this.statusShowPaymentInformation.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it for
        // that view.
        setRootTag(root);
        // listeners
        mCallback132 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback133 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback131 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings run every block, including the one that attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is part of every mask tested in
                // executeBindings, so other pending bits add nothing while it is set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is pending; executeBindings resets the field to zero at its
            // start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the only variable id accepted and is routed to setViewModel. Any other id changes
        // nothing and returns false, so the caller knows it was not applied. A value of another
        // type fails the cast with ClassCastException.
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
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new view model. Null is allowed and leaves every bound value null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask, so a new view model re-reads all five observables.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that property 30 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // showInvoicePaymentButton, 1 status, 2 statusAmount, 3 statusShowButtons, 4
        // statusMessage. Returning true makes the base class schedule a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowInvoicePaymentButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusShowButtons((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelStatusMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowInvoicePaymentButton(androidx.databinding.ObservableBoolean ViewModelShowInvoicePaymentButton, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Notifications for any other
        // property id are ignored and ask for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested only through mask 0x69, so it also makes statusShowButtons
                    // be re-read, since both values decide the installment button's visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusShowButtons(androidx.databinding.ObservableBoolean ViewModelStatusShowButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is in masks 0x69 and 0x68, so it refreshes the visibility of both
                    // the installment and the payment-information texts.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock. A change reported while the views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block below works on the same instance.
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowInvoicePaymentButton = null;
        boolean viewModelStatusEqualsStatusBalanceIsNegativeViewModelStatusIsNegative = false;
        java.lang.String viewModelStatusMessageAndroidxDatabindingObservableFieldJavaLangStringViewModelStatusMessageGetValue = null;
        java.lang.String viewModelStatusAmountAndroidxDatabindingObservableFieldJavaLangStringViewModelStatusAmountGetValue = null;
        androidx.databinding.ObservableBoolean viewModelStatusShowButtons = null;
        boolean viewModelStatusShowButtonsGetValue = false;
        boolean viewModelShowInvoicePaymentButtonAndroidxDatabindingObservableBooleanViewModelShowInvoicePaymentButtonGetValue = false;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status viewModelStatusAndroidxDatabindingObservableFieldDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusViewModelStatusGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusAmount = null;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> viewModelStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusMessage = null;
        boolean viewModelShowInvoicePaymentButtonViewModelStatusShowButtonsViewModelStatusIsNegative = false;

        // 0x7f covers bits 0x1 to 0x40. When none is set, the reading blocks are skipped and their
        // locals keep the defaults null and false.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs for a status change (0x2), a new view model (0x20) or full invalidation (0x40).
            // updateRegistration moves the status listener to the current observable, or drops it
            // when that observable is null.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(1, viewModelStatus);


                    // With no view model or no observable the value stays null, so the enum
                    // comparison below, which checks identity, yields false and the root is given
                    // false.
                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusAndroidxDatabindingObservableFieldDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusViewModelStatusGetValue = viewModelStatus.get();
                    }


                    // read viewModel.status.get() == de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.BALANCE_IS_NEGATIVE
                    viewModelStatusEqualsStatusBalanceIsNegativeViewModelStatusIsNegative = (viewModelStatusAndroidxDatabindingObservableFieldDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusViewModelStatusGetValue) == (de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.BALANCE_IS_NEGATIVE);
            }
            // Runs for statusAmount (0x4), a new view model or full invalidation.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusAmount
                        viewModelStatusAmount = viewModel.getStatusAmount();
                    }
                    updateRegistration(2, viewModelStatusAmount);


                    if (viewModelStatusAmount != null) {
                        // read viewModel.statusAmount.get()
                        viewModelStatusAmountAndroidxDatabindingObservableFieldJavaLangStringViewModelStatusAmountGetValue = viewModelStatusAmount.get();
                    }
            }
            // 0x69 joins showInvoicePaymentButton (0x1) with statusShowButtons (0x8), a new view
            // model and full invalidation, because the installment text needs both values.
            if ((dirtyFlags & 0x69L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusShowButtons
                        viewModelStatusShowButtons = viewModel.getStatusShowButtons();
                    }
                    updateRegistration(3, viewModelStatusShowButtons);


                    if (viewModelStatusShowButtons != null) {
                        // read viewModel.statusShowButtons.get()
                        viewModelStatusShowButtonsGetValue = viewModelStatusShowButtons.get();
                    }
                // Marks on the local copy which branch the conditional below takes. It sets 0x100
                // when buttons are shown, so showInvoicePaymentButton gets read, and 0x80
                // otherwise, so that read is skipped.
                if((dirtyFlags & 0x69L) != 0) {
                    if(viewModelStatusShowButtonsGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusMessage
                        viewModelStatusMessage = viewModel.getStatusMessage();
                    }
                    updateRegistration(4, viewModelStatusMessage);


                    if (viewModelStatusMessage != null) {
                        // read viewModel.statusMessage.get()
                        viewModelStatusMessageAndroidxDatabindingObservableFieldJavaLangStringViewModelStatusMessageGetValue = viewModelStatusMessage.get();
                    }
            }
        }

        // Reached only when statusShowButtons was true in this pass. With it false,
        // showInvoicePaymentButton is neither read nor re-registered, and its local stays false.
        if ((dirtyFlags & 0x100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showInvoicePaymentButton
                    viewModelShowInvoicePaymentButton = viewModel.getShowInvoicePaymentButton();
                }
                updateRegistration(0, viewModelShowInvoicePaymentButton);


                if (viewModelShowInvoicePaymentButton != null) {
                    // read viewModel.showInvoicePaymentButton.get()
                    viewModelShowInvoicePaymentButtonAndroidxDatabindingObservableBooleanViewModelShowInvoicePaymentButtonGetValue = viewModelShowInvoicePaymentButton.get();
                }
        }

        // Installment visibility combines both values. Example: statusShowButtons true with
        // showInvoicePaymentButton false gives false, and statusShowButtons false gives false
        // without the other value being read.
        if ((dirtyFlags & 0x69L) != 0) {

                // read viewModel.statusShowButtons.get() ? viewModel.showInvoicePaymentButton.get() : false
                viewModelShowInvoicePaymentButtonViewModelStatusShowButtonsViewModelStatusIsNegative = ((viewModelStatusShowButtonsGetValue) ? (viewModelShowInvoicePaymentButtonAndroidxDatabindingObservableBooleanViewModelShowInvoicePaymentButtonGetValue) : false);
        }
        // Root visibility follows the BALANCE_IS_NEGATIVE comparison through
        // CustomizedSetters.setIsVisible.
        if ((dirtyFlags & 0x62L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, viewModelStatusEqualsStatusBalanceIsNegativeViewModelStatusIsNegative);
        }
        // Null text is passed when the view model or its observable is null.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusAmount, viewModelStatusAmountAndroidxDatabindingObservableFieldJavaLangStringViewModelStatusAmountGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusMessage, viewModelStatusMessageAndroidxDatabindingObservableFieldJavaLangStringViewModelStatusMessageGetValue);
        }
        // Listeners are attached only on full invalidation. The callback objects are final, so one
        // attachment serves every later pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.statusRequestInstallment.setOnClickListener(mCallback132);
            this.statusShowAccountHistory.setOnClickListener(mCallback133);
            this.statusShowPaymentInformation.setOnClickListener(mCallback131);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.statusRequestInstallment, viewModelShowInvoicePaymentButtonViewModelStatusShowButtonsViewModelStatusIsNegative);
        }
        // 0x68 omits bit 0x1, so a change to showInvoicePaymentButton alone leaves this text
        // untouched. Example: statusShowButtons true with showInvoicePaymentButton false passes
        // true here and false to the installment text.
        if ((dirtyFlags & 0x68L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.statusShowPaymentInformation, viewModelStatusShowButtonsGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the click happens, so a later setViewModel takes effect
        // without re-attaching listeners. With no view model, a click does nothing.
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match those given to the OnClickListener objects in the constructor; an
        // unknown id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShowPaymentInformationButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRequestInstallmentButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onInvoiceTransactionClick();
                }
                break;
            }
        }
    }
}
