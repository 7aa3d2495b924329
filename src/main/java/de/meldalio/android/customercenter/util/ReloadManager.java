/*
 * Throttles data requests from a menu fragment. reload calls onRequestNeeded when the interval has
 * elapsed or the account name has changed. Otherwise it fakes a short load that calls
 * onSimulationFinished about one second later on the UI thread. Subclasses supply both callbacks;
 * the manager keeps only the last request time and the last account name.
 */
package de.meldalio.android.customercenter.util;

import android.app.Activity;
import android.util.Log;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.view.MenuContentFragment;

import java.util.Date;

public abstract class ReloadManager<T extends MenuContentFragment> {

    public static final String LOGTAG = ReloadManager.class.getSimpleName();

    /**
     * Minimum time between real requests, in milliseconds.
     */
    private long requestIntervall = 0;
    /**
     * Epoch milliseconds of the last real request; 0 makes the next call request.
     */
    private long requestTime = 0;
    private String lastUser = "";

    /**
     * In seconds!
     */
    public ReloadManager(final int intervallInSeconds) {
        // Converted to milliseconds, so 60 seconds become 60000.
        requestIntervall = intervallInSeconds * 1000;
    }

    public void reload(final T source) {

        String currentUser = SharedPreferencesModel.getAccountName();

        // A changed account name resets requestTime so the new user's data is fetched at once.
        if (!lastUser.equals(currentUser)) {
            // user changed -> request instantly
            lastUser = currentUser;
            requestTime = 0;
        }

        long nowInMillis = (new Date()).getTime();
        if (nowInMillis - requestTime > requestIntervall) {
            Log.i(LOGTAG, "start request..");
            // new request
            requestTime = nowInMillis;
            onRequestNeeded(source);
        } else {
            // Remaining wait, e.g. with an interval of 60000 and a last request 20000 ms ago:
            // (-20000 + 60000) / 1000 = 40 seconds.
            long sec = ((requestTime - nowInMillis + requestIntervall) / 1000);
            Log.i(LOGTAG, "next request in " + sec + "s");
            startSimulation(source);
        }
    }


    private void startSimulation(final T source) {

        (new Thread(new Runnable() {
            @Override
            public void run() {
                // The one-second wait runs on its own thread so the caller is not blocked.
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
                finishSimulation(source);
            }
        })).start();
    }

    private void finishSimulation(final T source) {
        final Activity activity = source.getActivity();
        // If the fragment is no longer attached to an activity, the callback is skipped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onSimulationFinished(source);
            }
        });
    }

    public abstract void onRequestNeeded(final T source);

    public abstract void onSimulationFinished(final T source);
}
