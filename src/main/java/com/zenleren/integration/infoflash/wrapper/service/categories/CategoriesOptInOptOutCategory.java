/*
 * Builds one category opt-in entry from a backend JSON object by reading its id, name, optIn and
 * alwaysOptIn keys into the inherited setters.
 */
package com.zenleren.integration.infoflash.wrapper.service.categories;

import com.zenleren.integration.infoflash.D360OptInOptOutCategory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper class for storing the opt-in values from backend.
 */
public class CategoriesOptInOptOutCategory extends D360OptInOptOutCategory {

    private static final String PAYLOAD_ID = "id";
    private static final String PAYLOAD_OPT_IN = "optIn";
    private static final String PAYLOAD_NAME = "name";
    private static final String PAYLOAD_ALWAYS_OPT_IN = "alwaysOptIn";


    /**
     * The opt* getters fill missing keys with defaults instead of failing: an absent id or name
     * becomes an empty string, and an absent flag becomes false.
     */
    public CategoriesOptInOptOutCategory(JSONObject categoryJsonObject) throws JSONException {
        setCategoryId(categoryJsonObject.optString(PAYLOAD_ID));
        setName(categoryJsonObject.optString(PAYLOAD_NAME));
        setOptIn(categoryJsonObject.optBoolean(PAYLOAD_OPT_IN));
        setAlwaysOptIn(categoryJsonObject.optBoolean(PAYLOAD_ALWAYS_OPT_IN));
    }
}
