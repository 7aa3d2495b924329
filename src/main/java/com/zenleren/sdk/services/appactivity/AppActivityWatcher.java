/*
 * Turns activity resume and stop calls into one app-level open or closed state for registered
 * callbacks. onResume records the activity, tells every callback which activity resumed, then
 * checks the state at once. onStop removes the activity and schedules the check one second later.
 * The check compares whether any activity remains with the last reported state, and callbacks fire
 * only when that state changes, so repeated resumes while the app is open report nothing.
 */
package com.zenleren.sdk.services.appactivity;

import android.app.Activity;
import android.os.Handler;

import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class AppActivityWatcher {

    private static final String LOG_TAG = "AppActivityWatcher";

    private AppState mAppState = AppState.CLOSE;
    private ReentrantLock mLock = new ReentrantLock();
    /**
     * Built with no Looper argument, so delayed checks run on the Looper of the thread that
     * constructs the watcher.
     */
    private Handler mHandler = new Handler();
    private ArrayList<String> mOpenedActivities = new ArrayList<>();
    private ArrayList<AppStateCallback> mAppStateCallbacks = new ArrayList<>();
    /**
     * Stays true until the first state change is reported, which is always CLOSE to OPEN because
     * the state starts as CLOSE.
     */
    private boolean mIsColdStart = true;

    public void addAppStateCallback(AppStateCallback callback) {
        mAppStateCallbacks.add(callback);
    }

    public void onResume(Activity activity) {
        String id = formId(activity);
        mOpenedActivities.add(id);
        String activityName = activity.getClass().getName();
        for (AppStateCallback callback: mAppStateCallbacks) {
            callback.onActivityChange(activityName);
        }
        notifyCallbacks(false);
    }

    public void onStop(Activity activity) {
        String id = formId(activity);
        // Removes every entry with this id, so an activity resumed twice without a stop is fully
        // cleared.
        removeActivity(id);
        notifyCallbacks(true);
    }

    private void removeActivity(String id) {
        for (int i=0; i<mOpenedActivities.size(); i++) {
            if (mOpenedActivities.get(i).contentEquals(id)) {
                mOpenedActivities.remove(i);
                // Steps back because remove shifts later entries left; without it, the entry after
                // a match would be skipped.
                i--;
            }
        }
    }

    private void notifyCallbacks(boolean delayed) {
        mLock.lock();
        try {
            Runnable runnable = new AppStateHandler();
            // Delaying the close check gives the next activity time to resume, so moving between
            // activities keeps the list non-empty and reports no close.
            if (delayed) {
                mHandler.removeMessages(0);
                mHandler.postDelayed(runnable, 1000);
            }
            else {
                // Runs on the caller's thread, and run takes the same lock again, which
                // ReentrantLock allows.
                runnable.run();
            }
        } finally {
            mLock.unlock();
        }
    }

    private String formId(Activity activity) {
        return activity.getClass().getName() + String.valueOf(activity.hashCode());
    }

    private class AppStateHandler implements Runnable {
        @Override
        public void run() {
            mLock.lock();
            try {
                AppState appState = mOpenedActivities.size() > 0 ? AppState.OPEN : AppState.CLOSE;
                if (mAppState != appState) {
                    D360Logger.d("[AppActivityWatcher.AppStateHandler#run()] Switching the app state: " +
                            mAppState + " -> " + appState);
                    mAppState = appState;
                    notifyAppState(mAppState, mIsColdStart);
                    mIsColdStart = false;
                }
            } finally {
                mLock.unlock();
            }
        }

        private void notifyAppState(AppState appState, boolean isColdStart) {
            for (AppStateCallback callback : mAppStateCallbacks) {
                switch (appState) {
                    case OPEN:
                        callback.onAppOpened(isColdStart);
                        break;
                    case CLOSE:
                        callback.onAppClosed();
                        break;
                }
            }
        }
    }

    private enum AppState {
        OPEN, CLOSE
    }



}
