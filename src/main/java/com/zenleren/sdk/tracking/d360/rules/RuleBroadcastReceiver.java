/*
 * Receives broadcasts whose "event" string extra holds an event payload and passes it, with the
 * held ActionController, to the Engine, which queues a database task to find, filter and dispatch
 * a stored action for that event. The receiver is built with its Engine and ActionController, so
 * it is registered in code using the filter from createIntentFilter rather than declared with a
 * no-argument constructor.
 */
package com.zenleren.sdk.tracking.d360.rules;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenleren.sdk.tracking.d360.action.ActionController;

/**
 * IntentReceiver for Rules engine call
 */
public class RuleBroadcastReceiver extends BroadcastReceiver {

    private static final String PACKAGE_NAME = "com.zenleren.sdk";
    public static final String RULE_RECEIVER_ACTION = PACKAGE_NAME + ".Rule";
    public static final String RULE_RECEIVER_CATEGORY = PACKAGE_NAME + ".Rule.Query";
    public static final String RULE_RECEIVER_EVENT = "event";

    private Engine mEngine;

    private ActionController mActionController;

    public RuleBroadcastReceiver(Engine engine, ActionController actionController) {
        mEngine = engine;
        mActionController = actionController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String event = intent.getStringExtra(RULE_RECEIVER_EVENT);

        // An intent without the "event" extra queues no work and is dropped silently.
        if (event != null) {
            mEngine.findAndExecuteActionForEvent(event, mActionController);
        }
    }

    /**
     * Get the IntentFilter for our BroadcastReceiver
     * @return {@link IntentFilter} with our receiver ACTION and CATEGORY
     */
    public static IntentFilter createIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();

        // Senders must use RULE_RECEIVER_ACTION; intents with no category, or only
        // RULE_RECEIVER_CATEGORY, also pass the category test.
        intentFilter.addAction(RULE_RECEIVER_ACTION);
        intentFilter.addCategory(RULE_RECEIVER_CATEGORY);

        return intentFilter;
    }
}
