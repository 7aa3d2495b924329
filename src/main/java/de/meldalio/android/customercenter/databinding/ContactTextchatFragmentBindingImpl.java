/*
 * Binds the text chat screen's views to a text chat view model, an event handler and an observable
 * item list. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * Changes inside the two ObservableBoolean fields and inside the list reach onFieldChange through
 * updateRegistration and set their own bits. executeBindings then takes and clears the bits under
 * the lock and updates only the views whose bits are set: the input field's enabled state and text
 * watcher, the submit field's click listener, alpha and enabled state, and the message list's
 * adapter.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class ContactTextchatFragmentBindingImpl extends ContactTextchatFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the footer grid is registered by id, under slot 5. The constructor passes slot 5 to
        // the base class as the second LinearLayout. sIncludes is null because no included layout
        // is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_button_chat_footer_grid, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private AfterTextChangedImpl afterTextChangedListener;
    /**
     * Both listener fields start null. executeBindings creates each one the first time it is
     * needed and then reuses it, with setValue pointing the same instance at the current target on
     * every rebind.
     */
    @Nullable
    private OnClickListenerImpl sendMessageClickListener;

    /**
     * mapBindings walks root and fills a six-slot array. Slot 0 is the root RelativeLayout, 1 the
     * message list, 2 the footer, 3 the input field, 4 the submit field and 5 the footer grid.
     */
    public ContactTextchatFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactTextchatFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields. It matches ids 0, 1 and 2, which are used
        // with updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomEditText) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.magicButtonChatFooter.setTag(null);
        this.magicButtonChatInputField.setTag(null);
        this.magicButtonChatSubmitField.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageList.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x40. Every mask tested in executeBindings includes 0x40, so the
        // first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, which is enough because 0x40 alone
                // selects every block. One pass then refreshes all views from the current values.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, which lasts until executeBindings has taken and cleared
        // the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setter. An unknown id returns false and changes
     * nothing. A value of the wrong type for a known id fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setContactTextchatViewModel((de.meldalio.android.customercenter.viewmodel.ContactTextchatViewModel) variable);
        }
        else if (8 == variableId) {
            setContactActivityViewModel((de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel) variable);
        }
        else if (27 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.view.ContactActivityEventHandler) variable);
        }
        else if (43 == variableId) {
            setViewModelItemList((androidx.databinding.ObservableArrayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model. It sets no dirty bit, sends no notification and requests no
     * rebind, so this call alone refreshes no view.
     */
    public void setContactActivityViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel ContactActivityViewModel) {
        this.mContactActivityViewModel = ContactActivityViewModel;
    }
    /**
     * Bit 0x8 lies under masks 0x4b, 0x49, 0x4a and 0x48. The next pass therefore re-reads and
     * re-registers both observable booleans and rebinds the text watcher to the new model.
     */
    public void setContactTextchatViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactTextchatViewModel ContactTextchatViewModel) {
        this.mContactTextchatViewModel = ContactTextchatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies only under mask 0x60, so the next pass touches only the submit field's click
     * listener.
     */
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.ContactActivityEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setViewModelItemList(@Nullable androidx.databinding.ObservableArrayList ViewModelItemList) {
        // Registration comes first, so local field 2 observes the new list. Later changes inside
        // the list then arrive through onFieldChange case 2.
        updateRegistration(2, ViewModelItemList);
        this.mViewModelItemList = ViewModelItemList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for IsTypingEnabled, 1 for
        // SendButtonEnabled and 2 for the item list. Any other id returns false. Returning true
        // reports that the change affects the bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeContactTextchatViewModelIsTypingEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeContactTextchatViewModelSendButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemList((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification with field id 0 sets bit 0x1; other ids return false. Bit 0x1 reaches
     * mask 0x49, so the input field's enabled state is recomputed.
     */
    private boolean onChangeContactTextchatViewModelIsTypingEnabled(androidx.databinding.ObservableBoolean ContactTextchatViewModelIsTypingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for SendButtonEnabled with bit 0x2. That bit falls under 0x4a, so the submit
     * field's alpha and enabled state are recomputed.
     */
    private boolean onChangeContactTextchatViewModelSendButtonEnabled(androidx.databinding.ObservableBoolean ContactTextchatViewModelSendButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is set for a change to the list's contents as well as for a new list. In both cases
     * executeBindings builds a fresh adapter and sets it on the message list.
     */
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableArrayList ViewModelItemList, int fieldId) {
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
        // The flags are copied and cleared inside the lock, so bits set while this method runs are
        // kept for the next pass. All values are computed first from local copies of the fields
        // and then applied to the views block by block.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean contactTextchatViewModelIsTypingEnabledGet = false;
        de.meldalio.android.customercenter.viewmodel.ContactTextchatViewModel contactTextchatViewModel = mContactTextchatViewModel;
        de.meldalio.android.customercenter.view.ContactActivityEventHandler eventHandler = mEventHandler;
        boolean contactTextchatViewModelSendButtonEnabledGet = false;
        float contactTextChatMagicButtonAlpha = 0f;
        androidx.databinding.ObservableArrayList viewModelItemList = mViewModelItemList;
        androidx.databinding.ObservableBoolean contactTextchatViewModelIsTypingEnabled = null;
        androidx.databinding.ObservableBoolean contactTextchatViewModelSendButtonEnabled = null;
        OnClickListenerImpl eventHandlerOnTextChatSendMessageClicked = null;
        de.meldalio.android.customercenter.view.ContactTextChatEventsDataBindingAdapter contactTextChatEventsDataBindingAdapter = null;

        // The outer mask 0x4b joins every bit that can change the two booleans: 0x1, 0x2, the view
        // model bit 0x8 and full invalidation 0x40.
        if ((dirtyFlags & 0x4bL) != 0) {

                if ((dirtyFlags & 0x49L) != 0) {

                        // With a null view model the ObservableBoolean local stays null and is
                        // registered as null. The enabled value keeps its default of false.
                        if (contactTextchatViewModel != null) {
                            // read ContactTextchatViewModel.IsTypingEnabled
                            contactTextchatViewModelIsTypingEnabled = contactTextchatViewModel.IsTypingEnabled;
                        }
                        updateRegistration(0, contactTextchatViewModelIsTypingEnabled);

                        if (contactTextchatViewModelIsTypingEnabled != null) {
                            // read ContactTextchatViewModel.IsTypingEnabled.get()
                            contactTextchatViewModelIsTypingEnabledGet = contactTextchatViewModelIsTypingEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x4aL) != 0) {

                        // Example: SendButtonEnabled holding true gives alpha 1.0f and an enabled
                        // submit field. False, a null view model or a null field gives 0.2f and a
                        // disabled field.
                        if (contactTextchatViewModel != null) {
                            // read ContactTextchatViewModel.SendButtonEnabled
                            contactTextchatViewModelSendButtonEnabled = contactTextchatViewModel.SendButtonEnabled;
                        }
                        updateRegistration(1, contactTextchatViewModelSendButtonEnabled);

                        if (contactTextchatViewModelSendButtonEnabled != null) {
                            // read ContactTextchatViewModel.SendButtonEnabled.get()
                            contactTextchatViewModelSendButtonEnabledGet = contactTextchatViewModelSendButtonEnabled.get();
                        }
                    if((dirtyFlags & 0x4aL) != 0) {
                        if(contactTextchatViewModelSendButtonEnabledGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read ContactTextchatViewModel.SendButtonEnabled.get() ? 1.0f : 0.2f
                        contactTextChatMagicButtonAlpha = contactTextchatViewModelSendButtonEnabledGet ? 1.0f : 0.2f;
                }
        }
        // Mask 0x60 is the handler bit 0x20 plus full invalidation. With a null handler the
        // listener local stays null, so setOnClickListener below receives null and the submit
        // field has no click listener.
        if ((dirtyFlags & 0x60L) != 0) {

            if (eventHandler != null) {
                // read (EventHandler)::onTextChatSendMessageClicked
                eventHandlerOnTextChatSendMessageClicked = ((sendMessageClickListener == null) ? (sendMessageClickListener = new OnClickListenerImpl()) : sendMessageClickListener).setValue(eventHandler);
            }
        }
        // Rebuilt whenever bit 0x4 or 0x40 is set. A null list is passed straight to the factory.
        if ((dirtyFlags & 0x44L) != 0) {

            contactTextChatEventsDataBindingAdapter = de.meldalio.android.customercenter.view.Adapters.contactTextChatEventsDataBindingAdapter(viewModelItemList);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.magicButtonChatInputField.setEnabled(contactTextchatViewModelIsTypingEnabledGet);
        }
        // The watcher depends only on the view model bit 0x8 and full invalidation. The
        // before-change and on-change callbacks are always null. For a null view model setValue
        // returns null, so no after-change callback is installed.
        if ((dirtyFlags & 0x48L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.magicButtonChatInputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (((afterTextChangedListener == null) ? (afterTextChangedListener = new AfterTextChangedImpl()) : afterTextChangedListener).setValue(contactTextchatViewModel)), (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.magicButtonChatSubmitField.setOnClickListener(eventHandlerOnTextChatSendMessageClicked);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Alpha is applied only when the build SDK level is 11 or more. setEnabled below runs
            // at every level.
            if(getBuildSdkInt() >= 11) {

                    this.magicButtonChatSubmitField.setAlpha(contactTextChatMagicButtonAlpha);
            }
            this.magicButtonChatSubmitField.setEnabled(contactTextchatViewModelSendButtonEnabledGet);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.messageList.setAdapter(contactTextChatEventsDataBindingAdapter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to the handler stored by setValue. The binding attaches this listener
         * only when setValue returned it, which needs a non-null handler.
         */
        private de.meldalio.android.customercenter.view.ContactActivityEventHandler value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.view.ContactActivityEventHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller hand the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTextChatSendMessageClicked(view); 
        }
    }
    /**
     * Forwards each edit of the input field to the view model's afterTextChanged. Like the click
     * listener it is reused across rebinds and returned by setValue only for a non-null view
     * model.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private de.meldalio.android.customercenter.viewmodel.ContactTextchatViewModel value;
        public AfterTextChangedImpl setValue(de.meldalio.android.customercenter.viewmodel.ContactTextchatViewModel value) {
            this.value = value;
              return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable s) {
            this.value.afterTextChanged(s);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ContactTextchatViewModel.IsTypingEnabled
        flag 1 (0x2L): ContactTextchatViewModel.SendButtonEnabled
        flag 2 (0x4L): viewModelItemList
        flag 3 (0x8L): ContactTextchatViewModel
        flag 5 (0x20L): EventHandler
        flag 6 (0x40L): null
        flag 7 (0x80L): ContactTextchatViewModel.SendButtonEnabled ? 1.0f : 0.2f
        flag 8 (0x100L): ContactTextchatViewModel.SendButtonEnabled ? 1.0f : 0.2f
    flag mapping end*/
}
