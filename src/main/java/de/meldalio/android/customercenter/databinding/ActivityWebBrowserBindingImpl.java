/*
 * Binds a web browser screen's views to a view model and an event handler. Changes to six
 * observables on the view model set bits in a dirty mask, and executeBindings later reads only the
 * values whose bits are set and pushes them into the views. Bits 0x1 to 0x20 stand for observable
 * slots 0 to 5, 0x40 for the event handler, 0x80 for the view model and 0x100 for a full rebind.
 * Clicks on four buttons go through numbered callbacks into _internalCallbackOnClick, which reads
 * the event handler current at click time.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartParams;

/**
 * Implementing the callback listener interface lets every button click land in one dispatch method
 * keyed by source id.
 */
public class ActivityWebBrowserBindingImpl extends ActivityWebBrowserBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no nested layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; 13 and 14 are their slots in the array that
     * mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webViewActionBar, 13);
        sViewsWithIds.put(R.id.btnClose, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The forward button: visible only while canGoForward is true, and its clicks reach goForward
     * through source id 2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Shown while pageIsLoading is true, together with the rotating spinner.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Shown only while pageIsInvalid is true.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    /**
     * Source id 2, attached to the forward button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    /**
     * Source id 3, attached to the dialog cancel button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    /**
     * Source id 1, attached to the back button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and collects 15 views into an array, indexed by the layout's
     * binding markers plus sViewsWithIds, which the private constructor then reads by index.
     */
    public ActivityWebBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWebBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots; it matches the six cases in onFieldChange and
        // the updateRegistration calls for slots 0 to 5.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (de.meldalio.android.customercenter.view.webbrowser.WebBrowserView) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other use.
        this.activityWebBrowserHeadMenuButtonSpinner.setTag(null);
        this.activityWebBrowserTitle.setTag(null);
        this.browserCloseDialog.setTag(null);
        this.browserCloseDialogCancelButton.setTag(null);
        this.browserCloseDialogMessage.setTag(null);
        this.browserCloseDialogOkButton.setTag(null);
        this.browserCloseDialogTitle.setTag(null);
        this.btnBack.setTag(null);
        // Views that carry bindings but have no public field are kept in these private fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.webBrowserView.setTag(null);
        // Marks the root so this binding can later be looked up from the root view.
        setRootTag(root);
        // listeners
        mCallback138 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        mCallback136 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback137 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback135 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass; until it runs, the views show only what the layout
        // itself sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced; 0x100 alone still forces
                // a full pass because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        // The views are updated later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x40 for the event handler, which changes
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than 26 or 23 changes nothing and returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        // 26: eventHandler
        if (26 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.view.webbrowser.WebBrowserEventHandler) variable);
        }
        // 23: viewModel
        else if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.WebBrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.webbrowser.WebBrowserEventHandler EventHandler) {
        // Sets bit 0x40 only; executeBindings updates no view for it, since clicks read
        // mEventHandler when they happen.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.WebBrowserViewModel ViewModel) {
        // Bit 0x80 makes the next pass re-read every view model value and move all six observable
        // registrations onto the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // makes the base class schedule a rebind, false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanGoForward((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowDialog((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelWebBrowserStartParams((androidx.databinding.ObservableField<de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartParams>) object, fieldId);
            case 3 :
                return onChangeViewModelPageIsInvalid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPageIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCanGoBack((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which an observable reports when its whole value is set, marks bit 0x1; any
     * other id returns false and triggers no rebind.
     */
    private boolean onChangeViewModelCanGoForward(androidx.databinding.ObservableBoolean ViewModelCanGoForward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, marking bit 0x2 for showDialog.
     */
    private boolean onChangeViewModelShowDialog(androidx.databinding.ObservableBoolean ViewModelShowDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4 for the start params field.
     */
    private boolean onChangeViewModelWebBrowserStartParams(androidx.databinding.ObservableField<de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartParams> ViewModelWebBrowserStartParams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x8 for pageIsInvalid.
     */
    private boolean onChangeViewModelPageIsInvalid(androidx.databinding.ObservableBoolean ViewModelPageIsInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x10 for pageIsLoading.
     */
    private boolean onChangeViewModelPageIsLoading(androidx.databinding.ObservableBoolean ViewModelPageIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x20 for canGoBack.
     */
    private boolean onChangeViewModelCanGoBack(androidx.databinding.ObservableBoolean ViewModelCanGoBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a change that arrives while views are
        // being updated sets a fresh bit and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or an observable is null, so texts
        // become null and every flag-driven view is hidden.
        java.lang.String viewModelTitle = null;
        ObservableBoolean viewModelCanGoForwardObservable = null;
        boolean viewModelCanGoForward = false;
        ObservableBoolean viewModelShowDialogObservable = null;
        boolean viewModelShowDialog = false;
        boolean viewModelCancelButtonSelected = false;
        java.lang.String viewModelDialogOkButton = null;
        ObservableField<WebBrowserStartParams> viewModelWebBrowserStartParams = null;
        java.lang.String viewModelDialogMessage = null;
        int viewModelCancelButtonSelectedViewModelCancelButtonCancelButtonColorCancelButtonActionColor = 0;
        ObservableBoolean viewModelPageIsInvalidObservable = null;
        boolean viewModelPageIsInvalid = false;
        java.lang.String viewModelDialogCancelButton = null;
        android.graphics.drawable.Drawable viewModelCancelButtonSelectedBrowserCloseDialogCancelButtonAndroidDrawableApplicationButtonActionBackgroundBrowserCloseDialogCancelButtonAndroidDrawableApplicationButtonBackgroundWhite = null;
        ObservableBoolean viewModelPageIsLoadingObservable = null;
        boolean viewModelPageIsLoading = false;
        java.lang.String viewModelDialogTitle = null;
        ObservableBoolean viewModelCanGoBackObservable = null;
        boolean viewModelCanGoBack = false;
        // Reading both fields once keeps the whole pass on one model and handler even if a setter
        // runs meanwhile.
        de.meldalio.android.customercenter.view.webbrowser.WebBrowserEventHandler eventHandler = mEventHandler;
        de.meldalio.android.customercenter.viewmodel.WebBrowserViewModel viewModel = mViewModel;
        WebBrowserStartParams viewModelWebBrowserStartParamsGet = null;

        // 0x1bf covers every bit except 0x40. Example: a mask of 0x10, after pageIsLoading was
        // set, enters here, skips the 0x180 block and reads only pageIsLoading in the 0x190 block.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // These plain getters are not observed, so title, dialog texts and
            // cancelButtonSelected are re-read only when the view model is replaced or on a full
            // rebind.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.cancelButtonSelected
                        viewModelCancelButtonSelected = viewModel.isCancelButtonSelected();
                        // read viewModel.dialogOkButton
                        viewModelDialogOkButton = viewModel.getDialogOkButton();
                        // read viewModel.dialogTitle
                        viewModelDialogTitle = viewModel.getDialogTitle();
                        // read viewModel.dialogMessage
                        viewModelDialogMessage = viewModel.getDialogMessage();
                        // read viewModel.dialogCancelButton
                        viewModelDialogCancelButton = viewModel.getDialogCancelButton();
                    }

                    if(viewModelCancelButtonSelected) {
                            dirtyFlags |= 0x400L | 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L | 0x800L;
                    }

                        // read viewModel.cancelButtonSelected ? @color/application_button_action_text_color : @color/application_button_text_color
                        viewModelCancelButtonSelectedViewModelCancelButtonCancelButtonColorCancelButtonActionColor = viewModelCancelButtonSelected ? getColorFromResource(this.browserCloseDialogCancelButton, R.color.application_button_action_text_color) : getColorFromResource(this.browserCloseDialogCancelButton, R.color.application_button_text_color);
                        // read viewModel.cancelButtonSelected ? @drawable/application_button_action_background : @drawable/application_button_background_white
                        viewModelCancelButtonSelectedBrowserCloseDialogCancelButtonAndroidDrawableApplicationButtonActionBackgroundBrowserCloseDialogCancelButtonAndroidDrawableApplicationButtonBackgroundWhite = getDrawableFromResource(this.browserCloseDialogCancelButton, viewModelCancelButtonSelected ? R.drawable.application_button_action_background : R.drawable.application_button_background_white);
            }
            // Moving slot 0 onto the current model's canGoForward replaces the old registration;
            // with a null model, null is passed and the slot stops listening.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canGoForward
                        viewModelCanGoForwardObservable = viewModel.canGoForward;
                    }
                    updateRegistration(0, viewModelCanGoForwardObservable);

                    // Stays false when there is no observable, hiding the forward button.
                    if (viewModelCanGoForwardObservable != null) {
                        // read viewModel.canGoForward.get()
                        viewModelCanGoForward = viewModelCanGoForwardObservable.get();
                    }
            }
            // Slot 1 watches showDialog, which drives the close dialog's visibility.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDialog
                        viewModelShowDialogObservable = viewModel.showDialog;
                    }
                    updateRegistration(1, viewModelShowDialogObservable);

                    if (viewModelShowDialogObservable != null) {
                        // read viewModel.showDialog.get()
                        viewModelShowDialog = viewModelShowDialogObservable.get();
                    }
            }
            // The start params value is unwrapped here and handed to the web view below; a null
            // observable or value passes null.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webBrowserStartParams
                        viewModelWebBrowserStartParams = viewModel.webBrowserStartParams;
                    }
                    updateRegistration(2, viewModelWebBrowserStartParams);

                    if (viewModelWebBrowserStartParams != null) {
                        // read viewModel.webBrowserStartParams.get()
                        viewModelWebBrowserStartParamsGet = viewModelWebBrowserStartParams.get();
                    }
            }
            // Slot 3 watches pageIsInvalid.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageIsInvalid
                        viewModelPageIsInvalidObservable = viewModel.pageIsInvalid;
                    }
                    updateRegistration(3, viewModelPageIsInvalidObservable);

                    if (viewModelPageIsInvalidObservable != null) {
                        // read viewModel.pageIsInvalid.get()
                        viewModelPageIsInvalid = viewModelPageIsInvalidObservable.get();
                    }
            }
            // Slot 4 watches pageIsLoading.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageIsLoading
                        viewModelPageIsLoadingObservable = viewModel.pageIsLoading;
                    }
                    updateRegistration(4, viewModelPageIsLoadingObservable);

                    if (viewModelPageIsLoadingObservable != null) {
                        // read viewModel.pageIsLoading.get()
                        viewModelPageIsLoading = viewModelPageIsLoadingObservable.get();
                    }
            }
            // Slot 5 watches canGoBack.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canGoBack
                        viewModelCanGoBackObservable = viewModel.canGoBack;
                    }
                    updateRegistration(5, viewModelCanGoBackObservable);

                    if (viewModelCanGoBackObservable != null) {
                        // read viewModel.canGoBack.get()
                        viewModelCanGoBack = viewModelCanGoBackObservable.get();
                    }
            }
        }
        // Loading drives two views: the header spinner is shown and rotated, and mboundView6 is
        // shown.
        if ((dirtyFlags & 0x190L) != 0) {

            CustomizedSetters.setIsVisibleAndRotating(this.activityWebBrowserHeadMenuButtonSpinner, viewModelPageIsLoading);
            CustomizedSetters.setIsVisible(this.mboundView6, viewModelPageIsLoading);
        }
        // The cancel button's colours follow cancelButtonSelected: true gives the action text
        // colour and action background, false the plain text colour and white background.
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityWebBrowserTitle, viewModelTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.browserCloseDialogCancelButton, viewModelCancelButtonSelectedBrowserCloseDialogCancelButtonAndroidDrawableApplicationButtonActionBackgroundBrowserCloseDialogCancelButtonAndroidDrawableApplicationButtonBackgroundWhite);
            this.browserCloseDialogCancelButton.setTextColor(viewModelCancelButtonSelectedViewModelCancelButtonCancelButtonColorCancelButtonActionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browserCloseDialogCancelButton, viewModelDialogCancelButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browserCloseDialogMessage, viewModelDialogMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browserCloseDialogOkButton, viewModelDialogOkButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browserCloseDialogTitle, viewModelDialogTitle);
        }
        // The whole dialog is visible only while showDialog is true.
        if ((dirtyFlags & 0x182L) != 0) {

            CustomizedSetters.setIsVisible(this.browserCloseDialog, viewModelShowDialog);
        }
        // Listeners are attached only on a full pass; because they look up mEventHandler on each
        // click, a later setEventHandler needs no re-attachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.browserCloseDialogCancelButton.setOnClickListener(mCallback137);
            this.browserCloseDialogOkButton.setOnClickListener(mCallback138);
            this.btnBack.setOnClickListener(mCallback135);
            this.mboundView2.setOnClickListener(mCallback136);
        }
        // The back button is visible only while canGoBack is true.
        if ((dirtyFlags & 0x1a0L) != 0) {

            CustomizedSetters.setIsVisible(this.btnBack, viewModelCanGoBack);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView2, viewModelCanGoForward);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView7, viewModelPageIsInvalid);
        }
        // Runs whenever the start params slot or the view model changes, even if the new value
        // equals the old.
        if ((dirtyFlags & 0x184L) != 0) {

            this.webBrowserView.setWebBrowserStartParams(viewModelWebBrowserStartParamsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mEventHandler into a local and does nothing if it is null, so clicks
        // before a handler is set are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventHandler
                de.meldalio.android.customercenter.view.webbrowser.WebBrowserEventHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Back and forward pass the web view's id so the handler knows which browser
                    // to move.
                    eventHandler.goBack(R.id.webBrowserView);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventHandler
                de.meldalio.android.customercenter.view.webbrowser.WebBrowserEventHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.goForward(R.id.webBrowserView);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                de.meldalio.android.customercenter.view.webbrowser.WebBrowserEventHandler eventHandler = mEventHandler;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Both dialog buttons call the same onDialogResult and differ only by the id
                    // passed, here the cancel button's.
                    eventHandler.onDialogResult(R.id.browserCloseDialogCancelButton);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // eventHandler
                de.meldalio.android.customercenter.view.webbrowser.WebBrowserEventHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // The OK button passes its own id to the shared onDialogResult.
                    eventHandler.onDialogResult(R.id.browserCloseDialogOkButton);
                }
                break;
            }
        }
    }
}
