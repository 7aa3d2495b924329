/*
 * execute() runs MessagesCommand.execute() one placement at a time on the calling thread, so every
 * response has reached onReceive before filtering starts. The default placement is fetched first,
 * then each pushed placement whose timeIsBefore() is false. The combined list is narrowed to
 * Android messages and stored in the repository. MessagesModel is then updated.
 */
package de.meldalio.android.customercenter.backend.d360dialog.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.backend.d360dialog.pushtypes.PushMessagePlacement;
import de.meldalio.android.customercenter.model.MessagesModel;
import de.meldalio.android.customercenter.model.NotificationsModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.types.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one MessagesCommand for the default placement and for each active pushed
 * placement, collects their messages and stores the ones for Android in the repository.
 */
public class MessagesCommandQueue {

	/**
	 * Holds all messages received by the commands
	 */
	public List<Message> messages;

	/**
	 * ID of advertisment
	 */
    public String advertismentId;


	public String d360Id;


	public MessagesCommandQueue(String d360Id, String advertismentId) {
        this.d360Id = d360Id;
        this.advertismentId = advertismentId;
		messages = new ArrayList<Message>();
	}

	/**
	 * The method is synchronized so that callbacks from other threads can append safely. A null
	 * list is ignored. The messages field is never cleared, so a second execute() on the same
	 * instance includes the earlier results.
	 */
	public synchronized void onReceive(List<Message> messages) {
		if(messages != null) {
			this.messages.addAll(messages);
		}
	}

	public void execute() {

	    String placement = AppProperties.getInstance().getMessagesPlacement();
            new MessagesCommand(this, placement).execute();

	    List<PushMessagePlacement> placementList = ApplicationPreferencesManager.getInstance().getPushMessagePlacementList();
	    for(PushMessagePlacement pushMessagePlacement : placementList){
	        // Placements whose timeIsBefore() returns true are skipped but stay in the stored
	        // list.
	        if (!pushMessagePlacement.timeIsBefore()) {
                new MessagesCommand(this, pushMessagePlacement.Placement).execute();
            }
        }

        List<Message> messageList = new ArrayList<>();
	    // A message is kept when its os value is null or empty, or contains "Android". For
	    // example, "iOS,Android" is kept and "iOS" is dropped.
	    for (Message message : messages) {
	        if ((message.getOs() == null) || (message.getOs().isEmpty()) || (message.getOs().contains("Android"))) {
	            messageList.add(message);
            }
        }
        App.getModule().getRepository().setMessages(messageList);

        // Notifications for messages are turned on only when updateLoadedMessages returns true for
        // the stored list.
        if (SharedPreferencesModel.updateLoadedMessages(App.getModule().getRepository().getMessages())) {
            NotificationsModel.NotificationType.MESSAGES.setEnabled(true);
        }
        // The count uses the unfiltered list, so messages for other platforms are included.
        MessagesModel.countKnownMessages(this.messages);
        MessagesModel.onDDSAnswerReceived();
	}
}
