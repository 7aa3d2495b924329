/*
 * Implements the message-window binding by recording what changed in the bit mask mDirtyFlags and
 * then updating only the affected views in executeBindings. Each setter and each observable
 * callback ORs in one bit and requests a rebind. executeBindings takes and clears the mask under
 * the object's lock, reads the view model's errorMessageData and errorMessageCheckboxIsChecked
 * observables, and registers them for change callbacks. It then pushes texts, visibility, the
 * checked state and click listeners to the views. The two listener classes forward clicks to the
 * current ErrorMessageClickHandler and are reused across passes.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ContactActivityMessageWindowBindingImpl extends ContactActivityMessageWindowBinding  {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no extra id-mapped
     * views for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listener
    private OnClickListenerImpl mClickHandlerOnCheckboxClickedAndroidViewViewOnClickListener;
    /**
     * Each listener is created on first need and then reused; later passes only swap the handler
     * inside it, so the views keep the same listener object.
     */
    private OnClickListenerImpl1 mClickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener;
    /**
     * -1 sets every bit, so the binding counts as pending from construction; the constructor's
     * invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    public ContactActivityMessageWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns nine views indexed as the private
        // constructor reads them, e.g. index 0 is the root RelativeLayout and index 4 the
        // CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContactActivityMessageWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched observables, matching the registration slots 0 and 1 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Each mapped view is reset to a null tag; setRootTag then associates root with this
        // binding.
        this.applicationAlertDialogCheckboxCheckbox.setTag(null);
        this.applicationAlertDialogCheckboxLayout.setTag(null);
        this.applicationAlertDialogCheckboxText.setTag(null);
        this.applicationAlertDialogMessage.setTag(null);
        this.applicationAlertDialogNegativeButton.setTag(null);
        this.applicationAlertDialogNeutralButton.setTag(null);
        this.applicationAlertDialogPositiveButton.setTag(null);
        this.applicationAlertDialogTitle.setTag(null);
        this.contactActivityMessageWindow.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views reflect the variables' state even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings (0x17,
                // 0x15, 0x16, 0x18), so a full pass refreshes every view regardless of earlier
                // bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work, including the initial -1 before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 and 67 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller can tell the variable was not applied.
        if (48 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel) variable);
        }
        else if (67 == variableId) {
            setClickHandler((de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel ViewModel) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // view model. Bit 0x4 matches masks 0x15 and 0x16 but not 0x18, so the message and
        // checkbox views refresh while the listeners stay as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler ClickHandler) {
        // Bit 0x8 matches only mask 0x18, so a new handler rewires the four click listeners
        // without re-reading the view model.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for errorMessageData, 1 for
        // errorMessageCheckboxIsChecked. Returning true tells ViewDataBinding to schedule a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorMessageData((androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.ErrorMessageData>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessageCheckboxIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageData(androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.ErrorMessageData> ViewModelErrorMessageData, int fieldId) {
        // Id 0 is what ObservableField reports when its whole value is set; any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageCheckboxIsChecked(androidx.databinding.ObservableBoolean ViewModelErrorMessageCheckboxIsChecked, int fieldId) {
        // Same rule for the checkbox state: only id 0 sets bit 0x2, which reaches the
        // checked-state branch through mask 0x16.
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
        // Every local starts at its default, so with a null view model or null errorMessageData
        // all resource ids stay 0, all strings stay null and all flags stay false.
        long dirtyFlags = 0;
        int viewModelErrorMessageDataMessageResourceId = 0;
        java.lang.String viewModelErrorMessageDataTitle = null;
        int viewModelErrorMessageDataTitleResourceId = 0;
        java.lang.String viewModelErrorMessageDataMessage = null;
        boolean viewModelErrorMessageCheckboxIsChecked = false;
        de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel viewModel = mViewModel;
        int viewModelErrorMessageDataPositiveButtonTextResourceId = 0;
        boolean hasViewModelErrorMessageData = false;
        de.meldalio.android.customercenter.viewmodel.ErrorMessageData viewModelErrorMessageData = null;
        int viewModelErrorMessageDataNeutralButtonTextResourceId = 0;
        de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler clickHandler = mClickHandler;
        int viewModelErrorMessageDataNegativeButtonTextResourceId = 0;
        boolean hasViewModelErrorMessageDataNeutralButtonTextResourceId = false;
        boolean hasViewModelErrorMessageDataPositiveButtonTextResourceId = false;
        boolean hasViewModelErrorMessageDataCheckboxTextResourceId = false;
        boolean hasViewModelErrorMessageDataNegativeButtonTextResourceId = false;
        int viewModelErrorMessageDataCheckboxTextResourceId = 0;
        androidx.databinding.ObservableBoolean viewModelErrorMessageCheckboxIsChecked1 = null;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.ErrorMessageData> viewModelErrorMessageData1 = null;
        OnClickListenerImpl clickHandlerOnCheckboxClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener = null;

        synchronized(this) {
            // The mask is copied and cleared in one locked step; a setter or observable that fires
            // during the rest of this pass sets a fresh bit and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished

            if ((dirtyFlags & 0x17L) != 0) {
                    // Mask 0x15 is errorMessageData (0x1) | viewModel (0x4) | full invalidate
                    // (0x10); any of these means the message data must be read again.
                    if ((dirtyFlags & 0x15L) != 0) {
                            // read viewModel.errorMessageData
                            viewModelErrorMessageData1 = ((viewModel != null) ? viewModel.errorMessageData : null);

                            // Points slot 0 at the current observable, so replacing the view model
                            // stops callbacks from the old one; passing null leaves the slot
                            // observing nothing.
                            updateRegistration(0, viewModelErrorMessageData1);

                            // read ViewModel.errorMessageData.get()
                            viewModelErrorMessageData = ((viewModelErrorMessageData1) != null) ? viewModelErrorMessageData1.get() : null;

                            // Fields are read only when data is present; otherwise the defaults
                            // set at the top of the method stand.
                            if ((viewModelErrorMessageData) != null) {
                                    // read ViewModel.errorMessageData.messageResourceId
                                    viewModelErrorMessageDataMessageResourceId = viewModelErrorMessageData.messageResourceId;
                                    // read ViewModel.errorMessageData.message
                                    viewModelErrorMessageDataMessage = viewModelErrorMessageData.message;
                                    // read ViewModel.errorMessageData.negativeButtonTextResourceId
                                    viewModelErrorMessageDataNegativeButtonTextResourceId = viewModelErrorMessageData.negativeButtonTextResourceId;
                                    // read ViewModel.errorMessageData.checkboxTextResourceId
                                    viewModelErrorMessageDataCheckboxTextResourceId = viewModelErrorMessageData.checkboxTextResourceId;
                                    // read ViewModel.errorMessageData.neutralButtonTextResourceId
                                    viewModelErrorMessageDataNeutralButtonTextResourceId = viewModelErrorMessageData.neutralButtonTextResourceId;
                                    // read ViewModel.errorMessageData.positiveButtonTextResourceId
                                    viewModelErrorMessageDataPositiveButtonTextResourceId = viewModelErrorMessageData.positiveButtonTextResourceId;
                                    // read ViewModel.errorMessageData.titleResourceId
                                    viewModelErrorMessageDataTitleResourceId = viewModelErrorMessageData.titleResourceId;
                                    // read ViewModel.errorMessageData.title
                                    viewModelErrorMessageDataTitle = viewModelErrorMessageData.title;
                            }


                            // read (ViewModel.errorMessageData) != null
                            hasViewModelErrorMessageData = (viewModelErrorMessageData) != null;
                            // read (ViewModel.errorMessageData.negativeButtonTextResourceId) > 0
                            hasViewModelErrorMessageDataNegativeButtonTextResourceId = (viewModelErrorMessageDataNegativeButtonTextResourceId) > 0;
                            // read (ViewModel.errorMessageData.neutralButtonTextResourceId) > 0
                            hasViewModelErrorMessageDataNeutralButtonTextResourceId = (viewModelErrorMessageDataNeutralButtonTextResourceId) > 0;
                            // read (ViewModel.errorMessageData.positiveButtonTextResourceId) > 0
                            hasViewModelErrorMessageDataPositiveButtonTextResourceId = (viewModelErrorMessageDataPositiveButtonTextResourceId) > 0;
                            // read (ViewModel.errorMessageData.checkboxTextResourceId) > 0
                            hasViewModelErrorMessageDataCheckboxTextResourceId = (viewModelErrorMessageDataCheckboxTextResourceId) > 0;
                    }
                    // Mask 0x16 is checkbox state (0x2) | viewModel (0x4) | full invalidate
                    // (0x10). A null view model or null observable yields false, so the box shows
                    // unchecked.
                    if ((dirtyFlags & 0x16L) != 0) {

                            // read viewModel.errorMessageCheckboxIsChecked
                            viewModelErrorMessageCheckboxIsChecked1 = ((viewModel != null) ? viewModel.errorMessageCheckboxIsChecked : null);

                            // Slot 1 follows the checkbox observable in the same way slot 0
                            // follows the message data.
                            updateRegistration(1, viewModelErrorMessageCheckboxIsChecked1);


                            // read ViewModel.errorMessageCheckboxIsChecked.get()
                            viewModelErrorMessageCheckboxIsChecked = ((viewModelErrorMessageCheckboxIsChecked1) != null) ? viewModelErrorMessageCheckboxIsChecked1.get() : false;
                    }
            }
            // Mask 0x18 is clickHandler (0x8) | full invalidate (0x10). With a null handler both
            // listener locals stay null, so the setOnClickListener calls below remove any earlier
            // listeners.
            if ((dirtyFlags & 0x18L) != 0) {

                    // The cached listener objects survive a null handler; the next non-null
                    // handler is put back into them through setValue.
                    if ((clickHandler) != null) {
                            // read clickHandler::onCheckboxClicked
                            clickHandlerOnCheckboxClickedAndroidViewViewOnClickListener = (((mClickHandlerOnCheckboxClickedAndroidViewViewOnClickListener == null) ? (mClickHandlerOnCheckboxClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnCheckboxClickedAndroidViewViewOnClickListener).setValue(clickHandler));
                            // read clickHandler::onErrorMessageButtonClick
                            clickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener = (((mClickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener).setValue(clickHandler));
                    }
            }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.applicationAlertDialogCheckboxCheckbox, viewModelErrorMessageCheckboxIsChecked);
        }
        // Visibility follows resource ids: a button or the checkbox row is shown only when its id
        // is above 0, and the whole window only when errorMessageData is non-null. Example: data
        // with a positive id set and negative and neutral ids of 0 shows only the positive button;
        // null data hides the window.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogCheckboxLayout, hasViewModelErrorMessageDataCheckboxTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogCheckboxText, viewModelErrorMessageDataCheckboxTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.applicationAlertDialogMessage, viewModelErrorMessageDataMessage, viewModelErrorMessageDataMessageResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogNegativeButton, viewModelErrorMessageDataNegativeButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogNegativeButton, hasViewModelErrorMessageDataNegativeButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogNeutralButton, viewModelErrorMessageDataNeutralButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogNeutralButton, hasViewModelErrorMessageDataNeutralButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogPositiveButton, viewModelErrorMessageDataPositiveButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogPositiveButton, hasViewModelErrorMessageDataPositiveButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.applicationAlertDialogTitle, viewModelErrorMessageDataTitle, viewModelErrorMessageDataTitleResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.contactActivityMessageWindow, hasViewModelErrorMessageData);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.applicationAlertDialogCheckboxLayout.setOnClickListener(clickHandlerOnCheckboxClickedAndroidViewViewOnClickListener);
            // All three buttons share one listener, so onErrorMessageButtonClick receives the
            // clicked View and must tell the buttons apart by it. Clicks on the checkbox row go to
            // onCheckboxClicked, and the CheckBox itself gets no listener here.
            this.applicationAlertDialogNegativeButton.setOnClickListener(clickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener);
            this.applicationAlertDialogNeutralButton.setOnClickListener(clickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener);
            this.applicationAlertDialogPositiveButton.setOnClickListener(clickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler value;
        /**
         * Returns this for use as the listener, or null when value is null, so a caller gets no
         * listener rather than one with no handler to call.
         */
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the handler stored by the latest setValue.
            this.value.onErrorMessageButtonClick(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl1, but its onClick forwards to onCheckboxClicked instead.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCheckboxClicked(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.errorMessageData
        flag 1 (0x2L): viewModel.errorMessageCheckboxIsChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
