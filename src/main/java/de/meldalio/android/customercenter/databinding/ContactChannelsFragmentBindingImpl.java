/*
 * Binds a contact-channels layout to a ContactChannelsViewModel, a ContactActivityViewModel and a
 * ContactActivityEventHandler. Each of five channel rows (call-in, call-back, text chat, video
 * chat, shop finder) takes its alpha, text colour, indicator visibility, icon, message text and
 * message visibility from observables on the channels view model, and one intro text comes from
 * the activity view model. The typed setters and the onChange handlers set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later copies and clears those bits, re-reads and re-registers
 * only the observables whose bits are set, and writes only the views those bits guard. One click
 * listener per channel is cached and forwards clicks to the current event handler; mDirtyFlags is
 * the shared state, always touched under synchronized(this).
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.ContactActivityEventHandler;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactChannelsViewModel;

/**
 * Bits 0 to 16 of mDirtyFlags mirror the observable slots, bits 17 to 19 the three bound variables
 * and bit 20 a full refresh, as the flag mapping below lists. Higher bits are set during a pass to
 * record which branch a boolean took.
 */
public class ContactChannelsFragmentBindingImpl extends ContactChannelsFragmentBinding  {

    /**
     * Both are null, so the constructor's mapBindings call fills its view array from tagged views
     * alone, with no included layouts and no extra id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private OnClickListenerImpl4 mEventHandlerOnChannelCallBackClickAndroidViewViewOnClickListener;
    /**
     * Holds one cached listener per channel. Each is created on the first pass that has a non-null
     * handler and is reused afterwards, so a later pass only swaps the handler it forwards to.
     */
    private OnClickListenerImpl mEventHandlerOnChannelCallInClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventHandlerOnChannelShopFinderClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventHandlerOnChannelTextChatClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mEventHandlerOnChannelVideoChatClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Starts at -1 like mDirtyFlags. The invalidateAll call in the constructor resets it to 0, and
     * hasPendingBindings counts any non-zero bit in either word as pending work.
     */
    private long mDirtyFlags_1 = -1L;
    /* flag mapping
        flag 0 (0x1L): contactActivityViewModel.introText
        flag 1 (0x2L): contactChannelsViewModel.callBackEnabled
        flag 2 (0x4L): contactChannelsViewModel.shopFinderMessage
        flag 3 (0x8L): contactChannelsViewModel.shopFinderMessageVisible
        flag 4 (0x10L): contactChannelsViewModel.videoChatEnabled
        flag 5 (0x20L): contactChannelsViewModel.waitingForMagicbuttonAnswer
        flag 6 (0x40L): contactChannelsViewModel.videoChatMessage
        flag 7 (0x80L): contactChannelsViewModel.shopFinderEnabled
        flag 8 (0x100L): contactChannelsViewModel.callBackMessageVisible
        flag 9 (0x200L): contactChannelsViewModel.callInMessageVisible
        flag 10 (0x400L): contactChannelsViewModel.videoChatMessageVisible
        flag 11 (0x800L): contactChannelsViewModel.textChatMessage
        flag 12 (0x1000L): contactChannelsViewModel.textChatMessageVisible
        flag 13 (0x2000L): contactChannelsViewModel.callInEnabled
        flag 14 (0x4000L): contactChannelsViewModel.textChatEnabled
        flag 15 (0x8000L): contactChannelsViewModel.callBackMessage
        flag 16 (0x10000L): contactChannelsViewModel.callInMessage
        flag 17 (0x20000L): contactChannelsViewModel
        flag 18 (0x40000L): eventHandler
        flag 19 (0x80000L): contactActivityViewModel
        flag 20 (0x100000L): invalidate all
    flag mapping end*/
    // views
    private final LinearLayout mboundView0;
    /**
     * Holds views by their index in the bindings array. LinearLayouts 8, 14, 20 and 26 are faded
     * with the text-chat, call-in, call-back and shop-finder rows. Text views 4, 9, 15, 21 and 27
     * carry each channel's message, and 1 carries the intro text. Image views 5, 10, 16, 22 and 28
     * are the per-channel indicators, and 11, 17 and 23 are the ones handed to
     * setIsVisibleAndRotating.
     */
    private final TelekomTextView mboundView1;
    private final AppCompatImageView mboundView10;
    private final AppCompatImageView mboundView11;
    private final LinearLayout mboundView14;
    private final TelekomTextView mboundView15;
    private final AppCompatImageView mboundView16;
    private final AppCompatImageView mboundView17;
    private final LinearLayout mboundView20;
    private final TelekomTextView mboundView21;
    private final AppCompatImageView mboundView22;
    private final AppCompatImageView mboundView23;
    private final LinearLayout mboundView26;
    private final TelekomTextView mboundView27;
    private final AppCompatImageView mboundView28;
    private final TelekomTextView mboundView4;
    private final AppCompatImageView mboundView5;
    private final LinearLayout mboundView8;
    private final TelekomTextView mboundView9;

