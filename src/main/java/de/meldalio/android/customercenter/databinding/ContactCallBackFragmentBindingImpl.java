/*
 * Keeps the call-back form views in step with a ContactCallBackViewModel and sends their clicks,
 * editor actions and text edits to an event handler and the view model. Setting a variable, or a
 * change in one of five observed view-model fields, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, rereads only the
 * values whose bits are set, and pushes them onto the views. Each observable is registered under a
 * fixed local slot from 0 to 4, which onFieldChange maps back to its dirty bit. Listener stubs are
 * cached and retargeted instead of being rebuilt on each pass.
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
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactCallBackViewModel;

/**
 * Fills the bindable fields declared in ContactCallBackFragmentBinding; contactCallBackButton is
 * the one view handed to that superclass.
 */
public class ContactCallBackFragmentBindingImpl extends ContactCallBackFragmentBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings resolves no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also null: every mapped view is found through its layout tag, and none only by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Form container, visible until the call-back service call has finished.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Number entry field; it receives the call number text, the validation colour, the
     * editor-action listener and the text watcher.
     */
    @NonNull
    private final TelekomEditText mboundView2;
    /**
     * Shows the validation message.
     */
    @NonNull
    private final TelekomTextView mboundView3;
    /**
     * Result container; its visibility is always the opposite of mboundView1.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Shows the call-back service information text.
     */
    @NonNull
    private final TelekomTextView mboundView6;
    /**
     * Tap target wired to the close handler.
     */
    @NonNull
    private final TelekomTextView mboundView7;
    // cached listener stubs
    @Nullable
    private AfterTextChangedImpl mCallNumberWatcher;
    /**
     * Listener stubs are built on first need and then kept; later passes only retarget them with
     * setValue, so the views get the same instances back.
     */
    @Nullable
    private OnClickListenerImpl mRequestClickListener;
    @Nullable
    private OnEditorActionListenerImpl mEditorActionListener;
    @Nullable
    private OnClickListenerImpl1 mCloseClickListener;

    /**
     * mapBindings walks the root and collects 8 views into an array indexed by their layout tag
     * number, which the private constructor then casts slot by slot.
     */
    public ContactCallBackFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContactCallBackFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (0 to 4) used by updateRegistration; bindings[4] is
        // the request button, which the superclass keeps as contactCallBackButton.
        super(bindingComponent, root, 5
            , (TelekomTextView) bindings[4]
            );
        // Clearing each view's tag removes the markers that mapBindings used to find it.
        this.contactCallBackButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TelekomEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TelekomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TelekomTextView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag attaches this binding to the root view, so a later lookup of the binding for
        // that view finds this instance.
        setRootTag(root);
        // Forces a first full pass; without it the views would show layout defaults until some
        // variable or field changed.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the single invalidate-all bit 0x100, which is part of every
     * mask tested in executeBindings (0x121, 0x122, 0x180 and the rest), so the next pass
     * refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set; with no included bindings there is nothing else to
     * check.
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
     * Dispatches by variable id. An unknown id returns false, so the caller knows this layout has
     * no such variable. A known id given an object of the wrong type throws ClassCastException
     * from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 15 contactCallBackViewModel, 8 contactActivityViewModel, 27 eventHandler
        if (15 == variableId) {
            setContactCallBackViewModel((ContactCallBackViewModel) variable);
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

    /**
     * Bit 0x20 is in every view-model mask, so swapping the view model rereads all five fields,
     * re-registers their observers and retargets the text watcher. notifyPropertyChanged(15) tells
     * observers of this binding that the variable changed.
     */
    @Override
    public void setContactCallBackViewModel(@Nullable ContactCallBackViewModel ContactCallBackViewModel) {
        this.mContactCallBackViewModel = ContactCallBackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit, notification or rebind follows.
     */
    @Override
    public void setContactActivityViewModel(@Nullable ContactActivityViewModel ContactActivityViewModel) {
        this.mContactActivityViewModel = ContactActivityViewModel;
    }
    /**
     * Bit 0x80 falls only within mask 0x180, so a new handler rebuilds the targets of the three
     * listeners and touches no text or visibility.
     */
    @Override
    public void setEventHandler(@Nullable ContactActivityEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId reports a change. The slot numbers
     * match the updateRegistration calls in executeBindings; for example, slot 3 is
     * validationInformation and maps to bit 0x8. Returning true makes the base class schedule a
     * rebind, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactCallBackViewModelCallNumber((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeContactCallBackViewModelRequestButtonEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeContactCallBackViewModelCallBackServiceCallFinished((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeContactCallBackViewModelValidationInformation((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeContactCallBackViewModelCallBackServiceInformation((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField.set reports. Only that id sets bit
     * 0x1 and asks for a rebind; other property ids return false.
     */
    private boolean onChangeContactCallBackViewModelCallNumber(ObservableField<String> ContactCallBackViewModelCallNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for requestButtonEnabled with bit 0x2, which feeds only the button's enabled
     * state.
     */
    private boolean onChangeContactCallBackViewModelRequestButtonEnabled(ObservableBoolean ContactCallBackViewModelRequestButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of both containers.
     */
    private boolean onChangeContactCallBackViewModelCallBackServiceCallFinished(ObservableBoolean ContactCallBackViewModelCallBackServiceCallFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the validation text and the input colour.
     */
    private boolean onChangeContactCallBackViewModelValidationInformation(ObservableField<String> ContactCallBackViewModelValidationInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the text of mboundView6.
     */
    private boolean onChangeContactCallBackViewModelCallBackServiceInformation(ObservableField<String> ContactCallBackViewModelCallBackServiceInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values start as null, false or 0, so a null view model still gives a consistent screen:
     * empty texts, a disabled button, the form shown, the result hidden and the default input
     * colour.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change that arrives during the pass
        // sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass uses one consistent pair even if
        // a setter runs meanwhile.
        ContactCallBackViewModel contactCallBackViewModel = mContactCallBackViewModel;
        ContactActivityEventHandler eventHandler = mEventHandler;
        String contactCallBackViewModelCallNumberGet = null;
        AfterTextChangedImpl callNumberWatcher = null;
        boolean contactCallBackViewModelRequestButtonEnabledGet = false;
        int contactCallBackViewModelCallFinishedViewGONEViewVISIBLE = 0;
        int contactCallBackViewModelCallFinishedViewVISIBLEViewGONE = 0;
        String contactCallBackViewModelValidationInformationGet = null;
        int validationInformationTextColor = 0;
        String contactCallBackViewModelCallBackServiceInformationGet = null;
        OnClickListenerImpl requestClickListener = null;
        OnEditorActionListenerImpl editorActionListener = null;
        OnClickListenerImpl1 closeClickListener = null;

        // 0x13f covers the invalidate bit, the view-model bit and the five field bits; a
        // handler-only change (0x80) skips all view-model reads.
        if ((dirtyFlags & 0x13fL) != 0) {

            // Example: callNumber.set("123") sets 0x1. Because 0x1 & 0x121 is nonzero, this block
            // rereads the value; because 0x1 & 0x120 is zero, the watcher block is skipped.
            if ((dirtyFlags & 0x121L) != 0) {
                    ObservableField<String> contactCallBackViewModelCallNumber = null;
                    if (contactCallBackViewModel != null) {
                        // read contactCallBackViewModel.callNumber
                        contactCallBackViewModelCallNumber = contactCallBackViewModel.callNumber;
                    }
                    // updateRegistration ties slot 0 to the current field and drops the observer
                    // on any previous one. Passing null only unregisters, so a replaced or cleared
                    // view model stops driving this binding.
                    updateRegistration(0, contactCallBackViewModelCallNumber);

                    if (contactCallBackViewModelCallNumber != null) {
                        // read contactCallBackViewModel.callNumber.get()
                        contactCallBackViewModelCallNumberGet = contactCallBackViewModelCallNumber.get();
                    }
            }
            // The watcher is retargeted only when the view model changed or everything is invalid,
            // not on each callNumber update. With a null view model it stays null, and the old
            // watcher is removed further down.
            if ((dirtyFlags & 0x120L) != 0 && contactCallBackViewModel != null) {
                    callNumberWatcher = this.mCallNumberWatcher;
                    if (callNumberWatcher == null) {
                        callNumberWatcher = new AfterTextChangedImpl();
                        this.mCallNumberWatcher = callNumberWatcher;
                    }
                    // For a non-null view model, setValue returns the stub itself.
                    callNumberWatcher = callNumberWatcher.setValue(contactCallBackViewModel);
            }
            if ((dirtyFlags & 0x122L) != 0) {
                    ObservableBoolean contactCallBackViewModelRequestButtonEnabled = null;
                    if (contactCallBackViewModel != null) {
                        // read contactCallBackViewModel.requestButtonEnabled
                        contactCallBackViewModelRequestButtonEnabled = contactCallBackViewModel.requestButtonEnabled;
                    }
                    updateRegistration(1, contactCallBackViewModelRequestButtonEnabled);

                    if (contactCallBackViewModelRequestButtonEnabled != null) {
                        // read contactCallBackViewModel.requestButtonEnabled.get()
                        contactCallBackViewModelRequestButtonEnabledGet = contactCallBackViewModelRequestButtonEnabled.get();
                    }
            }
            // Example: callBackServiceCallFinished true gives GONE for the form and VISIBLE for
            // the result; false gives the reverse.
            if ((dirtyFlags & 0x124L) != 0) {
                    ObservableBoolean contactCallBackViewModelCallBackServiceCallFinished = null;
                    boolean contactCallBackViewModelCallFinished = false;
                    if (contactCallBackViewModel != null) {
                        // read contactCallBackViewModel.callBackServiceCallFinished
                        contactCallBackViewModelCallBackServiceCallFinished = contactCallBackViewModel.callBackServiceCallFinished;
                    }
                    updateRegistration(2, contactCallBackViewModelCallBackServiceCallFinished);

                    if (contactCallBackViewModelCallBackServiceCallFinished != null) {
                        // read contactCallBackViewModel.callBackServiceCallFinished.get()
                        contactCallBackViewModelCallFinished = contactCallBackViewModelCallBackServiceCallFinished.get();
                    }
                // The chosen branch is also noted in the local copy of the flags (0x400 and 0x4000
                // when finished, 0x200 and 0x2000 otherwise); mDirtyFlags itself is not changed.
                if((dirtyFlags & 0x124L) != 0) {
                    if(contactCallBackViewModelCallFinished) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read contactCallBackViewModel.callBackServiceCallFinished.get() ? View.GONE : View.VISIBLE
                    contactCallBackViewModelCallFinishedViewGONEViewVISIBLE = ((contactCallBackViewModelCallFinished) ? (View.GONE) : (View.VISIBLE));
                    // read contactCallBackViewModel.callBackServiceCallFinished.get() ? View.VISIBLE : View.GONE
                    contactCallBackViewModelCallFinishedViewVISIBLEViewGONE = ((contactCallBackViewModelCallFinished) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: validation text "Invalid" has length 7, which is greater than 0, so the
            // input turns red_text_color. Null or "" gives length 0 and default_text_color.
            if ((dirtyFlags & 0x128L) != 0) {
                    ObservableField<String> contactCallBackViewModelValidationInformation = null;
                    if (contactCallBackViewModel != null) {
                        // read contactCallBackViewModel.validationInformation
                        contactCallBackViewModelValidationInformation = contactCallBackViewModel.validationInformation;
                    }
                    updateRegistration(3, contactCallBackViewModelValidationInformation);

                    if (contactCallBackViewModelValidationInformation != null) {
                        // read contactCallBackViewModel.validationInformation.get()
                        contactCallBackViewModelValidationInformationGet = contactCallBackViewModelValidationInformation.get();
                    }

                    // read ((contactCallBackViewModel.validationInformation.get()) != (null) ? length() : 0) > 0
                    boolean validationInformationNotEmpty = ((contactCallBackViewModelValidationInformationGet != null) ? contactCallBackViewModelValidationInformationGet.length() : 0) > 0;
                if((dirtyFlags & 0x128L) != 0) {
                    if(validationInformationNotEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read validationInformationNotEmpty ? @color/red_text_color : @color/default_text_color
                    validationInformationTextColor = getColorFromResource(mboundView2, validationInformationNotEmpty ? R.color.red_text_color : R.color.default_text_color);
            }
            // Reads the service information under slot 4 and bit 0x10.
            if ((dirtyFlags & 0x130L) != 0) {
                    ObservableField<String> contactCallBackViewModelCallBackServiceInformation = null;
                    if (contactCallBackViewModel != null) {
                        // read contactCallBackViewModel.callBackServiceInformation
                        contactCallBackViewModelCallBackServiceInformation = contactCallBackViewModel.callBackServiceInformation;
                    }
                    updateRegistration(4, contactCallBackViewModelCallBackServiceInformation);

                    if (contactCallBackViewModelCallBackServiceInformation != null) {
                        // read contactCallBackViewModel.callBackServiceInformation.get()
                        contactCallBackViewModelCallBackServiceInformationGet = contactCallBackViewModelCallBackServiceInformation.get();
                    }
            }
        }

        // Listeners exist only for a non-null handler; each stub is built once and then
        // retargeted.
        if ((dirtyFlags & 0x180L) != 0 && eventHandler != null) {
                requestClickListener = this.mRequestClickListener;
                if (requestClickListener == null) {
                    requestClickListener = new OnClickListenerImpl();
                    this.mRequestClickListener = requestClickListener;
                }
                requestClickListener = requestClickListener.setValue(eventHandler);

                editorActionListener = this.mEditorActionListener;
                if (editorActionListener == null) {
                    editorActionListener = new OnEditorActionListenerImpl();
                    this.mEditorActionListener = editorActionListener;
                }
                editorActionListener = editorActionListener.setValue(eventHandler);

                closeClickListener = this.mCloseClickListener;
                if (closeClickListener == null) {
                    closeClickListener = new OnClickListenerImpl1();
                    this.mCloseClickListener = closeClickListener;
                }
                closeClickListener = closeClickListener.setValue(eventHandler);
        }
        // This runs even when the handler is null; the views then receive null listeners, and any
        // earlier ones are removed.
        if ((dirtyFlags & 0x180L) != 0) {
            this.contactCallBackButton.setOnClickListener(requestClickListener);
            this.mboundView2.setOnEditorActionListener(editorActionListener);
            this.mboundView7.setOnClickListener(closeClickListener);
        }
        // Driven only by requestButtonEnabled, so the button stays disabled while that field or
        // the view model is null.
        if ((dirtyFlags & 0x122L) != 0) {
            this.contactCallBackButton.setEnabled(contactCallBackViewModelRequestButtonEnabledGet);
        }
        // Both containers depend on the same boolean, so exactly one of mboundView1 and
        // mboundView5 is visible.
        if ((dirtyFlags & 0x124L) != 0) {
            this.mboundView1.setVisibility(contactCallBackViewModelCallFinishedViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(contactCallBackViewModelCallFinishedViewVISIBLEViewGONE);
        }
        // The adapter leaves the field untouched when the text is unchanged, so rebinding after
        // the user's own edit does not reset the cursor.
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, contactCallBackViewModelCallNumberGet);
        }
        // Colour and message change together because both are derived from the same validation
        // value.
        if ((dirtyFlags & 0x128L) != 0) {
            this.mboundView2.setTextColor(validationInformationTextColor);
            TextViewBindingAdapter.setText(this.mboundView3, contactCallBackViewModelValidationInformationGet);
        }
        // setTextWatcher replaces the watcher it last installed on this view, so retargeting never
        // stacks watchers; a null watcher just removes it.
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, callNumberWatcher, (InverseBindingListener)null);
        }
        // Shows the service information text, or nothing when the field or the view model is null.
        if ((dirtyFlags & 0x130L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, contactCallBackViewModelCallBackServiceInformationGet);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ContactActivityEventHandler value;
        /**
         * Returning null for a null handler lets executeBindings give views a null listener
         * instead of a stub with no target.
         */
        public OnClickListenerImpl setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to onCallBackRequestClicked; the stub is attached to a view only after
            // setValue received a non-null handler.
            this.value.onCallBackRequestClicked(arg0);
        }
    }
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener{
        private ContactActivityEventHandler value;
        public OnEditorActionListenerImpl setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView arg0, int arg1,
            KeyEvent arg2) {
            // The handler's boolean tells TextView whether the IME action was consumed.
            return this.value.onEditorAction(arg0, arg1, arg2);
        }
    }
    /**
     * Second click stub, used for the close view and forwarding to onCallBackCloseClicked.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ContactActivityEventHandler value;
        public OnClickListenerImpl1 setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCallBackCloseClicked(arg0);
        }
    }
    /**
     * Passes each edit of the number field to the view model's afterTextChanged.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        private ContactCallBackViewModel value;
        public AfterTextChangedImpl setValue(ContactCallBackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.afterTextChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactCallBackViewModel.callNumber
        flag 1 (0x2L): contactCallBackViewModel.requestButtonEnabled
        flag 2 (0x4L): contactCallBackViewModel.callBackServiceCallFinished
        flag 3 (0x8L): contactCallBackViewModel.validationInformation
        flag 4 (0x10L): contactCallBackViewModel.callBackServiceInformation
        flag 5 (0x20L): contactCallBackViewModel
        flag 7 (0x80L): eventHandler
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): !contactCallBackViewModel.callBackServiceCallFinished.get()
        flag 10 (0x400L): contactCallBackViewModel.callBackServiceCallFinished.get()
        flag 11 (0x800L): contactCallBackViewModel.validationInformation.get() is null or empty
        flag 12 (0x1000L): contactCallBackViewModel.validationInformation.get() is not empty
        flag 13 (0x2000L): !contactCallBackViewModel.callBackServiceCallFinished.get()
        flag 14 (0x4000L): contactCallBackViewModel.callBackServiceCallFinished.get()
    flag mapping end*/
}
