package com.zenleren.sdk;

import org.json.JSONObject;

/**
 * An in-app message (overlay, bubble or teaser) as the in-app delegates see it.
 */
public abstract class D360InAppMessage {

    public abstract String getId();

    public abstract String getOrigin();

    public abstract JSONObject getContextualData();
}
