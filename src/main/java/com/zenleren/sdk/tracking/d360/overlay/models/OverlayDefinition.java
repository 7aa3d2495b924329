/*
 * Contract for an overlay's content: a preload flag, preloaded content text, and the JSON form
 * that Overlay embeds and parcels.
 */
package com.zenleren.sdk.tracking.d360.overlay.models;

import org.json.JSONException;
import org.json.JSONObject;

public interface OverlayDefinition {
    boolean isPreload();

    void setPreload(boolean isPreload);

    String getPreloadedOverlay();

    OverlayDefinitionHtml setPreloadedOverlay(String preloadedOverlay);

    String toString();

    JSONObject toJson() throws JSONException;
}
