/*
 * Lists chat message and notice types by their wire value, each with a fixed English text, and
 * turns a received value back into a constant.
 */
package de.meldalio.android.customercenter.persistence.types;

public enum ContactTextChatMessageType {

	MESSAGE_TEXT("Message.Text", ""),
	NOTICE_JOINED("Notice.Joined", "has joined the session"),
	NOTICE_LEFT("Notice.Left", "has left the session"),
	NOTICE_TYPING_STARTED("Notice.TypingStarted", "is typing"),
	NOTICE_TYPING_STOPPED("Notice.TypingStopped", "stopped typing"),
	NOTICE_PUSH_URL("Notice.PushUrl", "");

	private String value;
	/**
	 * Fixed English phrase for the notice types; it is empty for MESSAGE_TEXT and NOTICE_PUSH_URL.
	 */
	private String msg;

	private ContactTextChatMessageType(String value, String msg) {
		this.value = value;
		this.msg = msg;
	}

	public String getValue() {
		return value;
	}

	public String getMessage() {
		return msg;
	}

	/**
	 * Matching is case-sensitive and on the full string, so "notice.joined" finds nothing; any
	 * unmatched or null value returns null, which callers must handle.
	 */
	public static ContactTextChatMessageType fromValue(String value) {
		ContactTextChatMessageType[] types = ContactTextChatMessageType.values();
		for(ContactTextChatMessageType contactTextChatMessageType: types) {
			if(contactTextChatMessageType.getValue().equals(value)) {
				return contactTextChatMessageType;
			}
		}
		return null;
	}
}
