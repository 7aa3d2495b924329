package com.zenleren.integration.infoflash.wrapper.service.campaign;

import com.zenleren.sdk.tracking.d360.action.models.ActionTrigger;
import com.zenleren.sdk.tracking.d360.action.models.ActionTriggerEventPayload;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Construction of the "next_action" event condition to identify the next step of a campaign.
 * The model creates a trigger for the SDK's action controller that is filtered to the given
 * campaign, action and CTX ID.
 */
public class NextStepCondition {

	/**
	 * Name of the event the next action trigger is registered for.
	 */
	public static final String EVENT_NAME = "next_action_event_name";

	/**
	 * mBackendId is used only in toString.
	 */
	private String mCampaignId;
	private String mActionId;
	private String mCtxId;
	private String mBackendId;

	public NextStepCondition(String campaignId, String nextActionId, String ctxId, String backendId) {
		mCampaignId = campaignId;
		mActionId = nextActionId;
		mCtxId = ctxId;
		mBackendId = backendId;
	}


	/**
	 * Construct an ActionTrigger for the next_action event, filtered by campaign, action and CTX ID.
	 *
	 * @return {@link ActionTrigger} instance for filtering.
	 */
	public ActionTrigger createTrigger() {
		ActionTriggerEventPayload triggerEventPayload = new ActionTriggerEventPayload();
		triggerEventPayload.setEventName(EVENT_NAME);

		try {
			JSONArray andConditions = new JSONArray();
			// The three conditions must all match. The result looks like
			// {"AND":[{"event.properties.campaign_id":{"eq":id}}, ...]}.
			andConditions.put(buildCondition("campaign_id", mCampaignId)); // Campaign Id (InfoFlash Id)
			andConditions.put(buildCondition("action_id", mActionId)); // Current action
			andConditions.put(buildCondition("ctx_id", mCtxId)); // Cross device/chat extension
			JSONObject andJson = new JSONObject();
			andJson.put("AND", andConditions);
			triggerEventPayload.setFilters(andJson.toString());
		} catch (JSONException e) {
			// If building the filter fails, the trigger is still returned, but without filters.
			e.printStackTrace();
		}

		ActionTrigger actionTrigger = new ActionTrigger();
		actionTrigger.setWhen(ActionTrigger.When.EVENT);
		actionTrigger.setTriggerPayload(triggerEventPayload);

		return actionTrigger;
	}

	/**
	 * Construct a JSON containing the condition based on a JSON object.
	 *
	 * @param key   Identifier of the property to build the condition with.
	 * @param value The expected value that should be used for the property to evaluate.
	 * @return {@link JSONObject} instance with the built condition filter.
	 */
	private JSONObject buildCondition(String key, String value) throws JSONException {
		JSONObject condition = new JSONObject();
		condition.put(getTriggerKey(key), getTriggerCondition("eq", value));
		return condition;
	}

	/**
	 * Construct a JSON object visualizing the actual condition statement.
	 *
	 * @param cond  Condition statement represented in the JSON.
	 * @param value The value to evaluate against.
	 */
	private JSONObject getTriggerCondition(String cond, Object value) throws JSONException {
		return new JSONObject().put(cond, value);
	}

	/**
	 * Creates the JSON op key represented by the key as function parameter.
	 */
	private String getTriggerKey(String key) {
		// For example, "ctx_id" becomes "event.properties.ctx_id".
		return "event.properties." + key;
	}

	@Override
	public String toString() {
		// Builds an emitEvent command for the same event name and the same three properties the
		// trigger filters on. The backend id gets a "-trigger" suffix.
		return String.format("{\"backend_id\": \"%s-trigger\", \"n\": \"emitEvent\",\"p\": { \"properties\": { \"campaign_id\": \"%s\", \"action_id\": \"%s\", \"ctx_id\": \"%s\" }, \"name\": \"%s\" }}", mBackendId, mCampaignId, mActionId, mCtxId, EVENT_NAME);
	}
}
