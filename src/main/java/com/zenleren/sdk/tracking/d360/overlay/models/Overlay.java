/*
 * Holds one overlay's id, origin, type, definition, tracking and contextual JSON, fullscreen flag
 * and open state, and converts it between three forms. fromJsonString parses a JSON string,
 * returning null for empty input, unknown types and HTML entries without a definition, and
 * generating an id when none is given. toJson writes the same keys back but leaves out the open
 * state. The Parcel constructor and writeToParcel form a pair that passes all eight fields as a
 * fixed-order string array. Setters return the instance so fromJsonString can build the result in
 * one chain.
 */
package com.zenleren.sdk.tracking.d360.overlay.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenleren.sdk.tracking.d360.overlay.OverlayController;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data class that holds information relating to a single overlay and offers methods for its efficient creation and
 * parsing.
 * This class can either be instantiated through the constructor and the various setters or alternatively through the
 * Overlay.fromJsonString() factory method.
 */
public class Overlay implements Parcelable {
    private static final String OVERLAY_TRACKING_PAYLOAD = "tr";
    private static final String OVERLAY_ID = "overlayId";
    private static final String OVERLAY_TYPE = "t";
    private static final String OVERLAY_DEFINITION = "d";
    private static final String OVERLAY_ORIGIN = "overlayOrigin";
    private static final String OVERLAY_CTX = "ctx";
    private static final String OVERLAY_IS_FULLSCREEN = "isOverlayFullscreen";

    private String mId;
    private String mOrigin;
    private JSONObject mContextualData;
    private JSONObject mTrackingPayload;
    private Type mType;
    private OverlayDefinition mDefinition;
    private boolean mIsFullscreen;
    /**
     * Runtime state only: carried through a Parcel but never written by toJson or read by
     * fromJsonString.
     */
    private boolean mIsOpen = false;

    public enum Type { HTML, UNKNOWN }

    /**
     * Basic class constructor is available in case of manual instantiation of the object
     */
    public Overlay() {}

    /**
     * Slot positions must match writeToParcel exactly; a null slot, or one that fails to parse,
     * leaves its field at the default and logs a warning instead of throwing.
     */
    public Overlay(Parcel in) {
        String[] data = new String[8];

        in.readStringArray(data);
        mId = data[0];
        mOrigin = data[1];

        if (data[2] != null) {
            try {
                mContextualData = new JSONObject(data[2]);
            } catch (JSONException e) {
                D360Logger.w("[Overlay()] Unable to get the contextual data values for the overlay. " +
                        "Message: " + e.getMessage());
            }
        }

        if (data[3] != null) {
            try {
                mTrackingPayload = new JSONObject(data[3]);
            } catch (JSONException e) {
                D360Logger.w("[Overlay()] Unable to get the tracking payload values for the overlay. " +
                        "Message: " + e.getMessage());
            }
        }

        if (data[4] != null) {
            try {
                mType = Type.valueOf(data[4]);
            } catch (IllegalArgumentException e) {
                D360Logger.w("[Overlay()] Unable to get the overlay's type. Message: " + e.getMessage());
            }
        }

        if (data[5] != null) {
            try {
                // The definition is always rebuilt as the HTML implementation, whatever the type
                // slot holds.
                mDefinition = OverlayDefinitionHtml.fromJsonString(data[5]);
            } catch (JSONException e) {
                D360Logger.w("[Overlay()] Invalid overlay definition given. Message: " + e.getMessage());
            }
        }

        if (data[6] != null) {
            // parseBoolean gives true only for the text true in any letter case; any other text
            // gives false.
            mIsFullscreen = Boolean.parseBoolean(data[6]);
        }

        if (data[7] != null) {
            mIsOpen = Boolean.parseBoolean(data[7]);
        }
    }

    public String getId() {
        return mId;
    }

    public Overlay setId(String id) {
        mId = id;
        return this;
    }

    public JSONObject getTrackingPayload() {
        return mTrackingPayload;
    }

    public Overlay setTrackingPayload(JSONObject trackingPayload) {
        mTrackingPayload = trackingPayload;
        return this;
    }

    public Type getType() {
        return mType;
    }

    public Overlay setType(Type type) {
        mType = type;
        return this;
    }

    public OverlayDefinition getDefinition() {
        return mDefinition;
    }

    public Overlay setDefinition(OverlayDefinition definition) {
        mDefinition = definition;
        return this;
    }

    public boolean isFullscreen() {
        return mIsFullscreen;
    }

