package com.meldalio.util;

import android.net.Uri;
import android.util.Pair;

import java.util.List;

public class UrlUtils {

    public static String addGetParameterToURL(String url, List<Pair<String, String>> get_parameters) {
        // check if the url is valid and the list is not empty
        if ((url == null) || "".equals(url) || get_parameters.isEmpty()) {
            return url;
        }

        // checks if the url contains already question marks
        if (!url.contains("?")) {
            url = url.concat("?");
        } else if (!url.endsWith("?") && !url.endsWith("&")) {
            url = url.concat("&");
        }

        for (Pair<String, String> pair : get_parameters) {
            url = url.concat(Uri.encode(pair.first)).concat("=").concat(Uri.encode(pair.second)).concat("&");
        }

        // Drops the "&" added after the last pair.
        return url.substring(0, url.length() - 1);
    }

    private UrlUtils() {
        // static helpers only please
    }
}
