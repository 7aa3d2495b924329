/*
 * Copies values from the view model's observable fields into four text views and drives the
 * included message block. The constructor maps the inflated hierarchy into a slot array, passes
 * the slots to the parent constructor, clears binding tags and marks everything dirty. After that,
 * setViewModel and each observed field change only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and clears them, re-reads only the sources
 * whose bits are set, re-registers listeners on them and writes the results to the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class BankdataInfoFragmentBindingImpl extends BankdataInfoFragmentBinding {

    /**
     * Slot 0, the root, contains the a_message include, and its binding goes into slot 5 of the
     * 16-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views found by resource id to slots 6 to 15; slots 1 to 4 hold the views with bound
     * expressions, which are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"a_message"},
            new int[] {5},
            new int[] {R.layout.a_message});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bankdata_info_date, 6);
        sViewsWithIds.put(R.id.bankdata_info_type, 7);
        sViewsWithIds.put(R.id.bankdata_info_hint, 8);
        sViewsWithIds.put(R.id.status_icon, 9);
        sViewsWithIds.put(R.id.bankdata_info_number_linear_layout, 10);
        sViewsWithIds.put(R.id.bankdata_info_number, 11);
        sViewsWithIds.put(R.id.customer_account_linear_layout, 12);
        sViewsWithIds.put(R.id.bankdata_info_account, 13);
        sViewsWithIds.put(R.id.phone_number_linear_layout, 14);
        sViewsWithIds.put(R.id.payment_method_linear_layout, 15);
    }
    /**
     * Root RelativeLayout from slot 0, used here only to clear its binding tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BankdataInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 16-entry array with the views and the
        // included binding, guided by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BankdataInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 observable slots (local field ids 0 to 5) and the views in the parameter order
        // of the parent; slot numbers do not follow that order, for example the amount view is
        // slot 1 and the account number view is slot 2.
        super(bindingComponent, root, 6
            , (de.meldalio.android.customercenter.databinding.AMessageBinding) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // Clears the binding tags that were used to locate the four bound text views during
        // mapping.
        this.bankdataInfoAccountNumber.setTag(null);
        this.bankdataInfoAmount.setTag(null);
        this.bankdataInfoPaymentMethod.setTag(null);
        this.bankdataInfoPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that later lookups by view return this
        // instance.
        setRootTag(root);
        // Forces the first pass to evaluate every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x80, so this value alone makes all
                // blocks run; it replaces earlier bits instead of adding to them because a full
                // pass covers them anyway.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps separate flags, so it has to be invalidated on its own.
        aMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a bit set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings runs it.
        if (aMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id of viewModel
        if (30 == variableId) {
            // An argument of the wrong type throws ClassCastException here; null is accepted and
            // clears the model.
            setViewModel((de.meldalio.android.customercenter.bankdata.viewmodel.BankDataInfoViewModel) variable);
        }
        else {
            // Unknown ids are reported as not handled instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.bankdata.viewmodel.BankDataInfoViewModel ViewModel) {
        // Listeners on the old model's observables stay in place until executeBindings
        // re-registers each slot against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every per-field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xe0), so a new
            // model refreshes every view.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that the viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so anything it observes follows the same
        // lifecycle.
        aMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so the numbers here must
        // match the ones used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountNumberView((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsMobile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAMessage((de.meldalio.android.customercenter.databinding.AMessageBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelAccountNumberView(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountNumberView, int fieldId) {
        // Field id 0 means that the whole value of the observable changed; other ids are ignored
        // and return false, so no rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only this bit is set; for example, flags 0x1 pass mask 0xc1 but not 0xc2, so
                    // the next pass re-reads accountNumberView and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMessage(androidx.databinding.ObservableBoolean ViewModelShowMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 affects only the visibility of the message block.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMobile(androidx.databinding.ObservableBoolean ViewModelIsMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 affects only the phone number text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAMessage(de.meldalio.android.customercenter.databinding.AMessageBinding AMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIban(androidx.databinding.ObservableField<java.lang.String> ViewModelIban, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 affects only the account number text, which shows the IBAN.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0, and those are what the views get when the model or
        // a field is null.
        java.lang.String viewModelAccountNumberViewGet = null;
        int viewModelShowMessageViewVISIBLEViewGONE = 0;
        // Reads the field once, so the whole pass uses a single model even if setViewModel runs in
        // the meantime.
        de.meldalio.android.customercenter.bankdata.viewmodel.BankDataInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountNumberView1 = null;
        java.lang.String viewModelAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelBicPhoneNumber = null;
        boolean androidxDatabindingObservableDynamicViewModelIsMobileGet = false;
        androidx.databinding.ObservableBoolean viewModelIsMobile1 = null;
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel viewModelAMessageViewModel = null;
        boolean viewModelShowMessageGet = false;
        androidx.databinding.ObservableBoolean viewModelShowMessage1 = null;
        java.lang.String viewModelIbanGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIban = null;

        // 0xef covers bits 0x1 to 0x8 and 0x20 to 0x80; if none of them is set, no model value is
        // read.
        if ((dirtyFlags & 0xefL) != 0) {


            // Each block mask combines its own field bit with 0x40 and 0x80, so the block runs on
            // its own change, on a new model, or on a full refresh.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        viewModelAccountNumberView1 = viewModel.accountNumberView;
                    }
                    // Re-registering on each pass moves the listener to the current model's
                    // observable; with a null model, null is passed for the slot.
                    updateRegistration(0, viewModelAccountNumberView1);


                    if (viewModelAccountNumberView1 != null) {
                        viewModelAccountNumberViewGet = viewModelAccountNumberView1.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        viewModelShowMessage1 = viewModel.showMessage;
                    }
                    updateRegistration(1, viewModelShowMessage1);


                    if (viewModelShowMessage1 != null) {
                        // read viewModel.showMessage.get()
                        viewModelShowMessageGet = viewModelShowMessage1.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelShowMessageGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.showMessage.get() ? View.VISIBLE : View.GONE
                    viewModelShowMessageViewVISIBLEViewGONE = ((viewModelShowMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        viewModelAmount = viewModel.amount;
                    }
                    updateRegistration(2, viewModelAmount);


                    if (viewModelAmount != null) {
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        viewModelIsMobile1 = viewModel.isMobile;
                    }
                    updateRegistration(3, viewModelIsMobile1);


                    if (viewModelIsMobile1 != null) {
                        // read viewModel.isMobile.get()
                        androidxDatabindingObservableDynamicViewModelIsMobileGet = viewModelIsMobile1.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingObservableDynamicViewModelIsMobileGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.isMobile.get() ? @string/bankdata_info_bic_mobile : @string/bankdata_info_bic_fixedline
                    viewModelBicPhoneNumber = this.bankdataInfoPhoneNumber.getResources().getString((androidxDatabindingObservableDynamicViewModelIsMobileGet) ? (R.string.bankdata_info_bic_mobile) : (R.string.bankdata_info_bic_fixedline));
            }
            // aMessageViewModel is a plain field, not an observable, so it is read only when the
            // model is replaced or a full refresh runs.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aMessageViewModel
                        viewModelAMessageViewModel = viewModel.aMessageViewModel;
                    }
            }
            // The iban field read here is written below to the account number view.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        viewModelIban = viewModel.iban;
                    }
                    updateRegistration(5, viewModelIban);


                    if (viewModelIban != null) {
                        viewModelIbanGet = viewModelIban.get();
                    }
            }
        }
        // The included binding receives its model before its visibility is set and before
        // executeBindingsOn runs it.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.aMessage.setViewModel(viewModelAMessageViewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Example: showMessage true gives VISIBLE; false, a null observable or a null model
            // gives GONE, which takes the block out of layout.
            this.aMessage.getRoot().setVisibility(viewModelShowMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankdataInfoAccountNumber, viewModelIbanGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankdataInfoAmount, viewModelAmountGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The payment method view shows the accountNumberView field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankdataInfoPaymentMethod, viewModelAccountNumberViewGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Example: a null model or a null isMobile leaves the flag false, so the fixed-line
            // string is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankdataInfoPhoneNumber, viewModelBicPhoneNumber);
        }
        // Runs the pending bindings of the included layout in the same pass, after its model was
        // set above.
        executeBindingsOn(aMessage);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x80
     * before the first pass; reads and writes are guarded by this object's monitor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accountNumberView
        flag 1 (0x2L): viewModel.showMessage
        flag 2 (0x4L): viewModel.amount
        flag 3 (0x8L): viewModel.isMobile
        flag 4 (0x10L): aMessage
        flag 5 (0x20L): viewModel.iban
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isMobile.get() ? @string/bankdata_info_bic_mobile : @string/bankdata_info_bic_fixedline
        flag 9 (0x200L): viewModel.isMobile.get() ? @string/bankdata_info_bic_mobile : @string/bankdata_info_bic_fixedline
        flag 10 (0x400L): viewModel.showMessage.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showMessage.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
