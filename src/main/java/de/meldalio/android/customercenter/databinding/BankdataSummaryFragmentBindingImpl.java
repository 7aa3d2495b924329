/*
 * Binds a bank-data summary screen to a BankDataSummaryViewModel. It finds the layout's views
 * once, copies the model's observable fields into them, and wires three click handlers back to the
 * model. The shared state is a 64-bit dirty mask: setViewModel, invalidateAll and the per-field
 * change handlers set bits under a lock and request a rebind, and executeBindings takes and clears
 * the mask and refreshes only the views whose inputs are marked. Observable fields are registered
 * by slot numbers 0 to 9 during executeBindings, so a field starts reporting changes only after a
 * pass has read it.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class BankdataSummaryFragmentBindingImpl extends BankdataSummaryFragmentBinding  {

    /**
     * The layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding-array slots for two views that have ids but no binding
        // expressions; slots 12 and 13 sit past the slots 0 to 11 used by bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerLinecontracts, 12);
        sViewsWithIds.put(R.id.bankdata_new_bankinfo_header, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Continue control: its enabled state comes from continueButtonEnabled and its clicks go to
     * onContinueClicked.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView10;
    /**
     * Back control whose clicks go to onBackClicked.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView11;
    /**
     * Description text, built from a string resource chosen by multipleContracts plus the contract
     * name.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView2;
    /**
     * Shows accountHolder.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView3;
    /**
     * Shows bankName.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView5;
    /**
     * Shown and hidden together with bankAccountChangeDate by changeDateVisible.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView6;
    // variables
    private OnClickListenerImpl mViewModelOnBackClickedAndroidViewViewOnClickListener;
    /**
     * Cached listeners, created on the first bind with a non-null model and then re-pointed at
     * each new model instead of being reallocated.
     */
    private OnClickListenerImpl1 mViewModelOnContinueClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnCheckboxClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills a 14-element array, one slot per bound or
     * id-mapped view, which the private constructor then unpacks.
     */
    public BankdataSummaryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BankdataSummaryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding tracks, matching localFieldId 0 to 9
        // in onFieldChange.
        super(bindingComponent, root, 10
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (android.view.View) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            );
        // Clearing each tag after mapping leaves the views' tags free for other uses; mapBindings
        // has already located them.
        this.bankAccountChangeDate.setTag(null);
        this.bankdataSummaryIbanText.setTag(null);
        this.contractnames.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.sepaHint.setTag(null);
        this.sepaPermissionCheckbock.setTag(null);
        // Links this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only what the layout
        // declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 0x800 is in every mask that executeBindings
                // tests, so this single bit re-reads every field and refreshes every view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id this binding uses for viewModel, the same id setViewModel passes
        // to notifyPropertyChanged. Any other id returns false so the caller knows this layout has
        // no such variable.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.bankdata.viewmodel.BankDataSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.bankdata.viewmodel.BankDataSummaryViewModel ViewModel) {
        // The field is written before the bit is set, so a pass triggered by the bit always sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every mask, so a new model (or null) refreshes every view and
            // re-registers all ten observables against the new model's fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot N
        // marks bit 1<<N. For example, slot 5 (iban) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContractName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMultipleContracts((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCheckboxChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelContinueButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelChangeDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAccountHolder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSepaHintText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelChangeDateVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots return false, so nothing is marked and no rebind happens.
        return false;
    }
    /**
     * Each handler below follows this pattern. Only a BR._all notification, meaning the whole
     * value changed, sets the field's bit and returns true. Any other property id returns false
     * and leaves the mask unchanged.
     */
    private boolean onChangeViewModelContractName(androidx.databinding.ObservableField<java.lang.String> ViewModelContractName, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankName(androidx.databinding.ObservableField<java.lang.String> ViewModelBankName, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultipleContracts(androidx.databinding.ObservableBoolean ViewModelMultipleContracts, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckboxChecked(androidx.databinding.ObservableBoolean ViewModelCheckboxChecked, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContinueButtonEnabled(androidx.databinding.ObservableBoolean ViewModelContinueButtonEnabled, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIban(androidx.databinding.ObservableField<java.lang.String> ViewModelIban, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeDate(androidx.databinding.ObservableField<java.lang.String> ViewModelChangeDate, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountHolder(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountHolder, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSepaHintText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelSepaHintText, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeDateVisible(androidx.databinding.ObservableBoolean ViewModelChangeDateVisible, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the mask under the lock. A change arriving during this pass sets a
        // fresh bit and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the model or one of its
        // fields is null.
        java.lang.String ViewModelContractNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelContractName = null;
        java.lang.String ViewModelBankNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelBankName = null;
        boolean ViewModelMultipleContractsGet = false;
        androidx.databinding.ObservableBoolean ViewModelMultipleContracts = null;
        java.lang.String ViewModelDescription = null;
        OnClickListenerImpl ViewModelOnBackClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 ViewModelOnContinueClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 ViewModelOnCheckboxClickedAndroidViewViewOnClickListener = null;
        boolean ViewModelCheckboxCheckedGet = false;
        androidx.databinding.ObservableBoolean ViewModelCheckboxChecked = null;
        boolean ViewModelContinueButtonEnabledGet = false;
        androidx.databinding.ObservableBoolean ViewModelContinueButtonEnabled = null;
        java.lang.String ViewModelIbanGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelIban = null;
        java.lang.String ViewModelChangeDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelChangeDate = null;
        java.lang.String ViewModelAccountHolderGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAccountHolder = null;
        java.lang.CharSequence ViewModelSepaHintTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelSepaHintText = null;
        int ViewModelChangeDateVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean ViewModelChangeDateVisible = null;
        boolean ViewModelChangeDateVisibleGet = false;
        de.meldalio.android.customercenter.bankdata.viewmodel.BankDataSummaryViewModel viewModel = mViewModel;

        // 0xfff covers bits 0 to 11, every input bit. With none set, no field is read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc05 is full invalidation, a new model, contractName or multipleContracts.
            // contractName is read here because the description setter needs it too. The later
            // 0xc01 check is a subset of this mask, so the value is always read before it is
            // applied.
            if ((dirtyFlags & 0xc05L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contractName
                        ViewModelContractName = viewModel.contractName;
                        // read viewModel.multipleContracts
                        ViewModelMultipleContracts = viewModel.multipleContracts;
                    }
                    // updateRegistration points slot 0's listener at the current observable, or
                    // drops it when null. A field object the model no longer holds therefore stops
                    // marking this binding dirty.
                    updateRegistration(0, ViewModelContractName);
                    updateRegistration(2, ViewModelMultipleContracts);


                    if (ViewModelContractName != null) {
                        // read viewModel.contractName.get()
                        ViewModelContractNameGet = ViewModelContractName.get();
                    }

                    if (ViewModelMultipleContracts != null) {
                        // read viewModel.multipleContracts.get()
                        ViewModelMultipleContractsGet = ViewModelMultipleContracts.get();
                    }
                // Chooses the description resource used below: the multiple variant when
                // multipleContracts is true, otherwise the single one. A null model or field
                // counts as false and gets the single variant.
                if((dirtyFlags & 0xc05L) != 0) {
                    if(ViewModelMultipleContractsGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.multipleContracts.get() ? @string/bankdata_summary_description_multiple : @string/bankdata_summary_description
                    ViewModelDescription = ((ViewModelMultipleContractsGet) ? (mboundView2.getResources().getString(R.string.bankdata_summary_description_multiple)) : (mboundView2.getResources().getString(R.string.bankdata_summary_description)));
            }
            // 0xc02: full invalidation, a new model, or bankName.
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bankName
                        ViewModelBankName = viewModel.bankName;
                    }
                    updateRegistration(1, ViewModelBankName);


                    if (ViewModelBankName != null) {
                        // read viewModel.bankName.get()
                        ViewModelBankNameGet = ViewModelBankName.get();
                    }
            }
            // 0xc00 is only full invalidation or a new model. The listeners depend on the model
            // alone, so field changes never rewire them. With a null model the locals stay null
            // and the views below lose their listeners.
            if ((dirtyFlags & 0xc00L) != 0) {

                        // Each listener is created once, then setValue re-points it at the current
                        // model and returns it for installation.
                        if (viewModel != null) {
                        // read (viewModel::onBackClicked)
                        ViewModelOnBackClickedAndroidViewViewOnClickListener = (((mViewModelOnBackClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read (viewModel::onContinueClicked)
                        ViewModelOnContinueClickedAndroidViewViewOnClickListener = (((mViewModelOnContinueClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnContinueClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnContinueClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read (viewModel::onCheckboxClicked)
                        ViewModelOnCheckboxClickedAndroidViewViewOnClickListener = (((mViewModelOnCheckboxClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCheckboxClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnCheckboxClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }
            }

            // 0xc08: the checkbox state is re-read when checkboxChecked or the model changes.
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkboxChecked
                        ViewModelCheckboxChecked = viewModel.checkboxChecked;
                    }
                    updateRegistration(3, ViewModelCheckboxChecked);


                    if (ViewModelCheckboxChecked != null) {
                        // read viewModel.checkboxChecked.get()
                        ViewModelCheckboxCheckedGet = ViewModelCheckboxChecked.get();
                    }
            }
            // 0xc10: continueButtonEnabled drives only the continue control's enabled state.
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.continueButtonEnabled
                        ViewModelContinueButtonEnabled = viewModel.continueButtonEnabled;
                    }
                    updateRegistration(4, ViewModelContinueButtonEnabled);


                    if (ViewModelContinueButtonEnabled != null) {
                        // read viewModel.continueButtonEnabled.get()
                        ViewModelContinueButtonEnabledGet = ViewModelContinueButtonEnabled.get();
                    }
            }
            // Example: setting the model's iban fires slot 5 and sets 0x20. 0x20 & 0xc20 is
            // non-zero, while every other block's mask misses 0x20, so only this read and the IBAN
            // text update run.
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iban
                        ViewModelIban = viewModel.iban;
                    }
                    updateRegistration(5, ViewModelIban);


                    if (ViewModelIban != null) {
                        // read viewModel.iban.get()
                        ViewModelIbanGet = ViewModelIban.get();
                    }
            }
            // 0xc40: changeDate feeds only the date text. Its visibility is handled separately by
            // 0xe00.
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.changeDate
                        ViewModelChangeDate = viewModel.changeDate;
                    }
                    updateRegistration(6, ViewModelChangeDate);


                    if (ViewModelChangeDate != null) {
                        // read viewModel.changeDate.get()
                        ViewModelChangeDateGet = ViewModelChangeDate.get();
                    }
            }
            // 0xc80: accountHolder feeds mboundView3.
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountHolder
                        ViewModelAccountHolder = viewModel.accountHolder;
                    }
                    updateRegistration(7, ViewModelAccountHolder);


                    if (ViewModelAccountHolder != null) {
                        // read viewModel.accountHolder.get()
                        ViewModelAccountHolderGet = ViewModelAccountHolder.get();
                    }
            }
            // 0xd00 is checked against the mask directly. sepaHintText is held as a CharSequence
            // rather than a String, so it reaches the view without being turned into a String.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sepaHintText
                        ViewModelSepaHintText = viewModel.sepaHintText;
                    }
                    updateRegistration(8, ViewModelSepaHintText);


                    if (ViewModelSepaHintText != null) {
                        // read viewModel.sepaHintText.get()
                        ViewModelSepaHintTextGet = ViewModelSepaHintText.get();
                    }
            }
            // 0xe00: changeDateVisible or the model.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.changeDateVisible
                        ViewModelChangeDateVisible = viewModel.changeDateVisible;
                    }
                    updateRegistration(9, ViewModelChangeDateVisible);


                    if (ViewModelChangeDateVisible != null) {
                        // read viewModel.changeDateVisible.get()
                        ViewModelChangeDateVisibleGet = ViewModelChangeDateVisible.get();
                    }
                // true gives VISIBLE. false, or a null model or field, gives GONE, so the date
                // views take no layout space.
                if((dirtyFlags & 0xe00L) != 0) {
                    if(ViewModelChangeDateVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.changeDateVisible.get() ? View.VISIBLE : View.GONE
                    ViewModelChangeDateVisibleViewVISIBLEViewGONE = ((ViewModelChangeDateVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here on the views are written, each under the same mask as its read, so a view is
        // touched only when its input may have changed.
        if ((dirtyFlags & 0xc40L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so an
            // unchanged value does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankAccountChangeDate, ViewModelChangeDateGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The date text and mboundView6 always share one visibility value.
            this.bankAccountChangeDate.setVisibility(ViewModelChangeDateVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(ViewModelChangeDateVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankdataSummaryIbanText, ViewModelIbanGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contractnames, ViewModelContractNameGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // When disabled, taps do not reach the continue listener installed below.
            this.mboundView10.setEnabled(ViewModelContinueButtonEnabledGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The installed listeners may be null, which removes any earlier listener, when the
            // model is null.
            this.mboundView10.setOnClickListener(ViewModelOnContinueClickedAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(ViewModelOnBackClickedAndroidViewViewOnClickListener);
            this.sepaPermissionCheckbock.setOnClickListener(ViewModelOnCheckboxClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc05L) != 0) {

            // Passes the chosen description and the contract name to the project's
            // setFormattedText setter. That is why this block also runs when only contractName
            // changes.
            de.meldalio.android.customercenter.view.CustomizedSetters.setFormattedText(this.mboundView2, ViewModelDescription, ViewModelContractNameGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelAccountHolderGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ViewModelBankNameGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sepaHint, ViewModelSepaHintTextGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The checked state is set here only from the model. Taps reach the model through the
            // click listener installed above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sepaPermissionCheckbock, ViewModelCheckboxCheckedGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model the listener forwards to. It is replaced on each bind rather than creating a
         * new listener.
         */
        private de.meldalio.android.customercenter.bankdata.viewmodel.BankDataSummaryViewModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener to clear the listener.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.bankdata.viewmodel.BankDataSummaryViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this object is installed, because setValue returns this
            // only for a non-null model.
            this.value.onBackClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to onContinueClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.bankdata.viewmodel.BankDataSummaryViewModel value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.bankdata.viewmodel.BankDataSummaryViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContinueClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding checkbox clicks to onCheckboxClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.bankdata.viewmodel.BankDataSummaryViewModel value;
        public OnClickListenerImpl2 setValue(de.meldalio.android.customercenter.bankdata.viewmodel.BankDataSummaryViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCheckboxClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contractName
        flag 1 (0x2L): viewModel.bankName
        flag 2 (0x4L): viewModel.multipleContracts
        flag 3 (0x8L): viewModel.checkboxChecked
        flag 4 (0x10L): viewModel.continueButtonEnabled
        flag 5 (0x20L): viewModel.iban
        flag 6 (0x40L): viewModel.changeDate
        flag 7 (0x80L): viewModel.accountHolder
        flag 8 (0x100L): viewModel.sepaHintText
        flag 9 (0x200L): viewModel.changeDateVisible
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.multipleContracts.get() ? @string/bankdata_summary_description_multiple : @string/bankdata_summary_description
        flag 13 (0x2000L): viewModel.multipleContracts.get() ? @string/bankdata_summary_description_multiple : @string/bankdata_summary_description
        flag 14 (0x4000L): viewModel.changeDateVisible.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.changeDateVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
