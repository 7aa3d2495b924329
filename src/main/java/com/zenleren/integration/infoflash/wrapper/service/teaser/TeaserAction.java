package com.zenleren.integration.infoflash.wrapper.service.teaser;

import android.net.Uri;

import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashAction;
import com.zenleren.sdk.D360InAppMessage;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Class for 'teaser50' and 'teaser100' InfoFlash action payload
 */
public class TeaserAction extends D360InAppMessage
{
    private static final String TAG = "TeaserAction";

    /**
     * JSON keys of the payload's definition branch ("d") and of the button objects nested in it.
     */
    public static final String FIELD_DEFINITION = "d";
    public static final String FIELD_DEFINITION_URL = "u";
    public static final String FIELD_DEFINITION_PRELOAD = "preload";
    public static final String FIELD_DEFINITION_BUTTON_CLOSE = "bc";
    public static final String FIELD_DEFINITION_BUTTON_MENU = "bm";
    public static final String FIELD_DEFINITION_OPTIONAL_BUTTON_DISPLAY = "display";
    public static final String FIELD_DEFINITION_OPTIONAL_BUTTON_STYLE = "s";
    public static final String FIELD_PAYLOAD = "p";
    public static final String FIELD_PRELOADED_HTML = "preloadedHtml";

    /**
     * Reference to parent InfoFlash action object, received from the delivery
     */
    private final InfoFlashAction mAction;

    /**
     * Uri of the teaser's URL
     */
    private Uri mUri;

    /**
     * Teaser format 'teaser50' (50% screen height) or 'teaser100' (full screen) contained within the action
     */
    private TeaserController.Format mFormat;

    /**
     * Whether this teaser will be preloaded.
     */
    private boolean mPreload = false;

    /**
     * HTML formatted content of the teaser.
     */
    private String mPreloadedContent;

    /**
     * Optional close button definition
     */
    private OptionalButton mCloseButton = new OptionalButton();

    /**
     * Optional menu button definition
     */
    private OptionalButton mMenuButton = new OptionalButton();

    /***
     * Optional button (close or menu) definition
     */
    public class OptionalButton {
        private OptionalButtonDisplay mDisplay;
        private OptionalButtonStyle mStyle;

        /**
         * Initiates an OptionalButton from a JSONObject definition
         *
         * @param definition Definition part of JSON branch, related to the button
         * @throws IllegalArgumentException in case the definition (JSON) has invalid content
         * @throws NullPointerException     in case JSON part could not be retrieved from payload
         */
        public OptionalButton(JSONObject definition) throws IllegalArgumentException, NullPointerException {
            if (definition == null) {
                throw new IllegalArgumentException("Null close button definition received!");
            }

            // Both start as null, so a key absent from a button definition leaves that field null
            // rather than at the ALWAYS/LIGHT defaults of the no-argument constructor.
            String definedStyleValue = null;
            String definedDisplayValue = null;
            if (definition.has(FIELD_DEFINITION_OPTIONAL_BUTTON_STYLE))
                definedStyleValue = definition.optString(FIELD_DEFINITION_OPTIONAL_BUTTON_STYLE);

            if (definition.has(FIELD_DEFINITION_OPTIONAL_BUTTON_DISPLAY))
                definedDisplayValue = definition.optString(FIELD_DEFINITION_OPTIONAL_BUTTON_DISPLAY);

            // Values are upper-cased before the enum lookup, so "dark" maps to DARK; any other
            // name makes valueOf throw IllegalArgumentException, which the TeaserAction
            // constructor catches.
            if (definedStyleValue != null) mStyle = OptionalButtonStyle.valueOf(definedStyleValue.toUpperCase(Locale.ROOT));
            if (definedDisplayValue != null)
                mDisplay = OptionalButtonDisplay.valueOf(definedDisplayValue.toUpperCase(Locale.ROOT));
        }

        /**
         * Default constructor, which sets display to ALWAYS and style to LIGHT (white)
         */
        public OptionalButton() {
            mDisplay = OptionalButtonDisplay.ALWAYS;
            mStyle = OptionalButtonStyle.LIGHT;
        }

        public OptionalButtonDisplay getDisplay() {
            return mDisplay;
        }

        public OptionalButtonStyle getStyle() {
            return mStyle;
        }
    }

    public enum OptionalButtonStyle {
        LIGHT, DARK
    }

    public enum OptionalButtonDisplay {
        ALWAYS, NEVER
    }

