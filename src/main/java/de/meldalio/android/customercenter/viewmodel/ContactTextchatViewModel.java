/*
 * Drives a customer text chat screen. startUpdate schedules a StartChat command, and its success
 * handler enables typing and starts a background loop that schedules a Refresh every
 * REFRESH_INTERVAL milliseconds. Each Refresh or SendMessage response replaces the chat snapshot,
 * which is filtered, grouped into bubble item view models and announced on the EventBus. Backend
 * results arrive in onEventMainThread handlers, while the loop reads the volatile polling flag and
 * generation counter that the main thread writes, so stopPolling or a later startPolling ends
 * older loops. A nested LatencyMonitor reports when typing starts and stops, and closing posts
 * ContactQuitChatEvent.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.os.Handler;
import android.text.Editable;
import android.util.Log;

import androidx.databinding.ObservableBoolean;

import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.util.AsyncExecutor;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.commands.EndChatCommand;
import de.meldalio.android.customercenter.backend.dds.commands.RefreshCommand;
import de.meldalio.android.customercenter.backend.dds.commands.SendMessageCommand;
import de.meldalio.android.customercenter.backend.dds.commands.StartChatCommand;
import de.meldalio.android.customercenter.backend.dds.commands.StartTypingCommand;
import de.meldalio.android.customercenter.backend.dds.commands.StopTypingCommand;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.ContactClearChatMessageInputEvent;
import de.meldalio.android.customercenter.event.ContactCloseTextChatEvent;
import de.meldalio.android.customercenter.event.ContactQuitChatEvent;
import de.meldalio.android.customercenter.event.ContactUpdatedChatMessageListEvent;
import de.meldalio.android.customercenter.persistence.data.ContactTextChatMessage;
import de.meldalio.android.customercenter.persistence.data.MagicButtonChat;
import de.meldalio.android.customercenter.persistence.types.ContactTextChatMessageType;
import de.meldalio.android.customercenter.persistence.types.MagicButtonChatState;
import de.meldalio.android.customercenter.persistence.types.MagicButtonChatUser;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactTextchatChatItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Magic-Button View Model.
 */
public class ContactTextchatViewModel extends AbstractViewModel {

    /**
     * Supplies the chat's names and subject, and the activity used to hide the keyboard.
     */
    final private ContactActivityViewModel contactActivityViewModel;

    // region public members
    public ObservableBoolean IsTypingEnabled = new ObservableBoolean();

    /**
     * True while the input holds non-blank text; also forced off when a Refresh fails with
     * DISCON000.
     */
    public ObservableBoolean SendButtonEnabled = new ObservableBoolean();

    // endregion

    // region private members
    private String messageInput;

    /**
     * Latest snapshot from a Refresh or SendMessage response; null until the first one arrives,
     * which closeChatByUser checks.
     */
    private MagicButtonChat chat;

    /**
     * Placeholder defaults, overwritten in the constructor from ContactActivityViewModel and sent
     * with StartChatCommand.
     */
    private String firstName = "dummyFirstName";

    private String lastName = "dummyLastName";

    private String userDisplayName = "dummyUsername";

    private String subject = "dummySubject";

    /**
     * Volatile because the polling loop reads it on an AsyncExecutor thread while main-thread
     * handlers write it.
     */
    private volatile boolean polling;

    /**
     * Bumped by each startPolling; a PollingThread keeps looping only while its captured value
     * still matches, so a restart ends any older loop.
     */
    private volatile int pollingGeneration;

    // endregion

    private LatencyMonitor latencyMonitor = new LatencyMonitor();

    // region Constructor
    public ContactTextchatViewModel(ContactActivityViewModel contactActivityViewModel) {
        this.contactActivityViewModel = contactActivityViewModel;
        this.firstName = contactActivityViewModel.getChatFirstName();
        this.lastName = contactActivityViewModel.getChatLastName();
        this.userDisplayName = contactActivityViewModel.getChatDisplayName();
        this.subject = contactActivityViewModel.getChatSubject();
        // Starts with an empty bubble list so the view has a list before the first chat snapshot
        // arrives.
        this.updateItemModelList(new ArrayList<AbstractItemViewModel>());
    }

