package com.zenleren.sdk;

/**
 * Lets the app decide whether the SDK opens a URL itself.
 */
public interface D360UrlDelegate {
    /**
     * @return true to let the SDK open the URL, false when the app handles it.
     */
    boolean sdkShouldOpenUrl(String url);
}
