/*
 * Routes data-binding clicks and keyboard actions from the contact screens to their view models.
 * Each instance is built with exactly one view model and leaves the other fields null, so a method
 * works only on a handler built for the model it uses. For example, calling onChannelCallInClick
 * on a handler made for the call-in model throws NullPointerException. The activity builds two
 * handlers over its own view model, one for the main layout and one for the dialog window; the
 * call-in and call-back fragments each build one over their own model.
 */
package de.meldalio.android.customercenter.view;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.viewmodel.ContactAcquirePhoneNumberViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactAcquireRelevantNumberViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactCallBackViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactCallInViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactChannelsViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactTextchatViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactVideoChatUsernameViewModel;

public class ContactActivityEventHandler {

    /**
     * Only one of these fields is non-null, set by whichever constructor was used.
     */
    private ContactActivityViewModel contactActivityViewModel;
    private ContactAcquirePhoneNumberViewModel contactAcquirePhoneNumberViewModel;
    private ContactAcquireRelevantNumberViewModel contactAcquireRelevantNumberViewModel;
    private ContactChannelsViewModel contactChannelsViewModel;
    private ContactCallInViewModel contactCallInViewModel;
    private ContactCallBackViewModel contactCallBackViewModel;
    private ContactTextchatViewModel contactTextchatViewModel;
    private ContactVideoChatUsernameViewModel contactVideoChatUsernameViewModel;

    public ContactActivityEventHandler(ContactAcquirePhoneNumberViewModel viewModel) {
        contactAcquirePhoneNumberViewModel = viewModel;
    }

    public ContactActivityEventHandler(ContactAcquireRelevantNumberViewModel viewModel) {
        contactAcquireRelevantNumberViewModel = viewModel;
    }

    public ContactActivityEventHandler(ContactChannelsViewModel viewModel) {
        contactChannelsViewModel = viewModel;
    }

    /**
     * Used by ContactActivity for both of its bindings; the back, close, dialog and text chat
     * close methods need this model.
     */
    public ContactActivityEventHandler(ContactActivityViewModel viewModel) {
        contactActivityViewModel = viewModel;
    }

    public ContactActivityEventHandler(ContactCallInViewModel viewModel) {
        contactCallInViewModel = viewModel;
    }

    public ContactActivityEventHandler(ContactCallBackViewModel viewModel) {
        contactCallBackViewModel = viewModel;
    }

    public ContactActivityEventHandler(ContactVideoChatUsernameViewModel viewModel) {
        contactVideoChatUsernameViewModel = viewModel;
    }

    public ContactActivityEventHandler(ContactTextchatViewModel viewModel) {
        contactTextchatViewModel = viewModel;
    }


    /**
     * Go back clicked
     */
    public void onGoBack(final View view) {
        // This back press comes from a layout button and goes to the view model, not through
        // ContactActivity.onBackPressed.
        contactActivityViewModel.onSoftBackPressed();
    }

    /**
     * Back or close button.
     */
    public void onGoBackOrClose(final View view) {
        // On the channel list the button closes the whole layer; on any other screen it steps back
        // one screen.
        if (contactActivityViewModel.isChannelSelection.get()) {
            contactActivityViewModel.onCloseContactLayer();
        } else {
            contactActivityViewModel.onSoftBackPressed();
        }
    }

    /**
     * Close layer.
     */
    public void onCloseContactLayer(final View view) {
        contactActivityViewModel.onCloseContactLayer();
    }


    //
    //PHONE_NUMBER
    //

