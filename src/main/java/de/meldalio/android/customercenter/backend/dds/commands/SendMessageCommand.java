/*
 * Sends one chat message text to the DDS backend and turns the outcome into bus events:
 * Bus.Backend.Post.SendMessage with the result on success, or Bus.Backend.Fail.SendMessage
 * carrying the first reported error or the call's Throwable.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.SendMessageResult;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.util.ListUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SendMessageCommand extends DDSBackendCommand {

	private String message;

	public SendMessageCommand(String message) {
		this.message = message;
	}

	@Override
	public void onResponse(retrofit2.Response response) {

		SendMessageResult sendMessageResult = (SendMessageResult) response.body();
		List<MessageType> errors = sendMessageResult.getErrors();

		// A body with a non-empty error list counts as failure even though the call itself
		// succeeded; only its first error is posted.
		if (ListUtils.notEmpty(errors)) {
			MessageType error = errors.get(0);
			EventBus.getDefault().post(new Bus.Backend.Fail.SendMessage(error));
		} else		{
			EventBus.getDefault().post(new Bus.Backend.Post.SendMessage(sendMessageResult));
		}
	}

	@Override
	public void onErrorResponse(int statusCode, Throwable error, retrofit2.Response response) {
		// Only errors for which handleErrorGeneral returns false are posted here.
		if (!handleErrorGeneral(statusCode, error)) {
			EventBus.getDefault().post(new Bus.Backend.Fail.SendMessage(error));
		}
	}

	@Override
	protected Call getCall() {
		return DDSService.getService().sendMessage(message);
	}
}
