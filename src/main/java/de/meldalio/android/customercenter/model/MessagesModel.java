package de.meldalio.android.customercenter.model;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.meldalio.util.LogUtils;
import com.zenleren.sdk.D360;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.d360dialog.commands.MessagesCommandQueue;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.event.UpdateMessagesEvent;
import de.meldalio.android.customercenter.persistence.db.help.OfferComparator;
import de.meldalio.android.customercenter.persistence.types.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessagesModel {

	private static MessagesDataHandler messagesDataHandler = new MessagesDataHandler();
	
	/**
	 * Start updating viewmodels. Checks if data sent is new data and if so: reloads data
	 * @param restart reset all data before updating
	 */
	public static synchronized void startUpdateViewModels(boolean restart) {
		if (restart) {
			reset();
		}
		messagesDataHandler.startUpdateViewModels();
	}
	
	public static void onDDSAnswerReceived() {
		messagesDataHandler.onServerAnswerReceived();
		countUnreadOffers();
	}
	
	/**
	 * Reset (clear) all data
	 */
	public static synchronized void reset() {
		App.getModule().getRepository().deleteMessages();
		messagesDataHandler = new MessagesDataHandler();
	}
	
	public static void countUnreadOffers() {
		int count = getCountUnread(App.getModule().getRepository().getMessages());
		NotificationsModel.NotificationType.MESSAGES.setUnreadItemCount(count);
	}
	
	private static int getCountUnread(List<Message> messages) {
		int count = 0;
		if ((messages != null) && (messages.size() > 0)) {
			HashMap<Integer, Long> viewedMessages = SharedPreferencesModel.getViewedMessages();
			for (Message offer : messages) {
				if (!viewedMessages.containsKey(offer.hashCode())) {
					count++;
				}
			}
		}
		return count;
	}
	
	public static Set<Integer> getNotificationKeys(List<Message> messages) {
		Set<Integer> hashCodes = new HashSet<Integer>();
		for (Message message : messages) {
			hashCodes.add(message.hashCode());
		}
		return hashCodes;
	} 
	
	public static void countKnownMessages(List<Message> messages) {
		OffersModel.countKnownOffers(getNotificationKeys(messages));
	}
	
	public static void markKnownMessages(List<Message> messages) {
		OffersModel.markKnownOffers(getNotificationKeys(messages));
	}
	
	private static class MessagesDataHandler extends ModelDataHandler {

		@Override
		protected UpdateEvent getUpdateEvent() {
			List<Message> messages = new ArrayList<Message>();
			
			try
			{
				messages = App.getModule().getRepository().getMessages();
				Collections.sort(messages, new OfferComparator());
			} catch (Throwable e) {
				LogUtils.logError(e);
			}
			
			final int unreadCount = getCountUnread(messages);
			return new UpdateMessagesEvent(messages, unreadCount);
		}

		@Override
		protected void sendRequest() {
			new Thread(() -> {
				try {
					String messagingToken = D360.ids().appInstanceId().getValue();
					String adId = null;
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.getInstance());
					if (adInfo != null) {
						adId = adInfo.getId();
					}
					MessagesCommandQueue ddsCommandQueue = new MessagesCommandQueue(messagingToken, adId);
					ddsCommandQueue.execute();
				} catch (Exception e) {
					LogUtils.logError(e);
				}
			}).start();
		}
		
		@Override
		boolean shouldShowErrorOnMissingInternet() {
			return false;
		}

	}
}