    /**
     * Wird nach Textaenderung im Eingabefeld im UI aufgerufen
     * Daten werden in das Model uebernommen
     */
    public void afterTextChanged(Editable editable) {
        messageInput = editable.toString();
        SendButtonEnabled.set(StringUtils.notBlank(messageInput));
        // Any non-empty text reports typing to the monitor, which calls the backend only once per
        // typing cycle and otherwise just resets its silence count.
        if(editable.length() >= 1)
            this.latencyMonitor.start(0);
    }

    /**
     * Wird nach klick des Senden Buttons im UI aufgerufen
     * Die eingegebene Nachricht wird an das Backend gesendet
     */
    public void onSendMessageClicked() {
        log("send-button-click");
        // The keyboard is hidden before the empty check, so an empty click still dismisses it.
        UiUtils.hideKeyboard(contactActivityViewModel.getActivity()); // tastatur ausblenden
        String messageText = messageInput;
        if (messageText.isEmpty()) {
            return;
        }
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.text-chat.senden");
        callBackendSendMessage(messageText);
        // Resetting the monitor lets the next keystroke send a fresh StartTyping; no StopTyping is
        // sent here.
        this.latencyMonitor.stop();
        messageInput = "";
        // The local value is cleared here and the view clears its field through this event.
        EventBus.getDefault().post(new ContactClearChatMessageInputEvent());
    }

    // endregion

    @Override
    public void startUpdate() {
        startChat();
    }

    @Override
    public void terminate() {
        // Stopping polling makes the background loop exit at its next check and resets the typing
        // monitor.
        stopPolling();
        super.terminate();
    }

    // region Bus
    /**
     * bus method: EndChatFailed
     */
    public void onEventMainThread(Bus.Backend.Fail.EndChat event) {
        exitChat();
    }

    /**
     * bus method: RefreshFailed
     */
    public void onEventMainThread(Bus.Backend.Fail.Refresh event) {
        stopPolling(); // keine Refresh mehr wenn es Fehler beim Request eines Refresh gab
        String errorCode = null;
        String endUserFaultText = null;
        if (event != null) {
            if(event.getData() != null) {
                errorCode = event.getData().getCode();
                endUserFaultText = event.getData().getEndUserMessage();
            }
        }
        // When StringUtils.notEquals reports the code as not different from DISCON000, typing and
        // sending are only disabled and no message shows; for any other or missing code the
        // backend's end-user text is posted as an error.
        if (!StringUtils.notEquals(errorCode, "DISCON000")) {
            // Keine Fehlermeldung bei DISCON000, der Chat endet fuer die Kundschaft dennoch
            IsTypingEnabled.set(false);
            SendButtonEnabled.set(false);
        } else {
            EventBus.getDefault().post(new BackendCommandErrorEvent(null, endUserFaultText, ErrorResponseCode.RC_ANY));
        }
    }

    /**
     * bus method: SendMessageFailed
     */
    public void onEventMainThread(Bus.Backend.Fail.SendMessage event) {
        String endUserFaultText = null;
        if (event != null) {
            if (event.getData() != null) {
                endUserFaultText = event.getData().getEndUserMessage();
            }
        }
        // A failed send leaves the chat and polling running; only an error is shown.
        EventBus.getDefault().post(new BackendCommandErrorEvent(null, endUserFaultText, ErrorResponseCode.RC_ANY));
    }

    /**
     * bus method: StartChatFailed
     */
    public void onEventMainThread(Bus.Backend.Fail.StartChat event) {
        // Without a started chat there is nothing to refresh, so polling stops before the error is
        // shown.
        stopPolling();
        String endUserFaultText = null;
        if (event != null) {
            if (event.getData() != null) {
                endUserFaultText = event.getData().getEndUserMessage();
            }
        }
        EventBus.getDefault().post(new BackendCommandErrorEvent(null, endUserFaultText, ErrorResponseCode.RC_ANY));
    }

