/*
 * Registers a contact channel with the DDS backend for a topic, subtopic and channel plus optional
 * phone numbers, and routes the outcome to the static state of ContactRegisterChannelModel.
 * getCall builds the request from the constructor's fields, onResponse handles a parsed body and
 * onErrorResponse handles failed calls. On failure both callbacks post a
 * Bus.Backend.Fail.RegisterChannel event and store an error event in the model.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RegisterChannelResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.model.ContactRegisterChannelModel;
import de.meldalio.android.customercenter.util.ListUtils;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterChannelCommand extends DDSBackendCommand {

	private String topic;
	private String subtopic;
	private String channel;

	/**
	 * null if not given
	 */
	private String relevantPhoneNumber;
	private String devicePhoneNumber;
	private String callbackPhoneNumber;

	public RegisterChannelCommand(String topic, String subtopic, String channel, String relevantPhoneNumber, String devicePhoneNumber, String callbackPhoneNumber) {
		this.topic = topic;
		this.subtopic = subtopic;
		this.channel = channel;
		// Each phone number field stays null unless StringUtils.notEmpty accepts the argument, so
		// getCall passes null rather than a blank value.
		if (StringUtils.notEmpty(relevantPhoneNumber)) {
			this.relevantPhoneNumber = relevantPhoneNumber;
		}
		if (StringUtils.notEmpty(devicePhoneNumber)) {
			this.devicePhoneNumber = devicePhoneNumber;
		}
		if (StringUtils.notEmpty(callbackPhoneNumber)) {
			this.callbackPhoneNumber = callbackPhoneNumber;
		}
	}

	@Override
	public void onResponse(retrofit2.Response response) {
		RegisterChannelResult registerChannelResult = (RegisterChannelResult) response.body();
		// The body must be a RegisterChannelResult or the cast fails; only the first error is
		// acted on and any further entries are ignored.
		List<MessageType> errors = registerChannelResult.getErrors();
		if (ListUtils.notEmpty(errors)) {
			MessageType error = errors.get(0);
			EventBus.getDefault().post(new Bus.Backend.Fail.RegisterChannel(error));

			// The error code chooses the text: RC003 takes the result-level user message, RC004
			// takes the error's own end-user message, and every other code becomes the generic
			// RC_ANY with an empty message.
			if (error.getCode().equals("RC003")) {
				ContactRegisterChannelModel.setErrorMessage(createBackendCommandErrorEvent(error.getCode(), registerChannelResult.getUserMessage()));
			} else if (error.getCode().equals("RC004")) {
				ContactRegisterChannelModel.setErrorMessage(createBackendCommandErrorEvent(error.getCode(), error.getEndUserMessage()));
			} else {
				ContactRegisterChannelModel.setErrorMessage(createBackendCommandErrorEvent("RC_ANY", ""));
			}
		} else {
			// The user message and call-in number are copied into the model's static fields before
			// onDDSAnswerReceived, so they are in place when it runs.
			ContactRegisterChannelModel.userMessage = registerChannelResult.getUserMessage();
			ContactRegisterChannelModel.callInServiceNumber = registerChannelResult.getCallInServiceNumber();
			ContactRegisterChannelModel.onDDSAnswerReceived();
		}
	}

	@Override
	public void onErrorResponse(int statusCode, Throwable error, retrofit2.Response response) {
		// Runs only when handleErrorGeneral returns false.
		if (!handleErrorGeneral(statusCode, error)) {
			EventBus.getDefault().post(new Bus.Backend.Fail.RegisterChannel(error));

			BackendCommandErrorEvent backendCommandErrorEvent = new BackendCommandErrorEvent(this, statusCode, error);
			// A DEFAULT code is narrowed to RC_ANY, the same generic code the response path uses
			// for unknown error codes.
			if (backendCommandErrorEvent.errorResponseCode == ErrorResponseCode.DEFAULT) {
				backendCommandErrorEvent.errorResponseCode = ErrorResponseCode.RC_ANY;
			}

			ContactRegisterChannelModel.setErrorMessage(backendCommandErrorEvent);
			ContactRegisterChannelModel.onDDSAnswerReceived();
		}
	}

	@Override
	protected Call getCall() {
		return DDSService.getService().registerChannel(topic, subtopic, channel,
		                                               relevantPhoneNumber,
		                                               devicePhoneNumber, callbackPhoneNumber);
	}
}
