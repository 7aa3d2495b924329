/*
 * Checks whether the value at a dot-notation path in a JSON object equals one of the elements of a
 * fixed JSON array.
 */
package com.zenleren.sdk.tracking.d360.rules.predicate;

import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.JSONHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InPredicate implements Predicate<JSONObject> {

    private static final String LOG_PREFIX = InPredicate.class.getSimpleName();
    private final JSONArray mList;
    private final String mValuePath;

    public InPredicate(JSONArray list, String valuePath) {
        this.mList = list;
        this.mValuePath = valuePath;
    }

    @Override
    public boolean evaluate(JSONObject object) {
        Object o = null;
        try {
            o = JSONHelper.getWithDotNotation(object, mValuePath);
        } catch (JSONException e) {
            D360Logger.e("["+LOG_PREFIX+"#evaluate()] Invalid JSONObject provided or the keypath was not found in the given JSON Object. Message: " + e.getMessage());
        }

        // A failed lookup or a null value means no match, so an absent path never counts as being
        // in the list.
        if (o == null) {
            return false;
        }

        for (int i = 0; i < mList.length(); i++) {
            try {
                // Uses equals, so the element and the value must have the same Java type: Integer
                // 5 does not equal the String "5". An empty list always gives false.
                if (mList.get(i).equals(o)) {
                    return true;
                }
            } catch (JSONException e) {
                D360Logger.e("["+LOG_PREFIX+"#evaluate()] Can't get the correct value to compare from the given JSON. Message: " + e.getMessage());
            }
        }
        return false;
    }
}
