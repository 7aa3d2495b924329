package com.zenleren.sdk.tracking.d360.action;

import com.zenleren.sdk.D360CustomPayload;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class which contains the logic of how data extracted from action should be parsed to the
 * corresponding output model, like: {@link Overlay} or other models.
 *
 */
public class ActionParser {

    /**
     * Convert action to {@link Overlay} model.
     *
     * @param action input action from which {@link Overlay} will be created
     * @return an instance of {@link Overlay} or null
     * @throws JSONException in case json parsing exception occurs in method
     */
    public static Overlay toOverlay(Action action) throws JSONException {
        Overlay overlay = null;
        if (action != null && action.getPayload() != null) {
            // A JSONException from parsing propagates to the caller. When the result is null,
            // nothing is copied onto it.
            overlay = Overlay.fromJsonString(action.getPayload());
            if (overlay != null) {
                // Tracking payload, contextual data and origin come from the action, not from the
                // overlay JSON.
                overlay.setTrackingPayload(action.getTrackingPayload())
                        .setContextualData(action.getContextualData())
                        .setOrigin(action.getOrigin());
            }
        }
        return overlay;
    }

    /**
     * Convert action to client's custom payload object {@link D360CustomPayload}.
     * @param action input action from which client's custom payload will be created
     * @return an instance of {@link D360CustomPayload} or null in case of invalid json passed as
     *         payload to method.
     */
    public static D360CustomPayload toCustomPayload(Action action) {
        D360CustomPayload customPayload = null;
        if (action != null && action.getPayload() != null) {
            try {
                JSONObject json = new JSONObject(action.getPayload());
                // The "p" field must be present and not JSON null. optString returns the value's
                // string form, so a nested object arrives as its JSON text.
                if (json.has("p") &&
                        !json.isNull("p")) {

                    customPayload = new D360CustomPayload(
                            json.optString("p"),
                            action.getContextualData());
                } else {
                    D360Logger.e("[ActionParser#toCustomPayload()] Couldn't create " +
                            "D360CustomPayload. Invalid JSON payload received. Missing 'p' field.");
                }
            } catch (JSONException e) {
                // Unlike toOverlay, parse errors here are logged and the method returns null
                // instead of throwing.
                D360Logger.e("[ActionParser#toCustomPayload()] Couldn't create " +
                        "D360CustomPayload. Invalid JSON payload received. Message: " + e.getMessage());
            }
        }
        return customPayload;
    }
}
