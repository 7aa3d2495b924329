package com.zenleren.integration.infoflash.wrapper.service.campaign.task;

import android.content.Context;

import com.zenleren.integration.infoflash.wrapper.core.SdkServiceBridge;
import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashAction;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers for the campaign task callbacks. Each one parses the action's stored payload as
 * JSON and reads it through InfoFlashAction.
 */
public class BaseCampaignTaskCallback {
    private static final String TAG = "BaseCampaignTaskCallback";
    private static final String EVENT_NAME = "d360_report_action_deleted";
    private static final String EVENT_TRACKING_PAYLOAD = "tr";
    private static final String EVENT_CATEGORY = "categoryId";

    /**
     * Determine if the dispatched action is an <code>InfoFlashAction</code> or not
     */
    public boolean isInfoFlashAction(ActionEntity action) {
        // Stays false when the payload is not valid JSON. Unparseable actions are therefore
        // treated as not InfoFlash and are left alone by the removal tasks.
        boolean isInfoFlashAction = false;
        String payload = action.getPayload();

        try {
            JSONObject payloadJson = new JSONObject(payload);
            InfoFlashAction inAppMessageAction = new InfoFlashAction(payloadJson);
            // The provider must equal "infoflash" exactly, case included.
            isInfoFlashAction = "infoflash".equals(inAppMessageAction.getProvider());

        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#isInfoFlashAction()] Invalid JSON. Message: %s", TAG, e.getMessage()));
        }

        return isInfoFlashAction;
    }

    /**
     * Gets the category associated with the given <code>ActionEntity</code>
     *
     * @param actionEntity the instance of <code>ActionEntity</code> for which a category ID is required
     * @return the category id or <code>null</code> if there's no category or the action couldn't be parsed
     */
    protected String getIfCategoryId(ActionEntity actionEntity) {
        String payload = actionEntity.getPayload();
        // Stays null when parsing fails, and null never equals a requested category id in the
        // category removal task.
        String categoryId = null;

        try {
            JSONObject jsonPayload = new JSONObject(payload);
            InfoFlashAction pushNotificationAction = new InfoFlashAction(jsonPayload);
            categoryId = pushNotificationAction.getCategory();

        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#getIfCategoryId()] Invalid JSON received. Message: %s", TAG, e.getMessage()));
        }

        return categoryId;
    }

    /**
     * Reports deletion of an <code>ActionEntity</code> as a custom app event.
     *
     * @throws JSONException when the payload of the action can't be parsed
     */
    protected void reportEvent(Context context, ActionEntity actionEntity) throws JSONException {

        // Unlike the helpers above, a parse failure here is thrown to the caller instead of being
        // logged.
        JSONObject payload = new JSONObject(actionEntity.getPayload());
        InfoFlashAction infoFlashAction = new InfoFlashAction(payload);
        String category = infoFlashAction.getCategory();
        JSONObject trackingPayload = infoFlashAction.getTrackingPayload();

        HashMap<String, Object> eventData = new HashMap<>();
        // Category and tracking payload may be null; HashMap accepts null values, so the event is
        // still logged with them.
        eventData.put(EVENT_CATEGORY, category);
        eventData.put(EVENT_TRACKING_PAYLOAD, trackingPayload);

        SdkServiceBridge.getInstance().getEventsController(context)
                .logAppCustomEvent(EVENT_NAME, eventData);
    }
}
