/*
 * Checks whether an overlay can be shown: it needs a type, and an HTML overlay needs a definition
 * whose URL passes both java.net.URL parsing and Android's Patterns.WEB_URL. Every other type is
 * rejected. Failures are logged and returned as false, never thrown.
 */
package com.zenleren.sdk.tracking.d360.overlay;

import android.util.Patterns;

import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;
import com.zenleren.sdk.tracking.d360.overlay.models.OverlayDefinitionHtml;
import com.zenleren.sdk.utils.D360Logger;

import java.net.MalformedURLException;
import java.net.URL;

public class OverlayUtil {

    private static final String LOG_TAG = "OverlayValidator";

    public static boolean isValidOverlay(Overlay overlay) {
        return overlay != null && overlay.getType() != null && isValidOverlayDefinition(overlay);
    }


    /**
     * Only HTML has a check here; the cast requires an HTML overlay to carry an
     * OverlayDefinitionHtml.
     */
    private static boolean isValidOverlayDefinition(Overlay pOverlay) {
        boolean isDefinitionValid = false;

        Overlay.Type type = pOverlay.getType();

        if (Overlay.Type.HTML == type) {
            OverlayDefinitionHtml definition = (OverlayDefinitionHtml) pOverlay.getDefinition();
            if (definition != null) {
                isDefinitionValid = isUrlValid(definition.getUrl());
            }
        }

        return isDefinitionValid;
    }


    /**
     * Both checks must pass. For example, "example.com" fails the URL constructor because it has
     * no protocol, and the WEB_URL matcher must match the whole string. A null or empty string
     * returns false and logs "No URL received."
     */
    public static boolean isUrlValid(String urlString) {
        boolean isValidUrl = false;

        if (urlString != null && !urlString.isEmpty()) {
            try {
                // throws MalformedURLException for unparsable URLs
                new URL(urlString);

                if (Patterns.WEB_URL.matcher(urlString).matches()) {
                    isValidUrl = true;
                } else {
                    D360Logger.e("[" + LOG_TAG + "#isUrlValid()] Invalid URL received.");
                }
            } catch (MalformedURLException e) {
                D360Logger.e("[" + LOG_TAG + "#isUrlValid()] Invalid URL received. Message: " + e.getMessage());
            }
        } else {
            D360Logger.e("[" + LOG_TAG + "#isUrlValid()] No URL received.");
        }


        return isValidUrl;
    }
}
