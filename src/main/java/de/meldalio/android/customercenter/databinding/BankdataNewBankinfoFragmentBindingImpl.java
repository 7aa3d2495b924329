/*
 * Binds a new-bank-information form to a BankDataNewBankInfoViewModel. Eleven observable fields of
 * the view model set the text, visibility, enabled state and error backgrounds of the form's
 * views, and five listener objects pass clicks and text edits back to the view model. Changes are
 * kept as bits in one dirty-flag word: onFieldChange and setViewModel OR in bits under a lock,
 * invalidateAll sets one bit that forces every section, and executeBindings takes and clears the
 * word, then updates only the views whose bits are set. Each pass also registers every observable
 * it reads, so later changes to them come back through onFieldChange. Until a view model is set,
 * every view gets null text, false states, GONE visibility for the flag-driven views and no
 * listeners.
 */
package de.meldalio.android.customercenter.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel;

/**
 * Keeps the views found by mapBindings and the listener instances reused across passes. The
 * dirty-flag word is read and written inside synchronized(this) in every method here.
 */
public class BankdataNewBankinfoFragmentBindingImpl extends BankdataNewBankinfoFragmentBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no bound expression to binding slots 11 through
     * 16. None of these slots is read in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 11 is the first after the bound views 0 through 10, so the count of 17 passed to
        // mapBindings covers indexes 0 through 16.
        sViewsWithIds.put(R.id.dividerLinecontracts, 11);
        sViewsWithIds.put(R.id.bankdata_new_bankinfo_header, 12);
        sViewsWithIds.put(R.id.bankdata_new_bankinfo_description, 13);
        sViewsWithIds.put(R.id.bankdata_new_bankinfo_accountholder_area, 14);
        sViewsWithIds.put(R.id.bankdata_new_bankinfo_iban_area, 15);
        sViewsWithIds.put(R.id.new_bankaccount_planned_date_label, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container in binding slot 8, whose visibility follows isFuturePlannable. The root in slot 0
     * has no bound attribute and is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    @Nullable
    private AfterTextChangedImpl1 mViewModelAfterTextChangedAccountHolderListener;
    /**
     * Text watcher for the IBAN input. Like the other listener fields it starts null, is created
     * on the first pass that has a view model, and is then reused, with setValue pointing it at
     * the current view model.
     */
    @Nullable
    private AfterTextChangedImpl mViewModelAfterTextChangedIbanListener;
    /**
     * Click listener installed on the continue button.
     */
    @Nullable
    private OnClickListenerImpl2 mViewModelOnContinueClickedListener;
    /**
     * Click listener installed on the planned-date field.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnDateClickedListener;
    /**
     * Click listener installed on the change-account-holder view.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnChangeAccountHolderClickedListener;

    /**
     * Collects the 17 views into one array with mapBindings and hands it to the private
     * constructor.
     */
    public BankdataNewBankinfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BankdataNewBankinfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching the localFieldId values 0 to 10 handled
        // in onFieldChange and passed to updateRegistration in executeBindings. The remaining
        // arguments pass the bound views and the id-only views from their binding slots to the
        // base class.
        super(bindingComponent, root, 11
            , (android.widget.RelativeLayout) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomEditText) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (android.view.View) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[16]
            );
        // Every bound view in slots 0 through 10 has its tag cleared here, including the two
        // containers kept as fields of this class.
        this.bankdataNewBankinfoAccounteditArea.setTag(null);
        this.bankdataNewBankinfoAccounteditInput.setTag(null);
        this.bankdataNewBankinfoAccountholder.setTag(null);
        this.bankdataNewBankinfoAccountholderChange.setTag(null);
        this.bankdataNewBankinfoIban.setTag(null);
        this.bankdataNewBankinfoIbanLabel.setTag(null);
        this.contractnames.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.newBankaccountContinueButton.setTag(null);
        this.newBankaccountPlannedDate.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // Schedules the first full bind, so the views get their values even if no observable ever
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR. Bit 0x1000 is part of every mask tested in executeBindings,
        // so any bits it discards are covered by it anyway.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Asks for executeBindings to run, so all views are refreshed on the next pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or invalidateAll, means a
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id accepted. It routes to setViewModel, which passes the same id
        // to notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel ViewModel) {
        // Stored outside the lock. executeBindings copies mViewModel into a local once, so a
        // single pass works with one instance throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every 0x18xx mask, so a new view model rebinds every section and
            // re-points the five listeners. For example, after switching from model A to model B,
            // each listener's setValue receives B on the next pass.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(23);
        // Schedules the pass that applies the new view model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration when the observable was
        // read, so slot n maps to dirty bit 1 << n. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContractName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsIbanErrornous((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelContinueButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsAccountHolderErrornous((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPlannedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsAccountHolderEditModeOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsPlannedDateErrornous((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsAccountHolderEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsFuturePlannable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelAccountHolder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only fieldId 0, the notification for a change of the whole observable
     * value, and ORs in its own single bit (here 0x1, for slot 0). Any other field id is ignored
     * and returns false.
     */
    private boolean onChangeViewModelContractName(androidx.databinding.ObservableField<java.lang.String> ViewModelContractName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both the IBAN input background and the visibility of the IBAN label.
     */
    private boolean onChangeViewModelIsIbanErrornous(androidx.databinding.ObservableBoolean ViewModelIsIbanErrornous, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives whether the continue button is enabled.
     */
    private boolean onChangeViewModelContinueButtonEnabled(androidx.databinding.ObservableBoolean ViewModelContinueButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the background of the account-holder edit input.
     */
    private boolean onChangeViewModelIsAccountHolderErrornous(androidx.databinding.ObservableBoolean ViewModelIsAccountHolderErrornous, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the IBAN input text.
     */
    private boolean onChangeViewModelIban(androidx.databinding.ObservableField<java.lang.String> ViewModelIban, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the planned-date text.
     */
    private boolean onChangeViewModelPlannedDate(androidx.databinding.ObservableField<java.lang.String> ViewModelPlannedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 switches the edit area and the plain account-holder text. Because it is also part
     * of mask 0x1940, it recomputes whether the change button is shown.
     */
    private boolean onChangeViewModelIsAccountHolderEditModeOn(androidx.databinding.ObservableBoolean ViewModelIsAccountHolderEditModeOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the planned-date background.
     */
    private boolean onChangeViewModelIsPlannedDateErrornous(androidx.databinding.ObservableBoolean ViewModelIsPlannedDateErrornous, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds mask 0x1940, which decides the visibility of the change-account-holder view.
     */
    private boolean onChangeViewModelIsAccountHolderEditable(androidx.databinding.ObservableBoolean ViewModelIsAccountHolderEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the visibility of the container in slot 8.
     */
    private boolean onChangeViewModelIsFuturePlannable(androidx.databinding.ObservableBoolean ViewModelIsFuturePlannable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the account-holder text in both the edit input and the read-only view.
     */
    private boolean onChangeViewModelAccountHolder(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // while the views are being updated sets fresh bits and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the null checks and reads below all see the same view model.
        BankDataNewBankInfoViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or one of its observables
        // is null: null text, false states, GONE visibility and no listeners.
        AfterTextChangedImpl1 viewModelAfterTextChangedAccountHolderListener = null;
        AfterTextChangedImpl viewModelAfterTextChangedIbanListener = null;
        OnClickListenerImpl viewModelOnDateClickedListener = null;
        OnClickListenerImpl1 viewModelOnChangeAccountHolderClickedListener = null;
        OnClickListenerImpl2 viewModelOnContinueClickedListener = null;
        ObservableField<String> viewModelContractName = null;
        ObservableBoolean viewModelIsIbanErrornous = null;
        ObservableBoolean viewModelContinueButtonEnabled = null;
        ObservableBoolean viewModelIsAccountHolderErrornous = null;
        ObservableField<String> viewModelIban = null;
        ObservableField<String> viewModelPlannedDate = null;
        ObservableBoolean viewModelIsAccountHolderEditModeOn = null;
        ObservableBoolean viewModelIsPlannedDateErrornous = null;
        ObservableBoolean viewModelIsAccountHolderEditable = null;
        ObservableBoolean viewModelIsFuturePlannable = null;
        ObservableField<String> viewModelAccountHolder = null;
        String viewModelContractNameGet = null;
        String viewModelIbanGet = null;
        String viewModelPlannedDateGet = null;
        String viewModelAccountHolderGet = null;
        boolean viewModelIsIbanErrornousGet = false;
        boolean viewModelContinueButtonEnabledGet = false;
        boolean viewModelIsAccountHolderErrornousGet = false;
        boolean viewModelIsAccountHolderEditModeOnGet = false;
        boolean viewModelIsPlannedDateErrornousGet = false;
        boolean viewModelIsAccountHolderEditableGet = false;
        boolean viewModelIsFuturePlannableGet = false;
        boolean viewModelIsAccountHolderEditModeOnNot = false;
        boolean viewModelIsAccountHolderChangeable = false;
        Drawable viewModelIsIbanErrornousBackground = null;
        Drawable viewModelIsAccountHolderErrornousBackground = null;
        Drawable viewModelIsPlannedDateErrornousBackground = null;
        int viewModelIsIbanErrornousViewVISIBLEViewGONE = 0;
        int viewModelIsAccountHolderEditModeOnViewVISIBLEViewGONE = 0;
        int viewModelIsAccountHolderEditModeOnViewGONEViewVISIBLE = 0;
        int viewModelIsFuturePlannableViewVISIBLEViewGONE = 0;
        int viewModelIsAccountHolderChangeableViewVISIBLEViewGONE = 0;

        // 0x1fff covers bits 0 through 12, that is, any field change, a new view model or a full
        // invalidate.
        if ((dirtyFlags & 0x1fffL) != 0) {

                // Only a new view model or a full invalidate rebuilds the listeners. With a null
                // view model the listener locals stay null, so the views get their listeners
                // removed further down.
                if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                    // listeners are created once and then bound to the current view model
                    if (mViewModelAfterTextChangedIbanListener == null) {
                        mViewModelAfterTextChangedIbanListener = new AfterTextChangedImpl();
                    }
                    // setValue returns the listener itself for a non-null model, so the local is
                    // never null inside this branch.
                    viewModelAfterTextChangedIbanListener = mViewModelAfterTextChangedIbanListener.setValue(viewModel);
                    if (mViewModelAfterTextChangedAccountHolderListener == null) {
                        mViewModelAfterTextChangedAccountHolderListener = new AfterTextChangedImpl1();
                    }
                    viewModelAfterTextChangedAccountHolderListener = mViewModelAfterTextChangedAccountHolderListener.setValue(viewModel);
                    if (mViewModelOnDateClickedListener == null) {
                        mViewModelOnDateClickedListener = new OnClickListenerImpl();
                    }
                    viewModelOnDateClickedListener = mViewModelOnDateClickedListener.setValue(viewModel);
                    if (mViewModelOnChangeAccountHolderClickedListener == null) {
                        mViewModelOnChangeAccountHolderClickedListener = new OnClickListenerImpl1();
                    }
                    viewModelOnChangeAccountHolderClickedListener = mViewModelOnChangeAccountHolderClickedListener.setValue(viewModel);
                    if (mViewModelOnContinueClickedListener == null) {
                        mViewModelOnContinueClickedListener = new OnClickListenerImpl2();
                    }
                    viewModelOnContinueClickedListener = mViewModelOnContinueClickedListener.setValue(viewModel);
                }
                // Each section tests 0x1000, 0x800 and its own field bit, so it runs on a full
                // invalidate, a new view model or a change to that one observable.
                if ((dirtyFlags & 0x1801L) != 0) {
                    if(viewModel != null) {
                            // read viewModel.contractName
                        viewModelContractName = viewModel.contractName;
                    }
                    // Registers slot 0 to the observable just read, so its later changes reach
                    // onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelContractName);
                if (viewModelContractName != null) {
                    // read viewModel.contractName.get()
                    viewModelContractNameGet = viewModelContractName.get();
                }
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isIbanErrornous
                    viewModelIsIbanErrornous = viewModel.isIbanErrornous;
                }
                updateRegistration(1, viewModelIsIbanErrornous);

                if (viewModelIsIbanErrornous != null) {
                    // read viewModel.isIbanErrornous.get()
                    viewModelIsIbanErrornousGet = viewModelIsIbanErrornous.get();
                }
                // The branch bits above bit 12 are set only in the local copy and never reach
                // mDirtyFlags. Of all of them, only 0x100000 is tested later in this method.
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelIsIbanErrornousGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // With an error the IBAN label is VISIBLE and the input gets the error
                    // background; with no error, or a null observable giving false, the label is
                    // GONE and the input gets the normal background.
                    viewModelIsIbanErrornousViewVISIBLEViewGONE = ((viewModelIsIbanErrornousGet) ? (View.VISIBLE) : (View.GONE));
                    viewModelIsIbanErrornousBackground = ((viewModelIsIbanErrornousGet) ? (getDrawableFromResource(bankdataNewBankinfoIban, R.drawable.application_input_background_error)) : (getDrawableFromResource(bankdataNewBankinfoIban, R.drawable.application_input_background)));
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                if(viewModel != null) {
                    // read viewModel.ContinueButtonEnabled
                    viewModelContinueButtonEnabled = viewModel.ContinueButtonEnabled;
                }
                // Slot 2 registration, so toggling ContinueButtonEnabled later sets bit 0x4 and
                // enables or disables the button.
                updateRegistration(2, viewModelContinueButtonEnabled);

                if (viewModelContinueButtonEnabled != null) {
                    // read viewModel.ContinueButtonEnabled.get()
                    viewModelContinueButtonEnabledGet = viewModelContinueButtonEnabled.get();
                }
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isAccountHolderErrornous
                    viewModelIsAccountHolderErrornous = viewModel.isAccountHolderErrornous;
                }
                updateRegistration(3, viewModelIsAccountHolderErrornous);

                if (viewModelIsAccountHolderErrornous != null) {
                    // read viewModel.isAccountHolderErrornous.get()
                    viewModelIsAccountHolderErrornousGet = viewModelIsAccountHolderErrornous.get();
                }
                if((dirtyFlags & 0x1808L) != 0) {
                    if(viewModelIsAccountHolderErrornousGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // The error state of the account holder only swaps the background drawable of
                    // the edit input; its text and visibility are handled in other sections.
                    viewModelIsAccountHolderErrornousBackground = ((viewModelIsAccountHolderErrornousGet) ? (getDrawableFromResource(bankdataNewBankinfoAccounteditInput, R.drawable.application_input_background_error)) : (getDrawableFromResource(bankdataNewBankinfoAccounteditInput, R.drawable.application_input_background)));
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                if(viewModel != null) {
                    // read viewModel.iban
                    viewModelIban = viewModel.iban;
                }
                // The IBAN text is read here and written to the input only when bit 0x10, 0x800 or
                // 0x1000 is set.
                updateRegistration(4, viewModelIban);


                if (viewModelIban != null) {
                    // read viewModel.iban.get()
                    viewModelIbanGet = viewModelIban.get();
                }
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                if(viewModel != null) {
                    // read viewModel.plannedDate
                    viewModelPlannedDate = viewModel.plannedDate;
                }
                // A null observable leaves the date text null, which then clears the planned-date
                // view.
                updateRegistration(5, viewModelPlannedDate);


                if (viewModelPlannedDate != null) {
                    // read viewModel.plannedDate.get()
                    viewModelPlannedDateGet = viewModelPlannedDate.get();
                }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isAccountHolderEditModeOn
                    viewModelIsAccountHolderEditModeOn = viewModel.isAccountHolderEditModeOn;
                }
                updateRegistration(6, viewModelIsAccountHolderEditModeOn);

                if (viewModelIsAccountHolderEditModeOn != null) {
                    // read viewModel.isAccountHolderEditModeOn.get()
                    viewModelIsAccountHolderEditModeOnGet = viewModelIsAccountHolderEditModeOn.get();
                }
                if((dirtyFlags & 0x1840L) != 0) {
                    if(viewModelIsAccountHolderEditModeOnGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // Example: edit mode on gives the edit area VISIBLE and the read-only holder
                    // GONE; edit mode off reverses both, so exactly one of the two is shown.
                    viewModelIsAccountHolderEditModeOnViewVISIBLEViewGONE = ((viewModelIsAccountHolderEditModeOnGet) ? (View.VISIBLE) : (View.GONE));
                    viewModelIsAccountHolderEditModeOnViewGONEViewVISIBLE = ((viewModelIsAccountHolderEditModeOnGet) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isPlannedDateErrornous
                    viewModelIsPlannedDateErrornous = viewModel.isPlannedDateErrornous;
                }
                updateRegistration(7, viewModelIsPlannedDateErrornous);

                if (viewModelIsPlannedDateErrornous != null) {
                    // read viewModel.isPlannedDateErrornous.get()
                    viewModelIsPlannedDateErrornousGet = viewModelIsPlannedDateErrornous.get();
                }
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelIsPlannedDateErrornousGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // Same pattern as the IBAN background, applied to the planned-date field.
                    viewModelIsPlannedDateErrornousBackground = ((viewModelIsPlannedDateErrornousGet) ? (getDrawableFromResource(newBankaccountPlannedDate, R.drawable.application_input_background_error)) : (getDrawableFromResource(newBankaccountPlannedDate, R.drawable.application_input_background)));
                }
                // The mask includes the edit-mode bit 0x40 as well as the editable bit 0x100,
                // because the change button depends on both values.
                if ((dirtyFlags & 0x1940L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isAccountHolderEditable
                    viewModelIsAccountHolderEditable = viewModel.isAccountHolderEditable;
                }
                updateRegistration(8, viewModelIsAccountHolderEditable);

                if (viewModelIsAccountHolderEditable != null) {
                    // read viewModel.isAccountHolderEditable.get()
                    viewModelIsAccountHolderEditableGet = viewModelIsAccountHolderEditable.get();
                }
                if((dirtyFlags & 0x1940L) != 0) {
                    // 0x100000 records that the account holder is editable. It is the only branch
                    // bit tested later, and it decides whether edit mode is read again below.
                    if(viewModelIsAccountHolderEditableGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                }
                if ((dirtyFlags & 0x1a00L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isFuturePlannable
                    viewModelIsFuturePlannable = viewModel.isFuturePlannable;
                }
                updateRegistration(9, viewModelIsFuturePlannable);

                if (viewModelIsFuturePlannable != null) {
                    // read viewModel.isFuturePlannable.get()
                    viewModelIsFuturePlannableGet = viewModelIsFuturePlannable.get();
                }
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelIsFuturePlannableGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // The slot-8 container is shown only while isFuturePlannable is true; when it
                    // is false or null it is GONE.
                    viewModelIsFuturePlannableViewVISIBLEViewGONE = ((viewModelIsFuturePlannableGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                if(viewModel != null) {
                    // read viewModel.accountHolder
                    viewModelAccountHolder = viewModel.accountHolder;
                }
                // The account-holder text is read once here and written to two views below.
                updateRegistration(10, viewModelAccountHolder);


                if (viewModelAccountHolder != null) {
                    // read viewModel.accountHolder.get()
                    viewModelAccountHolderGet = viewModelAccountHolder.get();
                }
                }
        }
        // only evaluated when the account holder is editable
        if ((dirtyFlags & 0x100000L) != 0) {
            // Reached only when the 0x1940 section found isAccountHolderEditable true. It reads
            // edit mode again and registers slot 6 again, so the negation below uses the current
            // value even when only bit 0x100 changed.
            if (viewModel != null) {
                // read viewModel.isAccountHolderEditModeOn
                viewModelIsAccountHolderEditModeOn = viewModel.isAccountHolderEditModeOn;
            }
            updateRegistration(6, viewModelIsAccountHolderEditModeOn);
            if (viewModelIsAccountHolderEditModeOn != null) {
                viewModelIsAccountHolderEditModeOnGet = viewModelIsAccountHolderEditModeOn.get();
            }
            // Repeats the edit-mode branch bookkeeping for this second read; these bits are not
            // tested afterwards.
            if((dirtyFlags & 0x1840L) != 0) {
                if(viewModelIsAccountHolderEditModeOnGet) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            // When this block is skipped because the holder is not editable, the negation keeps
            // its default of false.
            viewModelIsAccountHolderEditModeOnNot = !viewModelIsAccountHolderEditModeOnGet;
        }
        if ((dirtyFlags & 0x1940L) != 0) {
            // the change button is shown only if editable and not already in edit mode
            viewModelIsAccountHolderChangeable = ((viewModelIsAccountHolderEditableGet) ? (viewModelIsAccountHolderEditModeOnNot) : (false));
            // Records the branch bits for the changeable result; like the others they are not
            // tested again.
            if((dirtyFlags & 0x1940L) != 0) {
                if(viewModelIsAccountHolderChangeable) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Example: editable true and edit mode false gives negation true, changeable true,
            // VISIBLE. Editable true and edit mode true gives GONE. Editable false gives GONE
            // whatever the edit mode.
            viewModelIsAccountHolderChangeableViewVISIBLEViewGONE = ((viewModelIsAccountHolderChangeable) ? (View.VISIBLE) : (View.GONE));
        }
        // Uses the edit-mode values computed in the 0x1840 section. Both views are updated
        // together, so they never end up showing at the same time.
        if ((dirtyFlags & 0x1840L) != 0) {
            this.bankdataNewBankinfoAccounteditArea.setVisibility(viewModelIsAccountHolderEditModeOnViewVISIBLEViewGONE);
            this.bankdataNewBankinfoAccountholder.setVisibility(viewModelIsAccountHolderEditModeOnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Runs only on bit 0x8 or a full rebind, so the background is not reset when only the
            // text changes.
            ViewBindingAdapter.setBackground(this.bankdataNewBankinfoAccounteditInput, viewModelIsAccountHolderErrornousBackground);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // Both views get the same string. A null view model or observable gives null text in
            // both.
            TextViewBindingAdapter.setText(this.bankdataNewBankinfoAccounteditInput, viewModelAccountHolderGet);
            TextViewBindingAdapter.setText(this.bankdataNewBankinfoAccountholder, viewModelAccountHolderGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Only the after-text-changed callback is supplied; the other callbacks and the
            // inverse-binding listener are null. A null watcher local, when there is no view
            // model, removes the previous watcher.
            TextViewBindingAdapter.setTextWatcher(this.bankdataNewBankinfoAccounteditInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChangedAccountHolderListener, (InverseBindingListener)null);
            // A null local here, when there is no view model, removes the click handler from the
            // change view.
            this.bankdataNewBankinfoAccountholderChange.setOnClickListener(viewModelOnChangeAccountHolderClickedListener);
            TextViewBindingAdapter.setTextWatcher(this.bankdataNewBankinfoIban, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChangedIbanListener, (InverseBindingListener)null);
            // The continue button's click goes to onContinueClicked, while whether it can be
            // clicked is set separately from ContinueButtonEnabled.
            this.newBankaccountContinueButton.setOnClickListener(viewModelOnContinueClickedListener);
            // The planned-date view takes clicks rather than typed text; its text comes only from
            // plannedDate.
            this.newBankaccountPlannedDate.setOnClickListener(viewModelOnDateClickedListener);
        }
        if ((dirtyFlags & 0x1940L) != 0) {
            // Applies the result of the editable and edit-mode combination computed above.
            this.bankdataNewBankinfoAccountholderChange.setVisibility(viewModelIsAccountHolderChangeableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // The background and the label visibility come from the same boolean, so they always
            // change together.
            ViewBindingAdapter.setBackground(this.bankdataNewBankinfoIban, viewModelIsIbanErrornousBackground);
            this.bankdataNewBankinfoIbanLabel.setVisibility(viewModelIsIbanErrornousViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Writes the current IBAN value into the input that also carries the IBAN text
            // watcher.
            TextViewBindingAdapter.setText(this.bankdataNewBankinfoIban, viewModelIbanGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Contract names are shown as plain text from contractName; null clears the view.
            TextViewBindingAdapter.setText(this.contractnames, viewModelContractNameGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The value comes from the 0x1a00 section and is VISIBLE only when isFuturePlannable
            // is true.
            this.mboundView8.setVisibility(viewModelIsFuturePlannableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // A null view model or observable leaves the button disabled.
            this.newBankaccountContinueButton.setEnabled(viewModelContinueButtonEnabledGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Swaps between the normal and error input drawables according to
            // isPlannedDateErrornous.
            ViewBindingAdapter.setBackground(this.newBankaccountPlannedDate, viewModelIsPlannedDateErrornousBackground);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Null plannedDate clears the date text.
            TextViewBindingAdapter.setText(this.newBankaccountPlannedDate, viewModelPlannedDateGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives the event. It is replaced on each pass that has bit 0x800
         * or 0x1000 set and a non-null model.
         */
        private de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel value;
        /**
         * Returns null for a null model, so callers install no listener. For a non-null model it
         * returns this same instance, which lets one object be reused across passes.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onDateClicked of the stored view model.
            this.value.onDateClicked(arg0); 
        }
    }
    /**
     * Forwards clicks on the change-account-holder view to onChangeAccountHolderClicked; setValue
     * follows the same null rule as the date listener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeAccountHolderClicked(arg0); 
        }
    }
    /**
     * Forwards continue-button clicks to onContinueClicked; setValue follows the same null rule as
     * the date listener.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel value;
        public OnClickListenerImpl2 setValue(de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContinueClicked(arg0); 
        }
    }
    /**
     * Passes the edited IBAN text to afterTextChangedIban after every change to the IBAN input.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel value;
        public AfterTextChangedImpl setValue(de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterTextChangedIban(arg0); 
        }
    }
    /**
     * Passes the edited account-holder text to afterTextChangedAccountHolder after every change to
     * the edit input.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel value;
        public AfterTextChangedImpl1 setValue(de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterTextChangedAccountHolder(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contractName
        flag 1 (0x2L): viewModel.isIbanErrornous
        flag 2 (0x4L): viewModel.ContinueButtonEnabled
        flag 3 (0x8L): viewModel.isAccountHolderErrornous
        flag 4 (0x10L): viewModel.iban
        flag 5 (0x20L): viewModel.plannedDate
        flag 6 (0x40L): viewModel.isAccountHolderEditModeOn
        flag 7 (0x80L): viewModel.isPlannedDateErrornous
        flag 8 (0x100L): viewModel.isAccountHolderEditable
        flag 9 (0x200L): viewModel.isFuturePlannable
        flag 10 (0x400L): viewModel.accountHolder
        flag 11 (0x800L): viewModel
    flag mapping end*/
}
