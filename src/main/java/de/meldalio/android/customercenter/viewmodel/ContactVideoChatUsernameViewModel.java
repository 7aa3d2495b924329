/*
 * Backs the screen where a customer enters a name before a video chat. The constructor picks the
 * low-bandwidth or available state and registers on the EventBus; init then starts agent polling
 * through ContactActivityViewModel unless bandwidth is low, and terminate stops polling and
 * unregisters. Agent-count and waiting-time events update the wait text and, together with the
 * typed nickname, decide whether start is enabled. Starting on LTE without WiFi first switches to
 * a warning whose next button starts the chat.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.text.Editable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.VideoChatNoAgentAvailableEvent;
import de.meldalio.android.customercenter.event.VideoChatUpdateAgentsAvailableEvent;
import de.meldalio.android.customercenter.event.VideoChatUpdateWaitingTimeEvent;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.util.StringUtils;

public class ContactVideoChatUsernameViewModel {

    /**
     * True only while at least one agent is reported and the nickname is non-empty; also forced
     * off when the no-WiFi warning shows.
     */
    public ObservableBoolean startButtonEnabled = new ObservableBoolean();

    public ObservableBoolean nextButtonEnabled = new ObservableBoolean();

    public ObservableBoolean cancelButtonEnabled = new ObservableBoolean();

    /**
     * Holds a German prompt when the name is empty after the user has typed, otherwise empty.
     */
    public ObservableField<String> validationInformation = new ObservableField<>("");

    public ObservableField<String> waitTimeText = new ObservableField<>("");

    public ObservableBoolean isChatAvailable = new ObservableBoolean();

    public ObservableBoolean isLowBandwidth = new ObservableBoolean();

    public ObservableBoolean isNoAgentAvailable = new ObservableBoolean();

    public ObservableBoolean isNoWifiWarning = new ObservableBoolean();

    final private ContactActivityViewModel contactActivityViewModel;

    // region private members
    String nickname = "";
    /**
     * Last count from VideoChatUpdateAgentsAvailableEvent; 0 until the first event, so start stays
     * disabled until agents are reported.
     */
    private int agentsAvailable;
    /**
     * damit User erst nach Eingabe eine Fehlermeldung sieht
     */
    private boolean userMadeInput = false;


    public ContactVideoChatUsernameViewModel(ContactActivityViewModel contactActivityViewModel) {
        this.contactActivityViewModel = contactActivityViewModel;
        // Exactly one of the two flags is set here; init skips polling in the low-bandwidth case.
        if (!NetworkUtils.isInternetBroadBand()) {
            isLowBandwidth.set(true);
        } else {
            isChatAvailable.set(true);
        }
        // Registered in the constructor, so terminate must be called to unregister.
        EventBus.getDefault().register(this);
    }

    public void terminate() {
        contactActivityViewModel.stopPollingVideoChat();
        EventBus.getDefault().unregister(this);
    }


    /**
     * should be called after construction.
     */
    public void init() {
        if (isLowBandwidth.get()) {
            return;
        }
        contactActivityViewModel.startPollingVideoChat();
    }

    private void updateStartButtonEnabled() {
        // userMadeInput keeps the empty-name hint hidden until the first text change.
        if (StringUtils.isEmpty(nickname) && userMadeInput) {
            validationInformation.set("Bitte geben Sie einen Namen ein.");
        } else {
            validationInformation.set("");
        }

        startButtonEnabled.set(agentsAvailable > 0 && !StringUtils.isEmpty(nickname));
    }


    // region Event handling

    public void onEventMainThread(VideoChatNoAgentAvailableEvent event) {
    }

    public void onEventMainThread(VideoChatUpdateAgentsAvailableEvent event) {
        agentsAvailable = event.agentsAvailable;
        // A count of zero or less shows the no-agent text, and later waiting-time events keep that
        // text while the count stays there.
        if (agentsAvailable <= 0) {
            waitTimeText.set(contactActivityViewModel.getActivity().getString(R.string.contact_videochat_no_agent_available));
        }
        updateStartButtonEnabled();
    }

    public void onEventMainThread(VideoChatUpdateWaitingTimeEvent event) {
        if (agentsAvailable > 0) {
            // Multiplying by 1000 and dividing by 60000 truncates to whole minutes. Example: 90
            // gives 1, plus one below gives 2; 0 gives 1.
            int waitingTimeInMinutes = (event.waitingTime * 1000) / 60000;
            waitingTimeInMinutes += 1; // aufrunden, damit nie "0 min" angezeigt wird
            String text = contactActivityViewModel.getActivity().getResources().
                    getQuantityString(R.plurals.videoChatWaitingTime, waitingTimeInMinutes, waitingTimeInMinutes);
            waitTimeText.set(text);
        } else {
            waitTimeText.set(contactActivityViewModel.getActivity().getString(R.string.contact_videochat_no_agent_available));
        }
        updateStartButtonEnabled();

    }

    // endregion

    /**
     * Wird nach Textaenderung im Eingabefeld im UI aufgerufen
     * Daten werden in das Model uebernommen
     */
    public void afterTextChanged(Editable editable) {
        nickname = editable.toString();
        userMadeInput = true;
        updateStartButtonEnabled();
    }

    /**
     * Wird nach klick des Start Buttons im UI aufgerufen
     * Der Chat wird gestartet oder ohne WLAN zuerst ein Hinweis angezeigt
     */
    public void onBeginChatClicked() {
        contactActivityViewModel.getActivity().closeKeyboard(); // tastatur ausblenden
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.video-chat.starten");
        // Tracking runs before this guard, so a click on a disabled button is still counted.
        if(!startButtonEnabled.get()) return; // vorsichtshalber "illegale" Tastendrucke abfangen

        // The warning replaces the available state; onBeginChatNoWifiClicked then starts with the
        // same nickname without rechecking the network.
        if (NetworkUtils.isInternetLTEwithoutWIFI()) {
            // Hinweis anzeigen, dass ohne WLAN gestreamt wird
            startButtonEnabled.set(false);
            isChatAvailable.set(false);
            isNoWifiWarning.set(true);
            nextButtonEnabled.set(true);
            cancelButtonEnabled.set(true);
            return;
        }

        contactActivityViewModel.onStartChat(nickname);
    }

    public void onTermsClicked() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.video-chat.nutzungsbedingungen");
        contactActivityViewModel.openTerms();
    }

    public void onPrivacyClicked() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.video-chat.datenschutzhinweise");
        contactActivityViewModel.openPrivacy();
    }

    public void onCancelChatClicked() {
        contactActivityViewModel.cancelVideoChat();
    }

    public void onBeginChatNoWifiClicked() {
        contactActivityViewModel.onStartChat(nickname);
    }
}
