/*
 * Four states for the chat, with no data or behaviour attached.
 */
package de.meldalio.android.customercenter.persistence.types;

public enum MagicButtonChatState {
	CONNECTED,
	TRANSCRIPT,
	DISCONNECTED,
	ERROR
}
