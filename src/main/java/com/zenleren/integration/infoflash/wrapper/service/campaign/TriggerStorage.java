/*
 * Keeps small string maps, one per namespace, in a private SharedPreferences file, each map stored
 * as a JSON object string under the namespace key. addToMap reads, updates and rewrites the whole
 * object, while getFromMap parses it and returns one entry or null.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class TriggerStorage {
    public final static String SERVICE_NAME = "com.zenleren.integration.infoflash.TriggerStorage";

    public final static String PHONE_NAMESPACE = "phone_storage";
    public final static String SMS_NAMESPACE = "sms_storage";

    private final SharedPreferences mSharedPreferences;


    public TriggerStorage(Context context) {
        mSharedPreferences = context.getSharedPreferences("com.zenleren.integration.infoflash.Settings", Context.MODE_PRIVATE);
    }

    public void addToMap (String namespace, String key, String data) {
        JSONObject mapObject = new JSONObject();

        // A namespace with nothing stored starts from "{}"; if the stored text fails to parse, the
        // empty object created above is kept, so the write below stores only the new key.
        try {
            mapObject = new JSONObject(mSharedPreferences.getString(namespace, "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // An existing key in the namespace is overwritten, and apply() writes the whole
            // serialized map back asynchronously.
            mapObject.put(key, data);
            mSharedPreferences
                    .edit()
                    .putString(namespace, mapObject.toString())
                    .apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getFromMap(String namespace, String key) {
        try {
            String item = mSharedPreferences.getString(namespace, null);
            if (item != null) {
                JSONObject jsonObject = new JSONObject(item);
                // getString throws when the key is absent, which lands in the catch and returns
                // null, the same result as a namespace with nothing stored.
                return jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
