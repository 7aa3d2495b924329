/*
 * Shared helper for the response classes that reads a string field and returns null, rather than
 * throwing, when the key is absent.
 */
package de.meldalio.auth.sso;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONBase
{
    String getJsonObjectKey(JSONObject object, String key) throws JSONException
    {
        return object.has(key) ? object.getString(key) : null;
    }
}
