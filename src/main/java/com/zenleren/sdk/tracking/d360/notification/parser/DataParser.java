package com.zenleren.sdk.tracking.d360.notification.parser;

import com.zenleren.sdk.tracking.d360.notification.model.Data;

import org.json.JSONObject;

/**
 * Parser implementation for extracting data as JSON from the notification's custom data.
 */
public class DataParser {

    /**
     * Parses the given custom data.
     * @param customData The custom Data JSON
     * @return The Data model which will hold the JSON. (the same param was it is)
     */
    public Data parse(final JSONObject customData) {
        // The whole custom data is stored as given, with no extraction of the "notification" key
        // and no checks.
        Data data = new Data();
        data.setData(customData);
        return data;
    }

}