    /**
     * bus method: Response if EndChat succeeded
     */
    public void onEventMainThread(Bus.Backend.Post.EndChat event) {
        IsTypingEnabled.set(false); // eigenes Tippen "disablen"
        exitChat();
    }

    /**
     * bus method: Response if Refresh succeeded
     */
    public void onEventMainThread(Bus.Backend.Post.Refresh event) {
        // Each refresh replaces the whole snapshot; bubbles are rebuilt from its full message
        // list, not merged.
        chat = MagicButtonChat.getNewInstance(event.getResult());
        // A DISCONNECTED state ends polling, but no ContactQuitChatEvent is posted, so the screen
        // keeps the last messages.
        if (chat.getState().equals(MagicButtonChatState.DISCONNECTED)) {
            IsTypingEnabled.set(false); // Chat "disablen"
            stopPolling();
        }
        renderBubbles();
    }

    /**
     * bus method: Response if SendMessage succeeded
     */
    public void onEventMainThread(Bus.Backend.Post.SendMessage event) {
        chat = MagicButtonChat.getNewInstance(event.getResult());
        renderBubbles();
        // Polling may have stopped after a disconnect, a failed refresh or a loop error; a
        // successful send restarts it with a new generation, which also ends any older loop.
        if (!polling) {
            startPolling();
            // The handler belongs to the main thread; the posted runnable builds the
            // PollingThread, which captures the generation current at that moment, and runs it on
            // an AsyncExecutor background thread.
            Handler handler = new Handler();
            Runnable command = new Runnable() {
                public void run() {
                    AsyncExecutor.create().execute(new PollingThread());
                }
            };
            handler.post(command);
        }
    }

    public void onEventMainThread(Bus.Backend.Post.StartChat event) {
        IsTypingEnabled.set(true);
        startPolling();
        // The offset is set statically on MagicButtonChat before the first Refresh, which is
        // scheduled only once the posted runnable runs.
        MagicButtonChat.setClientTimeZoneOffset(event.getClientTimeZoneOffset());

        Handler handler = new Handler();
        Runnable command = new Runnable() {
            public void run() {
                AsyncExecutor.create().execute(new PollingThread());
            }
        };
        handler.post(command);
    }

    public void onEventMainThread(Bus.Backend.Post.StartTyping event) {
        try {
            String latencyStr = event.getResult().getChatTypingLatency();
            // The latency arrives as a string; a parse failure is only logged, leaving the monitor
            // at its maximum latency until a send or stopPolling resets it.
            int latency = Integer.parseInt(latencyStr);
            this.latencyMonitor.start(latency);
        } catch (Exception ex) {
            LogUtils.logError(ex);
        }
    }

    public void onEventMainThread(ContactCloseTextChatEvent event) {
        closeChatByUser();
    }

    // endregion

    // region private methods

    private ArrayList<AbstractItemViewModel> createNewItemModelList(List<ContactTextChatMessage> allMessages){
        // Each visible message becomes one bubble flagged with whether it opens and closes a run
        // from the same user. Example: customer, customer, agent gives start/end flags true/false,
        // false/true and true/true.
        ArrayList<AbstractItemViewModel> result = new ArrayList<AbstractItemViewModel>();
        List<ContactTextChatMessage> list = filterOutIrrelevantEvents(allMessages);
        for (int i = 0; i < list.size(); i++) {
            // Neighbours are null at both ends, which isUserOfMessageIdentical treats as a
            // different user, so the first bubble always starts a run and the last always ends
            // one.
            ContactTextChatMessage prevMessage = i > 0 ? list.get(i - 1) : null;
            ContactTextChatMessage message = list.get(i);
            ContactTextChatMessage nextMessage = i+1 < list.size() ? list.get(i + 1) : null;
            boolean startOfUserMessage = !isUserOfMessageIdentical(prevMessage, message);
            boolean endOfUserMessage = !isUserOfMessageIdentical(message, nextMessage);

            ContactTextchatChatItemViewModel vm = new ContactTextchatChatItemViewModel(message, startOfUserMessage, endOfUserMessage);
            result.add(vm);
        }
        return result;
    }

