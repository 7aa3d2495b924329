package com.zenleren.sdk.tracking.d360.action.timer;

import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.context.ContextObserver;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class is responsible for scheduling delayed actions using {@link java.util.Timer}.
 */
public class ActionTimerService {
    /**
     * Keyed by action DB id. Entries leave only through cancelAll, so an id scheduled once is not
     * scheduled again until then.
     */
    private HashMap<Long, Timer> mTimers = new HashMap<>();
    private static final String LOG_PREFIX = "ActionTimerService";

    /**
     * Persists and preloads the {@link Action}, then schedules it to be dispatched after the
     * specified time delay. The action is scheduled ONLY IF no timer exists for it yet and
     * the app is running in the Foreground mode.
     *
     * @param actionController {@link ActionController} - instance of the Action Controller
     * @param gateway {@link ActionGateway} - gateway object to be used to save the action
     * @param dispatcher {@link AbstractActionDispatcher} - dispatcher object to be used to preload the action
     * @param delayedAction {@link Action} - delayed action to be sent after one time delay
     */
    public void scheduleAction(ActionController actionController,
                               ActionGateway gateway,
                               AbstractActionDispatcher dispatcher,
                               Action delayedAction) {

        // Seconds to milliseconds, e.g. 2.5 s gives 2500.0. longValue later drops any fraction, so
        // 1.0005 s fires after 1000 ms.
        Double delayInMilliseconds = delayedAction.getDelayFor() * 1000.0;
        // Persisting and preloading happen before the checks below, so the action is stored and
        // preloaded even when no timer is created.
        ActionEntity actionEntity = actionController.persistAction(delayedAction, gateway);
        delayedAction.setDbId(actionEntity.getId());
        dispatcher.preload(actionEntity.getId());

        if (!mTimers.containsKey(delayedAction.getDbId()) && isAppInForeground()) {
            D360Logger.i("[" + LOG_PREFIX + "#" + "scheduleAction()] Scheduling the Action: " + delayedAction.getDbId());
            final ActionTimerTask timerTask = new ActionTimerTask(actionController, gateway, delayedAction.getDbId());
            // Each Timer runs its task on its own background thread. A negative delay makes
            // schedule throw IllegalArgumentException.
            final Timer timer = new Timer();
            try {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            timerTask.run();
                        } finally {
                            timer.cancel();
                        }
                    }
                }, delayInMilliseconds.longValue());
            } catch (RuntimeException e) {
                timer.cancel();
                throw e;
            }
            mTimers.put(delayedAction.getDbId(), timer);
        } else {
            D360Logger.d("[" + LOG_PREFIX + "#" + "scheduleAction()] The action can't be scheduled");
        }
    }

    /**
     * Cancels all scheduled timers.
     * Canceling timer notifies a Timer that it should stop running
     * and all the tasks that it has will not be executed.
     */
    public void cancelAll() {
        if (mTimers.size() > 0) {
            D360Logger.i("[" + LOG_PREFIX + "#" + "cancelAll()] " +
                    "Canceling all scheduled timers");
            for (Timer timer : mTimers.values()) {
                // Cancel stops pending tasks but lets a task that is already running finish.
                timer.cancel();
            }
            // Clearing lets the same ids be scheduled again.
            mTimers.clear();
        } else {
            D360Logger.d("[" + LOG_PREFIX + "#" + "cancelAll()] " +
                    "No timers to cancel");
        }
    }

    private boolean isAppInForeground() {
        ApplicationContext applicationContext = ContextObserver.getInstance().getApplicationContext();
        // A missing application context counts as not being in the foreground.
        return applicationContext != null &&
                applicationContext.getApplicationState() == ApplicationContext.ApplicationState.FOREGROUND;
    }
}
