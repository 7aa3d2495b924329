/*
 * Forwards activity lifecycle events to the SDK. On start, a VIEW intent with data is reported as
 * an opened deep link. On resume, the SDK's resume hook runs first, then the activity's intent
 * extras are passed to push handling. On stop, the SDK's stop hook runs, and the other callbacks
 * do nothing.
 */
package com.zenleren.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.zenleren.sdk.utils.D360Logger;

public class D360ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    final private static String LOG_PREFIX = "D360ActivityLifecycleCallbacks";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        final Intent intent = activity.getIntent();
        // Activities started without an intent or an action carry no deep link, so the method ends
        // here.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Only a VIEW action with a data URI counts, and the URI is reported as its full string.
        if (Intent.ACTION_VIEW.contentEquals(intent.getAction()) && intent.getData() != null) {
            D360.urls().reportDeepLinkOpened(intent.getData().toString());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        D360Logger.i("[" + LOG_PREFIX + "] Activity resumed: " + activity.getClass().getName());
        D360.onResume(activity);

        // Handle a push payload carried by the intent that started the activity.
        final Intent intent = activity.getIntent();
        // This runs on every resume, so the current intent's extras reach handlePushPayload each
        // time the activity returns to the foreground; the string labels the payload's source.
        if (intent != null && intent.getExtras() != null) {
            D360.push().handlePushPayload(intent.getExtras(), "Activity.getIntent");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        D360Logger.i("[" + LOG_PREFIX + "] Activity stopped: " + activity.getClass().getName());
        D360.onStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
