package com.zenleren.sdk;

import com.zenleren.sdk.tracking.d360.inbox.InboxController;
import com.zenleren.sdk.tracking.d360.inbox.InboxMessage;
import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Public inbox API. Without a controller every call only logs and returns, and the completion or
 * fetch listener is never called.
 */
public class D360InboxService {
    public interface OnMessagesFetchListener {
        void onSuccess(List<D360InboxMessage> messages);

        void onError();
    }

    public interface OnMessageCompletionListener {
        void onSuccess();

        void onError();
    }

    private static final String TAG = "D360InboxService";
    private InboxController mInboxController;

    /* package */ D360InboxService(InboxController inboxController) {
        mInboxController = inboxController;

        if (mInboxController == null) {
            sdkNotInitializedLogMessage("D360InboxService");
        }
    }

    /**
     * Get Inbox options
     *
     * @return inbox options
     */
    public D360Options.InboxOptions getOptions() {
        // Null when no controller was given.
        if (mInboxController != null) {
            return mInboxController.getOptions();
        }

        return null;
    }

    /**
     * Set inbox delegate (which is interested in receiving add or update methods).
     *
     * @param delegate inbox delegate to be notified when new message is added to DB or updated
     * @return this instance
     */
    public D360InboxService setDelegate(D360InboxServiceDelegate delegate) {
        if (mInboxController != null) {
            mInboxController.setDelegate(delegate);
        } else {
            sdkNotInitializedLogMessage("setDelegate");
        }

        // Returns this even when the delegate was ignored, so chaining still works.
        return this;
    }

    /**
     * Fetch inbox messages
     *
     * @param fetchRequest       inbox fetch request containing customer parameters (read filter & deleted filter)
     * @param onFetchedListener listener to receive success and error events.
     */
    public void fetch(D360InboxFetchRequest fetchRequest, final OnMessagesFetchListener onFetchedListener) {
        if (mInboxController == null) {
            sdkNotInitializedLogMessage("fetch");
            return;
        }

        mInboxController.fetch(fetchRequest, onFetchedListener);
    }

    /**
     * Update state for inbox message
     *
     * @param message    inbox message
     * @param readState  read state for inbox message (<i>true</i> - read, <i>false</i> -unread)
     * @param onCompleteListener listener to receive success and error events.
     */
    public void updateMessageAsRead(D360InboxMessage message, boolean readState, final OnMessageCompletionListener onCompleteListener) {
        // The message's own State is changed before the controller checks, so the local read flag
        // changes even when the update is later skipped. The whole State is sent, so the current
        // deleted bit goes along with it.
        final D360InboxMessage.State state = message.getState();
        state.setRead(readState);

        updateMessage(message, state, onCompleteListener);
    }

    /**
     * Batch update read state for inbox messages
     *
     * @param messages       inbox messages to update
     * @param readState      read state for provided inbox messages (<i>true</i> - read, <i>false</i> -unread)
     * @param onCompleteListener listener to receive success and error events.
     */
    public void updateMessagesAsRead(List<D360InboxMessage> messages, boolean readState, final OnMessageCompletionListener onCompleteListener) {
        if (mInboxController == null) {
            sdkNotInitializedLogMessage("updateMessagesReadState");
            return;
        }

        final List<InboxMessage> inboxMessages = new ArrayList<>();

        // Only InboxMessage instances can be updated. Others are logged and left out, and the rest
        // still go as one batch.
        for (D360InboxMessage msg : messages) {
            if (msg instanceof InboxMessage) {
                inboxMessages.add((InboxMessage) msg);
            } else {
                D360Logger.w("[" + TAG + "#updateMessagesReadState()] Invalid message in collection: " + msg.toString() + ". This message would not be updated!");
            }
        }

        // If no message qualifies, the controller is not called and onCompleteListener never
        // fires.
        if (!inboxMessages.isEmpty()) {
            mInboxController.batchUpdateReadState(inboxMessages, readState, onCompleteListener);
        } else {
            D360Logger.w("[" + TAG + "#updateMessagesReadState()] No valid inbox message received. Skipping");
        }
    }

    /**
     * Update deleted state for inbox message
     *
     * @param message    inbox message
     * @param deleteState delete state for message (<i>true</i> - deleted, <i>false</i> - not deleted)
     * @param onCompleteListener listener to receive success and error events.
     */
    public void updateMessageAsDeleted(D360InboxMessage message, boolean deleteState, final OnMessageCompletionListener onCompleteListener) {
        // Same as updateMessageAsRead: the local deleted flag changes first, and the current read
        // bit is sent along in the same State.
        final D360InboxMessage.State state = message.getState();
        state.setDeleted(deleteState);

        updateMessage(message, state, onCompleteListener);
    }