    /**
     * Parses the definition branch of the action payload. A payload that is not valid JSON throws
     * JSONException to the caller. Button definitions that fail to parse keep the defaults set in
     * the field initialisers.
     */
    public TeaserAction(final InfoFlashAction action) throws JSONException {
        mAction = action;

        // optJSONObject gives null when "d" is missing or is not an object; then URL, preload flag
        // and buttons keep their initial values.
        JSONObject definitionJson = new JSONObject(action.getPayload()).optJSONObject(FIELD_DEFINITION);

        if (definitionJson != null) {
            // optString never returns null and Uri.parse returns a Uri for it, so mUri is non-null
            // whenever the definition branch exists.
            mUri = Uri.parse(definitionJson.optString(FIELD_DEFINITION_URL));
            mPreload = definitionJson.optBoolean(FIELD_DEFINITION_PRELOAD);

            // A missing or non-object "bc" value does not parse as a JSONObject and ends in the
            // JSONException branch below, keeping the default close button.
            try {
                mCloseButton = new OptionalButton(new JSONObject(definitionJson.optString(FIELD_DEFINITION_BUTTON_CLOSE)));
            } catch (IllegalArgumentException e) {
                D360Logger.d(
                        String.format("[%s#TeaserAction()] Invalid value in close button definition. Message: %s",
                                TAG, e.getMessage()));
            } catch (NullPointerException e) {
                D360Logger.d(
                        String.format("[%s#TeaserAction()] %s", TAG, e.getMessage()));
            } catch (JSONException e) {
                D360Logger.d(
                        String.format("[%s#TeaserAction()] Invalid JSON definition of a close button. Message: %s",
                                TAG, e.getMessage()));
            }

            try {
                // Same handling as the close button; a failure here keeps the default menu button.
                mMenuButton = new OptionalButton(new JSONObject(definitionJson.optString(FIELD_DEFINITION_BUTTON_MENU)));
            } catch (IllegalArgumentException e) {
                D360Logger.d(
                        String.format("[%s#TeaserAction()] Invalid value in menu button definition. Message: %s",
                                TAG, e.getMessage()));
            } catch (NullPointerException e) {
                D360Logger.d(
                        String.format("[%s#TeaserAction()] %s", TAG, e.getMessage()));
            } catch (JSONException e) {
                D360Logger.d(
                        String.format("[%s#TeaserAction()] Invalid JSON definition of a menu button. Message: %s",
                                TAG, e.getMessage()));
            }
        }

        // Any name other than the two teaser names leaves mFormat null, which makes isValid()
        // false.
        if (action.getName().equals(TeaserActionDispatcher.TEASER_50_NAME)) {
            mFormat = TeaserController.Format.HALF_SCREEN;
        } else if (action.getName().equals(TeaserActionDispatcher.TEASER_100_NAME)) {
            mFormat = TeaserController.Format.FULL_SCREEN;
        }

        // Runs last and re-reads the payload, so HTML stored earlier by setPreloadedContent under
        // "preloadedHtml" is picked up again.
        retrievePreloadedContent();
    }

    @Override
    public String getId() {
        return mAction.getBackendId();
    }

    @Override
    public String getOrigin() {
        return mAction.getOrigin();
    }

    @Override
    public JSONObject getContextualData() {
        return mAction.getContextualData();
    }

    /**
     * True only when a definition branch was present and the action name is one of the two teaser
     * names.
     */
    public boolean isValid() {
        return mUri != null && mFormat != null;
    }

    /**
     * Retrieves reference to the action object
     *
     * @return reference to the parent InfoFlash action object
     */

    public InfoFlashAction getAction() {
        return mAction;
    }

    /**
     * Returns the Uri built from the url received within the definition payload
     *
     * @return Uri object, used to retrieve and display the teaser html contents
     */
    public Uri getUri() {
        return mUri;
    }

    /**
     * Format of the teaser, 'teaser50' or 'teaser100'
     *
     * @return HALF_SCREEN or FULL_SCREEN based on parent action's name, null for any other name
     */
    public TeaserController.Format getFormat() {
        return mFormat;
    }

    /**
     * Defines whether the teaser should be preloaded
     *
     * @return Preload reference
     */
    public boolean isPreload() {
        return mPreload;
    }

    /**
     * Sets downloaded HTML contents to the current object and also append those definition to action's
     * payload.
     *
     * @param content HTML formatted string
     */
    public void setPreloadedContent(String content) {
        // The field is set before the payload write, so on a JSONException the in-memory content
        // is kept while the payload stays unchanged.
        mPreloadedContent = content;
        try {
            addPreloadedContent();
        } catch (JSONException e) {
            D360Logger.d(
                    String.format("[%s#setPreloadedContent()] Can't set preloaded definition to Action's payload! Message: %s",
                            TAG, e.getMessage()));
            e.printStackTrace();
        }
    }

    public String getPreloadedContent() {
        return mPreloadedContent;
    }

    public OptionalButton getCloseButton() {
        return mCloseButton;
    }

    public OptionalButton getMenuButton() {
        return mMenuButton;
    }

    private void retrievePreloadedContent() throws JSONException {
        String payload = mAction.getPayload();

        JSONObject root = new JSONObject(payload);
        JSONObject definition = root.optJSONObject(FIELD_DEFINITION);

        // optString never yields null: an absent key gives an empty string, which showTeaser
        // treats the same as no preloaded content.
        mPreloadedContent = definition != null ? definition.optString(FIELD_PRELOADED_HTML) : "";
    }

    /**
     * Writes the preloaded content into the definition branch of the action's payload, so it is
     * kept along with the action.
     */
    private void addPreloadedContent() throws JSONException {
        // Read-modify-write of the whole payload: it is re-parsed, "d" is replaced with the
        // updated branch and the result is stored back as a string.
        String payload = mAction.getPayload();

        JSONObject value = new JSONObject(payload);
        JSONObject definition = value.optJSONObject(FIELD_DEFINITION);
        definition.put(FIELD_PRELOADED_HTML, mPreloadedContent);
        value.put(FIELD_DEFINITION, definition);
        mAction.setPayload(value.toString());
    }

    @Override
    public String toString() {
        return String.format("%s@%s[url=%s]",
                getClass().getSimpleName(), Integer.valueOf(hashCode()), getUri());
    }
}
