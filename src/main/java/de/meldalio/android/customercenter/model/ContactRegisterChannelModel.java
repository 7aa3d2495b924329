/*
 * Static facade around a single data handler that registers a contact channel for a topic,
 * subtopic and callback number. setParameters stores the inputs and sendRequest builds
 * RegisterChannelCommand from them; getUpdateEvent reports the public static callInServiceNumber
 * and userMessage as they stand when the event is built.
 */
package de.meldalio.android.customercenter.model;

import de.meldalio.android.customercenter.backend.dds.commands.RegisterChannelCommand;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateContactRegisterChannelEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;

public class ContactRegisterChannelModel
{

	private static ContactRegisterChannelDataHandler contactRegisterChannelDataHandler = new ContactRegisterChannelDataHandler();

	/**
	 * Both start null and are only read by this class; reset does not clear them.
	 */
	public static String userMessage;
	public static String callInServiceNumber;

	public static synchronized void startUpdateViewModels()
	{
		contactRegisterChannelDataHandler.startUpdateViewModels();
	}

	public static void onDDSAnswerReceived()
	{
		contactRegisterChannelDataHandler.onServerAnswerReceived();
	}

	public static void reset()
	{
		// Drops the stored parameters; call setParameters again before the next
		// startUpdateViewModels.
		contactRegisterChannelDataHandler = new ContactRegisterChannelDataHandler();
	}

	public static void setErrorMessage(BackendCommandErrorEvent errorEvent)
	{
		contactRegisterChannelDataHandler.onServerError(errorEvent);
	}

	public static void setParameters(String topic, String subtopic, String channel, String relevantPhoneNumber, String devicePhoneNumber,
			String callbackNumber)
	{
		// The argument named callbackNumber here is stored as callbackPhoneNumber and passed last
		// to the command.
		contactRegisterChannelDataHandler.setParameters(topic, subtopic, channel, relevantPhoneNumber, devicePhoneNumber, callbackNumber);
	}

	private static class ContactRegisterChannelDataHandler extends DdsModelDataHandler
	{
		String topic;
		String subtopic;
		String channel;
		String relevantPhoneNumber;
		String devicePhoneNumber;
		String callbackPhoneNumber;

		public void setParameters(String topic, String subtopic, String channel, String relevantPhoneNumber, String devicePhoneNumber,
				String callbackPhoneNumber)
		{
			this.topic = topic;
			this.subtopic = subtopic;
			this.channel = channel;
			this.relevantPhoneNumber = relevantPhoneNumber;
			this.devicePhoneNumber = devicePhoneNumber;
			this.callbackPhoneNumber = callbackPhoneNumber;
			// Clears the inherited sent, answered and error state so state from a previous
			// registration does not carry over.
			requestSentToServer.set(false);
			answerReceivedFromServer = false;
			errorEvent = null;
		}

		@Override
		protected UpdateEvent getUpdateEvent()
		{
			return new UpdateContactRegisterChannelEvent(callInServiceNumber, userMessage);
		}

		public void onServerAnswerReceived()
		{
			super.onServerAnswerReceived();
		}

		@Override
		protected void sendRequest()
		{
			RegisterChannelCommand registerChannelCommand = new RegisterChannelCommand(topic, subtopic, channel, relevantPhoneNumber,
					devicePhoneNumber, callbackPhoneNumber);
			registerChannelCommand.schedule();
		}

	}

}
