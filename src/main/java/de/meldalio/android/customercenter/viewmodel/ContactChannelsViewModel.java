/*
 * Drives the enabled state and status text of five contact buttons (video chat, text chat,
 * call-back, call-in, shop finder) from network state, device features, settings on the activity
 * view model and server answers that arrive over EventBus. updateChannelStates recomputes what is
 * known locally, and updateGetChannels starts a channel-info request whose answer, an
 * UpdateContactChannelInfosEvent, sets call-in, call-back and chat from per-channel states. A
 * click disables all buttons and sends a tracking event. It then either acts directly or registers
 * the channel with the server, whose UpdateContactRegisterChannelEvent starts the call or chat
 * named by chosenChannel. Video chat polling events write agent availability and waiting time into
 * the video chat message.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ChannelType;
import de.meldalio.android.customercenter.event.ContactReloadGetChannelInfosEvent;
import de.meldalio.android.customercenter.event.UpdateContactChannelInfosEvent;
import de.meldalio.android.customercenter.event.UpdateContactRegisterChannelEvent;
import de.meldalio.android.customercenter.event.VideoChatNoAgentAvailableEvent;
import de.meldalio.android.customercenter.event.VideoChatUpdateAgentsAvailableEvent;
import de.meldalio.android.customercenter.event.VideoChatUpdateWaitingTimeEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.model.ContactChannelInfosModel;
import de.meldalio.android.customercenter.model.ContactRegisterChannelModel;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

import java.util.HashMap;
import java.util.List;

/**
 * Backs the contact screen's channel buttons. It registers with the EventBus in the constructor,
 * so terminate() must be called to unregister it. Video chat polling stops when its fragment pauses.
 */
public class ContactChannelsViewModel {
    /**
     * Bound button flags; all start disabled until the constructor's updateChannelStates call sets
     * them.
     */
    public ObservableBoolean videoChatEnabled = new ObservableBoolean(false),
            textChatEnabled = new ObservableBoolean(false),
            callBackEnabled = new ObservableBoolean(false),
            callInEnabled = new ObservableBoolean(false),
            shopFinderEnabled = new ObservableBoolean(false);

    /**
     * Status text under each button; a blank text hides it once updateMessageVisibility runs.
     */
    public ObservableField<String> videoChatMessage = new ObservableField<>(""),
            textChatMessage = new ObservableField<>(""),
            callBackMessage = new ObservableField<>(""),
            callInMessage = new ObservableField<>(""),
            shopFinderMessage = new ObservableField<>("");

    /**
     * Recomputed from the message texts by updateMessageVisibility, so they must be refreshed
     * after any message changes.
     */
    public ObservableBoolean videoChatMessageVisible = new ObservableBoolean(true),
            textChatMessageVisible = new ObservableBoolean(true),
            callBackMessageVisible = new ObservableBoolean(true),
            callInMessageVisible = new ObservableBoolean(true),
            shopFinderMessageVisible = new ObservableBoolean(true);

    /**
     * True while a magic button topic still awaits its first channel answer; updateCallInState
     * keeps call-in disabled meanwhile.
     */
    public ObservableBoolean waitingForMagicbuttonAnswer = new ObservableBoolean(false);

    private final String unavailableString;
    private final String noInternetString;
    /**
     * Fixed at construction from isNonMagicCallInEnabled and never changed afterwards.
     */
    private boolean callInMagentaEnabled;
    /**
     * Set only by a server CALLIN entry; forced false when there is no telephony, no internet or
     * an error answer.
     */
    private boolean callInMagicButtonEnabled;
    private String callInMagicButtonMessage = "";
    private boolean callInViaMagenta; // true if callInEnabled is due to callInMagentaEnabled
    /**
     * Latest polled agent count; the waiting-time handler uses it to choose between wait text and
     * the no-agent text.
     */
    private int agentsAvailable;
    private String waitTimeText;

    ContactActivityViewModel contactActivityViewModel;

    public enum Channel {
        CALLIN,
        CALLBACK,
        CHAT
    }

    /**
     * Set only when a click registers CALLIN or CHAT with the server; the register answer handler
     * reads it to decide what to start.
     */
    private Channel chosenChannel;

