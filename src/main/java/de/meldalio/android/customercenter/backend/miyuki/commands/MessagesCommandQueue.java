/*
 * Runs one MessagesCommand for the configured messages placement, collects its delivery through
 * onReceive, then filters the collected messages by OS and publishes the result to the app store.
 * It then may set the messages feature flag, saves the messages and refreshes the view. execute
 * reads the shared list right after the command's execute returns.
 */
package de.meldalio.android.customercenter.backend.miyuki.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.model.ConnectionMode;
import de.meldalio.android.customercenter.model.FeatureFlags;
import de.meldalio.android.customercenter.model.MessageStore;
import de.meldalio.android.customercenter.persistence.types.Message;

import java.util.ArrayList;
import java.util.List;

public class MessagesCommandQueue {

    /**
     * Filled by onReceive and never cleared here, so a second execute on the same queue still
     * holds the first run's messages.
     */
    public List<Message> messages = new ArrayList<>();

    public MessagesCommandQueue() {
    }

    public void execute() {
        String placement = AppProperties.getInstance().getMessagesPlacement();
        new MessagesCommand(this, placement).execute();
        ApplicationPreferencesManager.save();

        //Filter messages according to os parameter
        List<Message> finalMessages = new ArrayList<>();

        for (Message message: messages) {
            // A message is kept when its OS value is null, empty, or contains "Android".
            if ((message.getOs() != null) && !message.getOs().isEmpty() && !message.getOs().contains("Android")) {
                continue;
            }
            finalMessages.add(message);
        }

        App.getInstance().getStore().setMessages(finalMessages);

        // The flag is only ever set to true here; an empty list leaves it unchanged.
        if (ConnectionMode.isNotEmpty(App.getInstance().getStore().getMessages())) {
            FeatureFlags.Flag.MESSAGES.set(true);
        }

        MessageStore.save(messages);

        MessageStore.refreshView();
    }

    /**
     * Synchronized so deliveries append under the queue's lock; a null list adds nothing.
     */
    public synchronized void onReceive(List<Message> messages) {
        if (messages != null) {
            this.messages.addAll(messages);
        }
    }

}
