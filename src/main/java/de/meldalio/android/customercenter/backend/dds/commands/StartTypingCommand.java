/*
 * Tells the DDS backend that the user started typing and posts the parsed StartTypingResult on the
 * bus.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.StartTypingResult;
import de.meldalio.android.customercenter.event.Bus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * No onErrorResponse override exists here, so failed calls get only the handling inherited from
 * DDSBackendCommand.
 */
public class StartTypingCommand extends DDSBackendCommand {

	@Override
	public void onResponse(retrofit2.Response response) {
		// The cast requires the body to be a StartTypingResult.
		StartTypingResult startTypingResult = (StartTypingResult) response.body();
		// errors ignored
		EventBus.getDefault().post(new Bus.Backend.Post.StartTyping(startTypingResult));
	}

	@Override
	protected Call getCall() {
		return DDSService.getService().startTyping();
	}
}
