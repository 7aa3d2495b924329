/*
 * Maps one text chat message to display flags for the chat list. The sender and message type pick
 * exactly one of agent message, typing notice, external notice or client message, and the first
 * and last flags let the layout group messages by user. Link taps carry the URL in the view tag
 * and are posted as an event on the default EventBus.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.ContactTextChatUrlClickedEvent;
import de.meldalio.android.customercenter.persistence.data.ContactTextChatMessage;
import de.meldalio.android.customercenter.persistence.types.ContactTextChatMessageType;

public class ContactTextchatChatItemViewModel extends AbstractItemViewModel
{
	public ObservableField<String> Message = new ObservableField<>( "" );
	public ObservableField<String> UserName = new ObservableField<>( "" );
	public ObservableBoolean IsFirstMessageForUser = new ObservableBoolean();
	public ObservableBoolean IsLastMessageForUser = new ObservableBoolean();
	public ObservableBoolean IsAgentMessage = new ObservableBoolean();
	public ObservableBoolean IsClientMessage = new ObservableBoolean();
	public ObservableBoolean IsAgentTyping = new ObservableBoolean();
	public ObservableBoolean IsExternalMessage = new ObservableBoolean();
	public ObservableBoolean linksClickable = new ObservableBoolean();

	public ContactTextchatChatItemViewModel( ContactTextChatMessage message, boolean isFirstMessage, boolean isLastMessage )
	{
		switch( message.getUser() )
		{
			// For agents, typing-started notices become the typing indicator and joined or left
			// notices are shown like external messages; any other agent type is a normal agent
			// bubble.
			case AGENT:
				if( message.getType() == ContactTextChatMessageType.NOTICE_TYPING_STARTED )
				{
					IsAgentTyping.set( true );
				}
				else if( message.getType() == ContactTextChatMessageType.NOTICE_JOINED || message.getType() == ContactTextChatMessageType.NOTICE_LEFT )
				{
					IsExternalMessage.set( true );
				}
				else
				{
					IsAgentMessage.set( true );
				}
				break;
			case CLIENT:
				IsClientMessage.set( true );
				break;
			case EXTERNAL:
				IsExternalMessage.set( true );
				break;
		}

		IsFirstMessageForUser.set( isFirstMessage );
		IsLastMessageForUser.set( isLastMessage );
		UserName.set( message.getDisplayName() );
		Message.set( message.getText() );
		// Always on, so links in every chat message can be tapped.
		linksClickable.set( true );
	}

	public void onClickLink( View view )
	{
		// The layout is expected to put the tapped URL in the tag; with no tag the tap is ignored.
		String url = ( String ) view.getTag();
		
		if( url == null )
		{
			return;
		}
		
		// Clearing the tag means a second tap posts nothing until a URL is set on the view again.
		view.setTag( null );
		
		EventBus.getDefault().post( new ContactTextChatUrlClickedEvent( url ) );
	}
}
