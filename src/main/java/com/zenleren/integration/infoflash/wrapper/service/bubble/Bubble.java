/*
 * Models an InfoFlash bubble as an in-app message wrapping an InfoFlashAction. The constructor
 * parses the action's payload string as JSON and pulls the click URL, image URL and image path
 * from the "url", "img" and "imagePath" keys. Identity, origin and contextual data are delegated
 * to the wrapped action. The image path can be overwritten and a follow-up action attached
 * afterwards, which the dispatcher does after preloading.
 */
package com.zenleren.integration.infoflash.wrapper.service.bubble;

import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashAction;
import com.zenleren.sdk.D360InAppMessage;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Bubble extends D360InAppMessage {

    private static final String TAG = "Bubble";

    private final InfoFlashAction mInfoFlashAction;
    private Action mNextAction;

    private String mImageUrl;
    private String mImagePath;
    private String mClickUrl;

    public static final String BUBBLE_IMG_URL   = "img";
    public static final String BUBBLE_CLICK_URL = "url";
    public static final String BUBBLE_IMAGE_PATH = "imagePath";

    public Bubble(InfoFlashAction action) {
        mInfoFlashAction = action;

        // With a null payload or invalid JSON, the three fields stay null. With valid JSON,
        // optString turns a missing key into an empty string, so callers check for both null and
        // empty.
        if (action.getPayload() != null) {
            try {
                JSONObject payload = new JSONObject(action.getPayload());
                mClickUrl = payload.optString(BUBBLE_CLICK_URL);
                mImageUrl = payload.optString(BUBBLE_IMG_URL);
                mImagePath = payload.optString(BUBBLE_IMAGE_PATH);
            } catch (JSONException e) {
                D360Logger.d(String.format("[%s#Bubble()] Invalid JSON received. Message: %s",
                        TAG, e.getMessage()));
            }
        }
    }

    @Override
    public String getId() {
        return mInfoFlashAction.getBackendId();
    }

    @Override
    public String getOrigin() {
        return mInfoFlashAction.getOrigin();
    }

    @Override
    public JSONObject getContextualData() {
        return mInfoFlashAction.getContextualData();
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getClickUrl() {
        return mClickUrl;
    }

    public void setImagePath(String imagePath) {
        this.mImagePath = imagePath;
    }

    public String getImagePath() {
        return this.mImagePath;
    }

    public void setNextAction(Action action) {
        this.mNextAction = action;
    }

    public InfoFlashAction getInfoFlashAction() {
        return mInfoFlashAction;
    }

    public Action getNextAction() {
        return mNextAction;
    }

    /**
     * Prints the click URL as the text null when unset. The hash shown is of the class, not of
     * this instance.
     */
    @Override
    public String toString() {
        return String.format(
                "%s@%s[imageUrl=%s, clickUrl=%s, hasNextAction=%s]",
                getClass().getSimpleName(),
                getClass().hashCode(),
                getImageUrl(),
                getClickUrl() != null ? getClickUrl() : "null",
                getNextAction() != null ? "YES" : "NO"
        );
    }
}