    /**
     * creates a list of MagicButtonChatMessages that the user should see
     * e.g. typing-events of customer are filtered out
     */
    private List<ContactTextChatMessage> filterOutIrrelevantEvents(List<ContactTextChatMessage> inputList) {
        // Text messages of every user are kept; of notices only the agent's joined and left ones
        // are kept, and agent typing start/stop only set or clear one pending typing notice.
        // Everything else, such as customer typing, is dropped.
        List<ContactTextChatMessage> outputList = new ArrayList<ContactTextChatMessage>();
        ContactTextChatMessage typingNotification = null; // nur die letzte offene Tipp-Notification wird angezeigt
        for (int i = 0; i < inputList.size(); i++) {
            ContactTextChatMessage message = inputList.get(i);
            switch (message.getType()) {
                case MESSAGE_TEXT:
                    if (message.getUser() == MagicButtonChatUser.AGENT) {
                        // An agent text clears the pending notice, so typing-started followed by
                        // that agent's text shows no indicator.
                        typingNotification = null;
                    }
                    outputList.add(inputList.get(i));
                    break;
                case NOTICE_TYPING_STARTED:
                    if (message.getUser() == MagicButtonChatUser.AGENT) { //nur Berater Notifications
                        typingNotification = message;
                    }
                    break;
                case NOTICE_TYPING_STOPPED:
                    if (message.getUser() == MagicButtonChatUser.AGENT) { //nur Berater Notifications
                        typingNotification = null;
                    }
                    break;
                case NOTICE_JOINED:
                case NOTICE_LEFT:
                    if (message.getUser() == MagicButtonChatUser.AGENT) {
                        outputList.add(inputList.get(i));
                    }
                    break;
                default:
                    break;
            }
        }
        // The still-open notice goes last, after all messages. Example: agent text then agent
        // typing-started yields the text followed by the notice.
        if (typingNotification != null) {
            outputList.add(typingNotification);
        }
        return outputList;
    }

    private boolean isUserOfMessageIdentical(ContactTextChatMessage message1, ContactTextChatMessage message2) {
        // Runs break at a null neighbour, at a change of user, after a joined notice and before a
        // left notice, so those notices are never merged into a run.
        return message1 != null &&
                message2 != null &&
                message1.getUser() == message2.getUser() &&
                message1.getType() != ContactTextChatMessageType.NOTICE_JOINED &&
                message2.getType() != ContactTextChatMessageType.NOTICE_LEFT;
    }

    private void renderBubbles() {
        ArrayList<AbstractItemViewModel> newItemlist = createNewItemModelList(chat.getMessages());
        updateItemModelList(newItemlist);
        // The posted value is the index of the last item; an empty list gives -1.
        EventBus.getDefault().post(new ContactUpdatedChatMessageListEvent(newItemlist.size() - 1));
    }

    public void startChat() {
        debug("starting-chat");
        callBackendStartChat();
    }

    private void closeChatByUser() {
        // Without a Refresh or SendMessage response yet, the polling flag tells whether the chat
        // started. The backend is told only while the chat is still live. The local exit always happens.
        if (this.chat == null ? this.polling :
        (this.chat.getState() != MagicButtonChatState.DISCONNECTED &&
        this.chat.getState() != MagicButtonChatState.ERROR)) {
            callBackendEndChat();
        }
        exitChat();
    }

    private void exitChat() {
        debug("exit-chat");
        // Polling stops before the quit event so no further refresh is scheduled by the loop.
        stopPolling();
        EventBus.getDefault().post(new ContactQuitChatEvent());
    }

    private void startPolling() {
        Log.i(this.getClass().getSimpleName(), "startPolling(..");
        log("start-polling");
        // Incrementing the generation invalidates a loop from an earlier start even if the flag
        // never turned false in between.
        this.pollingGeneration++;
        this.polling = true;

    }

    private void stopPolling() {
        Log.i(this.getClass().getSimpleName(), "stopPolling(..");
        log("stop-polling");
        // Also disarms the typing monitor; its pending check chain then sees latency zero and ends
        // without a StopTyping.
        this.latencyMonitor.stop();
        this.polling = false;
    }

