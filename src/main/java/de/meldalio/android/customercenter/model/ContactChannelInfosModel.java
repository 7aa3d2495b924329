/*
 * Static facade around a single data handler that queries contact channel infos for a topic and
 * subtopic. Callers store the query inputs with setParameters, then call startUpdateViewModels;
 * sendRequest builds GetChannelInfosCommand from those inputs, and getUpdateEvent wraps whatever
 * the public static ChannelInfos list holds at that moment.
 */
package de.meldalio.android.customercenter.model;

import de.meldalio.android.customercenter.backend.dds.commands.GetChannelInfosCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ChannelType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateContactChannelInfosEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;

import java.util.List;

public class ContactChannelInfosModel
{

	private static ContactChannelInfosDataHandler contactChannelInfosDataHandler = new ContactChannelInfosDataHandler();

	/**
	 * Read each time getUpdateEvent runs; null until assigned.
	 */
	public static List<ChannelType> ChannelInfos;

	public static synchronized void startUpdateViewModels()
	{
		contactChannelInfosDataHandler.startUpdateViewModels();
	}

	public static void onDDSAnswerReceived()
	{
		contactChannelInfosDataHandler.onServerAnswerReceived();
	}

	public static void reset()
	{
		// The new handler has no parameters, so setParameters must be called again before the next
		// startUpdateViewModels, or the command would be built from nulls.
		contactChannelInfosDataHandler = new ContactChannelInfosDataHandler();
	}

	public static void setErrorMessage(BackendCommandErrorEvent errorEvent)
	{
		contactChannelInfosDataHandler.onServerError(errorEvent);
	}

	public static void setParameters(String topic, String subtopic, String implementedChannels, String relevantPhoneNumber,
			String devicePhoneNumber)
	{
		contactChannelInfosDataHandler.setParameters(topic, subtopic, implementedChannels, relevantPhoneNumber, devicePhoneNumber);
	}

	private static class ContactChannelInfosDataHandler extends DdsModelDataHandler
	{
		String topic;
		String subtopic;
		String implementedChannels;
		String relevantPhoneNumber;
		String devicePhoneNumber;

		public void setParameters(String topic, String subtopic, String implementedChannels, String relevantPhoneNumber, String devicePhoneNumber)
		{
			this.topic = topic;
			this.subtopic = subtopic;
			this.implementedChannels = implementedChannels;
			this.relevantPhoneNumber = relevantPhoneNumber;
			this.devicePhoneNumber = devicePhoneNumber;
			// Clears the inherited sent, answered and error state so state left by an earlier
			// query does not carry over to the new parameters.
			requestSentToServer.set(false);
			answerReceivedFromServer = false;
			errorEvent = null;
		}

		@Override
		protected UpdateEvent getUpdateEvent()
		{
			return new UpdateContactChannelInfosEvent(ChannelInfos);
		}

		public void onServerAnswerReceived()
		{
			super.onServerAnswerReceived();
		}

		@Override
		protected void sendRequest()
		{
			GetChannelInfosCommand getChannelInfosCommand = new GetChannelInfosCommand(topic, subtopic, implementedChannels, relevantPhoneNumber,
					devicePhoneNumber);
			getChannelInfosCommand.schedule();
		}

	}

}
