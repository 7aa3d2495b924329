/*
 * Deletes the stored row of one InfoFlash action, run as a database task. run skips actions whose
 * DB ID is zero or negative, looks the row up by the action's backend ID, and removes it if one
 * exists; unlike the bulk removal tasks, it logs no deletion event.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign.task;

import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashAction;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

public class RemoveActionTaskCallback extends BaseCampaignTaskCallback implements SQLiteDatabaseController.TaskCallback<ActionGateway> {

    private static final String TAG = "RemoveActionTaskCallback";
    private final InfoFlashAction mInfoFlashAction;

    public RemoveActionTaskCallback(InfoFlashAction pushNotificationAction) {
        mInfoFlashAction = pushNotificationAction;
    }

    @Override
    public void run(ActionGateway gateway) {
        if (mInfoFlashAction.getDbId() <= 0) {
            D360Logger.d(String.format("[%s#run()] There's no DB ID associated with the action", TAG));
            return;
        }

        // A missing row is not treated as an error: the method simply does nothing.
        ActionEntity actionEntity = gateway.findOneByBackendId(mInfoFlashAction.getBackendId());

        if (actionEntity != null) {
            gateway.removeAction(actionEntity);
        }
    }

    @Override
    public void onFail() {
    }
}