    public ContactChannelsViewModel(ContactActivityViewModel contactActivityViewModel) {
        this.contactActivityViewModel = contactActivityViewModel;

        // Needed so the onEventMainThread handlers receive events; terminate undoes it.
        EventBus.getDefault().register(this);

        unavailableString = this.contactActivityViewModel.getString(R.string.contact_channels_not_available);
        noInternetString = this.contactActivityViewModel.getString(R.string.contact_channels_no_internet);

        waitingForMagicbuttonAnswer.set(this.contactActivityViewModel.isMagicButtonTopic);
        callInMagentaEnabled = this.contactActivityViewModel.isNonMagicCallInEnabled();
        callInMagicButtonEnabled = false;

        // Gives initial states from local information before any server answer exists.
        updateChannelStates();
    }

    /**
     * Without internet, video chat, call-back, chat and shop finder are disabled with the
     * no-internet text. Call-in is handled by clearing the server flag, so updateCallInState falls
     * back to the Magenta flag. With internet, only video chat and shop finder are recomputed, and
     * video polling is started or stopped to match; call-back and chat keep their last values.
     */
    public void updateChannelStates() {
        if (!NetworkUtils.isInternetAvailable()) {
            callInMagicButtonEnabled = false;
            videoChatEnabled.set(false);
            setVideoChatMessageText(noInternetString);
            callBackEnabled.set(false);
            callBackMessage.set(noInternetString);
            textChatEnabled.set(false);
            textChatMessage.set(noInternetString);
            shopFinderEnabled.set(false);
            shopFinderMessage.set(noInternetString);
        } else {
            videoChatEnabled.set(contactActivityViewModel.isVideoChatEnabled());
            if (videoChatEnabled.get()) {
                setVideoChatMessageText("");
                contactActivityViewModel.startPollingVideoChat();
            } else {
                setVideoChatMessageText(contactActivityViewModel.getBusinessHoursForVideoChat());
                contactActivityViewModel.stopPollingVideoChat();
            }

            shopFinderEnabled.set(contactActivityViewModel.isShopFinderEnabled());
            if (shopFinderEnabled.get()) {
                shopFinderMessage.set("");
            } else {
                shopFinderMessage.set(unavailableString);
            }
        }

        // Runs after the network branch so a missing front camera overrides any enabled state,
        // whatever the network gave.
        disableVideoChatIfHardwareNotMet();

        updateCallInState();
        // Must come last because every step above may change message texts.
        updateMessageVisibility();
    }

    private void disableVideoChatIfHardwareNotMet() {
        if (!DeviceUtils.deviceHasFrontFacingCam(contactActivityViewModel.getActivity())) {
            videoChatEnabled.set(false);
            setVideoChatMessageText(contactActivityViewModel.getString(R.string.videochat_requirements_not_met));
        }
    }

    private void updateMessageVisibility() {
        videoChatMessageVisible.set(StringUtils.notBlank(videoChatMessage.get()));
        textChatMessageVisible.set(StringUtils.notBlank(textChatMessage.get()));
        callInMessageVisible.set(StringUtils.notBlank(callInMessage.get()));
        callBackMessageVisible.set(StringUtils.notBlank(callBackMessage.get()));
        shopFinderMessageVisible.set(StringUtils.notBlank(shopFinderMessage.get()));
    }

    /**
     * Example: telephony present, server CALLIN state 1, not waiting: callInEnabled is true,
     * callInViaMagenta false, and the message is the server message. If the server flag is false
     * but Magenta is enabled, call-in is enabled with an empty message. If both are false, it is
     * disabled and shows the phone business hours.
     */
    private void updateCallInState() {
        // Clearing is sticky: once false, the flag stays false until a CALLIN entry in a later
        // answer sets it again.
        callInMagicButtonEnabled = (contactActivityViewModel.deviceHasTelephony && callInMagicButtonEnabled);
        callInEnabled.set(!waitingForMagicbuttonAnswer.get() && (callInMagicButtonEnabled || callInMagentaEnabled));
        callInViaMagenta = !callInMagicButtonEnabled;

        if (callInViaMagenta) {
            if (callInMagentaEnabled == false) {
                callInMessage.set(contactActivityViewModel.getBusinessHoursForPhone());
            } else {
                callInMessage.set("");
            }
        } else {
            callInMessage.set(callInMagicButtonMessage);
        }
    }

