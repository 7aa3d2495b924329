/*
 * Rebuilds scheduling for stored InfoFlash actions when run as a database task against the
 * ActionGateway. It loads the stored actions whose event trigger name is "infoflash_sdk_trigger"
 * and parses each payload back into an InfoFlashAction. Each action is then registered twice: with
 * the social-time controller, and, wrapped in a campaign payload, as a job on the scheduler
 * service. Both collaborators are fetched from the Container by string key at construction, so
 * whatever the Container holds at that moment is used for the task's whole life. A payload that
 * fails to parse is logged and skipped, and the loop goes on.
 */
package com.zenleren.integration.infoflash.wrapper.core.task;

import com.zenleren.integration.infoflash.wrapper.service.campaign.Campaign;
import com.zenleren.integration.infoflash.wrapper.service.campaign.CampaignSocialTimeController;
import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashAction;
import com.zenleren.integration.infoflash.wrapper.service.campaign.SocialTime;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.scheduler.SchedulerService;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReschedulerTask implements SQLiteDatabaseController.TaskCallback<ActionGateway> {

    private static final String TAG = "ReschedulerTask";

    private final CampaignSocialTimeController mCampaignSocialTimeController;
    private final SchedulerService mSchedulerService;

    public ReschedulerTask() {
        mCampaignSocialTimeController = (CampaignSocialTimeController) Container.getInstance().get(
                "com.zenleren.integration.infoflash.CampaignSocialTimeController");
        mSchedulerService = (SchedulerService) Container.getInstance().get(
                "com.zenleren.integration.infoflash.SchedulerService");
    }

    @Override
    public void run(ActionGateway actionGateway) {
        // An empty result makes the loop a no-op.
        List<ActionEntity> entities = actionGateway.findAllWithEventTriggerName(
                "infoflash_sdk_trigger");
        InfoFlashAction action;

        for (ActionEntity entity : entities) {
            try {
                // Social-time scheduling runs before trigger scheduling. If building the campaign
                // payload throws JSONException, the social-time registration for that action has
                // already happened.
                action = new InfoFlashAction(new JSONObject(entity.getPayload()));
                rescheduleForSocialTime(action);
                rescheduleForTriggers(action);
            } catch (JSONException e) {
                D360Logger.d(String.format(
                        "[%s#run()] Failed to create InfoFlash action from entity: %s\nMessage: %s",
                        TAG, entity, e.getMessage()
                ));
            }
        }
    }

    /**
     * Only logs; no action is rescheduled on this path.
     */
    @Override
    public void onFail() {
        D360Logger.d(String.format("[%s#onFail()] Failed to query the database", TAG));
    }

    private void rescheduleForSocialTime(InfoFlashAction action) {
        D360Logger.d(String.format(
                "[%s#rescheduleForSocialTime()] %s Scheduling InfoFlashAction for the SocialTime trigger: %s",
                TAG, "[IFTrigger]", action
        ));
        mCampaignSocialTimeController.schedule(action);
    }

    private void rescheduleForTriggers(InfoFlashAction action) throws JSONException {
        Campaign campaign = new Campaign(getCampaignPayloadForAction(action), null);

        D360Logger.d(String.format(
                "[%s#rescheduleForTriggers()] %s Campaign object created for scheduler: %s",
                TAG, "[IFTrigger]", campaign
        ));
        D360Logger.d(String.format(
                "[%s#rescheduleForTriggers()] %s Scheduling InfoFlashAction for triggers: %s",
                TAG, "[IFTrigger]", action
        ));
        mSchedulerService.addJob(campaign);
    }

    /**
     * Builds a campaign JSON shaped like
     * {"provider":"infoflash","data":{"social_time":...,"triggers":...,"a":[action]}}. social_time
     * and triggers appear only when the action has them.
     */
    JSONObject getCampaignPayloadForAction(InfoFlashAction action) throws JSONException {
        JSONObject payload = new JSONObject("{\"provider\": \"infoflash\"}");
        JSONObject data = new JSONObject();

        SocialTime socialTime = action.getSocialTime();
        if (socialTime != null) {
            data.put("social_time", socialTime.toJson());
        }

        // If toJson(true) returns null, the triggers lookup is skipped, and null is still put into
        // the "a" array.
        JSONObject actionJson = action.toJson(true);
        // Triggers are read from the serialized action at p.meta.triggers and copied up to
        // data.triggers. A missing p, meta or triggers just leaves them out. A p or triggers value
        // that is not an object makes getJSONObject throw JSONException, which run catches.
        if (actionJson != null && actionJson.has("p")) {
            JSONObject pJson = actionJson.getJSONObject("p");
            if (pJson.has("meta")) {
                JSONObject metaJson = pJson.getJSONObject("meta");
                if (metaJson != null && metaJson.has("triggers")) {
                    data.put("triggers", metaJson.getJSONObject("triggers"));
                }
            }
        }

        JSONArray array = new JSONArray();
        array.put(actionJson);
        data.put("a", array);

        payload.put("data", data);

        return payload;
    }
}