    /**
     * Batch update deleted state for inbox messages
     *
     * @param messages       inbox messages to update
     * @param deleteState    deleted state for provided inbox messages (<i>true</i> - deleted, <i>false</i> - not deleted)
     * @param onCompleteListener listener to receive success and error events.
     */
    public void updateMessagesAsDeleted(List<D360InboxMessage> messages, boolean deleteState, final OnMessageCompletionListener onCompleteListener) {
        if (mInboxController == null) {
            sdkNotInitializedLogMessage("updateMessagesDeletedState");
            return;
        }

        final List<InboxMessage> inboxMessages = new ArrayList<>();

        for (D360InboxMessage msg : messages) {
            if (msg instanceof InboxMessage) {
                inboxMessages.add((InboxMessage) msg);
            } else {
                D360Logger.w("[" + TAG + "#updateMessagesDeletedState()] Invalid message in collection: " + msg.toString() + ". This message would not be updated!");
            }
        }

        // An empty filtered list skips the controller, so the listener is never called.
        if (!inboxMessages.isEmpty()) {
            mInboxController.batchUpdateDeletedState(inboxMessages, deleteState, onCompleteListener);
        } else {
            D360Logger.w("[" + TAG + "#updateMessagesDeletedState()] No valid inbox message received. Skipping");
        }
    }

    /**
     * Update state for inbox message
     *
     * @param message    inbox message
     * @param state new state to be set for inbox message
     * @param onCompleteListener listener to receive success and error events.
     */
    public void updateMessage(D360InboxMessage message, D360InboxMessage.State state, OnMessageCompletionListener onCompleteListener) {
        if (mInboxController == null) {
            sdkNotInitializedLogMessage("updateMessage");
            return;
        }

        // instanceof is false for null, so a null message also ends up here, and the listener is
        // not called.
        if (!(message instanceof InboxMessage)) {
            D360Logger.d("[" + TAG + "#updateMessage()] Invalid message. Aborting");
            return;
        }

        mInboxController.update((InboxMessage) message, state, onCompleteListener);
    }

    /**
     * Remove inbox message from the database
     *
     * @param message inbox message
     */
    public void removeMessage(D360InboxMessage message, OnMessageCompletionListener onCompleteListener) {
        if (mInboxController == null) {
            sdkNotInitializedLogMessage("removeMessage");
            return;
        }

        // Only InboxMessage instances can be removed. A null or foreign message aborts without
        // calling the listener.
        if (!(message instanceof InboxMessage)) {
            D360Logger.d("[" + TAG + "#removeMessage()] Invalid message. Aborting");
            return;
        }

        mInboxController.remove((InboxMessage) message, onCompleteListener);
    }

    /**
     * Batch remove inbox messages from the database
     *
     * @param messages inbox messages
     */
    public void removeMessages(List<D360InboxMessage> messages, OnMessageCompletionListener onCompleteListener) {
        if (mInboxController == null) {
            sdkNotInitializedLogMessage("removeMessages");
            return;
        }

        final List<InboxMessage> inboxMessages = new ArrayList<>();

        for (D360InboxMessage msg : messages) {
            if (msg instanceof InboxMessage) {
                inboxMessages.add((InboxMessage) msg);
            } else {
                D360Logger.w("[" + TAG + "#updateMessagesDeletedState()] Invalid message in collection: " + msg.toString() + ". This message probably does not exist in SDK's DB and would not be removed!");
            }
        }

        // All messages that qualify are removed in one controller call. If none qualify, the
        // listener never fires.
        if (!inboxMessages.isEmpty()) {
            mInboxController.remove(inboxMessages, onCompleteListener);
        } else {
            D360Logger.w("[" + TAG + "#updateMessagesDeletedState()] No valid inbox message received. Skipping");
        }
    }

    /**
     * Execute predefined action associated with the provided inbox message
     *
     * @param message    inbox message
     * @param onCompleteListener listener to receive success and error events.
     */
    public void executeMessage(D360InboxMessage message, final OnMessageCompletionListener onCompleteListener) {
        if (mInboxController == null) {
            sdkNotInitializedLogMessage("executeMessage");
            return;
        }

        // A null or non-InboxMessage message aborts here without calling the listener.
        if (!(message instanceof InboxMessage)) {
            D360Logger.d("[" + TAG + "#executeMessage()] Invalid message. Aborting");
            return;
        }

        mInboxController.execute((InboxMessage) message, onCompleteListener);
    }

    /* private methods */
    private void sdkNotInitializedLogMessage(String methodName) {
        D360Logger.e("[" + TAG + "#" + methodName + "()] Ignoring this call. SDK is not initialized.");
    }
}
