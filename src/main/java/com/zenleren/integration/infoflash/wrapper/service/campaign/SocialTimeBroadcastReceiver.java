/*
 * Receives a broadcast, logs its action, categories and any SocialTime parcel found under
 * "social_time" inside the "social_time_bundle" extra, then calls
 * TriggerHelper.sendTriggeringEvent with the context. The SocialTime is read only for logging, and
 * the triggering call is made whether or not it is present.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenleren.integration.infoflash.wrapper.util.TriggerHelper;
import com.zenleren.sdk.utils.D360Logger;

public class SocialTimeBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "SocialTimeBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent ends handling early, so no triggering event is sent in that case.
        if (intent == null) {
            D360Logger.d(String.format("[%s#onReceive()] Got no intent", TAG));
            return;
        }

        D360Logger.d(String.format("[%s#onReceive()] Received intent with action: %s, category: %s", TAG, intent.getAction(), intent.getCategories()));
        Bundle socialTimeBundle = intent.getBundleExtra("social_time_bundle") != null ? intent.getBundleExtra("social_time_bundle") : null;
        D360Logger.d(String.format("[%s#onReceive()] SocialTimeBundle: %s", TAG, socialTimeBundle));
        // The parcel is only read when the key exists; a missing bundle or key leaves socialTime
        // null, which is then just logged.
        SocialTime socialTime = socialTimeBundle != null && socialTimeBundle.containsKey("social_time") ? (SocialTime) socialTimeBundle.getParcelable("social_time") : null;
        D360Logger.d(String.format("[%s#onReceive()] SocialTime: %s", TAG, socialTime));
        D360Logger.d(String.format("[%s#onReceive()] %s Alarm for SocialTime has been dispatched. SocialTime: %s", TAG, "[IFTrigger]", socialTime));
        TriggerHelper.sendTriggeringEvent(context);
    }
}