    /**
     * Handles the keyboard 'next' action like the next button of the current number screen.
     */
    public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        // Only IME_ACTION_NEXT is handled: the keyboard is hidden and the press acts like the Next
        // button of the number screen this handler was built for. It returns true only when a view
        // model took the action. For example, IME_ACTION_DONE, or a handler for another screen,
        // returns false, so the editor's default handling runs.
        boolean consumed = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            final Context context = view.getContext();
            // Requires the text view's context to be an Activity; any other context fails the
            // cast.
            UiUtils.hideKeyboard((Activity)context);
            if (contactAcquirePhoneNumberViewModel != null) {
                contactAcquirePhoneNumberViewModel.onPhoneNumberNextButtonClick();
                consumed = true;
            } else if (contactAcquireRelevantNumberViewModel != null) {
                contactAcquireRelevantNumberViewModel.onRelevantNumberNextButtonClick();
                consumed = true;
            }
        }
        return consumed;
    }

    /**
     * Next button clicked.
     */
    public void onPhoneNumberNextButtonClick(final View view) {
        // Needs a handler built with the phone-number view model, and the next method needs one
        // built with the relevant-number model.
        contactAcquirePhoneNumberViewModel.onPhoneNumberNextButtonClick();
    }

    /**
     * Next button clicked in 'acquire relevant number' screen.
     */
    public void onRelevantNumberNextButtonClick(final View view) {
        contactAcquireRelevantNumberViewModel.onRelevantNumberNextButtonClick();
    }


    //
    // CONTACT_CHANNELS
    //

    /**
     * Channel 'Call in' clicked
     */
    public void onChannelCallInClick(final View view) {
        // The channel methods need a handler built with the channels view model.
        contactChannelsViewModel.onChannelCallInClick();
    }

    /**
     * Channel 'Call back' clicked
     */
    public void onChannelCallBackClick(final View view) {
        contactChannelsViewModel.onChannelCallBackClick();
    }

    /**
     * Channel 'Text chat' clicked.
     */
    public void onChannelTextChatClick(final View view) {
        contactChannelsViewModel.onChannelTextChatClick();
    }

    /**
     * Channel 'Video chat' clicked
     */
    public void onChannelVideoChatClick(final View view) {
        contactChannelsViewModel.onChannelVideoChatClick();
    }

    /**
     * Channel 'Shop finder' clicked
     */
    public void onChannelShopFinderClick(final View view) {
        contactChannelsViewModel.onChannelShopFinderClick();
    }


    //
    // CALL_IN
    //

    /**
     * Closing call in screen
     */
    public void onCallInCloseClicked(final View view) {
        // The call-in methods need a handler built with the call-in view model.
        contactCallInViewModel.onCloseClicked();
    }

    /**
     * User confirmed the phone number to call.
     */
    public void onCallClicked(final View view) {
        contactCallInViewModel.onCallClicked();
    }


    //
    // CALL_BACK_PHONE
    //

    /**
     * Call back request clicked.
     */
    public void onCallBackRequestClicked(final View view) {
        // Needs the call-back view model. The dialog yes/no methods below use the activity view
        // model instead, so they work only from a handler built on it, as ContactActivity creates
        // for its dialog window.
        contactCallBackViewModel.onCallBackRequestClicked();
    }

    /**
     * User confirmed the call back request dialog.
     */
    public void onCallBackRequestDialogYesClicked(final View view) {
        contactActivityViewModel.onCallBackRequestDialogYesClicked();
    }

    /**
     * User declined the call back request dialog.
     */
    public void onCallBackRequestDialogNoClicked(final View view) {
        contactActivityViewModel.onCallBackRequestDialogNoClicked();
    }

    /**
     * Closing view
     */
    public void onCallBackCloseClicked(final View view) {
        contactCallBackViewModel.onCloseClicked();
    }

    //
    // VIDEOCHAT_USERNAME
    //

    /**
     * Show terms screen.
     */
    public void onVideoChatTermsClicked(final View view) {
        // The video chat username methods need a handler built with that screen's view model.
        contactVideoChatUsernameViewModel.onTermsClicked();
    }

    /**
     * Show privacy screen.
     */
    public void onVideoChatPrivacyClicked(final View view) {
        contactVideoChatUsernameViewModel.onPrivacyClicked();
    }

    /**
     * Begin video chat clicked.
     */
    public void onVideoChatBeginChatClicked(final View view) {
        contactVideoChatUsernameViewModel.onBeginChatClicked();
    }

    /**
     * Begin video chat without Wifi clicked.
     */
    public void onVideoChatBeginChatNoWifiClicked(final View view) {
        contactVideoChatUsernameViewModel.onBeginChatNoWifiClicked();
    }

    /**
     * Cancel video chat clicked
     */
    public void onVideoChatCancelChatClicked(final View view) {
        contactVideoChatUsernameViewModel.onCancelChatClicked();
    }


    @SuppressWarnings("unused")
    public void onCloseTextChatClicked(final View view) {
        // Closing the text chat goes through the activity view model, while sending a message
        // needs the text chat view model, so two different handler instances serve them.
        contactActivityViewModel.onCloseTextChatClicked();
    }

    @SuppressWarnings("unused")
    public void onTextChatSendMessageClicked(final View view) {
        contactTextchatViewModel.onSendMessageClicked();
    }

}
