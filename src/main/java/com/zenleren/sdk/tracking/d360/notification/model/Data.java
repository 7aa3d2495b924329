/*
 * Wraps the payload's data JSON, which NotificationBuilder passes to the launched app as a string
 * extra.
 */
package com.zenleren.sdk.tracking.d360.notification.model;

import org.json.JSONObject;

public class Data {


    private JSONObject mData;

    public JSONObject getData() {
        return mData;
    }

    public Data setData(JSONObject data) {
        mData = data;
        return this;
    }
}
