/*
 * Turns a close-button JSON payload into a style and a display mode, keeping the defaults DARK and
 * ALWAYS when a key is absent or names no known value. The style chooses which drawables
 * applyProperties puts on an existing ImageButton. The display mode decides in
 * shouldDisplayCloseButton whether the native button is shown for a given piece of HTML. toString
 * writes both back out under the keys the constructor reads.
 */
package com.zenleren.sdk.tracking.d360.overlay.models;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.widget.ImageButton;

import com.zenleren.sdk.R;
import com.zenleren.sdk.tracking.d360.overlay.html.Scheme;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class CloseButton {
    private static final String STYLE = "s";
    private static final String DISPLAY = "display";
    /**
     * Marker searched for in HTML: a d360 scheme link whose host is the CLOSE command name in
     * lower case.
     */
    private static final String HTML_CUSTOM_CLOSE_BUTTON = "d360://" + String.valueOf(Scheme.CommandType.CLOSE).toLowerCase();

    private CloseButtonStyle mStyle = CloseButtonStyle.DARK;
    private CloseButtonDisplay mDisplay = CloseButtonDisplay.ALWAYS;

    public CloseButton() {}

    /**
     * Names are matched case-insensitively, so "light" gives LIGHT; an unknown name is logged and
     * the default stays.
     */
    public CloseButton(JSONObject payload) throws JSONException {
        this();

        String style = payload.has(STYLE) ? payload.getString(STYLE) : null;
        String display = payload.has(DISPLAY) ? payload.getString(DISPLAY) : null;

        // set style if it was specified
        if (style != null) {
            try {
                mStyle = CloseButtonStyle.valueOf(style.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                D360Logger.d("[CloseButton#CloseButton()] Invalid style name \"" + style + "\". Falling back to default");
            }
        }

        // set display if it was specified
        if (display != null) {
            try {
                mDisplay = CloseButtonDisplay.valueOf(display.toUpperCase());
            } catch (IllegalArgumentException e) {
                D360Logger.d("[CloseButton#CloseButton()] Invalid display value \"" + display + "\". Falling back to default");
            }
        }
    }

    public CloseButtonStyle getStyle() {
        return mStyle;
    }

    public CloseButtonDisplay getDisplay() {
        return mDisplay;
    }

    /**
     * With a null button or activity nothing is changed; either way the same button reference is
     * returned.
     */
    public ImageButton applyProperties(ImageButton closeButton, Activity activity) {
        if (closeButton != null && activity != null) {
            final Resources resources = activity.getResources();

            // get right drawables
            int closeBgDrawableResource;
            int closeIconResource;
            // Only LIGHT gets the light selector with a black icon; DARK and anything else get the
            // dark selector with a white icon.
            switch (mStyle) {
                case LIGHT:
                    closeBgDrawableResource = R.drawable.close_button_light_selector;
                    closeIconResource = R.drawable.ic_close_black_24dp;
                    break;
                case DARK:
                default:
                    closeBgDrawableResource = R.drawable.close_button_dark_selector;
                    closeIconResource = R.drawable.ic_close_white_24dp;
            }

            // apply icon
            closeButton.setImageResource(closeIconResource);

            // apply background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                closeButton.setBackground(resources.getDrawable(closeBgDrawableResource, null));
            } else {
                closeButton.setBackgroundDrawable(resources.getDrawable(closeBgDrawableResource));
            }
        }

        return closeButton;
    }

    /**
     * Example: under PARSE, HTML containing the marker gives false, while HTML without it, or
     * null, gives true.
     */
    public boolean shouldDisplayCloseButton(String htmlContent) {
        boolean display = true;
        switch (mDisplay) {
            case NEVER:
                display = false;
                break;
            case PARSE:
                display = !containsCloseButton(htmlContent);
                break;
            case ALWAYS:
            default:
                // display is true by default
                break;
        }

        return display;
    }

    /**
     * Plain substring test, so the marker counts wherever it appears in the text.
     */
    static boolean containsCloseButton(String htmlContent) {
        return htmlContent != null && htmlContent.contains(HTML_CUSTOM_CLOSE_BUTTON);
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put(STYLE, mStyle.toString());
            json.put(DISPLAY, mDisplay.toString());
        } catch (JSONException e) {
            D360Logger.d("[CloseButton#toString()] Unable to create JSON data for serialisation!");
        }

        return json.toString();
    }
}
