/*
 * Holds the definition of an HTML overlay (page URL, close button, background color, preload flag
 * and optional preloaded HTML) and converts it to and from JSON under short keys. fromJsonString
 * builds an instance from text and fills defaults for missing fields. toJson writes the same keys
 * back, and toString prints that JSON. Setters return the instance so they can be chained.
 */
package com.zenleren.sdk.tracking.d360.overlay.models;

import androidx.annotation.Nullable;

import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class OverlayDefinitionHtml implements OverlayDefinition {
	private static final String URL = "u";
	private static final String IS_PRELOAD = "preload";
	private static final String PRELOADED_HTML = "html";
	private static final String BUTTON = "b";
	private static final String BG_COLOR = "bg_color";

	private String mUrl;
	/**
	 * Starts as a default close button, so toJson can serialize it even when setCloseButton was
	 * never called.
	 */
	private CloseButton mCloseButton = new CloseButton();
	private String mBackgroundColor;
	private String mPreloadedOverlay;

	private boolean mIsPreload;

	public OverlayDefinitionHtml setUrl(String url) {
		mUrl = url;
		return this;
	}

	public String getUrl() {
		return mUrl;
	}

	@Override
	public void setPreload(boolean isPreload) {
		mIsPreload = isPreload;
	}

	@Override
	public boolean isPreload() {
		return mIsPreload;
	}

	@Override
	public String getPreloadedOverlay() {
		return mPreloadedOverlay;
	}

	@Override
	public OverlayDefinitionHtml setPreloadedOverlay(String preloadedOverlay) {
		mPreloadedOverlay = preloadedOverlay;
		return this;
	}

	public OverlayDefinitionHtml setCloseButton(CloseButton closeButton) {
		mCloseButton = closeButton;
		return this;
	}

	public CloseButton getCloseButton() {
		return mCloseButton;
	}

	public OverlayDefinitionHtml setBackgroundColor(String bgColor) {
		mBackgroundColor = bgColor;
		return this;
	}

	public String getBackgroundColor() {
		return mBackgroundColor;
	}

	@Override
	public String toString() {
		// Keeps Object's default text if building the JSON fails, so a JSONException does not
		// escape toString.
		String jsonString = super.toString();
		try {
			jsonString = toJson().toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonString;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();

		jsonObject.put(URL, mUrl);
		// Re-parses the close button's string form into a nested object; if that text is not valid
		// JSON, JSONException is thrown.
		jsonObject.put(BUTTON, new JSONObject(mCloseButton.toString()));
		jsonObject.put(IS_PRELOAD, mIsPreload);
		jsonObject.put(PRELOADED_HTML, mPreloadedOverlay);
		jsonObject.put(BG_COLOR, mBackgroundColor);

		return jsonObject;
	}

	/**
	 * Creates an OverlayDefinitionHtml object from a json string.
	 *
	 * @param jsonString "u" (String): Url
	 *                   "b" (JSON object): close button. If it's not transmitted the default close button is taken.
	 *                   optional "preload" bool: flag if overlay should be preloaded. If not set preloading is turned on.
	 *                   optional "html" String: maybe preloaded html if preload is turned on.
	 *                   optional "bg_color": overlay background color.
	 * @return OverlayDefinitionHtml object
	 * @throws JSONException
	 */
	@Nullable
	public static OverlayDefinitionHtml fromJsonString(String jsonString) throws JSONException {
		// Null text, empty text and an empty JSON object all give null; malformed text throws
		// JSONException from the JSONObject constructor.
		if (jsonString == null || jsonString.isEmpty()) {
			D360Logger.d("[OverlayDefinitionHtml#fromJsonString()] Null or empty JSON string received");
			return null;
		}

		JSONObject jsonObject = new JSONObject(jsonString);
		if(jsonObject.length() == 0) {
			D360Logger.d("[OverlayDefinitionHtml#fromJsonString()] Empty JSON object created from given string");
			return null;
		}

		OverlayDefinitionHtml overlayDefinitionHtml = new OverlayDefinitionHtml();
		CloseButton closeButton;
		// optJSONObject returns null when "b" is missing or not an object, and the default button
		// is used in that case.
		JSONObject closeButtonJsonObject = jsonObject.optJSONObject(BUTTON);
		if(closeButtonJsonObject != null) {
			closeButton = new CloseButton(closeButtonJsonObject);
		} else {
			closeButton = new CloseButton();
		}

		// Missing "u" and "bg_color" become empty strings through optString, and preload defaults
		// to true, so {"u":"x"} gives preload true and background color "".
		overlayDefinitionHtml
				.setUrl(jsonObject.optString(URL))
				.setCloseButton(closeButton)
				.setBackgroundColor(jsonObject.optString(BG_COLOR))
				.setPreload(jsonObject.optBoolean(IS_PRELOAD, true));

		String preloadedHtml = jsonObject.optString(PRELOADED_HTML);
		// Skips empty text and the literal "null" that optString returns for an explicit JSON
		// null, which leaves the preloaded overlay null.
		if(!preloadedHtml.isEmpty() && !preloadedHtml.contentEquals("null")) {
			overlayDefinitionHtml.setPreloadedOverlay(preloadedHtml);
		}

		return overlayDefinitionHtml;
	}
}
