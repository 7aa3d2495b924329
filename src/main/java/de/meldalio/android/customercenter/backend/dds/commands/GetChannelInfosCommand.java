/*
 * Fetches contact channel infos for a topic and subtopic and puts them into
 * ContactChannelInfosModel. onResponse always stores the channels and signals the answer. When the
 * result has errors with a known code, it also sets a GCI_ANY error that carries the first error's
 * end-user message. A failed call sets a GCI_ANY error unless it is a 401 that handleErrorGeneral
 * takes.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ChannelResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.ContactChannelInfosModel;
import de.meldalio.android.customercenter.util.ListUtils;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GetChannelInfosCommand extends DDSBackendCommand
{
	private String topic;

	private String subtopic;

	private String implementedChannels;

	private String relevantPhoneNumber;

	private String devicePhoneNumber;

	public GetChannelInfosCommand(String topic, String subtopic, String implementedChannels,
								  String relevantPhoneNumber, String devicePhoneNumber)
	{
		this.topic = topic;
		this.subtopic = subtopic;
		this.implementedChannels = implementedChannels;

		// Empty numbers leave the fields null, so getCall sends null for them instead of an empty
		// string.
		if (StringUtils.notEmpty(relevantPhoneNumber)) this.relevantPhoneNumber = relevantPhoneNumber;
		if (StringUtils.notEmpty(devicePhoneNumber)) this.devicePhoneNumber = devicePhoneNumber;
	}

	@Override
	public void onResponse(Response response)
	{
		ChannelResult channelResult = (ChannelResult) response.body();
		List<MessageType> errors = channelResult.getErrors();

		// check errors
		if (ListUtils.notEmpty(errors))
		{
			MessageType error = errors.get(0);
			BackendCommandErrorEvent errorEvent = createBackendCommandErrorEvent(channelResult);

			// The event built from the result is used only to test whether the first code is
			// known. The stored event uses GCI_ANY with the end-user message as its header. An
			// unknown code yields UNKNOWN, and no message is set.
			if (errorEvent != null && errorEvent.errorResponseCode != ErrorResponseCode.UNKNOWN)
				ContactChannelInfosModel.setErrorMessage(new BackendCommandErrorEvent(this,
						error.getEndUserMessage(), ErrorResponseCode.GCI_ANY));
		}

		// push data
		ContactChannelInfosModel.ChannelInfos = channelResult.getChannels();
		ContactChannelInfosModel.onDDSAnswerReceived();
	}

	@Override
	public void onErrorResponse(int statusCode, Throwable throwable, Response response)
	{
		// Only a 401 goes through general handling; 419, maintenance and every other failure go
		// straight to GCI_ANY. A handled 401 (renewal or HTTP_401 event) returns without setting
		// an error.
		if (statusCode == 401 && handleErrorGeneral(statusCode, throwable)) return;

		ContactChannelInfosModel.setErrorMessage(new BackendCommandErrorEvent(this, "", ErrorResponseCode.GCI_ANY));
	}

	@Override
	protected Call getCall()
	{
		return DDSService.getService().getChannelInfos(this.topic, this.subtopic, this.implementedChannels,
				this.relevantPhoneNumber, this.devicePhoneNumber);
	}
}
