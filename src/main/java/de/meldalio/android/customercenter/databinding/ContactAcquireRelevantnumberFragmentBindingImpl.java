/*
 * Keeps the relevant-number fragment's views in step with two bound objects: the number view model
 * and the event handler. Setters and observable-field callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later reads and clears those bits in one step and refreshes
 * only the views whose inputs changed. The number field is two-way: view-model text flows into the
 * edit field, and each edit flows back into relevantNumberEntry through
 * inputDeviceNumberandroidTextAttrChanged. Listener objects are cached per binding and retargeted
 * on each pass rather than rebuilt. Bit map: 0x1 nextButtonEnabled, 0x2 validationInformation, 0x4
 * relevantNumberEntry, 0x10 event handler, 0x20 view model, 0x40 full invalidate.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

/**
 * Every write and read of mDirtyFlags happens under synchronized(this), so bits set by setters or
 * field callbacks are not lost against a rebind pass running on another thread.
 */
public class ContactAcquireRelevantnumberFragmentBindingImpl extends ContactAcquireRelevantnumberFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id instead of by tag: the header
     * goes to slot 4 and the description to slot 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_acquire_phonenumber_header, 4);
        sViewsWithIds.put(R.id.contact_acquire_phonenumber_description, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 2 is the text view that shows validationInformation; slot 0 is the root ScrollView.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView2;
    // listeners
    @Nullable
    private OnEditorActionListenerImpl mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    /**
     * Cached listener stubs are created the first time executeBindings needs them and are only
     * retargeted through setValue after that.
     */
    @Nullable
    private OnClickListenerImpl mEventHandlerOnRelevantNumberNextButtonClickAndroidViewViewOnClickListener;
    private AfterTextChangedImpl mContactAcquireRelevantNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputDeviceNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into contactAcquireRelevantNumberViewModel.relevantNumberEntry
            java.lang.String inputDeviceNumberText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDeviceNumber);
            de.meldalio.android.customercenter.viewmodel.ContactAcquireRelevantNumberViewModel contactAcquireRelevantNumberViewModel = mContactAcquireRelevantNumberViewModel;

            // If no view model is bound, or its relevantNumberEntry is null, the edited text is
            // dropped and nothing is written.
            if (contactAcquireRelevantNumberViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> contactAcquireRelevantNumberViewModelRelevantNumberEntry = contactAcquireRelevantNumberViewModel.relevantNumberEntry;
                if (contactAcquireRelevantNumberViewModelRelevantNumberEntry != null) {
                    // Setting the field notifies the registration at slot 2, which marks bit 0x4
                    // and schedules a pass that pushes the same text back into the view; the
                    // adapter's setText leaves the view alone when the text has not changed.
                    contactAcquireRelevantNumberViewModelRelevantNumberEntry.set(inputDeviceNumberText);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Finds the six bound views (slots 0 to 5), either by tag or through sViewsWithIds, and passes
     * the array to the private constructor.
     */
    public ContactAcquireRelevantnumberFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactAcquireRelevantnumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding watches, matching local field ids
        // 0 to 2 in onFieldChange. The casts pick slots 5, 4, 3 and 1 for the description, header,
        // continue button and input field.
        super(bindingComponent, root, 3
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomEditText) bindings[1]
            );
        // Clears the tags that mapBindings used to find these tagged views.
        this.editPhoneNumberContinueButton.setTag(null);
        this.inputDeviceNumber.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding so the binding can be looked up from it, then marks
        // everything dirty so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so the next pass refreshes
                // all views and re-registers all observed fields. Plain assignment instead of OR
                // is enough here, because 0x40 already covers every other bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a field change after the last pass, means
            // the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 8, 27 and 52 map to the three setters. Any other id returns
        // false to report that the variable was not handled.
        if (8 == variableId) {
            setContactActivityViewModel((de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel) variable);
        }
        else if (27 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.view.ContactActivityEventHandler) variable);
        }
        else if (52 == variableId) {
            setContactAcquireRelevantNumberViewModel((de.meldalio.android.customercenter.viewmodel.ContactAcquireRelevantNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContactActivityViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel ContactActivityViewModel) {
        // Only stores the reference. No expression in executeBindings reads this variable, so no
        // dirty bit is set and no rebind is requested.
        this.mContactActivityViewModel = ContactActivityViewModel;
    }
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.ContactActivityEventHandler EventHandler) {

        // Replacing the handler marks bit 0x10, which the 0x50 mask picks up to rebuild both the
        // click listener and the editor-action listener.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding under the same id that setVariable maps to this
        // setter, then schedules executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setContactAcquireRelevantNumberViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactAcquireRelevantNumberViewModel ContactAcquireRelevantNumberViewModel) {

        // Bit 0x20 is in every view-model mask, so a new view model causes all three of its
        // observables to be read and re-registered at slots 0 to 2. A null view model leaves the
        // button disabled, leaves the text and message null, and unregisters the slots.
        this.mContactAcquireRelevantNumberViewModel = ContactAcquireRelevantNumberViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 is nextButtonEnabled, 1 is
        // validationInformation and 2 is relevantNumberEntry. Returning true makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContactAcquireRelevantNumberViewModelNextButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeContactAcquireRelevantNumberViewModelValidationInformation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeContactAcquireRelevantNumberViewModelRelevantNumberEntry((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactAcquireRelevantNumberViewModelNextButtonEnabled(androidx.databinding.ObservableBoolean ContactAcquireRelevantNumberViewModelNextButtonEnabled, int fieldId) {
        // Field id 0 is the whole-value notice that set() on an observable sends. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactAcquireRelevantNumberViewModelValidationInformation(androidx.databinding.ObservableField<java.lang.String> ContactAcquireRelevantNumberViewModelValidationInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactAcquireRelevantNumberViewModelRelevantNumberEntry(androidx.databinding.ObservableField<java.lang.String> ContactAcquireRelevantNumberViewModelRelevantNumberEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. Bits set while this pass
        // runs survive in mDirtyFlags and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or one of its fields is null: the button is
        // disabled, and the text and message are null.
        boolean contactAcquireRelevantNumberViewModelNextButtonEnabledGet = false;
        de.meldalio.android.customercenter.view.ContactActivityEventHandler eventHandler = mEventHandler;
        de.meldalio.android.customercenter.viewmodel.ContactAcquireRelevantNumberViewModel contactAcquireRelevantNumberViewModel = mContactAcquireRelevantNumberViewModel;
        java.lang.String contactAcquireRelevantNumberViewModelValidationInformationGet = null;
        androidx.databinding.ObservableBoolean contactAcquireRelevantNumberViewModelNextButtonEnabled = null;
        android.widget.TextView.OnEditorActionListener eventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        boolean contactAcquireRelevantNumberViewModelValidationInformationLengthGetInt0ContactAcquireRelevantNumberViewModelValidationInformationGetLength0JavaLangStringLength0Int1 = false;
        androidx.databinding.ObservableField<java.lang.String> contactAcquireRelevantNumberViewModelRelevantNumberEntry = null;
        int contactAcquireRelevantNumberViewModelValidationInformationLengthGetInt0ContactAcquireRelevantNumberViewModelValidationInformationGetLength0JavaLangStringLength0Int1ColorColorRedTextColorColorColorDefaultTextColor = 0;
        androidx.databinding.ObservableField<java.lang.String> contactAcquireRelevantNumberViewModelValidationInformation = null;
        AfterTextChangedImpl contactAcquireRelevantNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        android.view.View.OnClickListener eventHandlerOnRelevantNumberNextButtonClickAndroidViewViewOnClickListener = null;
        java.lang.String contactAcquireRelevantNumberViewModelRelevantNumberEntry1 = null;

        // 0x61 covers a full invalidate, a new view model or a change to nextButtonEnabled.
        if ((dirtyFlags & 0x61L) != 0) {

                if (contactAcquireRelevantNumberViewModel != null) {
                    // read contactAcquireRelevantNumberViewModel.nextButtonEnabled
                    contactAcquireRelevantNumberViewModelNextButtonEnabled = contactAcquireRelevantNumberViewModel.nextButtonEnabled;
                }
                // Moves the slot-0 listener to the current observable, or drops it when the view
                // model is null, so later set() calls on nextButtonEnabled reach onFieldChange.
                updateRegistration(0, contactAcquireRelevantNumberViewModelNextButtonEnabled);


                if (contactAcquireRelevantNumberViewModelNextButtonEnabled != null) {
                    // read contactAcquireRelevantNumberViewModel.nextButtonEnabled.get()
                    contactAcquireRelevantNumberViewModelNextButtonEnabledGet = contactAcquireRelevantNumberViewModelNextButtonEnabled.get();
                }
        }
        // 0x64 covers a full invalidate, a new view model or a change to relevantNumberEntry.
        if ((dirtyFlags & 0x64L) != 0) {

                if (contactAcquireRelevantNumberViewModel != null) {
                    // read contactAcquireRelevantNumberViewModel.relevantNumberEntry
                    contactAcquireRelevantNumberViewModelRelevantNumberEntry = contactAcquireRelevantNumberViewModel.relevantNumberEntry;
                }
                updateRegistration(2, contactAcquireRelevantNumberViewModelRelevantNumberEntry);


                if (contactAcquireRelevantNumberViewModelRelevantNumberEntry != null) {
                    // read contactAcquireRelevantNumberViewModel.relevantNumberEntry.get()
                    contactAcquireRelevantNumberViewModelRelevantNumberEntry1 = contactAcquireRelevantNumberViewModelRelevantNumberEntry.get();
                }
        }
        // 0x62 covers a full invalidate, a new view model or a change to validationInformation.
        // The same value drives both the message text and the input's text color.
        if ((dirtyFlags & 0x62L) != 0) {

                if (contactAcquireRelevantNumberViewModel != null) {
                    // read contactAcquireRelevantNumberViewModel.validationInformation
                    contactAcquireRelevantNumberViewModelValidationInformation = contactAcquireRelevantNumberViewModel.validationInformation;
                }
                updateRegistration(1, contactAcquireRelevantNumberViewModelValidationInformation);


                if (contactAcquireRelevantNumberViewModelValidationInformation != null) {
                    // read contactAcquireRelevantNumberViewModel.validationInformation.get()
                    contactAcquireRelevantNumberViewModelValidationInformationGet = contactAcquireRelevantNumberViewModelValidationInformation.get();
                }


                // read contactAcquireRelevantNumberViewModel.validationInformation.get().length()
                contactAcquireRelevantNumberViewModelValidationInformationLengthGetInt0ContactAcquireRelevantNumberViewModelValidationInformationGetLength0JavaLangStringLength0Int1 = ((contactAcquireRelevantNumberViewModelValidationInformationGet != null) ? contactAcquireRelevantNumberViewModelValidationInformationGet.length() : 0) > 0;
            // Example: a message of "Invalid number" has length 14, which is greater than 0, so
            // red_text_color is chosen. A null or empty message gives length 0 and
            // default_text_color. Both colors are resolved through inputDeviceNumber's resources.
            if((dirtyFlags & 0x62L) != 0) {
                if(contactAcquireRelevantNumberViewModelValidationInformationLengthGetInt0ContactAcquireRelevantNumberViewModelValidationInformationGetLength0JavaLangStringLength0Int1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read contactAcquireRelevantNumberViewModel.validationInformation.get().length() > 0 ? @color/red_text_color : @color/default_text_color
                contactAcquireRelevantNumberViewModelValidationInformationLengthGetInt0ContactAcquireRelevantNumberViewModelValidationInformationGetLength0JavaLangStringLength0Int1ColorColorRedTextColorColorColorDefaultTextColor = contactAcquireRelevantNumberViewModelValidationInformationLengthGetInt0ContactAcquireRelevantNumberViewModelValidationInformationGetLength0JavaLangStringLength0Int1 ? getColorFromResource(inputDeviceNumber, R.color.red_text_color) : getColorFromResource(inputDeviceNumber, R.color.default_text_color);
        }
        // 0x60 covers a full invalidate or a new view model; the text watcher depends only on
        // which view model is bound.
        if ((dirtyFlags & 0x60L) != 0) {

                // Reuses the cached stub and points it at the current view model; setValue returns
                // the stub itself when the model is non-null.
                if (contactAcquireRelevantNumberViewModel != null) {
                    // read contactAcquireRelevantNumberViewModel::afterTextChanged
                    contactAcquireRelevantNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mContactAcquireRelevantNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mContactAcquireRelevantNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl().setValue(contactAcquireRelevantNumberViewModel)) : mContactAcquireRelevantNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(contactAcquireRelevantNumberViewModel));
                }
        }
        // 0x50 covers a full invalidate or a new event handler. With a null handler, both listener
        // locals stay null and the views get null listeners.
        if ((dirtyFlags & 0x50L) != 0) {



                if (eventHandler != null) {
                    // read eventHandler::onRelevantNumberNextButtonClick
                    eventHandlerOnRelevantNumberNextButtonClickAndroidViewViewOnClickListener = (((mEventHandlerOnRelevantNumberNextButtonClickAndroidViewViewOnClickListener == null) ? (mEventHandlerOnRelevantNumberNextButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl().setValue(eventHandler)) : mEventHandlerOnRelevantNumberNextButtonClickAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onEditorAction
                    eventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl().setValue(eventHandler)) : mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(eventHandler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

            // Listeners are set only in this branch, so a change of view model alone leaves the
            // click and editor-action listeners as they were.
            this.editPhoneNumberContinueButton.setOnClickListener(eventHandlerOnRelevantNumberNextButtonClickAndroidViewViewOnClickListener);
            this.inputDeviceNumber.setOnEditorActionListener(eventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The continue button's enabled state follows nextButtonEnabled, and is false when
            // that field or the view model is null.
            this.editPhoneNumberContinueButton.setEnabled(contactAcquireRelevantNumberViewModelNextButtonEnabledGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Pushes relevantNumberEntry into the edit field; this is the forward half of the
            // two-way binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDeviceNumber, contactAcquireRelevantNumberViewModelRelevantNumberEntry1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The color and the message are set together because both come from the single
            // validationInformation read above.
            this.inputDeviceNumber.setTextColor(contactAcquireRelevantNumberViewModelValidationInformationLengthGetInt0ContactAcquireRelevantNumberViewModelValidationInformationGetLength0JavaLangStringLength0Int1ColorColorRedTextColorColorColorDefaultTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contactAcquireRelevantNumberViewModelValidationInformationGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Installs one watcher on the input that reports edits to the inverse listener and
            // forwards afterTextChanged to the view model. A null stub turns off the forwarding
            // when no view model is bound; the before and on-change hooks are left unused.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDeviceNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, contactAcquireRelevantNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, inputDeviceNumberandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.ContactActivityEventHandler value;
        /**
         * Returns null for a null handler, so the view receives no listener and onClick never runs
         * with a null target.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.view.ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRelevantNumberNextButtonClick(arg0); 
        }
    }
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private de.meldalio.android.customercenter.view.ContactActivityEventHandler value;
        public OnEditorActionListenerImpl setValue(de.meldalio.android.customercenter.view.ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // The handler's boolean result is returned unchanged and tells the edit field whether
            // the editor action was consumed.
            return this.value.onEditorAction(arg0, arg1, arg2); 
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private de.meldalio.android.customercenter.viewmodel.ContactAcquireRelevantNumberViewModel value;
        /**
         * Follows the same null-to-null rule as the other stubs: with no view model,
         * setTextWatcher gets a null afterTextChanged callback.
         */
        public AfterTextChangedImpl setValue(de.meldalio.android.customercenter.viewmodel.ContactAcquireRelevantNumberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterTextChanged(arg0); 
        }
    }
}
