/*
 * Binds a view model holding optional error data, and a click handler, to one layout that shows
 * the error either as a dialog or as a fullscreen message. Setters and observable callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits and
 * refreshes just the views that depend on them. The observable error data decides whether either
 * container shows, which one shows, and which buttons, texts, icon and checkbox are visible. The
 * handler is wrapped in two reusable listener objects. One serves the checkbox rows; the other
 * serves all message buttons and the head menu back and close buttons.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler;
import de.meldalio.android.customercenter.viewmodel.mainactivityviewmodel.MainActivityErrorMessageViewModel;

public class MainActivityMessageWindowBindingImpl extends MainActivityMessageWindowBinding  {

    /**
     * No included layouts are merged into this binding, so mapBindings only walks the views of
     * this layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 22 is found through its resource id rather than a binding tag. That is why it is
        // the only one of the 23 slots whose tag the constructor does not clear.
        sViewsWithIds.put(R.id.main_activity_head_menu_container, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // variables
    private OnClickListenerImpl mClickHandlerOnCheckboxClickedAndroidViewViewOnClickListener;
    /**
     * Both listener wrappers are created lazily in executeBindings and then kept. Later passes
     * only swap the handler inside them instead of allocating new ones.
     */
    private OnClickListenerImpl1 mClickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener;

    public MainActivityMessageWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 23 slots, indexes 0 to 22, and each index below is cast to the view type
        // declared for its field. Changing the layout's view count requires changing this number
        // and the casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MainActivityMessageWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch. Slot 0 holds the error data
        // field and slot 1 holds the checkbox state, matching the ids used in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[21]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[18]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[17]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[16]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so they
        // carry no stray tag once bound.
        this.applicationAlertDialogCheckboxCheckbox.setTag(null);
        this.applicationAlertDialogCheckboxLayout.setTag(null);
        this.applicationAlertDialogCheckboxText.setTag(null);
        this.applicationAlertDialogMessage.setTag(null);
        this.applicationAlertDialogNegativeButton.setTag(null);
        this.applicationAlertDialogNeutralButton.setTag(null);
        this.applicationAlertDialogPositiveButton.setTag(null);
        this.applicationAlertDialogTitle.setTag(null);
        this.applicationAlertFullscreenCheckboxCheckbox.setTag(null);
        this.applicationAlertFullscreenCheckboxLayout.setTag(null);
        this.applicationAlertFullscreenCheckboxText.setTag(null);
        this.applicationAlertFullscreenNegativeButton.setTag(null);
        this.applicationAlertFullscreenPositiveButton.setTag(null);
        this.mainActivityFullscreenMessageCopytext.setTag(null);
        this.mainActivityFullscreenMessageHeadline.setTag(null);
        this.mainActivityFullscreenMessageIcon.setTag(null);
        this.mainActivityFullscreenMessageTitle.setTag(null);
        this.mainActivityHeadMenuButtonBack.setTag(null);
        this.mainActivityHeadMenuButtonClose.setTag(null);
        this.mainActivityMessageFullscreen.setTag(null);
        this.mainActivityMessageWindow.setTag(null);
        // mboundView1 has no public field. Its visibility is still bound: executeBindings shows it
        // only while dialogVisible is true.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer already set every dirty bit, but invalidateAll replaces that with
        // 0x10. That bit is part of every mask tested in executeBindings, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x10 alone selects every branch:
                // 0x10 & 0x17, 0x15, 0x16 and 0x18 are all non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the derived bits 0x20 to 0x100, although
            // executeBindings only ever sets those on its local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only two ids are recognised, and each is the same id its setter passes to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false, so
        // callers can tell that the variable does not belong to this layout.
        if (48 == variableId) {
            setViewModel((MainActivityErrorMessageViewModel) variable);
        }
        else if (67 == variableId) {
            setClickHandler((ErrorMessageClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainActivityErrorMessageViewModel ViewModel) {
        // The reference is stored before the dirty bit is set, so the next executeBindings pass
        // reads the new model. For example, 0x4 hits masks 0x15 and 0x16 but not 0x18, so texts,
        // visibility and checkbox state are redone while the listeners are left alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ErrorMessageClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x8 only meets mask 0x18. A new handler therefore rebuilds and reattaches the
            // listeners without rereading any view model data.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the watch slot given to updateRegistration: 0 for the error data
        // field, 1 for the checkbox observable. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorMessageData((androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.ErrorMessageData>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessageCheckboxIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageData(androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.ErrorMessageData> ViewModelErrorMessageData, int fieldId) {
        // Only field id 0, a change of the whole observable, marks the data dirty; any other id
        // returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageCheckboxIsChecked(androidx.databinding.ObservableBoolean ViewModelErrorMessageCheckboxIsChecked, int fieldId) {
        // As above, only field id 0 counts; it sets 0x2, which limits the next pass to the
        // checkbox branches.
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
            // The bits are copied and cleared under the lock. A change arriving while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.mainactivityviewmodel.MainActivityErrorMessageViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler clickHandler = mClickHandler;
        de.meldalio.android.customercenter.viewmodel.ErrorMessageData viewModelErrorMessageDataGet = null;
        java.lang.String viewModelErrorMessageDataMessage = null;
        java.lang.String viewModelErrorMessageDataTitle = null;
        int viewModelErrorMessageDataMessageResourceId = 0;
        int viewModelErrorMessageDataCheckboxTextResourceId = 0;
        int viewModelErrorMessageDataNeutralButtonTextResourceId = 0;
        int viewModelErrorMessageDataPositiveButtonTextResourceId = 0;
        int viewModelErrorMessageDataNegativeButtonTextResourceId = 0;
        int viewModelErrorMessageDataTitleResourceId = 0;
        int viewModelErrorMessageDataHeadTitleId = 0;
        int viewModelErrorMessageDataIconResourceId = 0;
        boolean viewModelErrorMessageDataNotNull = false;
        boolean negativeButtonVisible = false;
        boolean checkboxVisible = false;
        boolean neutralButtonVisible = false;
        boolean positiveButtonVisible = false;
        boolean viewModelErrorMessageCheckboxIsCheckedGet = false;
        boolean viewModelErrorMessageDataIsFullscreen = false;
        boolean dialogVisibleIfDataPresent = false;
        boolean fullscreenVisibleIfDataPresent = false;
        boolean dialogVisible = false;
        boolean fullscreenVisible = false;
        OnClickListenerImpl clickHandlerOnCheckboxClicked = null;
        OnClickListenerImpl1 clickHandlerOnErrorMessageButtonClick = null;

        // 0x17 joins the data, checkbox, view model and full-invalidate bits. The inner blocks
        // then split into data work (0x15) and checkbox work (0x16).
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.ErrorMessageData> viewModelErrorMessageData = null;
                if (viewModel != null) {
                    // read viewModel.errorMessageData
                    viewModelErrorMessageData = viewModel.errorMessageData;
                }
                // Registration slot 0 is pointed at whatever observable the current model holds,
                // or at nothing when the model is null. Later changes to that field then come back
                // through onFieldChange as local id 0.
                updateRegistration(0, viewModelErrorMessageData);

                if (viewModelErrorMessageData != null) {
                    // read viewModel.errorMessageData.get()
                    viewModelErrorMessageDataGet = viewModelErrorMessageData.get();
                }

                // With no data object, every resource id stays 0 and both strings stay null. Every
                // button, the checkbox row and both containers then end up hidden.
                if (viewModelErrorMessageDataGet != null) {
                    viewModelErrorMessageDataMessageResourceId = viewModelErrorMessageDataGet.messageResourceId;
                    viewModelErrorMessageDataMessage = viewModelErrorMessageDataGet.message;
                    viewModelErrorMessageDataNegativeButtonTextResourceId = viewModelErrorMessageDataGet.negativeButtonTextResourceId;
                    viewModelErrorMessageDataIconResourceId = viewModelErrorMessageDataGet.iconResourceId;
                    viewModelErrorMessageDataCheckboxTextResourceId = viewModelErrorMessageDataGet.checkboxTextResourceId;
                    viewModelErrorMessageDataNeutralButtonTextResourceId = viewModelErrorMessageDataGet.neutralButtonTextResourceId;
                    viewModelErrorMessageDataPositiveButtonTextResourceId = viewModelErrorMessageDataGet.positiveButtonTextResourceId;
                    viewModelErrorMessageDataHeadTitleId = viewModelErrorMessageDataGet.headTitleId;
                    viewModelErrorMessageDataTitleResourceId = viewModelErrorMessageDataGet.titleResourceId;
                    viewModelErrorMessageDataTitle = viewModelErrorMessageDataGet.title;
                }

                    // read viewModel.errorMessageData.get() != null
                    viewModelErrorMessageDataNotNull = viewModelErrorMessageDataGet != null;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModelErrorMessageDataNotNull) {
                            // The derived bits exist only in the local copy. Bits 0x40 and 0x100
                            // are set only when data is present, and they are what allow the
                            // isFullscreen read further down.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // A resource id of 0 or less hides the matching element. For example,
                    // positiveButtonTextResourceId 5 with negativeButtonTextResourceId 0 shows
                    // only the positive button, in both the dialog and the fullscreen layouts.
                    negativeButtonVisible = viewModelErrorMessageDataNegativeButtonTextResourceId > 0;
                    checkboxVisible = viewModelErrorMessageDataCheckboxTextResourceId > 0;
                    neutralButtonVisible = viewModelErrorMessageDataNeutralButtonTextResourceId > 0;
                    positiveButtonVisible = viewModelErrorMessageDataPositiveButtonTextResourceId > 0;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                androidx.databinding.ObservableBoolean viewModelErrorMessageCheckboxIsChecked = null;
                if (viewModel != null) {
                    // read viewModel.errorMessageCheckboxIsChecked
                    viewModelErrorMessageCheckboxIsChecked = viewModel.errorMessageCheckboxIsChecked;
                }
                // Slot 1 tracks the checkbox observable, so toggling it later sets only bit 0x2
                // and avoids rereading the error data.
                updateRegistration(1, viewModelErrorMessageCheckboxIsChecked);

                if (viewModelErrorMessageCheckboxIsChecked != null) {
                    // read viewModel.errorMessageCheckboxIsChecked.get()
                    viewModelErrorMessageCheckboxIsCheckedGet = viewModelErrorMessageCheckboxIsChecked.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null handler neither wrapper is touched. Both local listeners stay null, and
            // the views below get null listeners, so clicks do nothing.
            if (clickHandler != null) {
                // read (ClickHandler)::onCheckboxClicked
                mClickHandlerOnCheckboxClickedAndroidViewViewOnClickListener = (mClickHandlerOnCheckboxClickedAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mClickHandlerOnCheckboxClickedAndroidViewViewOnClickListener;
                // setValue returns the wrapper itself for a non-null handler. The same instance is
                // reused on every pass.
                clickHandlerOnCheckboxClicked = mClickHandlerOnCheckboxClickedAndroidViewViewOnClickListener.setValue(clickHandler);
                // read (ClickHandler)::onErrorMessageButtonClick
                mClickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener = (mClickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl1() : mClickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener;
                clickHandlerOnErrorMessageButtonClick = mClickHandlerOnErrorMessageButtonClickAndroidViewViewOnClickListener.setValue(clickHandler);
            }
        }
        // isFullscreen is read only when data is present, because only then are bits 0x40 or 0x100
        // set. Without data, both derived flags stay false.
        if ((dirtyFlags & 0x140L) != 0) {

            if (viewModelErrorMessageDataGet != null) {
                // read viewModel.errorMessageData.get().isFullscreen
                viewModelErrorMessageDataIsFullscreen = viewModelErrorMessageDataGet.isFullscreen;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                    // read !viewModel.errorMessageData.get().isFullscreen
                    dialogVisibleIfDataPresent = !viewModelErrorMessageDataIsFullscreen;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                    fullscreenVisibleIfDataPresent = viewModelErrorMessageDataIsFullscreen;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // the dialog and the fullscreen message are only shown while error data is present
            dialogVisible = viewModelErrorMessageDataNotNull ? dialogVisibleIfDataPresent : false;
            // Example: data present with isFullscreen true gives fullscreenVisible true and
            // dialogVisible false. With isFullscreen false the two values swap; with no data both
            // are false.
            fullscreenVisible = viewModelErrorMessageDataNotNull ? fullscreenVisibleIfDataPresent : false;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The dialog and fullscreen checkboxes mirror the same observable, so they always show
            // the same checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.applicationAlertDialogCheckboxCheckbox, viewModelErrorMessageCheckboxIsCheckedGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.applicationAlertFullscreenCheckboxCheckbox, viewModelErrorMessageCheckboxIsCheckedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both checkbox rows share one listener, and every other clickable view below shares
            // the other. The handler therefore receives the clicked view and must tell the buttons
            // apart by that view.
            this.applicationAlertDialogCheckboxLayout.setOnClickListener(clickHandlerOnCheckboxClicked);
            this.applicationAlertDialogNegativeButton.setOnClickListener(clickHandlerOnErrorMessageButtonClick);
            this.applicationAlertDialogNeutralButton.setOnClickListener(clickHandlerOnErrorMessageButtonClick);
            this.applicationAlertDialogPositiveButton.setOnClickListener(clickHandlerOnErrorMessageButtonClick);
            this.applicationAlertFullscreenCheckboxLayout.setOnClickListener(clickHandlerOnCheckboxClicked);
            this.applicationAlertFullscreenNegativeButton.setOnClickListener(clickHandlerOnErrorMessageButtonClick);
            this.applicationAlertFullscreenPositiveButton.setOnClickListener(clickHandlerOnErrorMessageButtonClick);
            this.mainActivityHeadMenuButtonBack.setOnClickListener(clickHandlerOnErrorMessageButtonClick);
            this.mainActivityHeadMenuButtonClose.setOnClickListener(clickHandlerOnErrorMessageButtonClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Both layouts are filled on every data pass, whichever one is visible. Switching
            // isFullscreen only changes the two container visibilities at the end of this block.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogCheckboxLayout, checkboxVisible);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogCheckboxText, viewModelErrorMessageDataCheckboxTextResourceId);
            // The message string and its resource id are both passed on, so either can supply the
            // text.
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.applicationAlertDialogMessage, viewModelErrorMessageDataMessage, viewModelErrorMessageDataMessageResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogNegativeButton, viewModelErrorMessageDataNegativeButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogNegativeButton, negativeButtonVisible);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogNeutralButton, viewModelErrorMessageDataNeutralButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogNeutralButton, neutralButtonVisible);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogPositiveButton, viewModelErrorMessageDataPositiveButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogPositiveButton, positiveButtonVisible);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.applicationAlertDialogTitle, viewModelErrorMessageDataTitle, viewModelErrorMessageDataTitleResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertFullscreenCheckboxLayout, checkboxVisible);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertFullscreenCheckboxText, viewModelErrorMessageDataCheckboxTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertFullscreenNegativeButton, viewModelErrorMessageDataNegativeButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertFullscreenNegativeButton, negativeButtonVisible);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertFullscreenPositiveButton, viewModelErrorMessageDataPositiveButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertFullscreenPositiveButton, positiveButtonVisible);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.mainActivityFullscreenMessageCopytext, viewModelErrorMessageDataMessage, viewModelErrorMessageDataMessageResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.mainActivityFullscreenMessageHeadline, viewModelErrorMessageDataTitle, viewModelErrorMessageDataTitleResourceId);
            // The icon, the headline and the head title appear only in the fullscreen layout; the
            // dialog has no matching views.
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.mainActivityFullscreenMessageIcon, viewModelErrorMessageDataIconResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.mainActivityFullscreenMessageTitle, viewModelErrorMessageDataHeadTitleId);
            // The fullscreen container and the dialog container take complementary values whenever
            // data is present, so at most one of them is visible at a time.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mainActivityMessageFullscreen, fullscreenVisible);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, dialogVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the current handler. It is reassigned on each pass where the handler bit or
         * invalidate bit is set.
         */
        private de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller hand the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler, which for this wrapper covers all message
            // buttons and the head menu back and close buttons.
            this.value.onErrorMessageButtonClick(arg0);
        }
    }
    /**
     * Same pattern as the wrapper above, but it forwards clicks to the handler's checkbox callback
     * and is attached only to the two checkbox rows.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorMessageData
        flag 1 (0x2L): viewModel.errorMessageCheckboxIsChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.errorMessageData.get() == null
        flag 6 (0x40L): viewModel.errorMessageData.get().isFullscreen
        flag 7 (0x80L): viewModel.errorMessageData.get() == null
        flag 8 (0x100L): !viewModel.errorMessageData.get().isFullscreen
    flag mapping end*/
}