    public Overlay setFullscreen(boolean isFullscreen) {
        mIsFullscreen = isFullscreen;
        return this;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public Overlay setOrigin(String origin) {
        mOrigin = origin;
        return this;
    }

    public JSONObject getContextualData() {
        return mContextualData;
    }

    public Overlay setContextualData(JSONObject contextualData) {
        mContextualData = contextualData;
        return this;
    }

    /**
     * mDefinition must be set before calling; ctx is added only when present, and a null id,
     * origin or tracking payload makes put leave that key out.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put(OVERLAY_ID, mId);
        json.put(OVERLAY_ORIGIN, mOrigin);
        json.put(OVERLAY_TRACKING_PAYLOAD, mTrackingPayload);
        json.put(OVERLAY_TYPE, mType);
        json.put(OVERLAY_DEFINITION, mDefinition.toJson());
        json.put(OVERLAY_IS_FULLSCREEN, mIsFullscreen);

        if (mContextualData != null) {
            json.put(OVERLAY_CTX, mContextualData);
        }

        return json;
    }

    @Override
    public String toString() {
        // Falls back to Object's default string when building the JSON fails.
        String json = super.toString();
        try {
            json = toJson().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Returns null rather than throwing for null, empty or {} input, unknown types and HTML
     * without a d entry; malformed JSON text still throws JSONException.
     */
    public static Overlay fromJsonString(String payload) throws JSONException {
        if (payload == null
                || payload.isEmpty()) {
            return null;
        }

        JSONObject data = new JSONObject(payload);
        if (data.length() == 0) {
            return null;
        }

        JSONObject trackingPayload = data.optJSONObject(OVERLAY_TRACKING_PAYLOAD);

        String id = data.optString(OVERLAY_ID);
        // A missing key gives an empty string; the literal text null is also treated as absent.
        if (id == null || id.isEmpty() || id.contentEquals("null")) {
            // no preset ID, we have to generate one
            id = OverlayController.generateId();
            D360Logger.i("[Overlay#fromJsonString()] Overlay.id generated: " + id);
        }

        String origin = data.optString(OVERLAY_ORIGIN);
        // A missing t key yields an empty string, which parses to UNKNOWN.
        Type type = parseType(data.optString(OVERLAY_TYPE));

        // this is the right moment to stop processing if the type is
        // either invalid or one from which we're unable to create
        // a valid overlay
        if (type == Type.UNKNOWN) {
            return null;
        }

        OverlayDefinitionHtml definition = null;
        if (type == Type.HTML) {
            // for HTML overlays, overlay definition is set
            if (!data.has(OVERLAY_DEFINITION)) {
                // we don't want this overlay to be parsed
                return null;
            }

            // optString hands the nested definition over as JSON text for the HTML definition
            // parser.
            definition = OverlayDefinitionHtml.fromJsonString(data.optString(OVERLAY_DEFINITION));
        }

        // Fullscreen defaults to true when the key is absent.
        boolean isFullscreen = data.optBoolean(OVERLAY_IS_FULLSCREEN, true);
        JSONObject contextualData = data.optJSONObject(OVERLAY_CTX);

        // now we can finally build the overlay
        return new Overlay()
                .setId(id)
                .setOrigin(origin)
                .setTrackingPayload(trackingPayload)
                .setType(type)
                .setDefinition(definition)
                .setFullscreen(isFullscreen)
                .setContextualData(contextualData);
    }

    /**
     * Only the exact spellings html and HTML match; mixed case such as Html becomes UNKNOWN.
     */
    private static Type parseType(String representation) {
        Type type;
        if ("html".contentEquals(representation)
                || "HTML".contentEquals(representation)) {
            type = Type.HTML;
        } else {
            type = Type.UNKNOWN;
        }

        return type;
    }

    /**
     * True only when a definition exists and its preloaded content is a non-empty string.
     */
    public boolean hasPreloadedDefinition() {
        final OverlayDefinition overlayDefinition = getDefinition();

        return overlayDefinition != null
                && overlayDefinition.getPreloadedOverlay() != null
                && !overlayDefinition.getPreloadedOverlay().isEmpty();
    }

    /**
     * Parcelable requires this so the framework can rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Overlay> CREATOR = new Parcelable.Creator<Overlay>() {
        public Overlay createFromParcel(Parcel in) {
            return new Overlay(in);
        }

        public Overlay[] newArray(int size) {
            return new Overlay[size];
        }
    };

    public boolean isOpen() {
        return mIsOpen;
    }

    public Overlay setOpen(boolean isOpen) {
        mIsOpen = isOpen;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The JSON members and the definition become text because the array holds only strings; a
        // definition that fails to serialise goes out as null, and the reader then skips it.
        final String contextualDataJson = mContextualData != null ? mContextualData.toString() : null;
        final String trackingPayloadJson = mTrackingPayload != null ? mTrackingPayload.toString() : null;
        String definitionJson = null;
        if (mDefinition != null) {
            try {
                definitionJson = mDefinition.toJson().toString();
            } catch (JSONException e) {
                D360Logger.w("[Overlay#writeToParcel()] Unable to prepare overlay definition payload for writing " +
                        "parcel. Message: " + e.getMessage());
            }
        }

        // Slot order and the count of eight are the contract with the Parcel constructor; mType
        // must be set here.
        dest.writeStringArray(new String[] {
                mId,
                mOrigin,
                contextualDataJson,
                trackingPayloadJson,
                mType.toString(),
                definitionJson,
                String.valueOf(mIsFullscreen),
                String.valueOf(mIsOpen)
        });
    }
}
