/*
 * Read-only parsed channel entry with a name, an integer state and a message.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class ChannelType {

	private String name;
	private int state;
	private String message;

	public String getName() {
		return name;
	}

	public int getState() {
		return state;
	}

	public String getMessage() {
		return message;
	}
}
