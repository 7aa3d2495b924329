package com.zenleren.sdk.tracking.d360.action.timer;

import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.TimerTask;

/**
 * A task that can be scheduled for one-time execution by {@link java.util.Timer} object.
 */
public class ActionTimerTask extends TimerTask {
    private ActionController mActionController;
    private ActionGateway mActionGateway;
    private long mActionId;
    private static final String LOG_PREFIX = "ActionTimerTask";

    /**
     * Constructor
     *
     * @param actionController {@link ActionController} instance of the {@link ActionController} class
     * @param actionGateway {@link ActionGateway} instance of the {@link ActionGateway} class
     * @param actionId {@link Action#getDbId()} - unique identifier of the {@link Action} to be sent to the server
     */
    public ActionTimerTask(ActionController actionController, ActionGateway actionGateway, long actionId) {
        mActionController = actionController;
        mActionGateway = actionGateway;
        mActionId = actionId;
    }

    /**
     * The action of this task. Loads the delayed action from the DB, dispatches it
     * and removes it from the DB afterwards.
     */
    @Override
    public void run() {
        // Ids of 0 or below are treated as absent, so nothing is loaded, dispatched or removed.
        if (mActionController != null && mActionGateway != null && mActionId > 0) {
            ActionEntity actionEntity = mActionGateway.findOneById(mActionId);
            // If the row no longer exists, the task only logs.
            if (actionEntity != null) {
                Action delayedAction = Action.fromString(actionEntity.getPayload());
                // An unparsable payload is logged and its row is left in the database.
                if (delayedAction != null) {
                    // The id comes from the task, not from the payload, and is set before dispatch
                    // and removal.
                    delayedAction.setDbId(mActionId);
                    D360Logger.i("[" + LOG_PREFIX + "#" + "run()] " +
                            "Executing delayed action: " + delayedAction);

                    // Dispatch comes before removal. If dispatchAction throws, the row stays, and
                    // an exception escaping run also ends this Timer's thread.
                    mActionController.dispatchAction(delayedAction, ActionChannel.DELAYED_ACTION);
                    D360Logger.i("[" + LOG_PREFIX + "#" + "run()] " +
                            "Removing executed action from DB: " + delayedAction);
                    mActionController.removeActionFromDb(mActionGateway, delayedAction);
                } else {
                    D360Logger.d("[" + LOG_PREFIX + "#" + "run()] " +
                            "Can't create action from the action entity: " + actionEntity);
                }
            } else {
                D360Logger.d("[" + LOG_PREFIX + "#" + "run()] " +
                        "No action entity found for ID: " + mActionId);
            }
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#" + "run()] " +
                    "One of the required arguments is NULL. Can't process the task");
        }
    }
}
