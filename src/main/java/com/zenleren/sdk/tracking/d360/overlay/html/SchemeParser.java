package com.zenleren.sdk.tracking.d360.overlay.html;

import android.net.Uri;

import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.utils.D360Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Parses URLs and provide the Scheme object according to those links.
 */
class SchemeParser {

    /* Constants */
    private static final String LOG_PREFIX = "SchemeParser";

    /* Public functions */

    /**
     * Method provides a new scheme according to the passed url
     * @param url The url to parse
     * @return The scheme parsed. Null if the passed URL was null
     */
    static Scheme parseUrl(String url) {
        // Returns null only for a null URL. Any other URL yields a Scheme, even if it is not a
        // d360 URL. An action is attached only for ACTION, and only when it parses.
        Scheme scheme;
        if (url != null) {
            scheme = new Scheme(url);
            Uri parsedUrl = Uri.parse(url);
            D360Logger.d("[" + LOG_PREFIX + "#parseUrl()] url: " + parsedUrl);

            Scheme.CommandType commandType = getCommandType(parsedUrl);
            scheme.setCommandType(commandType);
            switch (commandType) {
                case ACTION: {
                    Action action = getAction(parsedUrl);
                    if (action != null) {
                        action.setOrigin("origin overlay");
                        scheme.setAction(action);
                    }
                    break;
                }
            }
        } else {
            D360Logger.e(String.format("[%s#parseUrl()] Error: Url is null.", LOG_PREFIX));
            scheme = null;
        }

        return scheme;
    }

    /**
     * Method is responsible for getting the CommandType from the URL
     * @return As expected, a CommandType object. Represents:
     *  - {@link Scheme.CommandType#ACTION} if the host is "action"
     *  - {@link Scheme.CommandType#CLOSE} if the host is "close"
     *  - {@link Scheme.CommandType#UNKNOWN} if the URI is null or if the host is null or different to action/close;
     */
    private static Scheme.CommandType getCommandType(Uri uri) {
        Scheme.CommandType commandType = Scheme.CommandType.UNKNOWN;

        if(uri != null && uri.getHost() != null) {
            if (uri.getHost().contentEquals("action")) {
                commandType = Scheme.CommandType.ACTION;
            } else if (uri.getHost().contentEquals("close")) {
                commandType = Scheme.CommandType.CLOSE;
            }
        }

        return commandType;
    }

    /**
     * Method is responsible for returning an action according to the url given.
     * @return If NO parameter "actionJSON" is found in the url, the method will return null.
     */
    private static Action getAction(Uri uri) {
        Action action = null;
        String actionEncodedJson = uri.getQueryParameter("actionJSON");

        if (actionEncodedJson != null) {
            //action parameter exists in the URL
            try {
                // getQueryParameter has already decoded the value once, and this decodes it again.
                // Literal '%' or '+' in the JSON therefore needs two levels of encoding. A stray
                // '%' left after the first pass makes URLDecoder throw IllegalArgumentException,
                // which is logged and yields no action.
                String actionJson = URLDecoder.decode(actionEncodedJson, "UTF-8");
                if (actionJson != null) {
                    action = Action.fromString(actionJson);
                }
            } catch (UnsupportedEncodingException e) {
                D360Logger.e("[" + LOG_PREFIX + "#getAction()] Message: " + e.getMessage());
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                D360Logger.e("[" + LOG_PREFIX + "#getAction()] Message: " + e.getMessage());
            }
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#getAction()] The query parameter 'actionJSON' wasn't found");
        }
        return action;
    }
}
