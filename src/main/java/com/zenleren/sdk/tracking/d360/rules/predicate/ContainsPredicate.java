/*
 * Checks whether the string found at a dot-notation path in a JSON object contains a fixed
 * substring.
 */
package com.zenleren.sdk.tracking.d360.rules.predicate;

import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.JSONHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ContainsPredicate implements Predicate<JSONObject> {

    private static final String LOG_PREFIX = ContainsPredicate.class.getSimpleName();
    private final String mPattern;
    private final String mValuePath;

    public ContainsPredicate(String pattern, String valuePath) {
        this.mPattern = pattern;
        this.mValuePath = valuePath;
    }

    @Override
    public boolean evaluate(JSONObject object) {
        Object source = null;
        try {
            source = JSONHelper.getWithDotNotation(object, mValuePath);
        } catch (JSONException e) {
            D360Logger.e("["+LOG_PREFIX+"#evaluate()] Invalid JSONObject provided or the keypath was not found in the given JSON Object. Message: " + e.getMessage());
        }

        // A failed lookup leaves source null. So missing paths, null values and non-string values
        // such as numbers all give false; for example, pattern "ab" matches "cabd" but not the
        // number 12.
        if (source == null || !(source instanceof String)) {
            return false;
        }

        return (((String)source).contains(mPattern));
    }
}
