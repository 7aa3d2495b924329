package com.zenleren.sdk.tracking.d360.inapp;

import com.zenleren.sdk.D360InAppMessage;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONObject;

/**
 * Wraps an Overlay. Id, origin and contextual data are read from it on every call. The action is
 * held separately and stays null until setAction is called.
 */
public class OverlayInAppMessage extends D360InAppMessage {

    private static final String LOG_TAG = "OverlayInAppMessage";
    private Overlay mOverlay;
    private Action mAction;

    /**
     * Private constructor. Instances should be created through use of {@link #fromOverlay(Overlay)}.
     * @param overlay The Overlay from which the InApp Message will generate its informations.
     */
    private OverlayInAppMessage(Overlay overlay) {
        mOverlay = overlay;
    }

    /**
     * Creates an OverlayInAppMessage from an Overlay instance.
     *
     * @param overlay The Overlay that will be used to fill this instance info.
     *
     * @return An instance of an OverlayInAppMessage, or null if the Overlay is null.
     */
    public static OverlayInAppMessage fromOverlay(Overlay overlay) {

        // A null overlay yields null instead of an instance, so every object built here wraps a
        // non-null overlay.
        if (overlay != null)
            return new OverlayInAppMessage(overlay);

        D360Logger.e("[" + LOG_TAG + "#fromOverlay] Can't generate OverlayInAppMessage from Overlay. Overlay is null.");
        return null;
    }

    @Override
    public String getId() {

        if (mOverlay == null) {

            D360Logger.e("[" + LOG_TAG + "#getId] Can't get the Id from Overlay. Overlay is null.");
            return null;
        }

        return mOverlay.getId();
    }

    @Override
    public String getOrigin() {

        if (mOverlay == null) {

            D360Logger.e("[" + LOG_TAG + "#getOrigin] Can't get the Origin from Overlay. Overlay is null.");
            return null;
        }

        return mOverlay.getOrigin();
    }

    @Override
    public JSONObject getContextualData() {

        if (mOverlay == null) {

            D360Logger.e("[" + LOG_TAG + "#getContextualData] Can't get the Contextual Data from Overlay. Overlay is null.");
            return null;
        }

        return mOverlay.getContextualData();
    }

    public Overlay getOverlay() {
        return mOverlay;
    }


    public Action getAction() {
        return mAction;
    }

    /**
     * Returns this so it can be chained after fromOverlay. fromOverlay may return null, so the
     * result needs a null check before chaining.
     */
    public OverlayInAppMessage setAction(Action action) {
        mAction = action;
        return this;
    }
}
