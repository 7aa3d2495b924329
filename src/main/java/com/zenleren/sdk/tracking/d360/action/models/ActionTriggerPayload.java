/*
 * Common type for trigger payloads. Each one must render itself as JSON, because
 * ActionTrigger.toJson nests it under "p".
 */
package com.zenleren.sdk.tracking.d360.action.models;

import org.json.JSONException;
import org.json.JSONObject;

public interface ActionTriggerPayload {

    JSONObject toJson() throws JSONException;

    String toString();

}
