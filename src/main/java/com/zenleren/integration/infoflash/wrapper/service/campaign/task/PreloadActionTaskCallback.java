/*
 * Runs as a database task that stores an InfoFlash action and then asks its dispatcher to preload
 * content for the stored row. run first looks up a dispatcher for the action; if there is none,
 * the action is reported as ignored through the ActionReporter and nothing is stored. Otherwise
 * the action is persisted through the ActionController with the gateway passed in, and the new
 * entity's ID goes to the dispatcher, so preloaded content is tied to a stored row. A failed store
 * is reported back to the ActionController as a failed action.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign.task;

import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashAction;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.ActionDispatcherFactory;
import com.zenleren.sdk.tracking.d360.action.ActionReporter;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

/**
 * Preloads the content of a InfoFlash campaign action
 */
public class PreloadActionTaskCallback implements SQLiteDatabaseController.TaskCallback<ActionGateway> {

    private final static String TAG = "PreloadActionTaskCallback";

    private final InfoFlashAction mAction;
    private final ActionController mActionController;
    private final ActionReporter mActionReporter;

    public PreloadActionTaskCallback(ActionController actionController,
                                     ActionReporter actionReporter,
                                     InfoFlashAction action) {
        mActionController = actionController;
        mActionReporter = actionReporter;
        mAction = action;
    }

    @Override
    public void run(ActionGateway gateway) {
        // Checked before persisting so that an action no dispatcher can handle is never written to
        // the database.
        AbstractActionDispatcher dispatcher = ActionDispatcherFactory.createForAction(mAction);

        if (dispatcher == null) {
            String message = String.format("No dispatcher found for action \"%s\"",
                    mAction.getName());
            D360Logger.d(String.format("[%s#run()] %s. Skipping", TAG, message));
            HashMap<String, String> extra = new HashMap<String, String>() {{
                put("message", message);
            }};
            mActionReporter.onActionIgnored(mAction, extra);
            return;
        }

        // A null result means the store did not succeed; the branch below relies on that to report
        // a failure instead of preloading.
        ActionEntity actionEntity = mActionController.persistAction(mAction, gateway);

        if (actionEntity != null) {
            dispatcher
                    .setAction(mAction)
                    .preload(actionEntity.getId());
        } else {
            D360Logger.w(String.format("[%s#run()] %s", TAG, "Couldn't store the action for displaying later. Unknown DB error occured"));
            HashMap<String, String> extra = new HashMap<>();
            extra.put("message", "Couldn't store the action for displaying later. Unknown DB error occured");
            mActionController.onActionFailed(mAction, extra);
        }
    }

    /**
     * Empty, so a failure of the database task itself is not reported anywhere from this class.
     */
    @Override
    public void onFail() {
    }
}
