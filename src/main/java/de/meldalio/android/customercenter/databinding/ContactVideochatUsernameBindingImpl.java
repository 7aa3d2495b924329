/*
 * Binds a scroll-view screen for entering a video chat username to a
 * ContactVideoChatUsernameViewModel and a ContactActivityEventHandler. Setting a variable, or a
 * change in one of the view model's eight observable fields, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, reads and re-registers
 * only the affected observables, and writes enabled state, visibility, text and listeners into the
 * views. Small listener classes hold the handler or view model so that view callbacks reach their
 * methods; they are cached in fields and rebound on later passes. The constructor ends with
 * invalidateAll, so the first executeBindings pass writes every view, including the two resource
 * texts that only bit 0x800 triggers.
 */
package de.meldalio.android.customercenter.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.ContactActivityEventHandler;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactVideoChatUsernameViewModel;

public class ContactVideochatUsernameBindingImpl extends ContactVideochatUsernameBinding  {

    /**
     * Null, so mapBindings gets no included-layout information and no extra id-only views; every
     * bound view is found by index in the 12-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Container whose visibility follows isChatAvailable, together with the start button and
     * mboundView5.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Clickable text view that starts the chat on the no-wifi path; it is enabled by
     * nextButtonEnabled and shown or hidden by isNoWifiWarning.
     */
    @NonNull
    private final TelekomTextView mboundView10;
    /**
     * Username input. Its text watcher passes edits to the view model's afterTextChanged, and its
     * editor action goes to the event handler.
     */
    @NonNull
    private final TelekomEditText mboundView2;
    /**
     * Shows waitTimeText and is hidden with the other isChatAvailable views.
     */
    @NonNull
    private final TelekomTextView mboundView5;
    /**
     * Shown only while isLowBandwidth is true.
     */
    @NonNull
    private final LinearLayout mboundView7;
    /**
     * Shown only while isNoAgentAvailable is true.
     */
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Shown only while isNoWifiWarning is true, as are the cancel button and mboundView10.
     */
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl3 mEventHandlerOnVideoChatBeginChatClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener stubs, this one and its neighbours. Each is created on first need in
     * executeBindings and then rebound with setValue on later passes rather than rebuilt.
     */
    private OnClickListenerImpl4 mEventHandlerOnVideoChatBeginChatNoWifiClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mEventHandlerOnVideoChatCancelChatClickedAndroidViewViewOnClickListener;
    private OnEditorActionListenerImpl mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    /**
     * Unlike the other stubs, this one wraps the view model, not the event handler, so it is
     * refreshed when the view model changes rather than when the handler changes.
     */
    private AfterTextChangedImpl mContactVideoChatUsernameViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private OnClickListenerImpl2 mEventHandlerOnVideoChatPrivacyClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventHandlerOnVideoChatTermsClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root hierarchy and fills a 12-slot array (indices 0 to 11) with the
     * bound views; the private constructor then casts them into fields.
     */
    public ContactVideochatUsernameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed up is the number of observable slots, matching the local field ids 0 to 7 used
     * by updateRegistration and onFieldChange. The views at indices 11, 6, 4 and 3 go to the
     * superclass constructor.
     */
    private ContactVideochatUsernameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (TelekomTextView) bindings[11]
            , (TelekomTextView) bindings[6]
            , (TelekomTextView) bindings[4]
            , (TelekomTextView) bindings[3]
            );
        // Each bound view's tag is cleared once it has been found. setRootTag then tags the root
        // so that the binding can be found from that view.
        this.contactVideochatCancelButton.setTag(null);
        this.contactVideochatStartButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TelekomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TelekomEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TelekomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.privacyTextView.setTag(null);
        this.termsTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view and registers every
        // observable.
        invalidateAll();
    }

    /**
     * Assigning 0x800 instead of OR-ing it in is enough for a full rebind: every mask tested in
     * executeBindings (0x9ff, 0x901 to 0x980, 0x900, 0xc00, 0x800) contains bit 0x800.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. There are no included child bindings to
     * check as well.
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
     * Sends a variable id to its typed setter and returns false for ids this layout does not use,
     * which tells the caller the variable does not belong here. For example, setVariable(8, model)
     * stores the activity view model and returns true, while setVariable(99, x) changes nothing
     * and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: contactVideoChatUsernameViewModel, 8: contactActivityViewModel, 27: eventHandler
        if (7 == variableId) {
            setContactVideoChatUsernameViewModel((ContactVideoChatUsernameViewModel) variable);
        }
        else if (8 == variableId) {
            setContactActivityViewModel((ContactActivityViewModel) variable);
        }
        else if (27 == variableId) {
            setEventHandler((ContactActivityEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable ContactActivityEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setContactActivityViewModel(@Nullable ContactActivityViewModel ContactActivityViewModel) {
        this.mContactActivityViewModel = ContactActivityViewModel;
    }
    @Override
    public void setContactVideoChatUsernameViewModel(@Nullable ContactVideoChatUsernameViewModel ContactVideoChatUsernameViewModel) {
        this.mContactVideoChatUsernameViewModel = ContactVideoChatUsernameViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change;
     * localFieldId is the slot it was registered under. A true result tells the base class that a
     * rebind is needed. For example, isChatAvailable.set(false) arrives as slot 3, sets bit 0x8,
     * and the next pass hides the start button, mboundView1 and mboundView5.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactVideoChatUsernameViewModelNextButtonEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeContactVideoChatUsernameViewModelCancelButtonEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeContactVideoChatUsernameViewModelIsNoAgentAvailable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeContactVideoChatUsernameViewModelIsChatAvailable((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeContactVideoChatUsernameViewModelIsLowBandwidth((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeContactVideoChatUsernameViewModelStartButtonEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeContactVideoChatUsernameViewModelIsNoWifiWarning((ObservableBoolean) object, fieldId);
            case 7 :
                // Slot 7 is the only ObservableField<String>; the cast is unchecked and relies on
                // updateRegistration(7, ...) being called only with waitTimeText.
                return onChangeContactVideoChatUsernameViewModelWaitTimeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value change that ObservableBoolean and ObservableField send on
     * set(); other ids are ignored and return false. Bit 0x1 later refreshes mboundView10's
     * enabled state.
     */
    private boolean onChangeContactVideoChatUsernameViewModelNextButtonEnabled(ObservableBoolean ContactVideoChatUsernameViewModelNextButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 later refreshes only the cancel button's enabled state.
     */
    private boolean onChangeContactVideoChatUsernameViewModelCancelButtonEnabled(ObservableBoolean ContactVideoChatUsernameViewModelCancelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 later recomputes mboundView8's visibility.
     */
    private boolean onChangeContactVideoChatUsernameViewModelIsNoAgentAvailable(ObservableBoolean ContactVideoChatUsernameViewModelIsNoAgentAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later recomputes the visibility shared by the start button, mboundView1 and
     * mboundView5.
     */
    private boolean onChangeContactVideoChatUsernameViewModelIsChatAvailable(ObservableBoolean ContactVideoChatUsernameViewModelIsChatAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 later recomputes mboundView7's visibility.
     */
    private boolean onChangeContactVideoChatUsernameViewModelIsLowBandwidth(ObservableBoolean ContactVideoChatUsernameViewModelIsLowBandwidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 later refreshes the start button's enabled state.
     */
    private boolean onChangeContactVideoChatUsernameViewModelStartButtonEnabled(ObservableBoolean ContactVideoChatUsernameViewModelStartButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 later recomputes the visibility shared by the cancel button, mboundView10 and
     * mboundView9.
     */
    private boolean onChangeContactVideoChatUsernameViewModelIsNoWifiWarning(ObservableBoolean ContactVideoChatUsernameViewModelIsNoWifiWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 later rewrites mboundView5's text.
     */
    private boolean onChangeContactVideoChatUsernameViewModelWaitTimeText(ObservableField<String> ContactVideoChatUsernameViewModelWaitTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are read and cleared under the lock before any views are touched. A change
     * that arrives while this pass runs therefore sets a new bit and triggers another pass instead
     * of being lost. With a null view model, every computed value keeps its default: booleans
     * false, visibilities GONE, text null and the text watcher null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contactVideoChatUsernameViewModelWaitTimeTextGet = null;
        int contactVideoChatUsernameViewModelIsNoAgentAvailableViewVISIBLEViewGONE = 0;
        boolean contactVideoChatUsernameViewModelStartButtonEnabledGet = false;
        int contactVideoChatUsernameViewModelIsNoWifiWarningViewVISIBLEViewGONE = 0;
        ContactVideoChatUsernameViewModel contactVideoChatUsernameViewModel = mContactVideoChatUsernameViewModel;
        int contactVideoChatUsernameViewModelIsLowBandwidthViewVISIBLEViewGONE = 0;
        int contactVideoChatUsernameViewModelIsChatAvailableViewVISIBLEViewGONE = 0;
        boolean contactVideoChatUsernameViewModelCancelButtonEnabledGet = false;
        boolean contactVideoChatUsernameViewModelNextButtonEnabledGet = false;
        AfterTextChangedImpl contactVideoChatUsernameViewModelAfterTextChanged = null;
        ContactActivityEventHandler eventHandler = mEventHandler;
        OnClickListenerImpl eventHandler1 = null;
        OnClickListenerImpl1 eventHandler2 = null;
        OnEditorActionListenerImpl eventHandler3 = null;
        OnClickListenerImpl2 eventHandler4 = null;
        OnClickListenerImpl3 eventHandler5 = null;
        OnClickListenerImpl4 eventHandler6 = null;

        // 0x9ff covers bits 0 to 8 plus 0x800, which is all view-model work. A change of the event
        // handler alone (0x400) skips this whole block.
        if ((dirtyFlags & 0x9ffL) != 0) {

                // 0x901 means that nextButtonEnabled changed, the view model was replaced, or a
                // full rebind was requested; any of these re-reads the field.
                if ((dirtyFlags & 0x901L) != 0) {
                    ObservableBoolean contactVideoChatUsernameViewModelNextButtonEnabled = null;
                    if (contactVideoChatUsernameViewModel != null) {
                        // read contactVideoChatUsernameViewModel.nextButtonEnabled
                        contactVideoChatUsernameViewModelNextButtonEnabled = contactVideoChatUsernameViewModel.nextButtonEnabled;
                    }
                    // Moves the listener in slot 0 to the observable now held by the model, or
                    // drops it when that is null. Later set() calls on it then reach onFieldChange
                    // as slot 0.
                    updateRegistration(0, contactVideoChatUsernameViewModelNextButtonEnabled);
                    if (contactVideoChatUsernameViewModelNextButtonEnabled != null) {
                        // read contactVideoChatUsernameViewModel.nextButtonEnabled.get()
                        contactVideoChatUsernameViewModelNextButtonEnabledGet = contactVideoChatUsernameViewModelNextButtonEnabled.get();
                    }
                }
                // Same pattern for cancelButtonEnabled in slot 1, selected by bit 0x2 or a model
                // or full rebind.
                if ((dirtyFlags & 0x902L) != 0) {
                    ObservableBoolean contactVideoChatUsernameViewModelCancelButtonEnabled = null;
                    if (contactVideoChatUsernameViewModel != null) {
                        // read contactVideoChatUsernameViewModel.cancelButtonEnabled
                        contactVideoChatUsernameViewModelCancelButtonEnabled = contactVideoChatUsernameViewModel.cancelButtonEnabled;
                    }
                    updateRegistration(1, contactVideoChatUsernameViewModelCancelButtonEnabled);
                    if (contactVideoChatUsernameViewModelCancelButtonEnabled != null) {
                        // read contactVideoChatUsernameViewModel.cancelButtonEnabled.get()
                        contactVideoChatUsernameViewModelCancelButtonEnabledGet = contactVideoChatUsernameViewModelCancelButtonEnabled.get();
                    }
                }
                // isNoAgentAvailable, slot 2. Its boolean becomes VISIBLE or GONE for mboundView8.
                if ((dirtyFlags & 0x904L) != 0) {
                    ObservableBoolean contactVideoChatUsernameViewModelIsNoAgentAvailable = null;
                    boolean contactVideoChatUsernameViewModelIsNoAgentAvailableGet = false;
                    if (contactVideoChatUsernameViewModel != null) {
                        // read contactVideoChatUsernameViewModel.isNoAgentAvailable
                        contactVideoChatUsernameViewModelIsNoAgentAvailable = contactVideoChatUsernameViewModel.isNoAgentAvailable;
                    }
                    updateRegistration(2, contactVideoChatUsernameViewModelIsNoAgentAvailable);
                    if (contactVideoChatUsernameViewModelIsNoAgentAvailable != null) {
                        // read contactVideoChatUsernameViewModel.isNoAgentAvailable.get()
                        contactVideoChatUsernameViewModelIsNoAgentAvailableGet = contactVideoChatUsernameViewModelIsNoAgentAvailable.get();
                    }
                    // The outcome is recorded only in the local dirtyFlags copy: 0x80000 when true
                    // and 0x40000 when false, which are flags 19 and 18 of the mapping below.
                    // mDirtyFlags is not touched.
                    if((dirtyFlags & 0x904L) != 0) {
                        if(contactVideoChatUsernameViewModelIsNoAgentAvailableGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                    // read contactVideoChatUsernameViewModel.isNoAgentAvailable.get() ? View.VISIBLE : View.GONE
                    contactVideoChatUsernameViewModelIsNoAgentAvailableViewVISIBLEViewGONE = ((contactVideoChatUsernameViewModelIsNoAgentAvailableGet) ? (View.VISIBLE) : (View.GONE));
                }
                // isChatAvailable, slot 3. One visibility value feeds three views; the local copy
                // gets 0x8000 or 0x4000.
                if ((dirtyFlags & 0x908L) != 0) {
                    ObservableBoolean contactVideoChatUsernameViewModelIsChatAvailable = null;
                    boolean contactVideoChatUsernameViewModelIsChatAvailableGet = false;
                    if (contactVideoChatUsernameViewModel != null) {
                        // read contactVideoChatUsernameViewModel.isChatAvailable
                        contactVideoChatUsernameViewModelIsChatAvailable = contactVideoChatUsernameViewModel.isChatAvailable;
                    }
                    updateRegistration(3, contactVideoChatUsernameViewModelIsChatAvailable);
                    if (contactVideoChatUsernameViewModelIsChatAvailable != null) {
                        // read contactVideoChatUsernameViewModel.isChatAvailable.get()
                        contactVideoChatUsernameViewModelIsChatAvailableGet = contactVideoChatUsernameViewModelIsChatAvailable.get();
                    }
                    if((dirtyFlags & 0x908L) != 0) {
                        if(contactVideoChatUsernameViewModelIsChatAvailableGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // read contactVideoChatUsernameViewModel.isChatAvailable.get() ? View.VISIBLE : View.GONE
                    contactVideoChatUsernameViewModelIsChatAvailableViewVISIBLEViewGONE = ((contactVideoChatUsernameViewModelIsChatAvailableGet) ? (View.VISIBLE) : (View.GONE));
                }
                // isLowBandwidth, slot 4, drives mboundView7; the local copy gets 0x2000 or
                // 0x1000.
                if ((dirtyFlags & 0x910L) != 0) {
                    ObservableBoolean contactVideoChatUsernameViewModelIsLowBandwidth = null;
                    boolean contactVideoChatUsernameViewModelIsLowBandwidthGet = false;
                    if (contactVideoChatUsernameViewModel != null) {
                        // read contactVideoChatUsernameViewModel.isLowBandwidth
                        contactVideoChatUsernameViewModelIsLowBandwidth = contactVideoChatUsernameViewModel.isLowBandwidth;
                    }
                    updateRegistration(4, contactVideoChatUsernameViewModelIsLowBandwidth);
                    if (contactVideoChatUsernameViewModelIsLowBandwidth != null) {
                        // read contactVideoChatUsernameViewModel.isLowBandwidth.get()
                        contactVideoChatUsernameViewModelIsLowBandwidthGet = contactVideoChatUsernameViewModelIsLowBandwidth.get();
                    }
                    if((dirtyFlags & 0x910L) != 0) {
                        if(contactVideoChatUsernameViewModelIsLowBandwidthGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read contactVideoChatUsernameViewModel.isLowBandwidth.get() ? View.VISIBLE : View.GONE
                    contactVideoChatUsernameViewModelIsLowBandwidthViewVISIBLEViewGONE = ((contactVideoChatUsernameViewModelIsLowBandwidthGet) ? (View.VISIBLE) : (View.GONE));
                }
                // startButtonEnabled, slot 5, is read only for the start button's enabled state.
                if ((dirtyFlags & 0x920L) != 0) {
                    ObservableBoolean contactVideoChatUsernameViewModelStartButtonEnabled = null;
                    if (contactVideoChatUsernameViewModel != null) {
                        // read contactVideoChatUsernameViewModel.startButtonEnabled
                        contactVideoChatUsernameViewModelStartButtonEnabled = contactVideoChatUsernameViewModel.startButtonEnabled;
                    }
                    updateRegistration(5, contactVideoChatUsernameViewModelStartButtonEnabled);
                    if (contactVideoChatUsernameViewModelStartButtonEnabled != null) {
                        // read contactVideoChatUsernameViewModel.startButtonEnabled.get()
                        contactVideoChatUsernameViewModelStartButtonEnabledGet = contactVideoChatUsernameViewModelStartButtonEnabled.get();
                    }
                }
                // isNoWifiWarning, slot 6, drives three views; the local copy gets 0x20000 or
                // 0x10000.
                if ((dirtyFlags & 0x940L) != 0) {
                    ObservableBoolean contactVideoChatUsernameViewModelIsNoWifiWarning = null;
                    boolean contactVideoChatUsernameViewModelIsNoWifiWarningGet = false;
                    if (contactVideoChatUsernameViewModel != null) {
                        // read contactVideoChatUsernameViewModel.isNoWifiWarning
                        contactVideoChatUsernameViewModelIsNoWifiWarning = contactVideoChatUsernameViewModel.isNoWifiWarning;
                    }
                    updateRegistration(6, contactVideoChatUsernameViewModelIsNoWifiWarning);
                    if (contactVideoChatUsernameViewModelIsNoWifiWarning != null) {
                        // read contactVideoChatUsernameViewModel.isNoWifiWarning.get()
                        contactVideoChatUsernameViewModelIsNoWifiWarningGet = contactVideoChatUsernameViewModelIsNoWifiWarning.get();
                    }
                    if((dirtyFlags & 0x940L) != 0) {
                        if(contactVideoChatUsernameViewModelIsNoWifiWarningGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                    // read contactVideoChatUsernameViewModel.isNoWifiWarning.get() ? View.VISIBLE : View.GONE
                    contactVideoChatUsernameViewModelIsNoWifiWarningViewVISIBLEViewGONE = ((contactVideoChatUsernameViewModelIsNoWifiWarningGet) ? (View.VISIBLE) : (View.GONE));
                }
            // The text watcher depends only on which model is bound, so it is rebuilt on a model
            // replacement or full rebind (0x900) and not on field changes. With a null model the
            // local stays null and the watcher is removed later.
            if ((dirtyFlags & 0x900L) != 0) {
                if (contactVideoChatUsernameViewModel != null) {
                    // read contactVideoChatUsernameViewModel::afterTextChanged
                    contactVideoChatUsernameViewModelAfterTextChanged = (((mContactVideoChatUsernameViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mContactVideoChatUsernameViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mContactVideoChatUsernameViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(contactVideoChatUsernameViewModel));
                }
            }
            // waitTimeText, slot 7. A null field or null model leaves the text null.
            if ((dirtyFlags & 0x980L) != 0) {
                ObservableField<String> contactVideoChatUsernameViewModelWaitTimeText = null;
                if (contactVideoChatUsernameViewModel != null) {
                    // read contactVideoChatUsernameViewModel.waitTimeText
                    contactVideoChatUsernameViewModelWaitTimeText = contactVideoChatUsernameViewModel.waitTimeText;
                }
                updateRegistration(7, contactVideoChatUsernameViewModelWaitTimeText);
                if (contactVideoChatUsernameViewModelWaitTimeText != null) {
                    // read contactVideoChatUsernameViewModel.waitTimeText.get()
                    contactVideoChatUsernameViewModelWaitTimeTextGet = contactVideoChatUsernameViewModelWaitTimeText.get();
                }
            }
        }
        // Runs on a handler change or full rebind. Each stub is created once, then pointed at the
        // current handler with setValue, which returns the stub itself because the handler is
        // non-null here.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (eventHandler != null) {
                    // read eventHandler::onVideoChatCancelChatClicked
                    eventHandler1 = (((mEventHandlerOnVideoChatCancelChatClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnVideoChatCancelChatClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnVideoChatCancelChatClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onVideoChatTermsClicked
                    eventHandler2 = (((mEventHandlerOnVideoChatTermsClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnVideoChatTermsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnVideoChatTermsClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onEditorAction
                    eventHandler3 = (((mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(eventHandler));
                    // read eventHandler::onVideoChatPrivacyClicked
                    eventHandler4 = (((mEventHandlerOnVideoChatPrivacyClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnVideoChatPrivacyClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventHandlerOnVideoChatPrivacyClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onVideoChatBeginChatClicked
                    eventHandler5 = (((mEventHandlerOnVideoChatBeginChatClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnVideoChatBeginChatClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventHandlerOnVideoChatBeginChatClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onVideoChatBeginChatNoWifiClicked
                    eventHandler6 = (((mEventHandlerOnVideoChatBeginChatNoWifiClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnVideoChatBeginChatNoWifiClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mEventHandlerOnVideoChatBeginChatNoWifiClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        // Applies the six listeners computed above. When the handler is null they are all still
        // null, so every click and editor-action listener is cleared.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.contactVideochatCancelButton.setOnClickListener(eventHandler1);
            this.contactVideochatStartButton.setOnClickListener(eventHandler5);
            // mboundView10 gets the no-wifi start path, while the start button at the line above
            // uses the normal begin-chat path.
            this.mboundView10.setOnClickListener(eventHandler6);
            this.mboundView2.setOnEditorActionListener(eventHandler3);
            this.privacyTextView.setOnClickListener(eventHandler4);
            this.termsTextView.setOnClickListener(eventHandler2);
        }
        // Each write below uses the same mask as the read that produced its value, so a value is
        // applied only in the pass that computed it.
        if ((dirtyFlags & 0x902L) != 0) {

            this.contactVideochatCancelButton.setEnabled(contactVideoChatUsernameViewModelCancelButtonEnabledGet);
        }
        // One value controls three views: isNoWifiWarning true shows the cancel button,
        // mboundView10 and mboundView9, and false hides all three.
        if ((dirtyFlags & 0x940L) != 0) {

            this.contactVideochatCancelButton.setVisibility(contactVideoChatUsernameViewModelIsNoWifiWarningViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(contactVideoChatUsernameViewModelIsNoWifiWarningViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(contactVideoChatUsernameViewModelIsNoWifiWarningViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x920L) != 0) {

            this.contactVideochatStartButton.setEnabled(contactVideoChatUsernameViewModelStartButtonEnabledGet);
        }
        // isChatAvailable true shows the start button, mboundView1 and mboundView5, and false
        // hides them.
        if ((dirtyFlags & 0x908L) != 0) {

            this.contactVideochatStartButton.setVisibility(contactVideoChatUsernameViewModelIsChatAvailableViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(contactVideoChatUsernameViewModelIsChatAvailableViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(contactVideoChatUsernameViewModelIsChatAvailableViewVISIBLEViewGONE);
        }
        // mboundView10 takes its enabled state from nextButtonEnabled, not from
        // startButtonEnabled.
        if ((dirtyFlags & 0x901L) != 0) {

            this.mboundView10.setEnabled(contactVideoChatUsernameViewModelNextButtonEnabledGet);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // Only the after-change callback is set. The adapter replaces the watcher it installed
            // earlier, so repeated passes do not stack watchers on the input.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, contactVideoChatUsernameViewModelAfterTextChanged, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x980L) != 0) {

            // The adapter skips the write when the new text equals the current text, which avoids
            // needless text resets on repeated passes.
            TextViewBindingAdapter.setText(this.mboundView5, contactVideoChatUsernameViewModelWaitTimeTextGet);
        }
        if ((dirtyFlags & 0x910L) != 0) {

            this.mboundView7.setVisibility(contactVideoChatUsernameViewModelIsLowBandwidthViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            this.mboundView8.setVisibility(contactVideoChatUsernameViewModelIsNoAgentAvailableViewVISIBLEViewGONE);
        }
        // Bit 0x800 alone triggers this, so these two texts are written only on a full
        // invalidation; they depend on no variable.
        if ((dirtyFlags & 0x800L) != 0) {

            // The privacy and terms string resource ids are passed to CustomizedSetters for the
            // two text views.
            CustomizedSetters.setHtmlTextFromResourceId(this.privacyTextView, R.string.contact_videochat_username_privacy);
            CustomizedSetters.setHtmlTextFromResourceId(this.termsTextView, R.string.contact_videochat_username_terms);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The handler that onClick forwards to; setValue replaces it on each rebind.
         */
        private ContactActivityEventHandler value;
        /**
         * Returns null for a null handler, so the caller installs no listener. As a result,
         * onClick below runs only while value is non-null.
         */
        public OnClickListenerImpl setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onVideoChatCancelChatClicked(arg0); 
        }
    }
    /**
     * Forwards terms-text clicks to onVideoChatTermsClicked on the stored handler; its setValue
     * returns null for a null handler in the same way.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ContactActivityEventHandler value;
        public OnClickListenerImpl1 setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onVideoChatTermsClicked(arg0); 
        }
    }
    /**
     * Forwards privacy-text clicks to onVideoChatPrivacyClicked on the stored handler.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private ContactActivityEventHandler value;
        public OnClickListenerImpl2 setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onVideoChatPrivacyClicked(arg0); 
        }
    }
    /**
     * Forwards each finished edit of the username input, as an Editable, to the stored view
     * model's afterTextChanged.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        private ContactVideoChatUsernameViewModel value;
        /**
         * A null model yields null, so setTextWatcher receives no after-change callback.
         */
        public AfterTextChangedImpl setValue(ContactVideoChatUsernameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.afterTextChanged(arg0); 
        }
    }
    /**
     * Forwards start-button clicks to onVideoChatBeginChatClicked on the stored handler.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private ContactActivityEventHandler value;
        public OnClickListenerImpl3 setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onVideoChatBeginChatClicked(arg0); 
        }
    }
    /**
     * Forwards mboundView10 clicks to onVideoChatBeginChatNoWifiClicked on the stored handler.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private ContactActivityEventHandler value;
        public OnClickListenerImpl4 setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onVideoChatBeginChatNoWifiClicked(arg0); 
        }
    }
    /**
     * Forwards IME actions from the username input to the handler's onEditorAction.
     */
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener{
        private ContactActivityEventHandler value;
        public OnEditorActionListenerImpl setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
            return this.value.onEditorAction(arg0, arg1, arg2); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactVideoChatUsernameViewModel.nextButtonEnabled
        flag 1 (0x2L): contactVideoChatUsernameViewModel.cancelButtonEnabled
        flag 2 (0x4L): contactVideoChatUsernameViewModel.isNoAgentAvailable
        flag 3 (0x8L): contactVideoChatUsernameViewModel.isChatAvailable
        flag 4 (0x10L): contactVideoChatUsernameViewModel.isLowBandwidth
        flag 5 (0x20L): contactVideoChatUsernameViewModel.startButtonEnabled
        flag 6 (0x40L): contactVideoChatUsernameViewModel.isNoWifiWarning
        flag 7 (0x80L): contactVideoChatUsernameViewModel.waitTimeText
        flag 8 (0x100L): contactVideoChatUsernameViewModel
        flag 10 (0x400L): eventHandler
        flag 11 (0x800L): null
        flag 12 (0x1000L): isLowBandwidth ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): isLowBandwidth ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): isChatAvailable ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): isChatAvailable ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): isNoWifiWarning ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): isNoWifiWarning ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): isNoAgentAvailable ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): isNoAgentAvailable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
