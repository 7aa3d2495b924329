/*
 * Binds the phone number entry screen. The phone number view model's validation text and
 * next-button flag drive the error text, the input's text color and the continue button's enabled
 * state, and its afterTextChanged handler watches the input. The event handler supplies the
 * continue click listener and the input's editor-action listener. Setters and observed-field
 * changes set bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears the
 * bits and updates only views whose masks match. The bits are 0x1 for the validation text, 0x2 for
 * the next-button flag, 0x8 for the phone number model, 0x10 for the event handler and 0x20 for a
 * full invalidation. The activity view model setter sets no bit.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

@SuppressWarnings("unchecked")
public class ContactAcquirePhonenumberFragmentBindingImpl extends ContactAcquirePhonenumberFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header and description have no bindings but are registered by id, which gives them
        // slots 4 and 5 so the base class fields can be filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_acquire_phonenumber_header, 4);
        sViewsWithIds.put(R.id.contact_acquire_phonenumber_description, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView2;
    // variables
    @Nullable
    private AfterTextChangedImpl mContactAcquirePhoneNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    @Nullable
    private OnEditorActionListenerImpl mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    @Nullable
    private OnClickListenerImpl mEventHandlerOnPhoneNumberNextButtonClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ContactAcquirePhonenumberFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 6 slots are 0 for the scroll view root, 1 the input, 2 the validation text, 3 the
        // continue button, 4 the header and 5 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactAcquirePhonenumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two fields are observed: the validation text in slot 0 and the next-button flag in slot
        // 1.
        super(bindingComponent, root, 2
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomEditText) bindings[1]
            );
        this.editPhoneNumberContinueButton.setTag(null);
        this.inputDeviceNumber.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested (0x2b, 0x29, 0x28, 0x2a, 0x30), so a full
                // invalidation rebinds every view and listener.
                mDirtyFlags = 0x20L;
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
        // Ids 8, 4 and 27 select the activity view model, the phone number view model and the
        // event handler; any other id returns false.
        if (8 == variableId) {
            setContactActivityViewModel((de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel) variable);
        }
        else if (4 == variableId) {
            setContactAcquirePhoneNumberViewModel((de.meldalio.android.customercenter.viewmodel.ContactAcquirePhoneNumberViewModel) variable);
        }
        else if (27 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.view.ContactActivityEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactActivityViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel ContactActivityViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings does not read it.
        this.mContactActivityViewModel = ContactActivityViewModel;
    }
    @Override
    public void setContactAcquirePhoneNumberViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactAcquirePhoneNumberViewModel ContactAcquirePhoneNumberViewModel) {
        this.mContactAcquirePhoneNumberViewModel = ContactAcquirePhoneNumberViewModel;
        synchronized(this) {
            // 0x8 sits in 0x29, 0x28 and 0x2a, so a new model re-registers both observed fields,
            // refreshes the text, color and button state, and replaces the text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.ContactActivityEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // 0x10 matches only 0x30, so a new handler rewires just the click and editor-action
            // listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots match the updateRegistration calls: 0 is the validation text and 1 the
                // next-button flag.
                return onChangeContactAcquirePhoneNumberViewModelValidationInformation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContactAcquirePhoneNumberViewModelNextButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactAcquirePhoneNumberViewModelValidationInformation(androidx.databinding.ObservableField<java.lang.String> ContactAcquirePhoneNumberViewModelValidationInformation, int fieldId) {
        // Only fieldId 0, a change of the whole observable, counts; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactAcquirePhoneNumberViewModelNextButtonEnabled(androidx.databinding.ObservableBoolean ContactAcquirePhoneNumberViewModelNextButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean contactAcquirePhoneNumberViewModelNextButtonEnabledGet = false;
        java.lang.String contactAcquirePhoneNumberViewModelValidationInformationGet = null;
        de.meldalio.android.customercenter.viewmodel.ContactAcquirePhoneNumberViewModel contactAcquirePhoneNumberViewModel = mContactAcquirePhoneNumberViewModel;
        int contactAcquirePhoneNumberViewModelValidationInformationLength = 0;
        boolean contactAcquirePhoneNumberViewModelValidationInformationLengthInt0 = false;
        androidx.databinding.ObservableField<java.lang.String> contactAcquirePhoneNumberViewModelValidationInformation = null;
        androidx.databinding.ObservableBoolean contactAcquirePhoneNumberViewModelNextButtonEnabled = null;
        de.meldalio.android.customercenter.view.ContactActivityEventHandler eventHandler = mEventHandler;
        AfterTextChangedImpl contactAcquirePhoneNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        OnEditorActionListenerImpl eventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        int contactAcquirePhoneNumberViewModelValidationInformationRedTextColorDefaultTextColor = 0;
        OnClickListenerImpl eventHandlerOnPhoneNumberNextButtonClickAndroidViewViewOnClickListener = null;

        // 0x2b is 0x20, 0x8, 0x2 and 0x1 combined, so this block runs for any change touching the
        // phone number model or its two fields.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (contactAcquirePhoneNumberViewModel != null) {
                        // read contactAcquirePhoneNumberViewModel.validationInformation
                        contactAcquirePhoneNumberViewModelValidationInformation = contactAcquirePhoneNumberViewModel.validationInformation;
                    }
                    // Replaces the observer in slot 0 with one on the current field; a null model
                    // leaves the slot empty.
                    updateRegistration(0, contactAcquirePhoneNumberViewModelValidationInformation);


                    if (contactAcquirePhoneNumberViewModelValidationInformation != null) {
                        // read contactAcquirePhoneNumberViewModel.validationInformation.get()
                        contactAcquirePhoneNumberViewModelValidationInformationGet = contactAcquirePhoneNumberViewModelValidationInformation.get();
                    }


                    // A null text keeps the length at 0, so it is treated like an empty message.
                    if (contactAcquirePhoneNumberViewModelValidationInformationGet != null) {
                        // read contactAcquirePhoneNumberViewModel.validationInformation.get().length()
                        contactAcquirePhoneNumberViewModelValidationInformationLength = contactAcquirePhoneNumberViewModelValidationInformationGet.length();
                    }


                    // read (contactAcquirePhoneNumberViewModelValidationInformationLength) > (0)
                    contactAcquirePhoneNumberViewModelValidationInformationLengthInt0 = (contactAcquirePhoneNumberViewModelValidationInformationLength) > (0);
                // 0x40 and 0x80 record which color branch was taken, in the local copy only.
                if(contactAcquirePhoneNumberViewModelValidationInformationLengthInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                    // read length > 0 ? R.color.red_text_color : R.color.default_text_color
                    contactAcquirePhoneNumberViewModelValidationInformationRedTextColorDefaultTextColor = ((contactAcquirePhoneNumberViewModelValidationInformationLengthInt0) ? getColorFromResource(inputDeviceNumber, R.color.red_text_color) : getColorFromResource(inputDeviceNumber, R.color.default_text_color));
            }
            if ((dirtyFlags & 0x28L) != 0) {

                    if (contactAcquirePhoneNumberViewModel != null) {
                        // read contactAcquirePhoneNumberViewModel::afterTextChanged
                        contactAcquirePhoneNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mContactAcquirePhoneNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mContactAcquirePhoneNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mContactAcquirePhoneNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(contactAcquirePhoneNumberViewModel));
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (contactAcquirePhoneNumberViewModel != null) {
                        // read contactAcquirePhoneNumberViewModel.nextButtonEnabled
                        contactAcquirePhoneNumberViewModelNextButtonEnabled = contactAcquirePhoneNumberViewModel.nextButtonEnabled;
                    }
                    // Registering slot 1 routes later flag changes to
                    // onChangeContactAcquirePhoneNumberViewModelNextButtonEnabled.
                    updateRegistration(1, contactAcquirePhoneNumberViewModelNextButtonEnabled);


                    // A null model or null flag leaves the value false, so the continue button is
                    // disabled.
                    if (contactAcquirePhoneNumberViewModelNextButtonEnabled != null) {
                        // read contactAcquirePhoneNumberViewModel.nextButtonEnabled.get()
                        contactAcquirePhoneNumberViewModelNextButtonEnabledGet = contactAcquirePhoneNumberViewModelNextButtonEnabled.get();
                    }
            }
        }
        // 0x30 is the handler bit plus full invalidation. Both listeners are built from the same
        // handler, and a null handler leaves both null, which removes them from the views.
        if ((dirtyFlags & 0x30L) != 0) {

                if (eventHandler != null) {
                    // read eventHandler::onEditorAction
                    eventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mEventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(eventHandler));
                    // read eventHandler::onPhoneNumberNextButtonClick
                    eventHandlerOnPhoneNumberNextButtonClickAndroidViewViewOnClickListener = (((mEventHandlerOnPhoneNumberNextButtonClickAndroidViewViewOnClickListener == null) ? (mEventHandlerOnPhoneNumberNextButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnPhoneNumberNextButtonClickAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.editPhoneNumberContinueButton.setOnClickListener(eventHandlerOnPhoneNumberNextButtonClickAndroidViewViewOnClickListener);
            this.inputDeviceNumber.setOnEditorActionListener(eventHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.editPhoneNumberContinueButton.setEnabled(contactAcquirePhoneNumberViewModelNextButtonEnabledGet);
        }
        // The input color and the validation text come from the same snapshot, so red text always
        // appears together with a non-empty message.
        if ((dirtyFlags & 0x29L) != 0) {

            this.inputDeviceNumber.setTextColor(contactAcquirePhoneNumberViewModelValidationInformationRedTextColorDefaultTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contactAcquirePhoneNumberViewModelValidationInformationGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Only afterTextChanged is supplied; the before-change and on-change callbacks and the
            // inverse listener are passed as null. Each rebind with bit 0x28 swaps in the current
            // watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDeviceNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, contactAcquirePhoneNumberViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    /**
     * Forwards text changes to the held view model. setValue returns null for a null model, so no
     * watcher is installed; this pattern is shared by the two listener classes below.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private de.meldalio.android.customercenter.viewmodel.ContactAcquirePhoneNumberViewModel value;
        public AfterTextChangedImpl setValue(de.meldalio.android.customercenter.viewmodel.ContactAcquirePhoneNumberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterTextChanged(arg0); 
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
            // The handler's return value tells the text view whether the editor action was
            // consumed.
            return this.value.onEditorAction(arg0, arg1, arg2);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.ContactActivityEventHandler value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.view.ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the continue button click and its view to the event handler.
            this.value.onPhoneNumberNextButtonClick(arg0); 
        }
    }
}