    /**
     * Non-magic topics make no request; call-back and chat only get the unavailable text, while
     * their enabled flags are left unchanged.
     */
    public void updateGetChannels() {
        if (contactActivityViewModel.isMagicButtonTopic) {
            waitingForMagicbuttonAnswer.set(true);
        } else {
            callBackMessage.set(unavailableString);
            textChatMessage.set(unavailableString);
            updateMessageVisibility();
            return;
        }

        // Parameters are stored statically on the model first, because startUpdateViewModels runs
        // the request with them.
        ContactChannelInfosModel.setParameters(
                contactActivityViewModel.getMagicButtonTopic(), contactActivityViewModel.getMagicButtonSubtopic(),
                contactActivityViewModel.implementedChannels, contactActivityViewModel.relevantPhoneNumber,
                contactActivityViewModel.devicePhoneNumber);
        ContactChannelInfosModel.startUpdateViewModels();

    }

    /**
     * Recomputes local states first, then asks the server again.
     */
    public void onEventMainThread(ContactReloadGetChannelInfosEvent event) {
        updateChannelStates();
        updateGetChannels();
    }

    public void onEventMainThread(UpdateContactChannelInfosEvent event) {
        updateChannelStates();
        // Waiting ends with the first real answer and is never set back to true here. Without an
        // answer it keeps its current value.
        waitingForMagicbuttonAnswer.set(!event.answerReceivedFromServer && waitingForMagicbuttonAnswer.get());
        if (!event.answerReceivedFromServer) {
            return;
        }

        // On an error, server-driven channels are disabled. Rerunning updateChannelStates moves
        // call-in to the Magenta path and refreshes visibility.
        if (event.errorEvent != null) {
            callInMagicButtonEnabled = false;
            callBackEnabled.set(false);
            callBackMessage.set(unavailableString);
            textChatEnabled.set(false);
            textChatMessage.set(unavailableString);

            updateChannelStates();
            return;
        }

        List<ChannelType> channelInfos = event.getChannelInfos();
        if (channelInfos == null) {
            updateCallInState();
            return;
        }

        // Names are matched against the enum constant names, and state 1 means available; any
        // other state shows the unavailable text. Unknown names are ignored, and channels absent
        // from the list keep their previous state.
        for (ChannelType channelType : channelInfos) {
            if (channelType.getName().equals(Channel.CALLIN.name())) {
                callInMagicButtonEnabled = channelType.getState() == 1;
                callInMagicButtonMessage = (channelType.getState() == 1) ? channelType.getMessage() : unavailableString;

                updateCallInState();
            } else if (channelType.getName().equals(Channel.CALLBACK.name())) {
                callBackEnabled.set(channelType.getState() == 1);
                callBackMessage.set((channelType.getState() == 1) ? channelType.getMessage() : unavailableString);
            } else if (channelType.getName().equals(Channel.CHAT.name())) {
                textChatEnabled.set(channelType.getState() == 1);
                textChatMessage.set((channelType.getState() == 1) ? channelType.getMessage() : unavailableString);
            }
        }

        updateCallInState();
        updateMessageVisibility();
    }

    /**
     * Ignores events without a server answer; an error answer re-queries channel infos instead of
     * starting a call or chat.
     */
    public void onEventMainThread(UpdateContactRegisterChannelEvent event) {
        if (!event.answerReceivedFromServer) {
            return;
        }

        if(event.errorEvent != null) {
            updateGetChannels();
            return;
        }

        switch (chosenChannel) {
            case CALLIN:
                String callInServiceNumber = event.getCallInServiceNumber();
                // Without a service number nothing is started, and the buttons stay deactivated
                // from the click.
                if (callInServiceNumber != null) {
                    contactActivityViewModel.onCallIn(callInServiceNumber);
                }
                break;
            case CHAT:
                contactActivityViewModel.onTextChat();
                break;
            default:
                break;
        }
    }

    public void terminate() {
        EventBus.getDefault().unregister(this);
    }

    public void onChannelCallInClick() {
        if (!callInEnabled.get()) return;
        // All buttons are disabled before acting, so repeated taps do nothing until states are
        // recomputed.
        deactivateAllChannels();
        // The current status text is sent under the waiting_time key.
        TrackEvent("kundencenter-app.kontakt.service-hotline", callInMessage.get());

        // Uses server registration only when call-in comes from the server path on a magic topic;
        // otherwise it dials directly via callWithKeyword.
        if (contactActivityViewModel.isMagicButtonTopic && !callInViaMagenta) {
            chosenChannel = Channel.CALLIN;
            ContactRegisterChannelModel.setParameters(
                    contactActivityViewModel.getMagicButtonTopic(), contactActivityViewModel.getMagicButtonSubtopic(),
                    Channel.CALLIN.name(),
                    contactActivityViewModel.relevantPhoneNumber, contactActivityViewModel.devicePhoneNumber,
                    contactActivityViewModel.devicePhoneNumber);
            ContactRegisterChannelModel.startUpdateViewModels();
        } else {
            contactActivityViewModel.callWithKeyword();
        }
    }

