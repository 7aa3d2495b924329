/*
 * Deletes every stored InfoFlash action whose category matches the given one, as a database task.
 * run loads all stored actions and keeps those the base class identifies as InfoFlash by their
 * payload provider. It compares each one's category ID with the wanted one, and for a match logs a
 * deletion event before removing the row. onFail only writes a debug log naming the category.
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
 * Removes InfoFlash campaigns of the specified category.
 */
public class RemoveIfCampaignsOfCategoryTaskCallback extends BaseCampaignTaskCallback implements SQLiteDatabaseController.TaskCallback<ActionGateway> {

    private final static String TAG = "RemoveIfCampaignsOfCategoryTaskCallback";
    private final String mCategoryId;
    private final Context mContext;

    public RemoveIfCampaignsOfCategoryTaskCallback(Context context, String categoryId) {
        mCategoryId = categoryId;
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run(ActionGateway gateway) {
        // The "1=1" selection matches every row, so filtering by provider and category happens in
        // memory below; the raw ArrayList cast is why the unchecked warning is suppressed.
        ArrayList<ActionEntity> allActions = (ArrayList<ActionEntity>) (ArrayList) gateway.findAll("1=1", null, null, null, null, null, ActionEntity.class);

        for (ActionEntity actionEntity : allActions) {
            if (isInfoFlashAction(actionEntity)) {
                String categoryId = getIfCategoryId(actionEntity);

                // Called on the stored ID, so a null from getIfCategoryId (no category or
                // unparseable payload) counts as no match; mCategoryId itself is assumed non-null
                // here.
                if (mCategoryId.equals(categoryId)) {
                    try {
                        reportEvent(mContext, actionEntity);
                    } catch (JSONException e) {
                        D360Logger.d(String.format("[%s#run()] Could not report deletion of the %s", TAG, actionEntity));
                    }
                    // Removal does not depend on the deletion event having been logged.
                    gateway.removeAction(actionEntity);
                    D360Logger.d(String.format("[%s#run()] InfoFlash campaign action was removed: %s",TAG, actionEntity));
                }
            }
        }
    }

    @Override
    public void onFail() {
        D360Logger.d(String.format("[%s#onFail()] Failed to remove campaigns of the %s category", TAG, mCategoryId));
    }
}
