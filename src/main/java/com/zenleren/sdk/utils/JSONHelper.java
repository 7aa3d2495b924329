/*
 * Helpers for org.json objects: getWithDotNotation walks nested objects along a dotted key path,
 * and convertToMap copies one level of entries into a HashMap. Each helper turns failures into
 * JSONException messages that name the key involved.
 */
package com.zenleren.sdk.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONHelper
{
	/**
	 * Get a value under the given nested key with desired delimiter
	 * @param inputJSONObject
	 * @param workingKeysChain
	 * @return Value of the given nested field
	 * @throws JSONException
	 */
	public static Object getWithDotNotation(JSONObject inputJSONObject, String workingKeysChain) throws JSONException
	{
		// Splits at the first dot and recurses on the rest. For "a.b.c", it gets "a", then "b"
		// inside it, and returns "c" from there. A key that itself contains a dot cannot be
		// reached this way.
		if (workingKeysChain.contains("."))
		{
			int index = workingKeysChain.indexOf(".");
			String key = workingKeysChain.substring(0, index);

			Object object = inputJSONObject.get(key);

			if (object == null || object instanceof JSONObject)
			{
				JSONObject transformedObject = (JSONObject)object;

				if (transformedObject == null)
					throw new JSONException(key + " is null");

				try {
					return getWithDotNotation(transformedObject, workingKeysChain.substring(index+1));
				} catch (JSONException e) {
					// Each level adds its key to the front of the message, so a failure deep in
					// the path reads like "Error in subkey: \"a\": Error in subkey: \"b\": ...".
					throw new JSONException("Error in subkey: \"" + key + "\": " + e.getMessage());
				}
			}

			throw new JSONException("The value under the \"" + key + "\" is not valid JSONObject");
		}

		// The last segment may hold any JSON type. org.json's get throws when the key is absent.
		return inputJSONObject.get(workingKeysChain);
	}

	/**
	 * Convert JSONObject to Map<String, Object>
	 * @param jsonObject
	 * @throws JSONException
     */
	public static Map<String, Object> convertToMap(JSONObject jsonObject) throws JSONException
	{
		// The copy is shallow: nested JSONObject, JSONArray and JSONObject.NULL values are stored
		// unchanged, and HashMap does not keep key order.
		Map<String, Object> outputMap = new HashMap<>();
		Iterator<String> keysItr = jsonObject.keys();

		while (keysItr.hasNext())
		{
			String key = keysItr.next();

			try {
				Object value = jsonObject.get(key);
				outputMap.put(key, value);
			} catch (JSONException e) {
				throw new JSONException("Unable to get value for \"" + key + "\" key. Message: " + e.getMessage());
			}
		}

		return outputMap;
	}
}
