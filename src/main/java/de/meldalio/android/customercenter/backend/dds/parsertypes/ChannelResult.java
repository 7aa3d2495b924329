/*
 * Parsed list of channels plus the inherited errors; getChannels returns null when none were sent.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

public class ChannelResult extends BackendResultWithErrorCodes {

	private List<ChannelType> channels;

	public List<ChannelType> getChannels() {
		return channels;
	}
}