    public void onChannelCallBackClick() {
        if (!callBackEnabled.get()) return;
        deactivateAllChannels();
        TrackEvent("kundencenter-app.kontakt.rueckruf-einstellen", callBackMessage.get());

        // Call-back needs no server registration here; the activity view model handles it.
        if (contactActivityViewModel.isMagicButtonTopic) {
            contactActivityViewModel.onCallBackChannel();
        }
    }

    public void onChannelTextChatClick() {
        if (!textChatEnabled.get()) return;
        deactivateAllChannels();
        TrackEvent("kundencenter-app.kontakt.text-chat", textChatMessage.get());

        if (contactActivityViewModel.isMagicButtonTopic) {
            chosenChannel = Channel.CHAT;
            ContactRegisterChannelModel.setParameters(
                    contactActivityViewModel.getMagicButtonTopic(), contactActivityViewModel.getMagicButtonSubtopic(),
                    Channel.CHAT.name(),
                    contactActivityViewModel.relevantPhoneNumber, contactActivityViewModel.devicePhoneNumber,
                    contactActivityViewModel.devicePhoneNumber);
            ContactRegisterChannelModel.startUpdateViewModels();

        }
    }

    public void onChannelVideoChatClick() {
        if (!videoChatEnabled.get()) return;
        TrackEvent("kundencenter-app.kontakt.video-chat", videoChatMessage.get());
        deactivateAllChannels();
        contactActivityViewModel.onVideoChat();
    }

    public void onChannelShopFinderClick() {
        if (!shopFinderEnabled.get()) return;
        deactivateAllChannels();
        TrackEvent("kundencenter-app.kontakt.shopfinder", "");
        // Opening the shop finder is left to whichever subscriber handles WebBrowserStartEvent.
        EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.SHOPFINDER));
    }

    private void deactivateAllChannels() {
        callInEnabled.set(false);
        callBackEnabled.set(false);
        textChatEnabled.set(false);
        videoChatEnabled.set(false);
        shopFinderEnabled.set(false);
    }

    /**
     * Only a count of zero or less updates the text here; positive counts wait for the next
     * waiting-time event.
     */
    public void onEventMainThread(VideoChatUpdateAgentsAvailableEvent event) {
        agentsAvailable = event.agentsAvailable;
        if(agentsAvailable <= 0) {
            waitTimeText = contactActivityViewModel.getActivity().getString(R.string.contact_videochat_no_agent_available);
            setVideoChatMessageText(waitTimeText);
            videoChatMessageVisible.set(true);
        }
    }

    public void onEventMainThread(VideoChatUpdateWaitingTimeEvent event){
        if(agentsAvailable > 0) {
            // Integer arithmetic, then plus one, so there is always at least 1 minute: 0 gives 1,
            // 150 gives 150000/60000=2, then 3.
            int minutes = event.waitingTime * 1000 / 60000 + 1;
            waitTimeText = contactActivityViewModel.getActivity().getResources().getQuantityString(R.plurals.videoChatWaitingTime, minutes, minutes);
        } else {
            waitTimeText = contactActivityViewModel.getActivity().getString(R.string.contact_videochat_no_agent_available);
        }
        setVideoChatMessageText(waitTimeText);
        videoChatMessageVisible.set(true);
    }

    public void onEventMainThread(VideoChatNoAgentAvailableEvent event) {}

    /**
     * Every click sends the event name with a single waiting_time entry to the app's tracking
     * manager.
     */
    private void TrackEvent(String eventName, String waitingTime) {
        HashMap<String, String> extraData = new HashMap<>();
        extraData.put("waiting_time", waitingTime);
        App.getModule().getTrackingManager().trackEvent(eventName, extraData);
    }

    /**
     * The current text is compared with the requirements string, so once that text is shown, every
     * later update is dropped.
     */
    private void setVideoChatMessageText(String text) {
        //don't display daily time if device fails to meet requirements.
        if(contactActivityViewModel.getString(R.string.videochat_requirements_not_met).equals(videoChatMessage.get())) {
            return;
        }
        videoChatMessage.set(text);
    }
}
