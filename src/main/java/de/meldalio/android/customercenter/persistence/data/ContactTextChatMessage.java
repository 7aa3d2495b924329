/*
 * Holds one serializable chat line built from a split transcript entry whose five positional
 * fields become type, sender name, text, elapsed time and user. The two static factories feed the
 * matching private constructors, one for a List and one for an array; MagicButtonChat uses the
 * array form for every transcript line. getText swaps in fixed notices for join and leave events,
 * and each message carries the chat-wide start string rather than a time of its own.
 */
package de.meldalio.android.customercenter.persistence.data;

import de.meldalio.android.customercenter.persistence.types.ContactTextChatMessageType;
import de.meldalio.android.customercenter.persistence.types.MagicButtonChatUser;

import java.io.Serializable;
import java.util.List;

/**
 * → {@link de.meldalio.android.customercenter.persistence.data.MagicButtonChat}<br>
 * 		→ ContactTextChatMessage<br>
 */
public class ContactTextChatMessage implements Serializable {

	private ContactTextChatMessageType type;
	private MagicButtonChatUser user;

	private String displayName;
	private String text;

	private long timeElapsed;

	private String startedAt;

	public static final String MSG_AGENT_JOINED_SESSION = "Ihr Kundenberater kommt in den Chat.";
	public static final String MSG_AGENT_LEFT_SESSION = "Ihr Chat ist beendet.";

	/**
	 * Expects the fields: type, display name, chat message, elapsed time, user type
	 */
	private ContactTextChatMessage(List<String> transcriptLineSplitted, String startedAt) {
		// Needs at least five elements, or the list throws IndexOutOfBoundsException; index 3 must
		// be a decimal long, or Long.parseLong throws NumberFormatException.
		this.type		= ContactTextChatMessageType.fromValue(transcriptLineSplitted.get(0)); //type
		this.displayName= transcriptLineSplitted.get(1);//display name
		this.text		= transcriptLineSplitted.get(2);//chat message text
		this.timeElapsed= Long.parseLong(transcriptLineSplitted.get(3));//time elapsed
		this.user		= MagicButtonChatUser.fromValue(transcriptLineSplitted.get(4));//user type
		this.startedAt  = startedAt;
	}

	/**
	 * Expects the fields: type, display name, chat message, elapsed time, user type
	 */
	private ContactTextChatMessage(String[] chatMessagesToAddSplitted, String startedAt) {
		// Same field order as the List constructor; an array shorter than five throws
		// ArrayIndexOutOfBoundsException.
		this.type		= ContactTextChatMessageType.fromValue(chatMessagesToAddSplitted[0]); //type
		this.displayName= chatMessagesToAddSplitted[1];//display name
		this.text		= chatMessagesToAddSplitted[2];//chat message text
		this.timeElapsed= Long.parseLong(chatMessagesToAddSplitted[3]);//time elapsed
		this.user		= MagicButtonChatUser.fromValue(chatMessagesToAddSplitted[4]);//user type
		this.startedAt  = startedAt;
	}
	
	public static ContactTextChatMessage getInstance(List<String> transcriptLineSplitted, String startedAt) {
		return new ContactTextChatMessage(transcriptLineSplitted, startedAt);
	}

	public static ContactTextChatMessage getInstance(String[] chatMessagesToAddSplitted, String startedAt) {
		return new ContactTextChatMessage(chatMessagesToAddSplitted, startedAt);
	}

	public ContactTextChatMessageType getType() {
		return type;
	}

	public MagicButtonChatUser getUser() {
		return user;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getText() {
		// Join and leave notices ignore the transmitted text and return the fixed constants
		// instead.
		if(ContactTextChatMessageType.NOTICE_JOINED.equals(type)) {
			return MSG_AGENT_JOINED_SESSION;
		}else if(ContactTextChatMessageType.NOTICE_LEFT.equals(type)) {
			return MSG_AGENT_LEFT_SESSION;
		}
		return text;
	}

	public long getTimeElapsed() {
		return timeElapsed;
	}

	/**
	 * Returns the start string passed in at construction, which is the same for every message of
	 * one chat.
	 */
	public String getTimeString() {
		return startedAt;
	}


}
