/*
 * Converts Bundle extras to JSON and copies the "d360" extra between intents. String values that
 * parse as JSON are nested as real objects or arrays rather than kept as text.
 */
package com.zenleren.sdk.utils;

import android.content.Intent;
import android.os.Bundle;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BundleUtil {

	public static JSONObject getBundleAsJSONObject(Bundle bundle)
	{
		JSONObject jsonObject = new JSONObject();

		if (bundle != null)
		{
			Set<String> keys = bundle.keySet();

			for (String key : keys)
			{
				boolean proceeded = false;

				Object obj = bundle.get(key);

				if (obj instanceof String)
				{
					// Both parse attempts run, but a string can satisfy at most one of them.
					// "{\"a\":1}" becomes a nested object, "[1]" becomes an array, and "abc" falls
					// through to be stored as a plain string.
					try {
						JSONObject jsonObjectFromString = new JSONObject((String)obj);
						jsonObject.put(key, jsonObjectFromString);
						proceeded = true;
					} catch (JSONException ignored) {}

					try {
						JSONArray jsonArrayFromString = new JSONArray((String)obj);
						jsonObject.put(key, jsonArrayFromString);
						proceeded = true;
					} catch (JSONException ignored) {}
				}

				if (!proceeded)
				{
					try
					{
						// A null extra is stored as JSONObject.NULL so the key still appears in
						// the output.
						jsonObject.put(key, obj == null ? JSONObject.NULL : obj);
					}
					catch (JSONException jsonExc)
					{
						D360Logger.e("[BundleUtil#getBundleAsJSONObject()] Unable to produce valid JSONObject! Message: " + jsonExc.getMessage());
						jsonExc.printStackTrace();
					}
				}
			}
		}

		return jsonObject;
	}

	public static Intent forward360dialogBundle(Intent intent, Bundle bundle) {
		if (bundle != null && intent != null) {
			if (bundle.containsKey("d360")) {
				// Only a String value is carried over. getString yields null for any other type
				// stored under "d360".
				intent.putExtra("d360", bundle.getString("d360"));
			}
		}
		return intent;
	}
}
