/*
 * Keeps a bank-data change result screen in step with a BankDataChangeResultViewModel. It shows
 * one layout on success and another otherwise, toggles icons, headers and three action text views,
 * and fills in an error title and message. Setting the view model, or a change notification from
 * one of its twelve observable fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-reads only the
 * fields whose bits are set, and pushes the results to the views. The title and message views stay
 * visible only when neither the default error nor the default warning variant is active, and four
 * views share one click listener that forwards to the view model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the thirteen tagged views of the layout, indexed 0 to 12, and drives them from the view
 * model's observable fields. The base class's mViewModel and the mDirtyFlags bit set are the
 * shared state between the setter, the change callbacks and executeBindings.
 */
public class BankdataChangeResultFragmentBindingImpl extends BankdataChangeResultFragmentBinding  {

    /**
     * Both stay null because the layout has no included layouts and no views looked up by id, so
     * mapBindings finds every view through its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shown only while isSuccessful is true; mboundView3 gets the opposite visibility, so exactly
     * one of the two is visible after each bind that touches bit 0x4.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The three action views, mboundView10, 11 and 12, each take their visibility from their own
     * observable boolean, and all three share the view model's click listener.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView10;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView11;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView12;
    /**
     * Receives the shared click listener but has no visibility binding, so it stays as the layout
     * declares it.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * The error icon is visible only while isError is true; the image below, mboundView5, follows
     * isWarning the same way.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    /**
     * The default error header follows isDefaultErrorHeader, and mboundView7 follows
     * isDefaultWarningHeader.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView6;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView7;
    /**
     * Shows errorTitle, and mboundView9 shows errorMessage; each has a visibility rule that
     * combines two of the default flags, not its own text.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView8;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelOnButtonClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and returns an array of 13 slots, where each tagged view
     * sits at the index of its tag, which the private constructor then reads by position.
     */
    public BankdataChangeResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BankdataChangeResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 reserves one observable slot per local field id 0 to 11, the ids that
        // executeBindings passes to updateRegistration and that onFieldChange switches on.
        super(bindingComponent, root, 12
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag only served to find the view during mapBindings; clearing it leaves each view's
        // tag free after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a full first bind even before a view model is set. With a null view model every
        // observable reads as null or false, so mboundView1 becomes GONE and mboundView3 VISIBLE.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with bit 13 (0x2000). Every mask tested in
     * executeBindings includes 0x2000, so the next pass recomputes and reapplies every view.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because change callbacks set bits while executeBindings
        // snapshots and clears them.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Only bits 0 to 13 are ever stored in mDirtyFlags; the higher branch bits live in
     * executeBindings' local copy, so any nonzero value here means a real pending change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set the layout variable by id; id 23 is the only one this layout declares.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23: viewModel
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.bankdata.viewmodel.BankDataChangeResultViewModel) variable);
        }
        else {
            // Returning false tells the caller the id is not a variable of this layout, and
            // nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, marks bit 12 and schedules a rebind. Because every section mask
     * includes 0x1000, the next pass re-reads all twelve fields from the new instance and
     * re-registers their listeners.
     */
    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.bankdata.viewmodel.BankDataChangeResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that property 23 changed, before the rebind itself runs.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot an observable was registered under in executeBindings. Each case
     * casts the observable to the type used at registration and delegates to a handler that sets
     * the matching dirty bit. A true result asks the base class for a rebind, and unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDefaultErrorHeader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsSuccessful((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBackToServicesButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsDefaultWarningMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsWarning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsDefaultWarningHeader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelToWebServiceCenterButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsDefaultErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelChangeInfosButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id sent when the whole observable value changes, marks bit 0x1 (1 <<
     * slot 0). Other property ids are ignored, so they cause no rebind. For example,
     * errorTitle.set("x") arrives here through slot 0 and marks 0x1.
     */
    private boolean onChangeViewModelErrorTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds two masks: 0x3002 for the default error header view and 0x3042 for the error
     * title visibility.
     */
    private boolean onChangeViewModelIsDefaultErrorHeader(androidx.databinding.ObservableBoolean ViewModelIsDefaultErrorHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both mboundView1 and mboundView3 through mask 0x3004.
     */
    private boolean onChangeViewModelIsSuccessful(androidx.databinding.ObservableBoolean ViewModelIsSuccessful, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackToServicesButtonVisible(androidx.databinding.ObservableBoolean ViewModelBackToServicesButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 appears only inside mask 0x3110, so a change to isDefaultWarningMessage recomputes
     * the error message visibility, re-reading isDefaultErrorMessage first.
     */
    private boolean onChangeViewModelIsDefaultWarningMessage(androidx.databinding.ObservableBoolean ViewModelIsDefaultWarningMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWarning(androidx.databinding.ObservableBoolean ViewModelIsWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is part of mask 0x3040 for its own header view and of mask 0x3042, because the
     * error title visibility also depends on it.
     */
    private boolean onChangeViewModelIsDefaultWarningHeader(androidx.databinding.ObservableBoolean ViewModelIsDefaultWarningHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToWebServiceCenterButtonVisible(androidx.databinding.ObservableBoolean ViewModelToWebServiceCenterButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 triggers the 0x3110 block, which decides whether isDefaultWarningMessage is read
     * at all.
     */
    private boolean onChangeViewModelIsDefaultErrorMessage(androidx.databinding.ObservableBoolean ViewModelIsDefaultErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsError(androidx.databinding.ObservableBoolean ViewModelIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeInfosButtonVisible(androidx.databinding.ObservableBoolean ViewModelChangeInfosButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 only refreshes the error message text through mask 0x3800; its visibility is
     * governed by 0x3110.
     */
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread when a rebind is due. It computes every value whose bit is set, adding
     * local branch bits as booleans are read, and only then writes to the views, each guarded by
     * the same mask that produced its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so a change that lands during the
        // pass sets a fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local copy keeps the whole pass on the same view model even if setViewModel runs
        // meanwhile.
        de.meldalio.android.customercenter.bankdata.viewmodel.BankDataChangeResultViewModel viewModel = mViewModel;
        java.lang.String viewModelErrorTitleGet = null;
        boolean viewModelIsDefaultErrorHeaderGetNot = false;
        int viewModelIsDefaultErrorHeaderViewVISIBLEViewGONE = 0;
        int viewModelIsSuccessfulViewGONEViewVISIBLE = 0;
        int viewModelIsSuccessfulViewVISIBLEViewGONE = 0;
        int viewModelBackToServicesButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsWarningViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsDefaultWarningHeader = null;
        boolean viewModelIsDefaultWarningHeaderGet = false;
        int viewModelIsDefaultWarningHeaderViewVISIBLEViewGONE = 0;
        int viewModelToWebServiceCenterButtonVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsDefaultErrorMessageGetNot = false;
        int viewModelIsErrorViewVISIBLEViewGONE = 0;
        int viewModelChangeInfosButtonVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelErrorMessageGet = null;
        OnClickListenerImpl viewModelOnButtonClickAndroidViewViewOnClickListener = null;
        boolean viewModelIsDefaultWarningMessageGetNot = false;
        boolean viewModelIsDefaultWarningHeaderGetNot = false;
        int viewModelErrorTitleVisibility = 0;
        int viewModelErrorMessageVisibility = 0;

        // 0x3fff covers bits 0 to 13, that is, every field bit plus the view model and invalidate
        // bits.
        if ((dirtyFlags & 0x3fffL) != 0) {

                // The listener is rebuilt only when the view model changed or everything was
                // invalidated. With a null view model the local listener stays null, so the click
                // listeners are removed at the apply step below.
                if (((dirtyFlags & 0x3000L) != 0) && (viewModel != null)) {
                    // read viewModel::onButtonClick
                    viewModelOnButtonClickAndroidViewViewOnClickListener = ((mViewModelOnButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnButtonClickAndroidViewViewOnClickListener).setValue(viewModel);
                }

                // Mask 0x3001 is the view model bit, the invalidate bit, and errorTitle's own bit.
                if ((dirtyFlags & 0x3001L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTitle = null;
                        if (viewModel != null) {
                            // read viewModel.errorTitle
                            viewModelErrorTitle = viewModel.errorTitle;
                        }
                        // Moves slot 0's listener to the current observable, or drops it when
                        // null, so later set() calls on this field reach onFieldChange case 0.
                        updateRegistration(0, viewModelErrorTitle);

                        if (viewModelErrorTitle != null) {
                            // read viewModel.errorTitle.get()
                            viewModelErrorTitleGet = viewModelErrorTitle.get();
                        }
                }
                // The mask includes 0x40 because the title visibility computed from this block
                // also needs isDefaultWarningHeader.
                if ((dirtyFlags & 0x3042L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelIsDefaultErrorHeader = null;
                        boolean viewModelIsDefaultErrorHeaderGet = false;
                        if (viewModel != null) {
                            // read viewModel.isDefaultErrorHeader
                            viewModelIsDefaultErrorHeader = viewModel.isDefaultErrorHeader;
                        }
                        updateRegistration(1, viewModelIsDefaultErrorHeader);

                        if (viewModelIsDefaultErrorHeader != null) {
                            // read viewModel.isDefaultErrorHeader.get()
                            viewModelIsDefaultErrorHeaderGet = viewModelIsDefaultErrorHeader.get();
                        }
                    // Bits from 0x4000 upward record which side of a boolean was taken and live
                    // only in the local dirtyFlags. Among them, only 0x80000 and 0x8000000000
                    // decide whether a later block runs.
                    if((dirtyFlags & 0x3002L) != 0) {
                        if(viewModelIsDefaultErrorHeaderGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }

                        // read !viewModel.isDefaultErrorHeader.get()
                        viewModelIsDefaultErrorHeaderGetNot = !viewModelIsDefaultErrorHeaderGet;
                    // Bit 0x80000 is set when isDefaultErrorHeader is false, which makes the block
                    // further down read isDefaultWarningHeader for the title visibility.
                    if((dirtyFlags & 0x3042L) != 0) {
                        if(viewModelIsDefaultErrorHeaderGetNot) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        // read viewModel.isDefaultErrorHeader.get() ? View.VISIBLE : View.GONE
                        viewModelIsDefaultErrorHeaderViewVISIBLEViewGONE = (((dirtyFlags & 0x3002L) != 0) && !viewModelIsDefaultErrorHeaderGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                // Both visibilities come from one read, so the success and non-success layouts
                // always flip together.
                if ((dirtyFlags & 0x3004L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelIsSuccessful = null;
                        boolean viewModelIsSuccessfulGet = false;
                        if (viewModel != null) {
                            // read viewModel.isSuccessful
                            viewModelIsSuccessful = viewModel.isSuccessful;
                        }
                        updateRegistration(2, viewModelIsSuccessful);

                        if (viewModelIsSuccessful != null) {
                            // read viewModel.isSuccessful.get()
                            viewModelIsSuccessfulGet = viewModelIsSuccessful.get();
                        }
                    if((dirtyFlags & 0x3004L) != 0) {
                        if(viewModelIsSuccessfulGet) {
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x400000000L;
                        }
                    }

                        // read viewModel.isSuccessful ? View.GONE : View.VISIBLE
                        viewModelIsSuccessfulViewGONEViewVISIBLE = ((viewModelIsSuccessfulGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.isSuccessful ? View.VISIBLE : View.GONE
                        viewModelIsSuccessfulViewVISIBLEViewGONE = ((viewModelIsSuccessfulGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // A null view model or field reads as false, so the back-to-services view becomes
                // GONE.
                if ((dirtyFlags & 0x3008L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelBackToServicesButtonVisible = null;
                        boolean viewModelBackToServicesButtonVisibleGet = false;
                        if (viewModel != null) {
                            // read viewModel.backToServicesButtonVisible
                            viewModelBackToServicesButtonVisible = viewModel.backToServicesButtonVisible;
                        }
                        updateRegistration(3, viewModelBackToServicesButtonVisible);

                        if (viewModelBackToServicesButtonVisible != null) {
                            // read viewModel.backToServicesButtonVisible.get()
                            viewModelBackToServicesButtonVisibleGet = viewModelBackToServicesButtonVisible.get();
                        }
                    if((dirtyFlags & 0x3008L) != 0) {
                        if(viewModelBackToServicesButtonVisibleGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // read viewModel.backToServicesButtonVisible ? View.VISIBLE : View.GONE
                        viewModelBackToServicesButtonVisibleViewVISIBLEViewGONE = ((viewModelBackToServicesButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0x3020 is isWarning's bit plus the view model and invalidate bits; the
                // result goes only to mboundView5.
                if ((dirtyFlags & 0x3020L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelIsWarning = null;
                        boolean viewModelIsWarningGet = false;
                        if (viewModel != null) {
                            // read viewModel.isWarning
                            viewModelIsWarning = viewModel.isWarning;
                        }
                        updateRegistration(5, viewModelIsWarning);

                        if (viewModelIsWarning != null) {
                            // read viewModel.isWarning.get()
                            viewModelIsWarningGet = viewModelIsWarning.get();
                        }
                    if((dirtyFlags & 0x3020L) != 0) {
                        if(viewModelIsWarningGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        // read viewModel.isWarning ? View.VISIBLE : View.GONE
                        viewModelIsWarningViewVISIBLEViewGONE = ((viewModelIsWarningGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The observable reference is held in a method-scope variable so the 0x80000 block
                // can reuse it without a second lookup when this block already ran.
                if ((dirtyFlags & 0x3040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isDefaultWarningHeader
                            viewModelIsDefaultWarningHeader = viewModel.isDefaultWarningHeader;
                        }
                        updateRegistration(6, viewModelIsDefaultWarningHeader);

                        if (viewModelIsDefaultWarningHeader != null) {
                            // read viewModel.isDefaultWarningHeader.get()
                            viewModelIsDefaultWarningHeaderGet = viewModelIsDefaultWarningHeader.get();
                        }
                    if((dirtyFlags & 0x3040L) != 0) {
                        if(viewModelIsDefaultWarningHeaderGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }

                        // read viewModel.isDefaultWarningHeader ? View.VISIBLE : View.GONE
                        viewModelIsDefaultWarningHeaderViewVISIBLEViewGONE = ((viewModelIsDefaultWarningHeaderGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Feeds mboundView11's visibility; false or missing means GONE.
                if ((dirtyFlags & 0x3080L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelToWebServiceCenterButtonVisible = null;
                        boolean viewModelToWebServiceCenterButtonVisibleGet = false;
                        if (viewModel != null) {
                            // read viewModel.toWebServiceCenterButtonVisible
                            viewModelToWebServiceCenterButtonVisible = viewModel.toWebServiceCenterButtonVisible;
                        }
                        updateRegistration(7, viewModelToWebServiceCenterButtonVisible);

                        if (viewModelToWebServiceCenterButtonVisible != null) {
                            // read viewModel.toWebServiceCenterButtonVisible.get()
                            viewModelToWebServiceCenterButtonVisibleGet = viewModelToWebServiceCenterButtonVisible.get();
                        }
                    if((dirtyFlags & 0x3080L) != 0) {
                        if(viewModelToWebServiceCenterButtonVisibleGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }

                        // read viewModel.toWebServiceCenterButtonVisible ? View.VISIBLE : View.GONE
                        viewModelToWebServiceCenterButtonVisibleViewVISIBLEViewGONE = ((viewModelToWebServiceCenterButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Only the negated value is kept, and a null field counts as false. So with no
                // view model, viewModelIsDefaultErrorMessageGetNot is true.
                if ((dirtyFlags & 0x3110L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelIsDefaultErrorMessage = null;
                        if (viewModel != null) {
                            // read viewModel.isDefaultErrorMessage
                            viewModelIsDefaultErrorMessage = viewModel.isDefaultErrorMessage;
                        }
                        updateRegistration(8, viewModelIsDefaultErrorMessage);

                        // read !viewModel.isDefaultErrorMessage.get()
                        viewModelIsDefaultErrorMessageGetNot = !((viewModelIsDefaultErrorMessage) != null ? (viewModelIsDefaultErrorMessage.get()) : false);
                    // Setting 0x8000000000 when isDefaultErrorMessage is false lets the block
                    // below read isDefaultWarningMessage, giving a short-circuit AND.
                    if((dirtyFlags & 0x3110L) != 0) {
                        if(viewModelIsDefaultErrorMessageGetNot) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                }
                // Drives only the error icon mboundView4 through mask 0x3200.
                if ((dirtyFlags & 0x3200L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelIsError = null;
                        boolean viewModelIsErrorGet = false;
                        if (viewModel != null) {
                            // read viewModel.isError
                            viewModelIsError = viewModel.isError;
                        }
                        updateRegistration(9, viewModelIsError);

                        if (viewModelIsError != null) {
                            // read viewModel.isError.get()
                            viewModelIsErrorGet = viewModelIsError.get();
                        }
                    if((dirtyFlags & 0x3200L) != 0) {
                        if(viewModelIsErrorGet) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }

                        // read viewModel.isError ? View.VISIBLE : View.GONE
                        viewModelIsErrorViewVISIBLEViewGONE = ((viewModelIsErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Drives mboundView12's visibility; false or missing means GONE.
                if ((dirtyFlags & 0x3400L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelChangeInfosButtonVisible = null;
                        boolean viewModelChangeInfosButtonVisibleGet = false;
                        if (viewModel != null) {
                            // read viewModel.changeInfosButtonVisible
                            viewModelChangeInfosButtonVisible = viewModel.changeInfosButtonVisible;
                        }
                        updateRegistration(10, viewModelChangeInfosButtonVisible);

                        if (viewModelChangeInfosButtonVisible != null) {
                            // read viewModel.changeInfosButtonVisible.get()
                            viewModelChangeInfosButtonVisibleGet = viewModelChangeInfosButtonVisible.get();
                        }
                    if((dirtyFlags & 0x3400L) != 0) {
                        if(viewModelChangeInfosButtonVisibleGet) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }

                        // read viewModel.changeInfosButtonVisible ? View.VISIBLE : View.GONE
                        viewModelChangeInfosButtonVisibleViewVISIBLEViewGONE = ((viewModelChangeInfosButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The string is read as is; null reaches setText below unchanged.
                if ((dirtyFlags & 0x3800L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
                        if (viewModel != null) {
                            // read viewModel.errorMessage
                            viewModelErrorMessage = viewModel.errorMessage;
                        }
                        updateRegistration(11, viewModelErrorMessage);

                        if (viewModelErrorMessage != null) {
                            // read viewModel.errorMessage.get()
                            viewModelErrorMessageGet = viewModelErrorMessage.get();
                        }
                }
        }
        // only evaluated when !viewModel.isDefaultErrorMessage.get()
        if ((dirtyFlags & 0x8000000000L) != 0) {
                // Runs only in a pass where isDefaultErrorMessage was false. For example, with
                // isDefaultErrorMessage true and isDefaultWarningMessage false, this block is
                // skipped and the message stays GONE.
                androidx.databinding.ObservableBoolean viewModelIsDefaultWarningMessage = null;
                if (viewModel != null) {
                    // read viewModel.isDefaultWarningMessage
                    viewModelIsDefaultWarningMessage = viewModel.isDefaultWarningMessage;
                }
                // Slot 4 is registered only here, so isDefaultWarningMessage is watched only from
                // a pass in which isDefaultErrorMessage was false.
                updateRegistration(4, viewModelIsDefaultWarningMessage);

                // read !viewModel.isDefaultWarningMessage.get()
                viewModelIsDefaultWarningMessageGetNot = !((viewModelIsDefaultWarningMessage) != null ? (viewModelIsDefaultWarningMessage.get()) : false);
        }
        // only evaluated when !viewModel.isDefaultErrorHeader.get()
        if ((dirtyFlags & 0x80000L) != 0) {
                // Reached only when isDefaultErrorHeader is false; it reads the warning header a
                // second time, or reads it for the first time if the 0x3040 block did not run.
                if (viewModel != null) {
                    // read viewModel.isDefaultWarningHeader
                    viewModelIsDefaultWarningHeader = viewModel.isDefaultWarningHeader;
                }
                // Registering slot 6 again with the same observable keeps the listener in place,
                // and the 0x3040 block may already have registered it.
                updateRegistration(6, viewModelIsDefaultWarningHeader);

                if (viewModelIsDefaultWarningHeader != null) {
                    // read viewModel.isDefaultWarningHeader.get()
                    viewModelIsDefaultWarningHeaderGet = viewModelIsDefaultWarningHeader.get();
                }
            // This only re-marks the warning header branch bit on the local flags.
            if((dirtyFlags & 0x3040L) != 0) {
                if(viewModelIsDefaultWarningHeaderGet) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // read !viewModel.isDefaultWarningHeader.get()
                viewModelIsDefaultWarningHeaderGetNot = !viewModelIsDefaultWarningHeaderGet;
        }
        // Completes the AND for the error title. When isDefaultErrorHeader is true, the warning
        // header result is overridden to false, so the title is VISIBLE only if both default
        // headers are false.
        if ((dirtyFlags & 0x3042L) != 0) {

                // read !viewModel.isDefaultErrorHeader.get() && !viewModel.isDefaultWarningHeader.get()
                if (!viewModelIsDefaultErrorHeaderGetNot) {
                    // Example: isDefaultErrorHeader true and isDefaultWarningHeader false give
                    // viewModelIsDefaultErrorHeaderGetNot false, so this line sets the warning
                    // value false and the title becomes GONE.
                    viewModelIsDefaultWarningHeaderGetNot = false;
                }
            if((dirtyFlags & 0x3042L) != 0) {
                if(viewModelIsDefaultWarningHeaderGetNot) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // With both default headers false the title shows; any default header hides it.
                viewModelErrorTitleVisibility = ((viewModelIsDefaultWarningHeaderGetNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Completes the same AND for the error message: it is visible only when
        // isDefaultErrorMessage and isDefaultWarningMessage are both false.
        if ((dirtyFlags & 0x3110L) != 0) {

                // read !viewModel.isDefaultErrorMessage.get() && !viewModel.isDefaultWarningMessage.get()
                if (!viewModelIsDefaultErrorMessageGetNot) {
                    // When isDefaultErrorMessage is true, the warning result is not read and is
                    // forced false, so the message is GONE.
                    viewModelIsDefaultWarningMessageGetNot = false;
                }
            if((dirtyFlags & 0x3110L) != 0) {
                if(viewModelIsDefaultWarningMessageGetNot) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                // Example: both flags false gives VISIBLE; isDefaultErrorMessage false with
                // isDefaultWarningMessage true gives GONE.
                viewModelErrorMessageVisibility = ((viewModelIsDefaultWarningMessageGetNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The apply phase starts here; each view is written only when a bit its value depends on
        // is set, which avoids touching views that did not change.
        if ((dirtyFlags & 0x3004L) != 0) {

            this.mboundView1.setVisibility(viewModelIsSuccessfulViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelIsSuccessfulViewGONEViewVISIBLE);
        }
        // A null listener, when there is no view model, clears the click handling on all four
        // views.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.mboundView10.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
        }
        // Back-to-services visibility is applied under its own mask 0x3008.
        if ((dirtyFlags & 0x3008L) != 0) {

            this.mboundView10.setVisibility(viewModelBackToServicesButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.mboundView11.setVisibility(viewModelToWebServiceCenterButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.mboundView12.setVisibility(viewModelChangeInfosButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.mboundView4.setVisibility(viewModelIsErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.mboundView5.setVisibility(viewModelIsWarningViewVISIBLEViewGONE);
        }
        // Applied only under 0x3002, where the expression computed in the 0x3042 block reduces to
        // VISIBLE for true and GONE for false. When only bit 0x40 started that block, the value is
        // not applied.
        if ((dirtyFlags & 0x3002L) != 0) {

            this.mboundView6.setVisibility(viewModelIsDefaultErrorHeaderViewVISIBLEViewGONE);
        }
        // The warning header view follows isDefaultWarningHeader directly, independent of the
        // error header.
        if ((dirtyFlags & 0x3040L) != 0) {

            this.mboundView7.setVisibility(viewModelIsDefaultWarningHeaderViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelErrorTitleGet);
        }
        // The title's visibility is bound under 0x3042, not 0x3001, because it depends on the two
        // header flags rather than on the title text.
        if ((dirtyFlags & 0x3042L) != 0) {

            this.mboundView8.setVisibility(viewModelErrorTitleVisibility);
        }
        // Only the message text is written here; its visibility is applied under 0x3110 just
        // below.
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelErrorMessageGet);
        }
        // Message visibility follows the AND of the two default message flags computed earlier.
        if ((dirtyFlags & 0x3110L) != 0) {

            this.mboundView9.setVisibility(viewModelErrorMessageVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each rebind that touches
         * bit 12 or 13.
         */
        private de.meldalio.android.customercenter.bankdata.viewmodel.BankDataChangeResultViewModel value;
        /**
         * Returning null for a null view model lets a caller pass the result straight to
         * setOnClickListener to remove handling. One instance is reused across view models.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.bankdata.viewmodel.BankDataChangeResultViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so a single view model method serves all four views
            // and can tell them apart.
            this.value.onButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorTitle
        flag 1 (0x2L): viewModel.isDefaultErrorHeader
        flag 2 (0x4L): viewModel.isSuccessful
        flag 3 (0x8L): viewModel.backToServicesButtonVisible
        flag 4 (0x10L): viewModel.isDefaultWarningMessage
        flag 5 (0x20L): viewModel.isWarning
        flag 6 (0x40L): viewModel.isDefaultWarningHeader
        flag 7 (0x80L): viewModel.toWebServiceCenterButtonVisible
        flag 8 (0x100L): viewModel.isDefaultErrorMessage
        flag 9 (0x200L): viewModel.isError
        flag 10 (0x400L): viewModel.changeInfosButtonVisible
        flag 11 (0x800L): viewModel.errorMessage
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 19 (0x80000L): !viewModel.isDefaultErrorHeader.get()
        flag 39 (0x8000000000L): !viewModel.isDefaultErrorMessage.get()
    flag mapping end*/
}
