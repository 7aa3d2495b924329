/*
 * Keeps the push token in step with the app lifecycle: on each app open with the SDK initialized,
 * the stored token is registered again and, from Android O on, the notification channels are
 * reported. Closing the app clears the controller's logged token, so the next open logs the token
 * again.
 */
package com.zenleren.sdk.tracking.d360.push;

import android.os.Build;

import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.services.appactivity.AppStateCallback;
import com.zenleren.sdk.utils.D360Logger;

public class PushAppActivityCallback implements AppStateCallback {

    private final String LOG_TAG = "[PushAppActivityCallback#onAppOpened()] ";
    private PushController mPushController;

    public PushAppActivityCallback() {

    }

    @Override
    public void onAppOpened(boolean hasBeenInBackground) {

        if (!SdkCore.getInstance().isInitialized()) {
            D360Logger.e(LOG_TAG + "The SDK is not initialized.");
            return;
        }

        mPushController = SdkCore.getInstance().get360NetworkPushController();
        String pushToken = mPushController.getPushToken();
        mPushController.registerPushToken(pushToken);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            reportNotificationChannels(mPushController);
        }
    }

    @Override
    public void onActivityChange(String activityName) {}

    @Override
    public void onAppClosed() {
        // This stays null until onAppOpened has passed the initialization check at least once.
        if (mPushController == null) {
            return;
        }

        mPushController.setLoggedToken(null);
    }

    private void reportNotificationChannels(PushController pushController) {
        pushController.logEventNotificationCategories();
    }
}
