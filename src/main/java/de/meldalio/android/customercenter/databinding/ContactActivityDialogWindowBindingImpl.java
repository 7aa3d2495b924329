/*
 * Drives the callback dialog window. Its visibility follows the view model's
 * isCallbackConfirmDialogOpen observable, and its clicks go to the event handler. Setting the view
 * model or handler, or a change in that observable, sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings consumes the bits to update either the visibility, the click listeners,
 * or both. The root layout and one text view are wired to the "no" callback, and the other text
 * view to the "yes" callback. The two listener objects are cached and re-pointed at each new
 * handler.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContactActivityDialogWindowBindingImpl extends ContactActivityDialogWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included here. The question view has an id but no binding tag, so it is
        // found by id and placed in slot 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.question, 3);
    }
    // views
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView1;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView2;
    // listeners
    private OnClickListenerImpl mEventHandlerOnCallBackRequestDialogNoClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventHandlerOnCallBackRequestDialogYesClickedAndroidViewViewOnClickListener;

    public ContactActivityDialogWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 and 2 are tagged text views, and 3 is the question
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactActivityDialogWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the view model's isCallbackConfirmDialogOpen
        // observable.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        this.contactActivityDialogWindow.setTag(null);
        // Both text views are tagged but have no public field, so they are kept privately here and
        // their tags are cleared after capture.
        this.mboundView1 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks, 0xb and 0xc, so the next pass refreshes the
                // visibility and the listeners together.
                mDirtyFlags = 0x8L;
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
        // 30 and 27 are the ids reported by setViewModel and setEventHandler. Other ids return
        // false without changing anything.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel) variable);
        }
        else if (27 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.view.ContactActivityEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means a new view model. Its observable must be re-read and re-registered,
            // which mask 0xb selects.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.ContactActivityEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x4 means a new handler, which triggers the listener rewiring under mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is whatever observable updateRegistration last bound, so its change
                // events arrive here.
                return onChangeViewModelIsCallbackConfirmDialogOpen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCallbackConfirmDialogOpen(androidx.databinding.ObservableBoolean ViewModelIsCallbackConfirmDialogOpen, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the observable's value as changed. Bit 0x1 selects only the
            // visibility update, because 0x1 & 0xc is 0.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a setter or observable change during
            // the pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isCallbackConfirmDialogOpen
        androidx.databinding.ObservableBoolean viewModelIsCallbackConfirmDialogOpen = null;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel viewModel = mViewModel;
        // viewModel.isCallbackConfirmDialogOpen.get()
        boolean viewModelIsCallbackConfirmDialogOpenGet = false;
        // eventHandler
        de.meldalio.android.customercenter.view.ContactActivityEventHandler eventHandler = mEventHandler;
        // eventHandler::onCallBackRequestDialogNoClicked
        OnClickListenerImpl eventHandlerOnCallBackRequestDialogNoClickedAndroidViewViewOnClickListener = null;
        // eventHandler::onCallBackRequestDialogYesClicked
        OnClickListenerImpl1 eventHandlerOnCallBackRequestDialogYesClickedAndroidViewViewOnClickListener = null;

        // 0xb is 0x1, 0x2 or 0x8. For example, when the dialog flag turns true the flags are 0x1:
        // get() returns true and setIsVisible receives true, while the listeners are left
        // untouched.
        if ((dirtyFlags & 0xbL) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelIsCallbackConfirmDialogOpen = viewModel.isCallbackConfirmDialogOpen;
            }
            // a missing view model unregisters the previous observable
            updateRegistration(0, viewModelIsCallbackConfirmDialogOpen);

            if (viewModelIsCallbackConfirmDialogOpen != null) {
                // read viewModel.isCallbackConfirmDialogOpen.get()
                viewModelIsCallbackConfirmDialogOpenGet = viewModelIsCallbackConfirmDialogOpen.get();
            }
        }
        // With a null handler both listener locals stay null, so the setOnClickListener calls
        // below remove click handling. setValue also returns null for a null handler.
        if ((dirtyFlags & 0xcL) != 0) {
                if (eventHandler != null) {
                    // read eventHandler::onCallBackRequestDialogNoClicked
                    eventHandlerOnCallBackRequestDialogNoClickedAndroidViewViewOnClickListener = (((mEventHandlerOnCallBackRequestDialogNoClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnCallBackRequestDialogNoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnCallBackRequestDialogNoClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onCallBackRequestDialogYesClicked
                    eventHandlerOnCallBackRequestDialogYesClickedAndroidViewViewOnClickListener = (((mEventHandlerOnCallBackRequestDialogYesClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnCallBackRequestDialogYesClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnCallBackRequestDialogYesClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Taps on the root layout and on mboundView2 both go to the "no" callback, while
            // mboundView1 goes to the "yes" callback.
            this.contactActivityDialogWindow.setOnClickListener(eventHandlerOnCallBackRequestDialogNoClickedAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(eventHandlerOnCallBackRequestDialogYesClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(eventHandlerOnCallBackRequestDialogNoClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // This runs after the 0xc branch and under the same mask as the observable read, so
            // visibility always uses the value read in this pass.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.contactActivityDialogWindow, viewModelIsCallbackConfirmDialogOpenGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler being forwarded. onClick dereferences it without a check, which relies on
         * setValue returning null, so no listener is installed, when the handler is null.
         */
        private de.meldalio.android.customercenter.view.ContactActivityEventHandler value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.view.ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCallBackRequestDialogNoClicked(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, but it forwards clicks to
         * onCallBackRequestDialogYesClicked.
         */
        private de.meldalio.android.customercenter.view.ContactActivityEventHandler value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.view.ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCallBackRequestDialogYesClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCallbackConfirmDialogOpen
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): eventHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
