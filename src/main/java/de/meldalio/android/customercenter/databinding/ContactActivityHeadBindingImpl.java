/*
 * Binds the contact screen's header row of back, close and close-chat buttons to a view model and
 * an event handler. A long of dirty bits records what changed: 0x1, 0x2 and 0x4 for the three
 * observable booleans, 0x8 for the view model, 0x10 for the handler and 0x20 for a full refresh.
 * Setters and observable callbacks set bits and request a rebind, and executeBindings later
 * consumes the bits and updates only the views tied to them. Click listeners are small reusable
 * objects that forward clicks to the current handler.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class ContactActivityHeadBindingImpl extends ContactActivityHeadBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the menu title view's id to slot 4 of the bindings array, so it can be found
        // although it has no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_button_activity_head_menu_title, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // cached click listeners
    private OnClickListenerImpl mEventHandlerOnGoBackOrCloseAndroidViewViewOnClickListener;
    /**
     * Each listener wrapper is created once and reused on later rebinds, only its handler is
     * swapped.
     */
    private OnClickListenerImpl1 mEventHandlerOnCloseTextChatClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventHandlerOnGoBackAndroidViewViewOnClickListener;

    public ContactActivityHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected: the root layout at 0, the three buttons at 1 to 3 and the
        // title at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactActivityHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            );
        // Tags are cleared once the views are held in fields.
        this.magicButtonActivityHeadMenuButtonBack.setTag(null);
        this.magicButtonActivityHeadMenuButtonClose.setTag(null);
        this.magicButtonActivityHeadMenuButtonCloseChat.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x20, so the first executeBindings runs every
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any bits pending before are dropped because 0x20 already
                // selects every block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone branch bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 30 and 27 are accepted; any other id leaves both fields untouched and returns
        // false.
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

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel ViewModel) {
        // The field is written before the bit so the next executeBindings reads the new model; 0x8
        // reruns both visibility blocks, which reread every observable from the model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.ContactActivityEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // 0x10 only selects the listener block, so changing the handler never touches
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 close-chat flag, 1 channel
        // selection, 2 can-go-back.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCloseChatButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsChannelSelection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCanGoBack((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCloseChatButtonEnabled(androidx.databinding.ObservableBoolean ViewModelCloseChatButtonEnabled, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChannelSelection(androidx.databinding.ObservableBoolean ViewModelIsChannelSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanGoBack(androidx.databinding.ObservableBoolean ViewModelCanGoBack, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving while views update
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.view.ContactActivityEventHandler eventHandler = mEventHandler;
        androidx.databinding.ObservableBoolean viewModelCloseChatButtonEnabled = null;
        boolean viewModelCloseChatButtonEnabledGet = false;
        boolean viewModelCloseChatButtonEnabledGetNot = false;
        androidx.databinding.ObservableBoolean viewModelIsChannelSelection = null;
        boolean viewModelIsChannelSelectionGet = false;
        androidx.databinding.ObservableBoolean viewModelCanGoBack = null;
        boolean viewModelCanGoBackGet = false;
        boolean viewModelIsChannelSelectionViewModelCanGoBackBooleanFalse = false;
        OnClickListenerImpl eventHandlerOnGoBackOrCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventHandlerOnCloseTextChatClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 eventHandlerOnGoBackAndroidViewViewOnClickListener = null;

        // 0x29 is full refresh, view model or close-chat flag.
        if ((dirtyFlags & 0x29L) != 0) {



                if (viewModel != null) {
                    // read viewModel.closeChatButtonEnabled
                    viewModelCloseChatButtonEnabled = viewModel.closeChatButtonEnabled;
                }
                // Moves slot 0's change listener to the current observable, so a new view model's
                // flag is the one watched.
                updateRegistration(0, viewModelCloseChatButtonEnabled);


                // With no view model or no observable, the flag reads false, so close is shown and
                // close-chat hidden.
                if (viewModelCloseChatButtonEnabled != null) {
                    // read viewModel.closeChatButtonEnabled.get()
                    viewModelCloseChatButtonEnabledGet = viewModelCloseChatButtonEnabled.get();
                }
            // read !viewModel.closeChatButtonEnabled.get()
            viewModelCloseChatButtonEnabledGetNot = !viewModelCloseChatButtonEnabledGet;
        }
        // 0x2e is full refresh, view model, channel selection or can-go-back.
        if ((dirtyFlags & 0x2eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChannelSelection
                    viewModelIsChannelSelection = viewModel.isChannelSelection;
                }
                updateRegistration(1, viewModelIsChannelSelection);


                if (viewModelIsChannelSelection != null) {
                    // read viewModel.isChannelSelection.get()
                    viewModelIsChannelSelectionGet = viewModelIsChannelSelection.get();
                }

            // Branch bits are set only in the local copy: 0x80 when channel selection is true,
            // 0x40 otherwise, deciding whether canGoBack is read below.
            if((dirtyFlags & 0x2eL) != 0) {
                if(viewModelIsChannelSelectionGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x30 is full refresh or handler change.
        if ((dirtyFlags & 0x30L) != 0) {

            if (eventHandler != null) {
                // read eventHandler::onGoBackOrClose
                    if (mEventHandlerOnGoBackOrCloseAndroidViewViewOnClickListener == null) {
                        mEventHandlerOnGoBackOrCloseAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null handler, so the listener local stays null.
                    eventHandlerOnGoBackOrCloseAndroidViewViewOnClickListener = mEventHandlerOnGoBackOrCloseAndroidViewViewOnClickListener.setValue(eventHandler);
                // read eventHandler::onCloseTextChatClicked
                    if (mEventHandlerOnCloseTextChatClickedAndroidViewViewOnClickListener == null) {
                        mEventHandlerOnCloseTextChatClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    eventHandlerOnCloseTextChatClickedAndroidViewViewOnClickListener = mEventHandlerOnCloseTextChatClickedAndroidViewViewOnClickListener.setValue(eventHandler);
                // read eventHandler::onGoBack
                    if (mEventHandlerOnGoBackAndroidViewViewOnClickListener == null) {
                        mEventHandlerOnGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    eventHandlerOnGoBackAndroidViewViewOnClickListener = mEventHandlerOnGoBackAndroidViewViewOnClickListener.setValue(eventHandler);
            }
        }

        // canGoBack is read and registered only on the 0x80 branch; for example a change of
        // canGoBack alone sets 0x4, and if channel selection is false only 0x40 is added, this
        // block is skipped and the back button stays hidden.
        if ((dirtyFlags & 0x80L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canGoBack
                    viewModelCanGoBack = viewModel.canGoBack;
                }
                updateRegistration(2, viewModelCanGoBack);


                if (viewModelCanGoBack != null) {
                    // read viewModel.canGoBack.get()
                    viewModelCanGoBackGet = viewModelCanGoBack.get();
                }
        }

        if ((dirtyFlags & 0x2eL) != 0) {
            // back button is only shown during channel selection
            viewModelIsChannelSelectionViewModelCanGoBackBooleanFalse = viewModelIsChannelSelectionGet ? viewModelCanGoBackGet : false;
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // Example: channel selection true and canGoBack true gives visible; channel selection
            // false gives hidden whatever canGoBack holds.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.magicButtonActivityHeadMenuButtonBack, viewModelIsChannelSelectionViewModelCanGoBackBooleanFalse);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // When the handler is null all three locals are null, so the buttons lose their
            // listeners.
            this.magicButtonActivityHeadMenuButtonBack.setOnClickListener(eventHandlerOnGoBackAndroidViewViewOnClickListener);
            this.magicButtonActivityHeadMenuButtonClose.setOnClickListener(eventHandlerOnGoBackOrCloseAndroidViewViewOnClickListener);
            this.magicButtonActivityHeadMenuButtonCloseChat.setOnClickListener(eventHandlerOnCloseTextChatClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The two buttons take opposite values of the same flag, so exactly one of close and
            // close-chat is visible after this block.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.magicButtonActivityHeadMenuButtonClose, viewModelCloseChatButtonEnabledGetNot);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.magicButtonActivityHeadMenuButtonCloseChat, viewModelCloseChatButtonEnabledGet);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.ContactActivityEventHandler value;
        public OnClickListenerImpl2 setValue(de.meldalio.android.customercenter.view.ContactActivityEventHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and detach the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reads the handler at click time, so a later setValue redirects clicks without
            // reattaching the listener.
            this.value.onGoBack(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.ContactActivityEventHandler value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.view.ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCloseTextChatClicked(view); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.ContactActivityEventHandler value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.view.ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onGoBackOrClose(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
