/*
 * Issues the DDS stopTyping request; only getCall is overridden, so responses and errors take the
 * handling inherited from DDSBackendCommand.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.backend.dds.DDSService;

import retrofit2.Call;

public class StopTypingCommand extends DDSBackendCommand {

	@Override
	protected Call getCall() {
		return DDSService.getService().stopTyping();
	}
}
