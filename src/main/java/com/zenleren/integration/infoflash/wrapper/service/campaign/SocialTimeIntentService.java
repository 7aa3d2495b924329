/*
 * Runs when an alarm for a SocialTime fires. On the IntentService worker thread it reads the
 * optional SocialTime extra only to log it, then sends the triggering event with the application
 * context.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.app.IntentService;
import android.content.Intent;
import androidx.annotation.Nullable;

import com.zenleren.integration.infoflash.wrapper.util.TriggerHelper;
import com.zenleren.sdk.utils.D360Logger;

public class SocialTimeIntentService extends IntentService {
	private static final String TAG = "SocialTimeIntentService";

	public SocialTimeIntentService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		//read the SocialTime extra for the log message
		SocialTime socialTime = null;
		// The extra may be absent, in which case the log shows null instead of failing.
		if(intent != null && intent.getParcelableExtra("social_time") != null) {
			socialTime = intent.getParcelableExtra("social_time");
		}

		D360Logger.d(String.format("[%s#onHandleIntent()] %s Alarm for SocialTime has been dispatched. SocialTime: %s", TAG, "[IFTrigger]", socialTime));

		TriggerHelper.sendTriggeringEvent(getApplicationContext());
	}
}
