/*
 * Binds a contract detail screen's views to a ContractDetailsViewModel and sends the screen's
 * button clicks back to it. Changes to the view model's seven observable fields, the view model
 * itself or a full invalidation each set one bit in mDirtyFlags and request a rebind.
 * executeBindings takes those bits, reads only the values that depend on them, derives visibility
 * flags from the contract, and pushes the results into its own views and nine included entry and
 * header bindings. Text typed into the name field is written back to the view model. Clicks arrive
 * in _internalCallbackOnClick and are dispatched by a numeric source id.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractDetailResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.TariffOptionType;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.ISO8601Util;
import de.meldalio.android.customercenter.view.Adapters;
import de.meldalio.android.customercenter.view.ContractDetailsAndOptionsListDataBindingAdapter;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.ContractDetailsViewModel;

import java.util.List;

/**
 * Each of the five click wrappers made in the constructor holds this instance and a source id from
 * 1 to 5, so every button click ends up in _internalCallbackOnClick with that id.
 */
public class ContractDetailFragmentBindingImpl extends ContractDetailFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Describes which binding slots are filled by included layouts rather than plain views, so
     * mapBindings can create child bindings for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry an id but no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 26 is the size of the bindings array, covering slots 0 to 25, and must match the
        // count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The container in slot 1 includes the header layout, whose binding lands in slot 16 and
        // becomes mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"contract_detail_header"},
            new int[] {16},
            new int[] {de.meldalio.android.customercenter.R.layout.contract_detail_header});
        // The container in slot 9 includes three entry layouts in slots 17 to 19, which become
        // mboundView91 to mboundView93 and show account number, contract number and end of
        // binding.
        sIncludes.setIncludes(9, 
            new String[] {"contract_detail_entry", "contract_detail_entry", "contract_detail_entry"},
            new int[] {17, 18, 19},
            new int[] {de.meldalio.android.customercenter.R.layout.contract_detail_entry, de.meldalio.android.customercenter.R.layout.contract_detail_entry,
                de.meldalio.android.customercenter.R.layout.contract_detail_entry});
        // The container in slot 10 includes three entry layouts in slots 20 to 22, which become
        // mboundView101 to mboundView103 and show customer name, street and zip code with city.
        sIncludes.setIncludes(10, 
            new String[] {"contract_detail_entry", "contract_detail_entry", "contract_detail_entry"},
            new int[] {20, 21, 22},
            new int[] {de.meldalio.android.customercenter.R.layout.contract_detail_entry, de.meldalio.android.customercenter.R.layout.contract_detail_entry,
                de.meldalio.android.customercenter.R.layout.contract_detail_entry});
        // The container in slot 11 includes two entry layouts in slots 23 and 24, which become
        // mboundView112 and mboundView113 and show the masked IBAN and the BIC.
        sIncludes.setIncludes(11, 
            new String[] {"contract_detail_entry", "contract_detail_entry"},
            new int[] {23, 24},
            new int[] {de.meldalio.android.customercenter.R.layout.contract_detail_entry, de.meldalio.android.customercenter.R.layout.contract_detail_entry});
        sViewsWithIds = new android.util.SparseIntArray();
        // The header text view is found by its id and placed in slot 25, which the constructor
        // passes to the superclass.
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.application_item_header_text, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Container for the three customer entries; shown only when customer name, street and city are
     * all non-empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding mboundView101;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding mboundView102;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding mboundView103;
    /**
     * Despite the name, this is the included header binding from slot 16, not the container from
     * slot 11; it receives the view model directly.
     */
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ContractDetailHeaderBinding mboundView11;
    /**
     * Container for the bank entries from slot 11; shown only when both the IBAN and the BIC are
     * non-empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView111;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding mboundView112;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding mboundView113;
    /**
     * Clickable view that triggers changeBankdata through source id 5; visible only when the view
     * model reports master status and change rights.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView12;
    /**
     * Visible while the view model's isBankDataInChange flag is true.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView13;
    /**
     * Container holding the tariff options area; its visibility comes from the tariff detail and
     * tariff option lists of the contract.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Container for the contract action buttons; visible when the contract is a prepaid or
     * postpaid contract partner or is flagged as FUP.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Editable field for the user defined contract name; it is two-way bound through
     * mboundView8androidTextAttrChanged.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomClearableEditText mboundView8;
    /**
     * Container for the contract data entries; shown only when both the account number and the
     * contract number are non-empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding mboundView91;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding mboundView92;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding mboundView93;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    // writes the edited text back into viewModel.userDefinedContractName
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // Called on every text change in mboundView8; the text is read back from the view rather
        // than taken from a callback argument.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            ContractDetailsViewModel viewModel = mViewModel;
            // With no view model, or no name field on it, the typed text is not stored anywhere.
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelUserDefinedContractName = viewModel.userDefinedContractName;
                if (viewModelUserDefinedContractName != null) {
                    // Setting the field notifies its observers, including this binding through
                    // slot 2, which sets bit 0x4 and later pushes the same text back into
                    // mboundView8.
                    viewModelUserDefinedContractName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Click wrapper with source id 5, attached to mboundView12 for changing bank data.
     */
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Click wrapper with source id 3, attached to the contract change button.
     */
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Click wrapper with source id 1, attached to the contract renewal button.
     */
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Click wrapper with source id 4, attached to the FUP button.
     */
    private final android.view.View.OnClickListener mCallback29;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Public entry point; mapBindings walks the inflated root and fills a 26-slot array with views
     * and child bindings, using sIncludes and sViewsWithIds to resolve the included layouts and
     * id-only views.
     */
    public ContractDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Hands the filled array to the private constructor, which casts each slot to its expected
        // view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ContractDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 6 in onFieldChange; the buttons, texts and list come from fixed slots of the array.
        super(bindingComponent, root, 7
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[25]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.view.NestedRecyclerView) bindings[15]
            );
        // Clearing the tags removes the layout markers used to locate these views, so the tags no
        // longer hold those markers.
        this.applicationItemContractChangeButton.setTag(null);
        this.applicationItemContractIsfupButton.setTag(null);
        this.applicationItemContractOptionsBookingButton.setTag(null);
        this.applicationItemContractRenewalButton.setTag(null);
        this.contractDetailCustomerNumber.setTag(null);
        this.contractDetailsAndOptions.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView101 = (de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding) bindings[20];
        // Registering each included binding as contained lets the superclass connect it to this
        // binding, next to the explicit lifecycle and invalidation forwarding done by the methods
        // below.
        setContainedBinding(this.mboundView101);
        this.mboundView102 = (de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding) bindings[21];
        setContainedBinding(this.mboundView102);
        this.mboundView103 = (de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding) bindings[22];
        setContainedBinding(this.mboundView103);
        this.mboundView11 = (de.meldalio.android.customercenter.databinding.ContractDetailHeaderBinding) bindings[16];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.LinearLayout) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView112 = (de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding) bindings[23];
        setContainedBinding(this.mboundView112);
        this.mboundView113 = (de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding) bindings[24];
        setContainedBinding(this.mboundView113);
        this.mboundView12 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (de.meldalio.android.customercenter.ui.views.TelekomClearableEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding) bindings[17];
        setContainedBinding(this.mboundView91);
        this.mboundView92 = (de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding) bindings[18];
        setContainedBinding(this.mboundView92);
        this.mboundView93 = (de.meldalio.android.customercenter.databinding.ContractDetailEntryBinding) bindings[19];
        setContainedBinding(this.mboundView93);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback27 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback30 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 5);
        mCallback28 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback26 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        mCallback29 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        // Sets the 0x100 bit so the first executeBindings computes every value and attaches the
        // listeners and fixed labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; earlier bits may be dropped because every mask tested
                // in executeBindings includes 0x100, so every value is recomputed anyway.
                mDirtyFlags = 0x100L;
        }
        // Each included binding is invalidated too, so its own values are refreshed when
        // executeBindings later runs executeBindingsOn for it.
        mboundView11.invalidateAll();
        mboundView91.invalidateAll();
        mboundView92.invalidateAll();
        mboundView93.invalidateAll();
        mboundView101.invalidateAll();
        mboundView102.invalidateAll();
        mboundView103.invalidateAll();
        mboundView112.invalidateAll();
        mboundView113.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit in this binding counts as pending, even before the included
            // bindings are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked in turn, and the first one with pending work returns
        // true.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView92.hasPendingBindings()) {
            return true;
        }
        if (mboundView93.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView102.hasPendingBindings()) {
            return true;
        }
        if (mboundView103.hasPendingBindings()) {
            return true;
        }
        if (mboundView112.hasPendingBindings()) {
            return true;
        }
        if (mboundView113.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the variable id of viewModel, the same id announced by notifyPropertyChanged in
        // setViewModel; any other id is rejected with false and the binding is left unchanged.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.ContractDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContractDetailsViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every mask except the 0x100-only setup block, so a new view
            // model makes all seven observables re-register and all dependent views refresh.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each of the nine included bindings so that they share this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        mboundView92.setLifecycleOwner(lifecycleOwner);
        mboundView93.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView102.setLifecycleOwner(lifecycleOwner);
        mboundView103.setLifecycleOwner(lifecycleOwner);
        mboundView112.setLifecycleOwner(lifecycleOwner);
        mboundView113.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // maps to one observable: 0 masked IBAN, 1 isFup, 2 contract name, 3 contract, 4 isMaster,
        // 5 bank data change, 6 tariff options list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaskedIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUserDefinedContractName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelContract((androidx.databinding.ObservableField<de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType>) object, fieldId);
            case 4 :
                return onChangeViewModelIsMaster((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsBankDataInChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTariffOptionsAndDetails((androidx.databinding.ObservableArrayList<androidx.core.util.Pair<java.lang.String, java.lang.String>>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelMaskedIban(androidx.databinding.ObservableField<java.lang.String> ViewModelMaskedIban, int fieldId) {
        // fieldId 0 denotes a change of the whole observable value; other field ids return false
        // and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the superclass to request a rebind after the bit is set.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFup(androidx.databinding.ObservableBoolean ViewModelIsFup, int fieldId) {
        // Bit 0x2 drives the FUP button and, through mask 0x18a, also re-evaluates the contract
        // actions container.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserDefinedContractName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserDefinedContractName, int fieldId) {
        // Bit 0x4 only refreshes the text of mboundView8, including after the two-way listener
        // writes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContract(androidx.databinding.ObservableField<de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType> ViewModelContract, int fieldId) {
        // Bit 0x8 is part of masks 0x188 and 0x18a, so a contract change recomputes every
        // contract-derived label, value and visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMaster(androidx.databinding.ObservableBoolean ViewModelIsMaster, int fieldId) {
        // Bit 0x10 re-reads isMaster and, only for a master, the change rights that control
        // mboundView12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBankDataInChange(androidx.databinding.ObservableBoolean ViewModelIsBankDataInChange, int fieldId) {
        // Bit 0x20 only affects the visibility of mboundView13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTariffOptionsAndDetails(androidx.databinding.ObservableArrayList<androidx.core.util.Pair<java.lang.String, java.lang.String>> ViewModelTariffOptionsAndDetails, int fieldId) {
        // Bit 0x40 rebuilds the list adapter for contractDetailsAndOptions.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1 to 0x100 record why a rebind happened; the method then sets higher bits in its
        // local copy to record which branch of a condition needs its operand computed.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives while the
            // method runs sets new bits for the next run and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass works with one instance even if
        // setViewModel runs meanwhile.
        ContractDetailsViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> maskedIban = null;
        java.lang.String viewModelMaskedIbanGet = null;
        ObservableBoolean isFup = null;
        boolean isFupGet = false;
        ObservableField<java.lang.String> userDefinedContractName = null;
        java.lang.String userDefinedContractNameGet = null;
        ObservableField<ContractType> contract1 = null;
        ContractType contract = null;
        java.lang.String customerNumber = null;
        java.lang.String endOfBinding = null;
        List<ContractDetailResult.TariffDetailType> tariffDetails = null;
        ContractDetailResult.ContractBasicsType contractBasics = null;
        ContractDetailResult.ContractDetailsType contractDetails = null;
        java.lang.String customerName = null;
        boolean fixline = false;
        java.lang.String endOfBindingFormated = null;
        java.lang.String contractNumberLabel = null;
        java.lang.String accountNumberLabel = null;
        boolean tariffDetailsEmpty = false;
        boolean tariffDetailsNotEmpty = false;
        java.lang.String contractnumber = null;
        java.lang.String accountNumber = null;
        java.lang.String housenumber = null;
        java.lang.String zipcode = null;
        java.lang.String bic = null;
        java.lang.String street = null;
        java.lang.String city = null;
        java.lang.String iban = null;
        boolean hasCustomerName = false;
        boolean hasAccountNumber = false;
        boolean hasIban = false;
        java.lang.String streetAndHousenumber = null;
        java.lang.String zipcodeAndCity = null;
        boolean postpaidContractPartner = false;
        ObservableBoolean isMaster = null;
        boolean isMasterGet = false;
        ObservableBoolean bankDataInChange = null;
        boolean isBankDataInChangeGet = false;
        ObservableArrayList<Pair<java.lang.String, java.lang.String>> viewModelTariffOptionsAndDetails = null;
        ContractDetailsAndOptionsListDataBindingAdapter adapters = null;
        boolean changeButtonVisible = false;
        boolean changeRights = false;
        boolean tariffOptionsVisible = false;
        boolean prepaidContractPartner = false;
        boolean hasStreet = false;
        boolean bankDataVisible = false;
        boolean contractDataVisible = false;
        boolean hasCity = false;
        boolean contractActionsVisible = false;
        boolean customerDataVisible = false;

        // 0x1ff covers all nine trigger bits; the dependent views are updated only when at least
        // one is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 means masked IBAN, view model or full invalidation.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maskedIban
                        maskedIban = viewModel.maskedIban;
                    }
                    // Registering null drops any earlier listener in slot 0, so an old view
                    // model's field stops triggering rebinds.
                    updateRegistration(0, maskedIban);


                    if (maskedIban != null) {
                        // read viewModel.maskedIban.get()
                        viewModelMaskedIbanGet = maskedIban.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFup
                        isFup = viewModel.isFup;
                    }
                    // Slot 1 is registered here and again when the FUP state is needed for the
                    // contract actions; both register the same field of the same view model.
                    updateRegistration(1, isFup);


                    if (isFup != null) {
                        // read viewModel.isFup.get()
                        isFupGet = isFup.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userDefinedContractName
                        userDefinedContractName = viewModel.userDefinedContractName;
                    }
                    updateRegistration(2, userDefinedContractName);


                    if (userDefinedContractName != null) {
                        // read viewModel.userDefinedContractName.get()
                        userDefinedContractNameGet = userDefinedContractName.get();
                    }
            }
            // Mask 0x18a adds the isFup bit to the contract bits, because contractActionsVisible
            // combines contract partner type with the FUP flag and must be recomputed when either
            // changes.
            if ((dirtyFlags & 0x18aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contract
                        contract1 = viewModel.contract;
                    }
                    updateRegistration(3, contract1);


                    if (contract1 != null) {
                        // read viewModel.contract.get()
                        contract = contract1.get();
                    }
                // The contract-derived values are read only when the contract, view model or full
                // invalidation is dirty, not when only isFup changed.
                if ((dirtyFlags & 0x188L) != 0) {

                        // With a null contract every derived string stays null and each has-value
                        // check below is false.
                        if (contract != null) {
                            customerNumber = contract.getCustomerNumber();
                            endOfBinding = contract.endOfBinding;
                            tariffDetails = contract.tariffDetails;
                            contractBasics = contract.contractBasics;
                            contractDetails = contract.contractDetails;
                            customerName = contract.getCustomerName();
                        }
                        // read ContractUtil.isFixline(viewModel.contract.get())
                        fixline = ContractUtil.isFixline(contract);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(fixline) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                        // read ISO8601Util.getDate(viewModel.contract.get().endOfBinding)
                        endOfBindingFormated = ISO8601Util.getDate(endOfBinding);
                    // A fixline contract labels the contract number entry as an access number;
                    // otherwise it uses the contract number label.
                    if (fixline) {
                            contractNumberLabel = getRoot().getResources().getString(R.string.application_item_contract_detail_header_contract_data_access_number);
                    }
                    else {
                            contractNumberLabel = getRoot().getResources().getString(R.string.application_item_contract_detail_header_contract_data_contract_number);
                    }
                        // The account number label likewise switches to its fixedline variant when
                        // fixline is true.
                        accountNumberLabel = getRoot().getResources().getString(fixline
                                ? R.string.application_item_contract_detail_header_contract_data_customer_account_number_fixedline
                                : R.string.application_item_contract_detail_header_contract_data_customer_account_number);
                        // A null tariffDetails list counts as not empty, so tariffDetailsNotEmpty
                        // becomes true and the tariff options area is shown.
                        tariffDetailsEmpty = tariffDetails != null ? tariffDetails.isEmpty() : false;
                    if (contractBasics != null) {
                            contractnumber = contractBasics.contractnumber;
                    }
                    if (contractDetails != null) {
                            accountNumber = contractDetails.customeraccountnumber;
                            housenumber = contractDetails.housenumber;
                            zipcode = contractDetails.zipcode;
                            bic = contractDetails.bic;
                            street = contractDetails.street;
                            city = contractDetails.city;
                            iban = contractDetails.iban;
                    }
                        // Null and empty names both give false; for example, a name of length 5
                        // gives true.
                        hasCustomerName = (customerName != null ? customerName.length() : 0) > 0;
                        tariffDetailsNotEmpty = !tariffDetailsEmpty;
                    if((dirtyFlags & 0x188L) != 0) {
                        if(tariffDetailsNotEmpty) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    // Only when a customer name exists is the street length checked; otherwise bit
                    // 0x200 leaves the customer data hidden.
                    if((dirtyFlags & 0x188L) != 0) {
                        if(hasCustomerName) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // Java string concatenation turns a null part into the text null, so
                        // zipcode 12345 with a null city gives "12345 null".
                        zipcodeAndCity = zipcode + " " + city;
                        streetAndHousenumber = street + " " + housenumber;
                        hasAccountNumber = (accountNumber != null ? accountNumber.length() : 0) > 0;
                        hasIban = (iban != null ? iban.length() : 0) > 0;
                    // The contract number is checked only when an account number exists, through
                    // bit 0x40000000.
                    if((dirtyFlags & 0x188L) != 0) {
                        if(hasAccountNumber) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    // The BIC is checked only when an IBAN exists, through bit 0x10000.
                    if((dirtyFlags & 0x188L) != 0) {
                        if(hasIban) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }

                    // read ContractUtil.isPostpaidContractPartner(viewModel.contract.get())
                    postpaidContractPartner = ContractUtil.isPostpaidContractPartner(contract);
                // For a contract that is not a postpaid contract partner, bit 0x800 asks for the
                // prepaid check that decides the change button.
                if((dirtyFlags & 0x188L) != 0) {
                    if(postpaidContractPartner) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // For a contract that is not a postpaid contract partner, bit 0x80000 asks for the
                // prepaid contract partner check used by the booking button and the actions
                // container.
                if((dirtyFlags & 0x18aL) != 0) {
                    if(postpaidContractPartner) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMaster
                        isMaster = viewModel.isMaster;
                    }
                    updateRegistration(4, isMaster);


                    if (isMaster != null) {
                        // read viewModel.isMaster.get()
                        isMasterGet = isMaster.get();
                    }
                // Bit 0x1000000 is set only for a master, so getChangeRights is called only when
                // isMaster is true.
                if((dirtyFlags & 0x190L) != 0) {
                        if(isMasterGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBankDataInChange
                        bankDataInChange = viewModel.isBankDataInChange;
                    }
                    updateRegistration(5, bankDataInChange);


                    if (bankDataInChange != null) {
                        // read viewModel.isBankDataInChange.get()
                        isBankDataInChangeGet = bankDataInChange.get();
                    }
            }
            // A new adapter is built from the list whenever the list field or the view model
            // changes, not on each item update of the same list.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tariffOptionsAndDetails
                        viewModelTariffOptionsAndDetails = viewModel.tariffOptionsAndDetails;
                    }
                    // Slot 6 watches the list itself, so a change to it that reports fieldId 0
                    // sets bit 0x40 and rebuilds the adapter.
                    updateRegistration(6, viewModelTariffOptionsAndDetails);


                    // read Adapters.contractDetailsAndOptionsListDataBindingAdapter(viewModel.tariffOptionsAndDetails)
                    adapters = Adapters.contractDetailsAndOptionsListDataBindingAdapter(viewModelTariffOptionsAndDetails);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

                // read ContractUtil.isPrepaid(viewModel.contract.get())
                changeButtonVisible = ContractUtil.isPrepaid(contract);
        }
        // getChangeRights is a plain method, not an observable, so its result is only re-read when
        // isMaster, the view model or a full invalidation triggers this pass.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getChangeRights()
                    changeRights = viewModel.getChangeRights();
                }
        }
        // Tariff options are consulted only when tariffDetails is non-null and empty.
        if ((dirtyFlags & 0x8000000L) != 0) {
                List<TariffOptionType> tariffOptions = null;
                if (contract != null) {
                    // read viewModel.contract.get().tariffOptions
                    tariffOptions = contract.tariffOptions;
                }
                // A null tariffOptions list counts as not empty here; an empty tariffDetails list
                // with null tariffOptions gives true, while both lists empty gives false.
                tariffOptionsVisible = !(tariffOptions != null ? tariffOptions.isEmpty() : false);
        }
        if ((dirtyFlags & 0x80000L) != 0) {

                // read ContractUtil.isPrepaidContractPartner(viewModel.contract.get())
                prepaidContractPartner = ContractUtil.isPrepaidContractPartner(contract);
        }
        // Street length is checked only when a customer name exists.
        if ((dirtyFlags & 0x400L) != 0) {
                hasStreet = (street != null ? street.length() : 0) > 0;
        }
        // BIC length is checked only when an IBAN exists.
        if ((dirtyFlags & 0x10000L) != 0) {
                bankDataVisible = (bic != null ? bic.length() : 0) > 0;
        }
        // Contract number length is checked only when an account number exists.
        if ((dirtyFlags & 0x40000000L) != 0) {
                contractDataVisible = (contractnumber != null ? contractnumber.length() : 0) > 0;
        }

        // Each has-value guard overrides the value computed above: no name means no street,
        // postpaid forces the change button on, a non-empty detail list forces the tariff area on.
        if ((dirtyFlags & 0x188L) != 0) {
            if (!hasCustomerName) {
                    hasStreet = false;
            }
            if (postpaidContractPartner) {
                    changeButtonVisible = true;
            }
            if (!hasIban) {
                    bankDataVisible = false;
            }
            if (tariffDetailsNotEmpty) {
                    tariffOptionsVisible = true;
            }
            if (!hasAccountNumber) {
                    contractDataVisible = false;
            }
            if((dirtyFlags & 0x188L) != 0) {
                if(hasStreet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
                tariffOptionsVisible = false;
                hasStreet = false;
                bankDataVisible = false;
                changeButtonVisible = false;
                contractDataVisible = false;
        }
        if ((dirtyFlags & 0x18aL) != 0) {
            // A postpaid contract partner also counts as prepaid contract partner here, so the
            // booking button and the actions container are shown for both.
            if (postpaidContractPartner) {
                    prepaidContractPartner = true;
            }
            if((dirtyFlags & 0x18aL) != 0) {
                // When neither partner check is true, bit 0x2000 asks for the FUP state to decide
                // the actions container.
                if(prepaidContractPartner) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
                prepaidContractPartner = false;
        }
        // Without master status, or when no master-related bit is set, change rights are forced to
        // false, which hides mboundView12.
        if ((dirtyFlags & 0x190L) == 0 || !isMasterGet) {
                changeRights = false;
        }
        // City length is checked only when a street exists.
        if ((dirtyFlags & 0x40000L) != 0) {
                hasCity = (city != null ? city.length() : 0) > 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {

                // On a contract-only change the 0x182 block did not run, so the FUP state is read
                // here to decide the actions container.
                if (viewModel != null) {
                    // read viewModel.isFup
                    isFup = viewModel.isFup;
                }
                updateRegistration(1, isFup);


                if (isFup != null) {
                    // read viewModel.isFup.get()
                    isFupGet = isFup.get();
                }
        }
        if ((dirtyFlags & 0x18aL) != 0) {
                // For example, a contract that is neither postpaid nor prepaid contract partner
                // shows the actions container only when isFup is true.
                contractActionsVisible = prepaidContractPartner ? true : isFupGet;
        }
        if ((dirtyFlags & 0x188L) != 0) {
                // Customer data shows only when name, street and city are all non-empty; a missing
                // city with name and street present hides it.
                customerDataVisible = hasStreet ? hasCity : false;
        }
        // Bit 0x100 is set only by invalidateAll, so the click listeners, the fixed entry labels
        // and the text watcher are attached once after a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.applicationItemContractChangeButton.setOnClickListener(mCallback28);
            this.applicationItemContractIsfupButton.setOnClickListener(mCallback29);
            this.applicationItemContractOptionsBookingButton.setOnClickListener(mCallback27);
            this.applicationItemContractRenewalButton.setOnClickListener(mCallback26);
            this.mboundView101.setName(getRoot().getResources().getString(R.string.contract_detail_entry_customer_name));
            this.mboundView102.setName(getRoot().getResources().getString(R.string.contract_detail_entry_customer_street_housenumber));
            this.mboundView103.setName(getRoot().getResources().getString(R.string.contract_detail_entry_customer_zipcode_city));
            this.mboundView112.setName(getRoot().getResources().getString(R.string.application_item_contract_detail_header_contract_bank_labelFirst));
            this.mboundView113.setName(getRoot().getResources().getString(R.string.application_item_contract_detail_header_contract_bank_labelSecond));
            this.mboundView12.setOnClickListener(mCallback30);
            // Only the after-change listener is supplied, so every text edit runs the inverse
            // listener that writes the name back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            this.mboundView93.setName(getRoot().getResources().getString(R.string.application_item_contract_detail_header_end_of_binding));
        }
        // All contract-derived values are pushed together whenever contract, view model or full
        // invalidation is dirty.
        if ((dirtyFlags & 0x188L) != 0) {

            CustomizedSetters.setIsVisible(this.applicationItemContractChangeButton, changeButtonVisible);
            // prepaidContractPartner already includes the postpaid case from the step above, so
            // postpaid contracts also show the booking button.
            CustomizedSetters.setIsVisible(this.applicationItemContractOptionsBookingButton, prepaidContractPartner);
            CustomizedSetters.setIsVisible(this.applicationItemContractRenewalButton, postpaidContractPartner);
            TextViewBindingAdapter.setText(this.contractDetailCustomerNumber, customerNumber);
            CustomizedSetters.setIsVisible(this.mboundView10, customerDataVisible);
            this.mboundView101.setValue(customerName);
            this.mboundView102.setValue(streetAndHousenumber);
            this.mboundView103.setValue(zipcodeAndCity);
            CustomizedSetters.setIsVisible(this.mboundView111, bankDataVisible);
            // Only the BIC entry gets its value here; the IBAN entry is filled from the masked
            // IBAN field below.
            this.mboundView113.setValue(bic);
            CustomizedSetters.setIsVisible(this.mboundView14, tariffOptionsVisible);
            CustomizedSetters.setIsVisible(this.mboundView9, contractDataVisible);
            this.mboundView91.setName(accountNumberLabel);
            this.mboundView91.setValue(accountNumber);
            this.mboundView92.setName(contractNumberLabel);
            this.mboundView92.setValue(contractnumber);
            this.mboundView93.setValue(endOfBindingFormated);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            CustomizedSetters.setIsVisible(this.applicationItemContractIsfupButton, isFupGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The list view receives the adapter built from tariffOptionsAndDetails, which is null
            // when there is no view model.
            this.contractDetailsAndOptions.setAdapter(adapters);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The header binding gets the same view model and computes its own values.
            this.mboundView11.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The masked IBAN is displayed, while the raw IBAN from the contract only decides
            // whether the bank area is visible.
            this.mboundView112.setValue(viewModelMaskedIbanGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView12, changeRights);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView13, isBankDataInChangeGet);
        }
        if ((dirtyFlags & 0x18aL) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView3, contractActionsVisible);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Updates the editable name field from the view model; this also runs after the
            // inverse listener writes the same text back.
            TextViewBindingAdapter.setText(this.mboundView8, userDefinedContractNameGet);
        }
        // The included bindings are executed after the parent has set their names and values, so
        // they show the new data in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView11);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView91);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView92);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView93);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView101);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView102);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView103);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView112);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView113);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.ContractDetailsViewModel viewModel = mViewModel;

        // sourceId is the id given to each click wrapper in the constructor; an id outside 1 to 5
        // matches no case and does nothing.
        switch(sourceId) {
            // Id 1 belongs to the contract renewal button; with no view model the click does
            // nothing.
            case 1: {
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.startContractRenewal()
                    viewModel.startContractRenewal();
                }
                break;
            }
            // Id 2 belongs to the options booking button.
            case 2: {
                // read viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // read viewModel.startOptionsBooking()
                    viewModel.startOptionsBooking();
                }
                break;
            }
            // Id 3 belongs to the contract change button.
            case 3: {
                // read viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    // read viewModel.startContractChange()
                    viewModel.startContractChange();
                }
                break;
            }
            // Id 4 belongs to the FUP button.
            case 4: {
                // read viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    // read viewModel.openContractFup()
                    viewModel.openContractFup();
                }
                break;
            }
            // Id 5 belongs to mboundView12, the control shown only to masters with change rights.
            case 5: {
                // read viewModel != null
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {
                    // read viewModel.changeBankdata()
                    viewModel.changeBankdata();
                }
                break;
            }
        }
    }

}
