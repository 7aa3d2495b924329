/*
 * Connects Firebase Cloud Messaging to the D360 SDK. A new FCM token is registered with D360 push.
 * An incoming data message is converted with MapUtil into a JSONObject and handed to the D360 push
 * service. Messages without a data map are ignored. Exceptions raised while converting or handling
 * a message are only logged.
 */
package de.meldalio.android.customercenter.backend.d360dialog;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.D360PushService;
import com.zenleren.sdk.utils.MapUtil;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private String TAG = "[MyFirebaseMessagingService]";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "onNewToken: " + token);
        // The token is forwarded on every refresh, so D360 always holds the current one.
        D360.push().registerPushToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // A notification-only message has an empty data map and is skipped here.
            if (remoteMessage.getData().size() > 0) {
                JSONObject remoteDataObject = MapUtil.d360PushToJsonObject(remoteMessage.getData());
                Log.d(TAG, "remoteMessage: " + remoteDataObject.toString());
                D360PushService pushService = D360.push();
                pushService.handlePushPayload(remoteDataObject, "PushProvider.onMessageReceived");
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
