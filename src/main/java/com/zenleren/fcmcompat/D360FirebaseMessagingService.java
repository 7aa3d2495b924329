/*
 * Receives Firebase data messages, converts their key-value data into a JSON object and hands it
 * to the SDK's push handler with a source label. A null message or data map is logged as an error
 * and dropped, and so is data that can't be converted.
 */
package com.zenleren.fcmcompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.MapUtil;

import org.json.JSONObject;

public class D360FirebaseMessagingService extends FirebaseMessagingService {

	private String TAG = "[D360FirebaseMessagingService#onMessageReceived] ";

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);

		// Returning early keeps the map conversion from running on a null message or data map.
		if(remoteMessage == null || remoteMessage.getData() == null) {
			D360Logger.e(TAG + "The received data was null or empty.");
			return;
		}
		JSONObject jsonPrayerServicePayload = MapUtil.d360PushToJsonObject(remoteMessage.getData());
		if(jsonPrayerServicePayload != null) {
			D360.push().handlePushPayload(jsonPrayerServicePayload, "PushProvider.onMessageReceived");
		} else {
			D360Logger.e(TAG + "The data payload couldn't be parse to Json.");
		}
	}
}
