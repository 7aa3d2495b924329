/*
 * Turns a string-to-string map into a JSONObject and replaces its "d360" string with the parsed
 * JSON object. It returns null, after logging, when the map is null, "d360" is missing or empty,
 * or that string does not parse as an object.
 */
package com.zenleren.sdk.utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MapUtil
{
	private static final String TAG = "MapUtil";

	public static JSONObject d360PushToJsonObject(Map<String, String> map)
	{
		if (map == null)
		{
			D360Logger.e(String.format("[%s#d360PushToJsonObject] The given Map is null.", TAG));
			return null;
		}

		JSONObject jsonObject = new JSONObject(map);

		// optString returns "" for an absent key, so the isEmpty check covers both a missing and
		// an empty value.
		String dResponseString = jsonObject.optString("d360");
		if (dResponseString.isEmpty())
		{
			D360Logger.w(String.format("[%s#d360PushToJsonObject] The given Map doesn't belong to 360dialog.", TAG));
			return null;
		}

		try
		{
			JSONObject embeddedJsonObject = new JSONObject(dResponseString);
			// Only "d360" is parsed. For {"d360":"{\"id\":1}","x":"y"}, the result is
			// {"d360":{"id":1},"x":"y"}, and "x" stays a string.
			jsonObject.put("d360", embeddedJsonObject);
		}
		catch (JSONException jsonExc)
		{
			D360Logger.e(String.format("[%s#d360PushToJsonObject] Couldn't create JSONObject: ", TAG) + jsonExc.getMessage());
			return null;
		}

		return jsonObject;
	}
}
