/*
 * Binds one chat list row to a chat item view model. Eight observable flags and strings on the
 * model control which bubble layouts, arrows and name labels are visible and what text the bubbles
 * show. setItemModel and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the model members
 * that are dirty, re-registers listeners on them and writes the results to the views. Bits 0x1 to
 * 0x80 stand for the eight observables, 0x100 for a new model and 0x200 for a full refresh, so a
 * mask such as 0x301 means one observable plus those two.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;

public class ContactTextchatChatItemBindingImpl extends ContactTextchatChatItemBinding  {

    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The left typing bubble is located by its view id and lands in slot 15 of the bindings
        // array, which is why mapBindings is asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.magic_button_chat_bubble_left_typing, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The image view in slot 11 is touched only by the animating setter, and only on a full
     * refresh.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    // listeners
    private OnClickListenerImpl mOnClickListener;

    public ContactTextchatChatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 16 must cover every index read below, 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ContactTextchatChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots; it matches the cases 0 to 7 in onFieldChange
        // and the ids given to updateRegistration.
        super(bindingComponent, root, 8
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[14]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            );
        // Each bound view's tag is reset to null after mapBindings has placed the views in the
        // bindings array.
        this.magicButtonChatBubbleArrowLeft.setTag(null);
        this.magicButtonChatBubbleArrowLeftTyping.setTag(null);
        this.magicButtonChatBubbleArrowRight.setTag(null);
        this.magicButtonChatBubbleLayoutLeft.setTag(null);
        this.magicButtonChatBubbleLayoutLeftTyping.setTag(null);
        this.magicButtonChatBubbleLayoutMiddle.setTag(null);
        this.magicButtonChatBubbleLayoutRight.setTag(null);
        this.magicButtonChatBubbleLeft.setTag(null);
        this.magicButtonChatBubbleLeftDisplayName.setTag(null);
        this.magicButtonChatBubbleLeftTypingDisplayName.setTag(null);
        this.magicButtonChatBubbleMiddle.setTag(null);
        this.magicButtonChatBubbleRight.setTag(null);
        this.magicButtonChatBubbleRightDisplayName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        // Stores this binding on the root view, where the library's bind and lookup calls find it
        // later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x200, so the first pass reads
        // every model member and also starts the image animation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits. That is harmless, because
                // every mask tested in executeBindings includes 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including straight after construction, until a pass
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the only variable id this layout accepts. Any other id changes nothing and returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactTextchatChatItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactTextchatChatItemViewModel ItemModel) {
        // The model is stored before bit 0x100 is set. Because 0x100 is part of every model mask,
        // the next pass re-reads all eight members and rebuilds the click listener.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that property 41 has changed; the rebind itself is only
        // scheduled by the next line.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. The slots are: 0 last-message
        // flag, 1 client, 2 external, 3 agent message, 4 agent typing, 5 message text, 6
        // first-message flag, 7 user name. The return value tells the base class whether a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelIsLastMessageForUser((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemModelIsClientMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemModelIsExternalMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemModelIsAgentMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemModelIsAgentTyping((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemModelIsFirstMessageForUser((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelIsLastMessageForUser(androidx.databinding.ObservableBoolean ItemModelIsLastMessageForUser, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1. A notification with any other
        // field id returns false and leaves the arrows as they are.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsClientMessage(androidx.databinding.ObservableBoolean ItemModelIsClientMessage, int fieldId) {
        // Bit 0x2 reruns only the right-hand layout visibility.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsExternalMessage(androidx.databinding.ObservableBoolean ItemModelIsExternalMessage, int fieldId) {
        // Bit 0x4 reruns only the middle layout visibility.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsAgentMessage(androidx.databinding.ObservableBoolean ItemModelIsAgentMessage, int fieldId) {
        // Bit 0x8 reruns only the left layout visibility.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsAgentTyping(androidx.databinding.ObservableBoolean ItemModelIsAgentTyping, int fieldId) {
        // Bit 0x10 reruns only the left typing layout visibility.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelMessage(androidx.databinding.ObservableField<java.lang.String> ItemModelMessage, int fieldId) {
        // Bit 0x20 re-reads the message text into the three bubble text views.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsFirstMessageForUser(androidx.databinding.ObservableBoolean ItemModelIsFirstMessageForUser, int fieldId) {
        // Bit 0x40 reruns the visibility of the three display name labels.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelUserName(androidx.databinding.ObservableField<java.lang.String> ItemModelUserName, int fieldId) {
        // Bit 0x80 re-reads the user name into the three display name labels.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxItemModelIsLastMessageForUserViewVISIBLEViewGONE = 0;
        boolean itemModelIsLastMessageForUserGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemModelIsClientMessageViewVISIBLEViewGONE = 0;
        boolean itemModelIsClientMessageGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemModelIsExternalMessageViewVISIBLEViewGONE = 0;
        boolean itemModelIsExternalMessageGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemModelIsAgentMessageViewVISIBLEViewGONE = 0;
        boolean itemModelIsAgentMessageGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemModelIsAgentTypingViewVISIBLEViewGONE = 0;
        boolean itemModelIsAgentTypingGet = false;
        java.lang.String itemModelMessageGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemModelIsFirstMessageForUserViewVISIBLEViewGONE = 0;
        boolean itemModelIsFirstMessageForUserGet = false;
        java.lang.String itemModelUserNameGet = null;
        ObservableBoolean itemModelIsLastMessageForUser = null;
        ObservableBoolean itemModelIsClientMessage = null;
        ObservableBoolean itemModelIsExternalMessage = null;
        ObservableBoolean itemModelIsAgentMessage = null;
        ObservableBoolean itemModelIsAgentTyping = null;
        ObservableField<java.lang.String> itemModelMessage = null;
        ObservableBoolean itemModelIsFirstMessageForUser = null;
        ObservableField<java.lang.String> itemModelUserName = null;
        // The model is read once into a local variable, so the whole pass uses one model even if
        // setItemModel runs at the same time.
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactTextchatChatItemViewModel itemModel = mItemModel;
        de.meldalio.android.customercenter.databinding.ContactTextchatChatItemBindingImpl.OnClickListenerImpl itemModelOnClickLinkAndroidVi = null;

        // 0x3ff covers all ten request bits. When none is set, nothing is read, and the view
        // blocks below are skipped as well.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: after setItemModel only 0x100 is set; 0x100 & 0x301 is nonzero, so this
            // block reads IsLastMessageForUser from the new model.
            if ((dirtyFlags & 0x301L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.IsLastMessageForUser
                            itemModelIsLastMessageForUser = itemModel.IsLastMessageForUser;
                        }
                        // Moves the slot 0 listener to the observable that is current now, so
                        // changes to an earlier model's flag are no longer tracked here. With a
                        // null model the value stays false and the arrows become GONE.
                        updateRegistration(0, itemModelIsLastMessageForUser);

                        if (itemModelIsLastMessageForUser != null) {
                            // read itemModel.IsLastMessageForUser.get()
                            itemModelIsLastMessageForUserGet = itemModelIsLastMessageForUser.get();
                        }
                if((dirtyFlags & 0x301L) != 0) {
                    if(itemModelIsLastMessageForUserGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(itemModel.IsLastMessageForUser.get())
                        androidxDatabindingViewDataBindingSafeUnboxItemModelIsLastMessageForUserViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(itemModelIsLastMessageForUserGet)?android.view.View.VISIBLE:android.view.View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.IsClientMessage
                            itemModelIsClientMessage = itemModel.IsClientMessage;
                        }
                        // Same pattern for slot 1. A null model or field leaves the flag false, so
                        // the right-hand layout is GONE.
                        updateRegistration(1, itemModelIsClientMessage);

                        if (itemModelIsClientMessage != null) {
                            // read itemModel.IsClientMessage.get()
                            itemModelIsClientMessageGet = itemModelIsClientMessage.get();
                        }
                if((dirtyFlags & 0x302L) != 0) {
                    if(itemModelIsClientMessageGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(itemModel.IsClientMessage.get())
                        androidxDatabindingViewDataBindingSafeUnboxItemModelIsClientMessageViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(itemModelIsClientMessageGet)?android.view.View.VISIBLE:android.view.View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.IsExternalMessage
                            itemModelIsExternalMessage = itemModel.IsExternalMessage;
                        }
                        // Slot 2 tracks the external flag, which decides the middle layout.
                        updateRegistration(2, itemModelIsExternalMessage);

                        if (itemModelIsExternalMessage != null) {
                            // read itemModel.IsExternalMessage.get()
                            itemModelIsExternalMessageGet = itemModelIsExternalMessage.get();
                        }
                if((dirtyFlags & 0x304L) != 0) {
                    if(itemModelIsExternalMessageGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(itemModel.IsExternalMessage.get())
                        androidxDatabindingViewDataBindingSafeUnboxItemModelIsExternalMessageViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(itemModelIsExternalMessageGet)?android.view.View.VISIBLE:android.view.View.GONE;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.IsAgentMessage
                            itemModelIsAgentMessage = itemModel.IsAgentMessage;
                        }
                        // Slot 3 tracks the agent message flag, which decides the left layout.
                        updateRegistration(3, itemModelIsAgentMessage);

                        if (itemModelIsAgentMessage != null) {
                            // read itemModel.IsAgentMessage.get()
                            itemModelIsAgentMessageGet = itemModelIsAgentMessage.get();
                        }
                if((dirtyFlags & 0x308L) != 0) {
                    if(itemModelIsAgentMessageGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(itemModel.IsAgentMessage.get())
                        androidxDatabindingViewDataBindingSafeUnboxItemModelIsAgentMessageViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(itemModelIsAgentMessageGet)?android.view.View.VISIBLE:android.view.View.GONE;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.IsAgentTyping
                            itemModelIsAgentTyping = itemModel.IsAgentTyping;
                        }
                        // Slot 4 tracks the typing flag. Example: if it is true, the value becomes
                        // VISIBLE and is applied to the left typing layout under mask 0x310.
                        updateRegistration(4, itemModelIsAgentTyping);

                        if (itemModelIsAgentTyping != null) {
                            // read itemModel.IsAgentTyping.get()
                            itemModelIsAgentTypingGet = itemModelIsAgentTyping.get();
                        }
                if((dirtyFlags & 0x310L) != 0) {
                    if(itemModelIsAgentTypingGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(itemModel.IsAgentTyping.get())
                        androidxDatabindingViewDataBindingSafeUnboxItemModelIsAgentTypingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(itemModelIsAgentTypingGet)?android.view.View.VISIBLE:android.view.View.GONE;
            }
            // Message text has no visibility mapping. The string goes to the views as is, and
            // stays null when the model or its field is null.
            if ((dirtyFlags & 0x320L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.Message
                            itemModelMessage = itemModel.Message;
                        }
                        updateRegistration(5, itemModelMessage);

                        if (itemModelMessage != null) {
                            // read itemModel.Message.get()
                            itemModelMessageGet = itemModelMessage.get();
                        }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.IsFirstMessageForUser
                            itemModelIsFirstMessageForUser = itemModel.IsFirstMessageForUser;
                        }
                        // Slot 6 tracks the first-message flag, which controls all three display
                        // name labels together.
                        updateRegistration(6, itemModelIsFirstMessageForUser);

                        if (itemModelIsFirstMessageForUser != null) {
                            // read itemModel.IsFirstMessageForUser.get()
                            itemModelIsFirstMessageForUserGet = itemModelIsFirstMessageForUser.get();
                        }
                if((dirtyFlags & 0x340L) != 0) {
                    if(itemModelIsFirstMessageForUserGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(itemModel.IsFirstMessageForUser.get())
                        androidxDatabindingViewDataBindingSafeUnboxItemModelIsFirstMessageForUserViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(itemModelIsFirstMessageForUserGet)?android.view.View.VISIBLE:android.view.View.GONE;
            }
            // User name text is passed through unchanged, or as null with no model.
            if ((dirtyFlags & 0x380L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.UserName
                            itemModelUserName = itemModel.UserName;
                        }
                        updateRegistration(7, itemModelUserName);

                        if (itemModelUserName != null) {
                            // read itemModel.UserName.get()
                            itemModelUserNameGet = itemModelUserName.get();
                        }
            }
            // The listener is rebuilt only on a new model or a full refresh, never on an
            // observable change. With a null model the local stays null, so the views receive a
            // null listener.
            if ((dirtyFlags & 0x300L) != 0) {

                if (itemModel != null) {
                    // read (ItemModel::onClickLink)
                    itemModelOnClickLinkAndroidVi = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener)).setValue(itemModel);
                }
            }
        }
        // All three arrows share one value: all are VISIBLE when IsLastMessageForUser is true, and
        // all are GONE otherwise.
        if ((dirtyFlags & 0x301L) != 0) {

            this.magicButtonChatBubbleArrowLeft.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemModelIsLastMessageForUserViewVISIBLEViewGONE);
            this.magicButtonChatBubbleArrowLeftTyping.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemModelIsLastMessageForUserViewVISIBLEViewGONE);
            this.magicButtonChatBubbleArrowRight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemModelIsLastMessageForUserViewVISIBLEViewGONE);
        }
        // Each bubble layout follows its own flag. Nothing here makes them exclusive, so several
        // can be visible if several flags are true.
        if ((dirtyFlags & 0x308L) != 0) {

            this.magicButtonChatBubbleLayoutLeft.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemModelIsAgentMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.magicButtonChatBubbleLayoutLeftTyping.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemModelIsAgentTypingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.magicButtonChatBubbleLayoutMiddle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemModelIsExternalMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.magicButtonChatBubbleLayoutRight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemModelIsClientMessageViewVISIBLEViewGONE);
        }
        // The same message string is written to the left, middle and right bubbles.
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.magicButtonChatBubbleLeft, itemModelMessageGet);
            TextViewBindingAdapter.setText(this.magicButtonChatBubbleMiddle, itemModelMessageGet);
            TextViewBindingAdapter.setText(this.magicButtonChatBubbleRight, itemModelMessageGet);
        }
        // The listener, or null, goes both to the custom links setter and to the left bubble's
        // click handler. Only the left bubble gets one.
        if ((dirtyFlags & 0x300L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setLinksClickable(this.magicButtonChatBubbleLeft, itemModelOnClickLinkAndroidVi);
            this.magicButtonChatBubbleLeft.setOnClickListener(itemModelOnClickLinkAndroidVi);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.magicButtonChatBubbleLeftDisplayName, itemModelUserNameGet);
            TextViewBindingAdapter.setText(this.magicButtonChatBubbleLeftTypingDisplayName, itemModelUserNameGet);
            TextViewBindingAdapter.setText(this.magicButtonChatBubbleRightDisplayName, itemModelUserNameGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.magicButtonChatBubbleLeftDisplayName.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemModelIsFirstMessageForUserViewVISIBLEViewGONE);
            this.magicButtonChatBubbleLeftTypingDisplayName.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemModelIsFirstMessageForUserViewVISIBLEViewGONE);
            this.magicButtonChatBubbleRightDisplayName.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemModelIsFirstMessageForUserViewVISIBLEViewGONE);
        }
        // Reached only when 0x200 is set, that is after construction or invalidateAll. A new model
        // alone does not call this setter again.
        if ((dirtyFlags & 0x200L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsAnimating(this.mboundView11, true);
        }
    }
    /**
     * Forwards a click, with the clicked view, to the current model's onClickLink. setValue
     * returns itself for a model and null for no model, so its result can be passed straight to
     * the view setters.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactTextchatChatItemViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactTextchatChatItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLink(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