    /**
     * mapBindings collects the layout's 29 tagged views into an array indexed 0 to 28. The private
     * constructor then casts each entry into its field, so the indexes used there must match the
     * layout's tags.
     */
    public ContactChannelsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The count 17 passed up is the number of observable slots, matching localFieldId 0 to 16 in
     * onFieldChange and the slot numbers given to updateRegistration. The ten casts that follow
     * are the views the superclass keeps under their layout ids.
     */
    private ContactChannelsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[13]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[3]
            );
        // The tags were only needed to locate each view during mapBindings. They are cleared once
        // the view is held in a field, which leaves the tag free for other code.
        this.callbackIcon.setTag(null);
        this.callinIcon.setTag(null);
        this.contactChanelSelectionCallBack.setTag(null);
        this.contactChanelSelectionCallIn.setTag(null);
        this.contactChanelSelectionShopfinder.setTag(null);
        this.contactChanelSelectionTextChat.setTag(null);
        this.contactChanelSelectionVideo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TelekomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TelekomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (AppCompatImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (AppCompatImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TelekomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (AppCompatImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (AppCompatImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TelekomTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (AppCompatImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView4 = (TelekomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TelekomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.shopfinderIcon.setTag(null);
        this.textChatIcon.setTag(null);
        this.videoChatIcon.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll has to come after every
        // field is assigned, because the first executeBindings writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns bit 20 alone, which drops any other pending bits. That is harmless: every guard that
     * writes a view in executeBindings includes 0x100000, so the next pass recomputes and writes
     * every view anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1048576L;
                mDirtyFlags_1 = 0L;
        }
        requestRebind();
    }

    /**
     * Reads both words under the same lock the setters and onChange handlers use. A bit set from
     * another thread is therefore seen here before the pass that clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L && mDirtyFlags_1 == 0L) {
                return false;
            }
            return true;
        }
    }

    /**
     * Routes a generic variable id to its typed setter; 17, 27 and 8 are the same ids each setter
     * passes to notifyPropertyChanged. An unknown id returns false and changes nothing. A value of
     * the wrong type fails its cast with ClassCastException before any field is written.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (17 == variableId) {
            setContactChannelsViewModel((ContactChannelsViewModel) variable);
        }
        else if (27 == variableId) {
            setEventHandler((ContactActivityEventHandler) variable);
        }
        else {
            if (8 != variableId) {
                return false;
            }
            setContactActivityViewModel((ContactActivityViewModel) variable);
        }
        return true;
    }

    /**
     * Bit 17 (0x20000) is part of every channels-view-model guard mask. Replacing the view model
     * therefore re-reads and re-registers all sixteen of its observables on the next pass. With
     * null, each observable reads as null: its registration is dropped, booleans fall back to
     * false and texts to null.
     */
    @Override
    public void setContactChannelsViewModel(ContactChannelsViewModel contactChannelsViewModel) {
        this.mContactChannelsViewModel = contactChannelsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 18 appears only in the 0x140000 guard. A new handler therefore rewires the five click
     * listeners and touches no other view.
     */
    @Override
    public void setEventHandler(ContactActivityEventHandler eventHandler) {
        this.mEventHandler = eventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 19 appears only in the 0x180001 guard. Swapping this view model therefore re-reads and
     * re-registers the intro text and nothing else.
     */
    @Override
    public void setContactActivityViewModel(ContactActivityViewModel contactActivityViewModel) {
        this.mContactActivityViewModel = contactActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration: 0 is the intro text and 1 to 16
     * are the channel observables, each mapped to the flag bit with the same number. Returning
     * true makes the base class schedule a rebind. An unknown slot returns false and nothing is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactActivityViewModelIntroText((ObservableField) object, fieldId);
            case 1 :
                return onChangeContactChannelsViewModelCallBackEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeContactChannelsViewModelShopFinderMessage((ObservableField) object, fieldId);
            case 3 :
                return onChangeContactChannelsViewModelShopFinderMessageVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeContactChannelsViewModelVideoChatEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeContactChannelsViewModelWaitingForMagicbuttonAnswer((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeContactChannelsViewModelVideoChatMessage((ObservableField) object, fieldId);
            case 7 :
                return onChangeContactChannelsViewModelShopFinderEnabled((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeContactChannelsViewModelCallBackMessageVisible((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeContactChannelsViewModelCallInMessageVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeContactChannelsViewModelVideoChatMessageVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeContactChannelsViewModelTextChatMessage((ObservableField) object, fieldId);
            case 12 :
                return onChangeContactChannelsViewModelTextChatMessageVisible((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeContactChannelsViewModelCallInEnabled((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeContactChannelsViewModelTextChatEnabled((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeContactChannelsViewModelCallBackMessage((ObservableField) object, fieldId);
            case 16 :
                return onChangeContactChannelsViewModelCallInMessage((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * A change marks bit 0 only when it is reported with fieldId 0, the id an ObservableField
     * sends when its whole value is set; any other id returns false and leaves the flags alone.
     * The sixteen handlers below follow the same pattern, each setting the bit whose number equals
     * its slot.
     */
    private boolean onChangeContactActivityViewModelIntroText(ObservableField<String> contactActivityViewModelIntroText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelCallBackEnabled(ObservableBoolean contactChannelsViewModelCallBackEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelShopFinderMessage(ObservableField<String> contactChannelsViewModelShopFinderMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelShopFinderMessageVisible(ObservableBoolean contactChannelsViewModelShopFinderMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelVideoChatEnabled(ObservableBoolean contactChannelsViewModelVideoChatEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) sits in the spinner mask and also in the call-in, call-back and text-chat icon
     * masks, because those three icons turn coloured while waiting. A change here therefore
     * refreshes the spinners and those three icons.
     */
    private boolean onChangeContactChannelsViewModelWaitingForMagicbuttonAnswer(ObservableBoolean contactChannelsViewModelWaitingForMagicbuttonAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelVideoChatMessage(ObservableField<String> contactChannelsViewModelVideoChatMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelShopFinderEnabled(ObservableBoolean contactChannelsViewModelShopFinderEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelCallBackMessageVisible(ObservableBoolean contactChannelsViewModelCallBackMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelCallInMessageVisible(ObservableBoolean contactChannelsViewModelCallInMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelVideoChatMessageVisible(ObservableBoolean contactChannelsViewModelVideoChatMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelTextChatMessage(ObservableField<String> contactChannelsViewModelTextChatMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelTextChatMessageVisible(ObservableBoolean contactChannelsViewModelTextChatMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) feeds two guards. 0x122000 covers the call-in alpha, colour and indicator;
     * 0x122020 adds the waiting bit and covers the call-in icon.
     */
    private boolean onChangeContactChannelsViewModelCallInEnabled(ObservableBoolean contactChannelsViewModelCallInEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) likewise feeds 0x124000 for the text-chat fade, colour and indicator, and
     * 0x124020 for the text-chat icon.
     */
    private boolean onChangeContactChannelsViewModelTextChatEnabled(ObservableBoolean contactChannelsViewModelTextChatEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelCallBackMessage(ObservableField<String> contactChannelsViewModelCallBackMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactChannelsViewModelCallInMessage(ObservableField<String> contactChannelsViewModelCallInMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each dirty observable once, turns the values into view properties, and then writes
     * each view property under the same mask that computed it. A local that is left at its
     * placeholder is never written, because its setter's guard is false whenever its computing
     * branch was skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change arriving while the views
        // are written sets fresh bits and schedules another pass, rather than being wiped out by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // The three bound variables are read once into locals, so the whole pass works on one
        // consistent set even if a setter replaces one of them meanwhile.
        ContactChannelsViewModel contactChannelsViewModel = mContactChannelsViewModel;
        ContactActivityEventHandler eventHandler = mEventHandler;
        ContactActivityViewModel contactActivityViewModel = mContactActivityViewModel;
        String introTextValue = null;
        int textChatTextColor;
        float callBackAlpha;
        int callBackTextColor;
        int videoChatTextColor;
        float videoChatAlpha;
        boolean callBackEnabledValue;
        int shopFinderTextColor;
        float callInAlpha;
        boolean callInEnabledValue;
        int callInTextColor;
        boolean textChatEnabledValue;
        String callBackMessageText;
        String shopFinderMessageText;
        int shopFinderMessageVisibility;
        int callBackIndicatorVisibility;
        int textChatMessageVisibility;
        String videoChatMessageText;
        int shopFinderIconResource;
        int callBackMessageVisibility;
        int shopFinderIndicatorVisibility;
        int videoChatMessageVisibility;
        String textChatMessageText;
        int callInIndicatorVisibility;
        int callInMessageVisibility;
        String callInMessageText;
        int textChatIndicatorVisibility;
        int videoChatIconResource;
        ObservableBoolean waitingForMagicbuttonAnswer;
        boolean waiting;
        int videoChatIndicatorVisibility;
        float textChatAlpha;
        float shopFinderAlpha;

        // 0x13fffe covers bits 1 to 17 plus bit 20: any channels observable, the channels view
        // model itself, or a full refresh. When none of these is set, the final else branch fills
        // every local with a placeholder that no setter below will use.
        if ((dirtyFlags & 0x13fffeL) != 0L) {
            // Text chat starts from full alpha and the default colour. The text-chat block below
            // overrides only the value that differs: alpha 0.5 when disabled, the wait-time colour
            // when enabled.
            textChatTextColor = R.color.default_text_color;
            textChatAlpha = 1.0F;
            // 0x120022 is bit 1 (callBackEnabled), bit 5 (waiting), bit 17 and bit 20. The waiting
            // bit is included because the call-back icon further down depends on both values.
            long callBackEnabledDirty = dirtyFlags & 0x120022L;
            if (callBackEnabledDirty != 0L) {
                ObservableBoolean callBackEnabled;
                if (contactChannelsViewModel != null) {
                    callBackEnabled = contactChannelsViewModel.callBackEnabled;
                } else {
                    callBackEnabled = null;
                }
                // updateRegistration points slot 1's listener at the current observable, or
                // removes it when the observable is null. Later changes then arrive in
                // onFieldChange with localFieldId 1.
                updateRegistration(1, callBackEnabled);
                if (callBackEnabled != null) {
                    callBackEnabledValue = callBackEnabled.get();
                } else {
                    // A missing view model or observable is treated as disabled.
                    callBackEnabledValue = false;
                }
                if (callBackEnabledDirty != 0L) {
                    // Records the branch taken. The disabled case sets 0x20000000, one of the bits
                    // the later 0x22200000 test looks for before re-reading the waiting state.
                    dirtyFlags |= callBackEnabledValue ? 1073741824L : 536870912L;
                }
                // This narrower mask omits bit 5. A change to the waiting state alone (flags 0x20)
                // fails it, so alpha, colour and indicator are neither recomputed nor written.
                if ((dirtyFlags & 0x120002L) != 0L) {
                    long flagsWithBranch;
                    long branchFlag;
                    if (callBackEnabledValue) {
                        flagsWithBranch = dirtyFlags | 0x10000000000L;
                        branchFlag = 1125899906842624L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x8000000000L;
                        branchFlag = 562949953421312L;
                    }
                    dirtyFlags = flagsWithBranch | branchFlag;
                }
                if ((dirtyFlags & 0x120002L) != 0L) {
                    if (callBackEnabledValue) {
                        callBackAlpha = 1.0F;
                    } else {
                        callBackAlpha = 0.5F;
                    }
                    if (callBackEnabledValue) {
                        // A disabled channel's indicator is GONE, so it takes no space in the
                        // row.
                        callBackIndicatorVisibility = android.view.View.VISIBLE;
                    } else {
                        callBackIndicatorVisibility = android.view.View.GONE;
                    }
                    // Enabled rows show their message in the wait-time colour; disabled rows use
                    // the default colour and half alpha.
                    callBackTextColor = callBackEnabledValue ? R.color.contact_channel_wait_time_text_color : R.color.default_text_color;
                } else {
                    // These placeholders reach no view, because the same 0x120002 test guards the
                    // call-back alpha, colour and indicator setters.
                    callBackAlpha = 0.0F;
                    callBackIndicatorVisibility = 0;
                    callBackTextColor = 0;
                }
            } else {
                callBackEnabledValue = false;
                callBackAlpha = 0.0F;
                callBackIndicatorVisibility = 0;
                callBackTextColor = 0;
            }
            // Bit 2 guards the shop-finder message text. A null view model or observable yields
            // null text.
            if ((dirtyFlags & 0x120004L) != 0L) {
                ObservableField<String> shopFinderMessage;
                if (contactChannelsViewModel != null) {
                    shopFinderMessage = contactChannelsViewModel.shopFinderMessage;
                } else {
                    shopFinderMessage = null;
                }
                updateRegistration(2, shopFinderMessage);
                if (shopFinderMessage != null) {
                    shopFinderMessageText = shopFinderMessage.get();
                } else {
                    shopFinderMessageText = null;
                }
            } else {
                shopFinderMessageText = null;
            }
            // Bit 3 guards the shop-finder message visibility. A missing observable counts as
            // hidden.
            long shopFinderMessageVisibleDirty = 0x120008L & dirtyFlags;
            if (shopFinderMessageVisibleDirty != 0L) {
                ObservableBoolean shopFinderMessageVisible;
                if (contactChannelsViewModel != null) {
                    shopFinderMessageVisible = contactChannelsViewModel.shopFinderMessageVisible;
                } else {
                    shopFinderMessageVisible = null;
                }
                updateRegistration(3, shopFinderMessageVisible);
                boolean shopFinderMessageVisibleValue;
                if (shopFinderMessageVisible != null) {
                    shopFinderMessageVisibleValue = shopFinderMessageVisible.get();
                } else {
                    shopFinderMessageVisibleValue = false;
                }
                if (shopFinderMessageVisibleDirty != 0L) {
                    dirtyFlags |= shopFinderMessageVisibleValue ? 4503599627370496L : 2251799813685248L;
                }
                if (!shopFinderMessageVisibleValue) {
                    // A hidden message is INVISIBLE, so it keeps its space and the row layout
                    // does not shift. The same applies to every message visibility below.
                    shopFinderMessageVisibility = android.view.View.INVISIBLE;
                } else {
                    shopFinderMessageVisibility = android.view.View.VISIBLE;
                }
            } else {
                shopFinderMessageVisibility = 0;
            }
            // The video-chat mask has no waiting bit, because its icon depends only on
            // videoChatEnabled. Enabled gives alpha 1.0, the wait-time colour, the coloured icon
            // and a VISIBLE indicator; disabled gives 0.5, the default colour, the grey icon and
            // GONE.
            long videoChatEnabledDirty = dirtyFlags & 0x120010L;
            if (videoChatEnabledDirty != 0L) {
                ObservableBoolean videoChatEnabled;
                if (contactChannelsViewModel != null) {
                    videoChatEnabled = contactChannelsViewModel.videoChatEnabled;
                } else {
                    videoChatEnabled = null;
                }
                updateRegistration(4, videoChatEnabled);
                boolean videoChatEnabledValue;
                if (videoChatEnabled != null) {
                    videoChatEnabledValue = videoChatEnabled.get();
                } else {
                    videoChatEnabledValue = false;
                }
                if (videoChatEnabledDirty != 0L) {
                    long flagsWithBranch;
                    long branchFlag;
                    if (videoChatEnabledValue) {
                        flagsWithBranch = dirtyFlags | 0x1000000000L | 0x100000000000000L;
                        branchFlag = 1152921504606846976L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x800000000L | 0x80000000000000L;
                        branchFlag = 576460752303423488L;
                    }
                    dirtyFlags = flagsWithBranch | branchFlag;
                }
                videoChatTextColor = videoChatEnabledValue ? R.color.contact_channel_wait_time_text_color : R.color.default_text_color;
                videoChatAlpha = videoChatEnabledValue ? 1.0F : 0.5F;
                videoChatIconResource = videoChatEnabledValue ? R.drawable.ic_contact_video_chat_graphical
                        : R.drawable.ic_contact_video_chat_graphical_grey;
                videoChatIndicatorVisibility = videoChatEnabledValue ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                videoChatAlpha = 0.0F;
                videoChatTextColor = 0;
                videoChatIndicatorVisibility = 0;
                videoChatIconResource = 0;
            }
            // The waiting state is read here only when bit 5, 17 or 20 is set. Otherwise it stays
            // false for now and may still be read by the later 0x22200000 check.
            if ((dirtyFlags & 0x120020L) != 0L) {
                if (contactChannelsViewModel != null) {
                    waitingForMagicbuttonAnswer = contactChannelsViewModel.waitingForMagicbuttonAnswer;
                } else {
                    waitingForMagicbuttonAnswer = null;
                }
                updateRegistration(5, waitingForMagicbuttonAnswer);
                if (waitingForMagicbuttonAnswer != null) {
                    waiting = waitingForMagicbuttonAnswer.get();
                } else {
                    waiting = false;
                }
            } else {
                waitingForMagicbuttonAnswer = null;
                waiting = false;
            }
            // Bit 6 guards the video-chat message text, read with the same null handling as the
            // other texts.
            if ((dirtyFlags & 0x120040L) != 0L) {
                ObservableField<String> videoChatMessage;
                if (contactChannelsViewModel != null) {
                    videoChatMessage = contactChannelsViewModel.videoChatMessage;
                } else {
                    videoChatMessage = null;
                }
                updateRegistration(6, videoChatMessage);
                if (videoChatMessage != null) {
                    videoChatMessageText = videoChatMessage.get();
                } else {
                    videoChatMessageText = null;
                }
            } else {
                videoChatMessageText = null;
            }
            // Shop finder follows the video-chat rule with no waiting dependency. Enabled gives
            // alpha 1.0, the wait-time colour, a VISIBLE indicator and the coloured localizer
            // icon; disabled gives 0.5, the default colour, GONE and the grey icon.
            long shopFinderEnabledDirty = dirtyFlags & 0x120080L;
            if (shopFinderEnabledDirty != 0L) {
                ObservableBoolean shopFinderEnabled;
                if (contactChannelsViewModel != null) {
                    shopFinderEnabled = contactChannelsViewModel.shopFinderEnabled;
                } else {
                    shopFinderEnabled = null;
                }
                updateRegistration(7, shopFinderEnabled);
                boolean shopFinderEnabledValue;
                if (shopFinderEnabled != null) {
                    shopFinderEnabledValue = shopFinderEnabled.get();
                } else {
                    shopFinderEnabledValue = false;
                }
                if (shopFinderEnabledDirty != 0L) {
                    long flagsWithBranch;
                    long branchFlag;
                    if (shopFinderEnabledValue) {
                        flagsWithBranch = dirtyFlags | 0x400000000L | 0x400000000000L;
                        branchFlag = 4611686018427387904L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x200000000L | 0x200000000000L;
                        branchFlag = 2305843009213693952L;
                    }
                    dirtyFlags = flagsWithBranch | branchFlag;
                }
                if (shopFinderEnabledValue) {
                    shopFinderTextColor = R.color.contact_channel_wait_time_text_color;
                } else {
                    shopFinderTextColor = R.color.default_text_color;
                }
                if (shopFinderEnabledValue) {
                    shopFinderIndicatorVisibility = android.view.View.VISIBLE;
                } else {
                    shopFinderIndicatorVisibility = android.view.View.GONE;
                }
                if (shopFinderEnabledValue) {
                    shopFinderIconResource = R.drawable.ic_contact_shop_localizer_graphical;
                } else {
                    shopFinderIconResource = R.drawable.ic_contact_shop_localizer_graphical_grey;
                }
                shopFinderAlpha = shopFinderEnabledValue ? 1.0F : 0.5F;
            } else {
                shopFinderAlpha = 0.0F;
                shopFinderTextColor = 0;
                shopFinderIndicatorVisibility = 0;
                shopFinderIconResource = 0;
            }
            // Bit 8 guards the call-back message visibility.
            if ((dirtyFlags & 0x120100L) != 0L) {
                ObservableBoolean callBackMessageVisible;
                if (contactChannelsViewModel != null) {
                    callBackMessageVisible = contactChannelsViewModel.callBackMessageVisible;
                } else {
                    callBackMessageVisible = null;
                }
                updateRegistration(8, callBackMessageVisible);
                // A null observable counts as hidden, so the call-back message becomes INVISIBLE
                // just as it would for false.
                if (callBackMessageVisible != null ? !callBackMessageVisible.get() : true) {
                    callBackMessageVisibility = android.view.View.INVISIBLE;
                } else {
                    callBackMessageVisibility = android.view.View.VISIBLE;
                }
            } else {
                callBackMessageVisibility = 0;
            }
            // Bit 9 guards the call-in message visibility. false or a missing observable gives
            // INVISIBLE.
            long callInMessageVisibleDirty = dirtyFlags & 0x120200L;
            if (callInMessageVisibleDirty != 0L) {
                ObservableBoolean callInMessageVisible;
                if (contactChannelsViewModel != null) {
                    callInMessageVisible = contactChannelsViewModel.callInMessageVisible;
                } else {
                    callInMessageVisible = null;
                }
                updateRegistration(9, callInMessageVisible);
                boolean callInMessageVisibleValue;
                if (callInMessageVisible != null) {
                    callInMessageVisibleValue = callInMessageVisible.get();
                } else {
                    callInMessageVisibleValue = false;
                }
                if (callInMessageVisibleDirty != 0L) {
                    dirtyFlags |= callInMessageVisibleValue ? 288230376151711744L : 144115188075855872L;
                }
                if (!callInMessageVisibleValue) {
                    callInMessageVisibility = android.view.View.INVISIBLE;
                } else {
                    callInMessageVisibility = android.view.View.VISIBLE;
                }
            } else {
                callInMessageVisibility = 0;
            }
            // Bit 10 guards the video-chat message visibility with the same INVISIBLE-when-false
            // rule.
            long videoChatMessageVisibleDirty = dirtyFlags & 0x120400L;
            if (videoChatMessageVisibleDirty != 0L) {
                ObservableBoolean videoChatMessageVisible;
                if (contactChannelsViewModel != null) {
                    videoChatMessageVisible = contactChannelsViewModel.videoChatMessageVisible;
                } else {
                    videoChatMessageVisible = null;
                }
                updateRegistration(10, videoChatMessageVisible);
                boolean videoChatMessageVisibleValue;
                if (videoChatMessageVisible != null) {
                    videoChatMessageVisibleValue = videoChatMessageVisible.get();
                } else {
                    videoChatMessageVisibleValue = false;
                }
                if (videoChatMessageVisibleDirty != 0L) {
                    dirtyFlags |= videoChatMessageVisibleValue ? 274877906944L : 137438953472L;
                }
                if (!videoChatMessageVisibleValue) {
                    videoChatMessageVisibility = android.view.View.INVISIBLE;
                } else {
                    videoChatMessageVisibility = android.view.View.VISIBLE;
                }
            } else {
                videoChatMessageVisibility = 0;
            }
            // Bit 11 guards the text-chat message text.
            if ((dirtyFlags & 0x120800L) != 0L) {
                ObservableField<String> textChatMessage;
                if (contactChannelsViewModel != null) {
                    textChatMessage = contactChannelsViewModel.textChatMessage;
                } else {
                    textChatMessage = null;
                }
                updateRegistration(11, textChatMessage);
                if (textChatMessage != null) {
                    textChatMessageText = textChatMessage.get();
                } else {
                    textChatMessageText = null;
                }
            } else {
                textChatMessageText = null;
            }
            // Bit 12 guards the text-chat message visibility. Here the test is written the other
            // way round, but false still maps to INVISIBLE.
            long textChatMessageVisibleDirty = dirtyFlags & 0x121000L;
            if (textChatMessageVisibleDirty != 0L) {
                ObservableBoolean textChatMessageVisible;
                if (contactChannelsViewModel != null) {
                    textChatMessageVisible = contactChannelsViewModel.textChatMessageVisible;
                } else {
                    textChatMessageVisible = null;
                }
                updateRegistration(12, textChatMessageVisible);
                boolean textChatMessageVisibleValue;
                if (textChatMessageVisible != null) {
                    textChatMessageVisibleValue = textChatMessageVisible.get();
                } else {
                    textChatMessageVisibleValue = false;
                }
                if (textChatMessageVisibleDirty != 0L) {
                    dirtyFlags |= textChatMessageVisibleValue ? 16777216L : 8388608L;
                }
                if (textChatMessageVisibleValue) {
                    textChatMessageVisibility = android.view.View.VISIBLE;
                } else {
                    textChatMessageVisibility = android.view.View.INVISIBLE;
                }
            } else {
                textChatMessageVisibility = 0;
            }
            // 0x122020 is bit 13 (callInEnabled), bit 5 (waiting), bit 17 and bit 20. As with
            // call-back, waiting is in the mask only for the icon.
            long callInEnabledDirty = dirtyFlags & 0x122020L;
            if (callInEnabledDirty != 0L) {
                ObservableBoolean callInEnabled;
                if (contactChannelsViewModel != null) {
                    callInEnabled = contactChannelsViewModel.callInEnabled;
                } else {
                    callInEnabled = null;
                }
                updateRegistration(13, callInEnabled);
                if (callInEnabled != null) {
                    callInEnabledValue = callInEnabled.get();
                } else {
                    callInEnabledValue = false;
                }
                if (callInEnabledDirty != 0L) {
                    // The disabled case sets 0x200000, which is part of the later 0x22200000 test.
                    dirtyFlags |= callInEnabledValue ? 4194304L : 2097152L;
                }
                // This test uses bits 13, 17 and 20 only. A waiting-only change skips the call-in
                // alpha, colour and indicator, and their setters are skipped under the same mask.
                if ((dirtyFlags & 0x122000L) != 0L) {
                    long branchFlag;
                    if (callInEnabledValue) {
                        branchFlag = 4294967296L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                        branchFlag = Long.MIN_VALUE;
                    }
                    dirtyFlags |= branchFlag;
                }
                if ((dirtyFlags & 0x122000L) != 0L) {
                    if (callInEnabledValue) {
                        callInTextColor = R.color.contact_channel_wait_time_text_color;
                    } else {
                        callInTextColor = R.color.default_text_color;
                    }
                    if (callInEnabledValue) {
                        callInAlpha = 1.0F;
                    } else {
                        callInAlpha = 0.5F;
                    }
                    if (callInEnabledValue) {
                        callInIndicatorVisibility = android.view.View.VISIBLE;
                    } else {
                        callInIndicatorVisibility = android.view.View.GONE;
                    }
                } else {
                    callInTextColor = 0;
                    callInAlpha = 0.0F;
                    callInIndicatorVisibility = 0;
                }
            } else {
                callInEnabledValue = false;
                callInTextColor = 0;
                callInAlpha = 0.0F;
                callInIndicatorVisibility = 0;
            }
            // 0x124020 is bit 14 (textChatEnabled), bit 5 (waiting), bit 17 and bit 20.
            long textChatEnabledDirty = dirtyFlags & 0x124020L;
            if (textChatEnabledDirty != 0L) {
                ObservableBoolean textChatEnabled;
                if (contactChannelsViewModel != null) {
                    textChatEnabled = contactChannelsViewModel.textChatEnabled;
                } else {
                    textChatEnabled = null;
                }
                updateRegistration(14, textChatEnabled);
                if (textChatEnabled != null) {
                    textChatEnabledValue = textChatEnabled.get();
                } else {
                    textChatEnabledValue = false;
                }
                if (textChatEnabledDirty != 0L) {
                    // The disabled case sets 0x2000000, also part of the later 0x22200000 test.
                    dirtyFlags |= textChatEnabledValue ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x124000L) != 0L) {
                    long flagsWithBranch;
                    long branchFlag;
                    if (textChatEnabledValue) {
                        flagsWithBranch = dirtyFlags | 0x10000000L | 0x100000000000L;
                        branchFlag = 18014398509481984L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x8000000L | 0x80000000000L;
                        branchFlag = 9007199254740992L;
                    }
                    dirtyFlags = flagsWithBranch | branchFlag;
                }
                if ((dirtyFlags & 0x124000L) != 0L) {
                    // Combined with the defaults set at the top of the block: enabled leaves alpha
                    // at 1.0 and picks the wait-time colour; disabled sets alpha 0.5 and keeps the
                    // default colour.
                    if (!textChatEnabledValue) {
                        textChatAlpha = 0.5F;
                    }
                    if (textChatEnabledValue) {
                        textChatIndicatorVisibility = android.view.View.VISIBLE;
                    } else {
                        textChatIndicatorVisibility = android.view.View.GONE;
                    }
                    if (textChatEnabledValue) {
                        textChatTextColor = R.color.contact_channel_wait_time_text_color;
                    }
                } else {
                    // Placeholders reach no view, because the text-chat fade, colour and indicator
                    // setters share this 0x124000 guard.
                    textChatAlpha = 0.0F;
                    textChatTextColor = 0;
                    textChatIndicatorVisibility = 0;
                }
            } else {
                textChatEnabledValue = false;
                textChatAlpha = 0.0F;
                textChatTextColor = 0;
                textChatIndicatorVisibility = 0;
            }
            // Bit 15 guards the call-back message text.
            if ((dirtyFlags & 0x128000L) != 0L) {
                ObservableField<String> callBackMessage;
                if (contactChannelsViewModel != null) {
                    callBackMessage = contactChannelsViewModel.callBackMessage;
                } else {
                    callBackMessage = null;
                }
                updateRegistration(15, callBackMessage);
                if (callBackMessage != null) {
                    callBackMessageText = callBackMessage.get();
                } else {
                    callBackMessageText = null;
                }
            } else {
                callBackMessageText = null;
            }
            // Bit 16 guards the call-in message text.
            if ((dirtyFlags & 0x130000L) != 0L) {
                ObservableField<String> callInMessage;
                if (contactChannelsViewModel != null) {
                    callInMessage = contactChannelsViewModel.callInMessage;
                } else {
                    callInMessage = null;
                }
                updateRegistration(16, callInMessage);
                if (callInMessage != null) {
                    callInMessageText = callInMessage.get();
                } else {
                    callInMessageText = null;
                }
            } else {
                callInMessageText = null;
            }
        } else {
            // This branch runs when no channels-view-model bit is set. The placeholders here feed
            // only setters whose guards are also false, except the intro text and listeners, which
            // are computed separately below.
            callInMessageText = null;
            waitingForMagicbuttonAnswer = null;
            callBackMessageText = null;
            shopFinderMessageText = null;
            videoChatMessageText = null;
            textChatMessageText = null;
            callInIndicatorVisibility = 0;
            callBackIndicatorVisibility = 0;
            videoChatIconResource = 0;
            videoChatIndicatorVisibility = 0;
            callInAlpha = 0.0F;
            callBackAlpha = 0.0F;
            textChatIndicatorVisibility = 0;
            videoChatAlpha = 0.0F;
            callInMessageVisibility = 0;
            textChatAlpha = 0.0F;
            videoChatTextColor = 0;
            waiting = false;
            textChatTextColor = 0;
            textChatEnabledValue = false;
            callBackTextColor = 0;
            shopFinderTextColor = 0;
            callBackEnabledValue = false;
            callInEnabledValue = false;
            callInTextColor = 0;
            callBackMessageVisibility = 0;
            shopFinderAlpha = 0.0F;
            shopFinderIconResource = 0;
            shopFinderIndicatorVisibility = 0;
            shopFinderMessageVisibility = 0;
            videoChatMessageVisibility = 0;
            textChatMessageVisibility = 0;
        }
        OnClickListenerImpl1 shopFinderClickListener;
        OnClickListenerImpl3 videoChatClickListener;
        OnClickListenerImpl4 callBackClickListener;
        OnClickListenerImpl callInClickListener;
        OnClickListenerImpl2 textChatClickListener;
        // Listeners are prepared only when bit 18 or 20 is set and a handler exists. With a null
        // handler all five stay null, so the listener setters below clear click handling on the
        // five selection containers.
        if ((dirtyFlags & 0x140000L) != 0L && eventHandler != null) {
            OnClickListenerImpl callInListener = this.mEventHandlerOnChannelCallInClickAndroidViewViewOnClickListener;
            if (callInListener == null) {
                callInListener = new OnClickListenerImpl();
                this.mEventHandlerOnChannelCallInClickAndroidViewViewOnClickListener = callInListener;
            }
            // setValue stores the handler and returns the same cached instance, so repeated passes
            // reuse one listener object per channel.
            callInClickListener = callInListener.setValue(eventHandler);
            OnClickListenerImpl1 shopFinderListener = this.mEventHandlerOnChannelShopFinderClickAndroidViewViewOnClickListener;
            if (shopFinderListener == null) {
                shopFinderListener = new OnClickListenerImpl1();
                this.mEventHandlerOnChannelShopFinderClickAndroidViewViewOnClickListener = shopFinderListener;
            }
            shopFinderClickListener = shopFinderListener.setValue(eventHandler);
            OnClickListenerImpl2 textChatListener = this.mEventHandlerOnChannelTextChatClickAndroidViewViewOnClickListener;
            if (textChatListener == null) {
                textChatListener = new OnClickListenerImpl2();
                this.mEventHandlerOnChannelTextChatClickAndroidViewViewOnClickListener = textChatListener;
            }
            textChatClickListener = textChatListener.setValue(eventHandler);
            OnClickListenerImpl3 videoChatListener = this.mEventHandlerOnChannelVideoChatClickAndroidViewViewOnClickListener;
            if (videoChatListener == null) {
                videoChatListener = new OnClickListenerImpl3();
                this.mEventHandlerOnChannelVideoChatClickAndroidViewViewOnClickListener = videoChatListener;
            }
            videoChatClickListener = videoChatListener.setValue(eventHandler);
            OnClickListenerImpl4 callBackListener = this.mEventHandlerOnChannelCallBackClickAndroidViewViewOnClickListener;
            if (callBackListener == null) {
                callBackListener = new OnClickListenerImpl4();
                this.mEventHandlerOnChannelCallBackClickAndroidViewViewOnClickListener = callBackListener;
            }
            callBackClickListener = callBackListener.setValue(eventHandler);
        } else {
            callInClickListener = null;
            callBackClickListener = null;
            textChatClickListener = null;
            shopFinderClickListener = null;
            videoChatClickListener = null;
        }
        // 0x180001 is bit 0 (the intro text), bit 19 (the activity view model) and bit 20. With no
        // view model or observable, introTextValue stays null.
        if ((dirtyFlags & 0x180001L) != 0L) {
            ObservableField<String> introText;
            if (contactActivityViewModel != null) {
                introText = contactActivityViewModel.introText;
            } else {
                introText = null;
            }
            updateRegistration(0, introText);
            if (introText != null) {
                introTextValue = introText.get();
            }
        }
        // a disabled channel still needs the waiting state for its icon
        if ((dirtyFlags & 0x22200000L) != 0L) {
            // The 0x22200000 test matches the disabled-branch bits recorded for call-in
            // (0x200000), text chat (0x2000000) and call-back (0x20000000). For example, with
            // flags 0x2000 and call-in now false, the earlier waiting read was skipped, so it
            // happens here. If call-in were enabled, its icon would be coloured regardless of the
            // waiting state.
            if (contactChannelsViewModel != null) {
                waitingForMagicbuttonAnswer = contactChannelsViewModel.waitingForMagicbuttonAnswer;
            }
            // Re-registering slot 5 keeps the waiting observable watched even on passes where only
            // a channel's enabled flag changed.
            updateRegistration(5, waitingForMagicbuttonAnswer);
            if (waitingForMagicbuttonAnswer != null) {
                waiting = waitingForMagicbuttonAnswer.get();
            }
        }
        // The hotline icon is coloured when call-in is enabled or a waiting state is active, and
        // grey only when both are false. For example, enabled false and waiting true gives the
        // coloured icon; both false gives the grey one.
        int callInIconResource = (dirtyFlags & 0x122020L) != 0L
                ? (callInEnabledValue ? true : waiting) ? R.drawable.ic_contact_service_hotline_graphical
                : R.drawable.ic_contact_service_hotline_graphical_grey : 0;
        // The text-chat icon uses the same enabled-or-waiting rule, under the mask that includes
        // the waiting bit.
        long textChatIconDirty = dirtyFlags & 0x124020L;
        int textChatIconResource;
        if (textChatIconDirty != 0L) {
            boolean textChatIconActive;
            if (textChatEnabledValue) {
                textChatIconActive = true;
            } else {
                textChatIconActive = waiting;
            }
            if (textChatIconDirty != 0L) {
                dirtyFlags |= textChatIconActive ? 4398046511104L : 2199023255552L;
            }
            textChatIconResource = textChatIconActive ? R.drawable.ic_contact_text_chat_graphical : R.drawable.ic_contact_text_chat_graphical_grey;
        } else {
            textChatIconResource = 0;
        }
        // The call-back icon uses the same enabled-or-waiting rule under 0x120022.
        long callBackIconDirty = dirtyFlags & 0x120022L;
        int callBackIconResource;
        if (callBackIconDirty != 0L) {
            boolean callBackIconActive;
            if (callBackEnabledValue) {
                callBackIconActive = true;
            } else {
                callBackIconActive = waiting;
            }
            if (callBackIconDirty != 0L) {
                dirtyFlags |= callBackIconActive ? 281474976710656L : 140737488355328L;
            }
            callBackIconResource = callBackIconActive ? R.drawable.ic_contact_rueckruf_erstellen_graphical
                    : R.drawable.ic_contact_rueckruf_erstellen_graphical_grey;
        } else {
            callBackIconResource = 0;
        }
        if ((dirtyFlags & 0x120002L) != 0L) {
            // View.setAlpha exists only from API level 11. Older devices skip the fade but still
            // get the colour and indicator updates below.
            if(getBuildSdkInt() >= 11) {
                this.callbackIcon.setAlpha(callBackAlpha);
                this.mboundView20.setAlpha(callBackAlpha);
            }
            // The helper receives a colour resource id rather than a resolved colour value.
            CustomizedSetters.setTextColorFromResource(this.mboundView21, callBackTextColor);
            this.mboundView22.setVisibility(callBackIndicatorVisibility);
        }
        // The icon has its own wider guard, so a waiting-only change updates the call-back icon
        // without touching the row's fade.
        if ((dirtyFlags & 0x120022L) != 0L) {
            CustomizedSetters.setImageViewResource(this.callbackIcon, callBackIconResource);
        }
        if ((dirtyFlags & 0x122000L) != 0L) {
            // The same API-level check guards the call-in icon and row container fade.
            if(getBuildSdkInt() >= 11) {
                this.callinIcon.setAlpha(callInAlpha);
                this.mboundView14.setAlpha(callInAlpha);
            }
            CustomizedSetters.setTextColorFromResource(this.mboundView15, callInTextColor);
            this.mboundView16.setVisibility(callInIndicatorVisibility);
        }
        if ((dirtyFlags & 0x122020L) != 0L) {
            CustomizedSetters.setImageViewResource(this.callinIcon, callInIconResource);
        }
        // All five listeners are set together under bit 18 or 20. A null entry removes any
        // listener left from an earlier handler.
        if ((dirtyFlags & 0x140000L) != 0L) {
            this.contactChanelSelectionCallBack.setOnClickListener(callBackClickListener);
            this.contactChanelSelectionCallIn.setOnClickListener(callInClickListener);
            this.contactChanelSelectionShopfinder.setOnClickListener(shopFinderClickListener);
            this.contactChanelSelectionTextChat.setOnClickListener(textChatClickListener);
            this.contactChanelSelectionVideo.setOnClickListener(videoChatClickListener);
        }
        if ((dirtyFlags & 0x120010L) != 0L) {
            // Video chat fades its selection container as a whole, whereas the other rows fade an
            // inner layout and the icon separately.
            if(getBuildSdkInt() >= 11) {
                this.contactChanelSelectionVideo.setAlpha(videoChatAlpha);
            }
            CustomizedSetters.setTextColorFromResource(this.mboundView4, videoChatTextColor);
            this.mboundView5.setVisibility(videoChatIndicatorVisibility);
            CustomizedSetters.setImageViewResource(this.videoChatIcon, videoChatIconResource);
        }
        if ((dirtyFlags & 0x180001L) != 0L) {
            // The intro text is written under the same mask that read it, so a pass caused only by
            // channel changes leaves it as it was.
            TextViewBindingAdapter.setText(this.mboundView1, introTextValue);
        }
        if ((dirtyFlags & 0x124000L) != 0L) {
            this.mboundView10.setVisibility(textChatIndicatorVisibility);
            CustomizedSetters.setTextColorFromResource(this.mboundView9, textChatTextColor);
            if(getBuildSdkInt() >= 11) {
                // The text-chat fade applies to the inner layout and the icon; both use the same
                // alpha.
                this.mboundView8.setAlpha(textChatAlpha);
                this.textChatIcon.setAlpha(textChatAlpha);
            }
        }
        if ((dirtyFlags & 0x120020L) != 0L) {
            // The three waiting views share one value. The video-chat and shop-finder rows have no
            // such view.
            CustomizedSetters.setIsVisibleAndRotating(this.mboundView11, waiting);
            CustomizedSetters.setIsVisibleAndRotating(this.mboundView17, waiting);
            CustomizedSetters.setIsVisibleAndRotating(this.mboundView23, waiting);
        }
        if ((dirtyFlags & 0x130000L) != 0L) {
            // The call-in message view gets its text, visibility and colour under three separate
            // guards, so each property changes only when its own source does.
            TextViewBindingAdapter.setText(this.mboundView15, callInMessageText);
        }
        if ((dirtyFlags & 0x120200L) != 0L) {
            this.mboundView15.setVisibility(callInMessageVisibility);
        }
        if ((dirtyFlags & 0x128000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView21, callBackMessageText);
        }
        if ((dirtyFlags & 0x120100L) != 0L) {
            // The call-back message visibility is written independently of its text, under bit 8.
            this.mboundView21.setVisibility(callBackMessageVisibility);
        }
        if ((dirtyFlags & 0x120080L) != 0L) {
            if(getBuildSdkInt() >= 11) {
                // The shop-finder fade covers both the row layout and the icon, under the same
                // guard as its colour, indicator and icon.
                this.mboundView26.setAlpha(shopFinderAlpha);
                this.shopfinderIcon.setAlpha(shopFinderAlpha);
            }
            CustomizedSetters.setTextColorFromResource(this.mboundView27, shopFinderTextColor);
            this.mboundView28.setVisibility(shopFinderIndicatorVisibility);
            CustomizedSetters.setImageViewResource(this.shopfinderIcon, shopFinderIconResource);
        }
        if ((dirtyFlags & 0x120004L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView27, shopFinderMessageText);
        }
        if ((dirtyFlags & 0x120008L) != 0L) {
            // The shop-finder message visibility follows bit 3 alone.
            this.mboundView27.setVisibility(shopFinderMessageVisibility);
        }
        if ((dirtyFlags & 0x120040L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, videoChatMessageText);
        }
        if ((dirtyFlags & 0x120400L) != 0L) {
            // The video-chat message visibility follows bit 10 alone.
            this.mboundView4.setVisibility(videoChatMessageVisibility);
        }
        if ((dirtyFlags & 0x120800L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, textChatMessageText);
        }
        if ((dirtyFlags & 0x121000L) != 0L) {
            // The text-chat message visibility follows bit 12 alone.
            this.mboundView9.setVisibility(textChatMessageVisibility);
        }
        if ((dirtyFlags & 0x124020L) != 0L) {
            // The text-chat icon is written under the mask that includes the waiting bit, so it
            // turns coloured while waiting even when text chat is disabled.
            CustomizedSetters.setImageViewResource(this.textChatIcon, textChatIconResource);
        }
    }

    // listeners
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        /**
         * The handler this call-back listener forwards to. It is replaced on every pass where bit
         * 18 or 20 is dirty and a handler is set.
         */
        private ContactActivityEventHandler value;
        /**
         * Returning null for a null handler means the view is given no listener at all, rather
         * than one whose click would dereference null.
         */
        public OnClickListenerImpl4 setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Passes the clicked view on to the handler's call-back method.
            this.value.onChannelCallBackClick(view);
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        /**
         * Holds the handler for video-chat clicks, replaced the same way as the call-back one.
         */
        private ContactActivityEventHandler value;
        public OnClickListenerImpl3 setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Passes the clicked view on to the handler's video-chat method.
            this.value.onChannelVideoChatClick(view);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        /**
         * Holds the handler for text-chat clicks.
         */
        private ContactActivityEventHandler value;
        public OnClickListenerImpl2 setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Passes the clicked view on to the handler's text-chat method.
            this.value.onChannelTextChatClick(view);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        /**
         * Holds the handler for shop-finder clicks.
         */
        private ContactActivityEventHandler value;
        public OnClickListenerImpl1 setValue(ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Passes the clicked view on to the handler's shop-finder method.
            this.value.onChannelShopFinderClick(view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the handler for call-in clicks; it is the first listener prepared in each pass.
         */
        private ContactActivityEventHandler value;
        public OnClickListenerImpl setValue(ContactActivityEventHandler value) {
            this.value = value;
            // Same null rule as the other listeners: a null handler yields a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Passes the clicked view on to the handler's call-in method.
            this.value.onChannelCallInClick(view);
        }
    }
}
