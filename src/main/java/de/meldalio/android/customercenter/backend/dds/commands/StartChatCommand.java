/*
 * Opens a chat session through the DDS backend with the user's first and last name, display name
 * and subject, then reports the outcome as Bus.Backend.Post.StartChat with the parsed result or
 * Bus.Backend.Fail.StartChat with the first error or the call's Throwable.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.StartChatResult;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.util.ListUtils;
import de.meldalio.android.customercenter.util.StringUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StartChatCommand extends DDSBackendCommand {

	/**
	 * These package-private fields may be null; getCall passes each through
	 * StringUtils.makeNonNull before building the request.
	 */
	String firstName;
	String lastName;
	String userDisplayName;
	String subject;


	public StartChatCommand(String firstName, String lastName, String userDisplayName, String subject) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.userDisplayName = userDisplayName;
		this.subject = subject;
	}

	@Override
	public void onResponse(retrofit2.Response response) {
		StartChatResult startChatResult = (StartChatResult) response.body();
		List<MessageType> errors = startChatResult.getErrors();

		// Errors in the body take precedence over the payload: only the first error is posted and
		// the result itself is not.
		if (ListUtils.notEmpty(errors)) {
			MessageType error = errors.get(0);
			EventBus.getDefault().post(new Bus.Backend.Fail.StartChat(error));
		} else {
			EventBus.getDefault().post(new Bus.Backend.Post.StartChat(startChatResult));
		}
	}

	@Override
	public void onErrorResponse(int statusCode, Throwable error, retrofit2.Response response) {
		// Only errors for which handleErrorGeneral returns false reach the bus.
		if (!handleErrorGeneral(statusCode, error)) {
			EventBus.getDefault().post(new Bus.Backend.Fail.StartChat(error));
		}
	}

	@Override
	protected Call getCall() {
		return DDSService.getService().startChat(
			StringUtils.makeNonNull(firstName),
			StringUtils.makeNonNull(lastName),
			StringUtils.makeNonNull(userDisplayName),
			StringUtils.makeNonNull(subject));
	}
}
