package com.zenleren.sdk.tracking.d360.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenleren.sdk.tracking.d360.EventQueueDirector;
import com.zenleren.sdk.utils.ConnectionInfo;
import com.zenleren.sdk.utils.D360Logger;

/**
 * This {@link BroadcastReceiver} controls the event sending queue depending on the state of the
 * device's network connection.
 * <p>
 * If network connection is available, it will start the queue.
 * <p>
 * If it is not available, it will stop the queue.
 *
 * @see EventQueueDirector
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkStateReceiver";

    private EventQueueDirector mEventQueueDirector;

    public NetworkStateReceiver(EventQueueDirector eventQueueDirector) {
        mEventQueueDirector = eventQueueDirector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Connectivity is read again from the context on each broadcast instead of from the
        // intent, so every delivery sets the queue to match the current network state, whatever
        // the broadcast reported.
        if (ConnectionInfo.isConnected(context)) {

            D360Logger.d("[" + TAG + "#onReceive()] Network connection available. Running event sending queue");
            mEventQueueDirector.startQueue();
        } else {

            D360Logger.d("[" + TAG + "#onReceive()] No network connection. Event sending queue stopped");
            mEventQueueDirector.stopQueue();
        }
    }
}