    // endregion

    private class PollingThread implements AsyncExecutor.RunnableEx {

        /**
         * Captured when the PollingThread is constructed, i.e. when the posted runnable runs, not
         * when startPolling was called.
         */
        private final int generation = pollingGeneration;

        @Override
        public void run() throws Exception {
            try {
                // Both conditions are rechecked after every sleep, so stopping or restarting takes
                // effect within one REFRESH_INTERVAL.
                while (polling && generation == pollingGeneration) {
                    callBackendRefresh();
                    Thread.sleep(REFRESH_INTERVAL);
                }
            } catch (Throwable e) {
                // Any error, including an interrupted sleep, ends polling until startPolling is
                // called again.
                err("error-in-refresh-polling-%s", e);
                stopPolling();
            }
        }
    }

    /**
     * Milliseconds slept between two refresh calls.
     */
    public final static long REFRESH_INTERVAL = 3000l; // 3 second refresh intervall

    protected void callBackendStartChat() {
        debug("call-backend-start-chat");
        // Uses the names and subject taken from ContactActivityViewModel in the constructor.
        new StartChatCommand(firstName, lastName, userDisplayName, subject).schedule();
    }

    protected void callBackendRefresh() {
        debug("call-backend-refresh");
        new RefreshCommand().schedule();
    }

    protected void callBackendSendMessage(String message) {
        debug("call-backend-send-message");
        new SendMessageCommand(message).schedule();
    }

    protected void callBackendEndChat() {
        debug("call-backend-end-chat");
        new EndChatCommand().schedule();
    }

    protected void callBackendStartTyping() {
        debug("call-backend-start-typing");
        new StartTypingCommand().schedule();
    }

    protected void callBackendStopTyping() {
        debug("call-backend-stop-typing");
        new StopTypingCommand().schedule();
    }

    protected void log(String pattern, Object... args) {
        // Patterns go through String.format, so a literal percent sign must be escaped.
        Log.i("magic-button", String.format(pattern, args));
    }

    protected void debug(String pattern, Object... args) {
        Log.d("magic-button", String.format(pattern, args));
    }

    protected void err(String pattern, Object... args) {
        Log.e("magic-button", String.format(pattern, args));
    }
    
    /**
     * Meldet den Beginn des Tippens einmalig an das Backend und das Ende,
     * sobald die vom Backend gelieferte Latenz ohne weitere Eingabe verstrichen ist.
     */
    private class LatencyMonitor {
        /**
         * Zero means idle; Integer.MAX_VALUE means typing was reported but the backend latency is
         * not known yet; any other value is the milliseconds of silence allowed before StopTyping.
         */
        private int latency;
        /**
         * Milliseconds counted in steps of 1000 since the last keystroke; every start call resets
         * it to 0.
         */
        private int waiting;

        public synchronized void start(int latency) {
            // A keystroke (latency 0) calls StartTyping only when idle; while armed it merely
            // resets the count below.
            if(latency == 0) {
                if(this.latency == 0) {
                    this.latency = Integer.MAX_VALUE;
                    callBackendStartTyping();
                }
            }
            else {
                this.latency = latency;
                // check runs before the count is reset. Example: latency 3000 counts 1000, 2000,
                // 3000 at one-second checks and sends StopTyping at the third unless a keystroke
                // resets the count.
                this.check();
            }
            this.waiting = 0;
        }

        public synchronized void stop() {
            // Only disarms; no StopTyping is sent here.
            this.latency = 0;
        }

        private synchronized void check() {
            this.waiting += 1000;

            // With latency 0 after stop, neither branch acts, so the chain of delayed checks ends.
            if(this.latency > this.waiting)
                this.sleep();
            else if(this.latency > 0) {
                this.stop();
                callBackendStopTyping();
            }
        }

        private void sleep() {
            // Re-posts check after one second on a Handler of the calling thread; each check
            // schedules at most one follow-up.
            Handler handler = new Handler();
            Runnable command = new Runnable() {
                public void run() {
                    check();
                }
            };

            handler.postDelayed(command, 1000);
        }
    }
}
