/*
 * Names the participant roles in a chat, each with a wire value equal to its constant name, and
 * converts a received value back into a constant.
 */
package de.meldalio.android.customercenter.persistence.types;

public enum MagicButtonChatUser {
	AGENT("AGENT"),
	CLIENT("CLIENT"),
	EXTERNAL("EXTERNAL");

	private String value;

	private MagicButtonChatUser(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Exact, case-sensitive match, so "agent" or null returns null, and callers must check the
	 * result.
	 */
	public static MagicButtonChatUser fromValue(String value) {
		MagicButtonChatUser[] types = MagicButtonChatUser.values();
		for(MagicButtonChatUser contactTextChatMessageType: types) {
			if(contactTextChatMessageType.getValue().equals(value)) {
				return contactTextChatMessageType;
			}
		}
		return null;
	}
}
