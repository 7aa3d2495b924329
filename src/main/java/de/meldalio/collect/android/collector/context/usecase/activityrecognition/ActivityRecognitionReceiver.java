/*
 * Broadcast entry point for activity recognition results: it extracts the result from the intent
 * and hands it to the shared controller, which ignores a null result, such as from an intent that
 * carries none.
 */
package de.meldalio.collect.android.collector.context.usecase.activityrecognition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;

/**
 * Broadcast receiver of the android activity recognition API.
 *
 */

public class ActivityRecognitionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        ActivityRecognitionController controller = ActivityRecognitionController.getInstance(context);
        controller.onNextActivity(result);
    }
}
