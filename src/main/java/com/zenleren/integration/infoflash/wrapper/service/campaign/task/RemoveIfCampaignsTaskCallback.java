/*
 * Deletes all stored InfoFlash actions regardless of category, as a database task. run loads every
 * stored action and keeps those whose payload names the InfoFlash provider according to the base
 * class. For each one it logs a deletion event and then removes the row; actions of other
 * providers stay in place. onFail only writes a debug log.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign.task;

import android.content.Context;

import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Removes all InfoFlash campaign actions.
 */
public class RemoveIfCampaignsTaskCallback extends BaseCampaignTaskCallback implements SQLiteDatabaseController.TaskCallback<ActionGateway> {

    private final static String TAG = "RemoveIfCampaignsTaskCallback";
    private final Context mContext;

    public RemoveIfCampaignsTaskCallback(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run(ActionGateway gateway) {
        // "1=1" selects every row; the raw ArrayList cast is why the unchecked warning is
        // suppressed.
        ArrayList<ActionEntity> allActions = (ArrayList<ActionEntity>) (ArrayList) gateway.findAll("1=1", null, null, null, null, null, ActionEntity.class);

        for (ActionEntity actionEntity : allActions) {
            if (isInfoFlashAction(actionEntity)) {
                try {
                    reportEvent(mContext, actionEntity);
                } catch (JSONException e) {
                    D360Logger.d(String.format("[%s#run()] Could not report deletion of the %s", TAG, actionEntity));
                }
                // Reached whether or not the deletion event was logged, so a failed report does
                // not keep the action stored.
                gateway.removeAction(actionEntity);
                D360Logger.d(String.format("[%s#run()] InfoFlash campaign action was removed: %s",TAG, actionEntity));
            }
        }
    }

    @Override
    public void onFail() {
        D360Logger.d(String.format("[%s#onFail()] Failed to remove all campaigns", TAG));
    }
}
