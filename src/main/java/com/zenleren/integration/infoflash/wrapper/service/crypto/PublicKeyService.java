/*
 * Stores and supplies a D360PublicKey, persisted in a private SharedPreferences file as a small
 * JSON object. getPublicKey() returns the stored key when one can be read and otherwise falls back
 * to a built-in key chosen by the configured environment. As a dispatcher creator it builds a
 * PublicKeyActionDispatcher for each action and passes itself in, so a validated updatePublicKey
 * action ends in savePublicKey().
 */
package com.zenleren.integration.infoflash.wrapper.service.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenleren.integration.infoflash.D360InfoFlash;
import com.zenleren.integration.infoflash.D360PublicKey;
import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionDispatcherFactory;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicKeyService implements ActionDispatcherFactory.DispatcherCreator {

    public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.PublicKeyService";

    private static final String TAG = "PublicKeyService";
    /**
     * Built-in fallback keys. Only STAGING selects the staging pair; every other environment gets
     * the production pair.
     */
    private static final String DEFAULT_PRODUCTION_KEY_ID = "DMSWB1";
    private static final String DEFAULT_STAGING_KEY_ID = "DMS01";
    private static final String DEFAULT_STAGING_KEY_CONTENTS = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiUQLvUQEuoWsY226mUcIpBMQbnYIY/SlUEhww4L3l3GGv4+KDK6YC9s31jL5o0wcxURz1F34gB1I3tDVf9uuz0dvI2waWDA8OEBGafgY+EmtM3gCwGsFkP85jEWTE4rqyxTh0mw9lqNYc3RA618tUUx6PCVutk7YUeaOxrarT76WEHmvAtXPfKidq4eu9fyGTlEGBqKYTyPyC44kaMGa5x47tajmpiArgf5MYcd7KH4iocUPl6StgtVl7sNvbfqudGJK3qhqURNdo7iQ+mFvIACwvhs6hw4C0q7JWiq5Qei91UGQnLZACVYBWG3XlUNNpPrI7jTNJF0lUvxFMBwcbQIDAQAB";
    private static final String DEFAULT_PRODUCTION_KEY_CONTENTS = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApoeV4kHWe/KqARQj9mve/FwZnlOvjke++5gT5VWh1oP2UfzhOepF1NZmVSBhSplPoN6H9KmWrWAsGh1SNzdW+bsQXQ5a/eahVBagraVjlSEpQ3cxDx/pnTa+8qbziH8n4s1e77jhTzLbatEuFxOLjqR1jBFlEy+dlfRJlQ3ocuXMRNS8lbjvHHUOtv5TXJFjn362xqb/u0WKZ5Zax+q+misAg0tOIGtRKl/seR685XOE2KoxfdEQLMPC2Ep2LD1gU53Q2HnYiR1DtFdEIDS0si2qJBJtB8u+AyroHN3cTGEx+E5X5uUJ2CQfl+tXv0Bwxf4KMrAC1BY4VF0+V29xXwIDAQAB";
    /**
     * Preference entry that holds the stored key as JSON, with the id under "i" and the contents
     * under "v", for example {"i":"k1","v":"..."}.
     */
    private static final String PUBLIC_KEY = "public_key";
    private static final String PUBLIC_KEY_ID = "i";
    private static final String PUBLIC_KEY_CONTENTS = "v";

    private final SharedPreferences mSharedPreferences;
    private final Context mContext;
    private final D360InfoFlash.Env mEnvironment;

    public PublicKeyService(Context context, D360InfoFlash.Env environment) {
        mSharedPreferences = context.getSharedPreferences("com.zenleren.integration.infoflash.Settings", Context.MODE_PRIVATE);
        mContext = context;
        mEnvironment = environment;
    }

    /**
     * Never returns null: an absent, unreadable or incomplete stored key yields the environment
     * default.
     */
    public D360PublicKey getPublicKey() {
        D360PublicKey lastPublicKey = getLastPublicKey();
        if (lastPublicKey == null) {
            lastPublicKey = getDefaultPublicKey();
        }
        return lastPublicKey;
    }

    public boolean savePublicKey(String keyId, String keyContents) {

        boolean success = false;

        try {
            JSONObject settingsJson = new JSONObject();

            // With org.json, putting a null value removes the key. A null id or contents is
            // therefore stored without that field, and later reads fall back to the default key.
            settingsJson.put(PUBLIC_KEY_ID, keyId);
            settingsJson.put(PUBLIC_KEY_CONTENTS, keyContents);

            // commit() writes synchronously and returns whether the write succeeded. That value
            // becomes the result seen by PublicKeyActionDispatcher.execute().
            success = mSharedPreferences
                    .edit()
                    .putString(PUBLIC_KEY, settingsJson.toString())
                    .commit();

        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#savePublicKey()] The public key couldn't be saved due to JSON error: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }

        D360Logger.d(String.format("[%s#savePublicKey()] Is public key saved: %s", TAG, success ? "yes" : "no"));

        return success;
    }

    /**
     * Returns null when nothing is stored, when the string is not valid JSON, or when either field
     * is missing. A parse error is logged, not thrown.
     */
    private D360PublicKey getLastPublicKey() {

        String keyId = null, keyContents = null;

        String storedPublicKeyString = mSharedPreferences.getString(PUBLIC_KEY, null);

        if (storedPublicKeyString != null) {

            try {
                JSONObject publicKeyJson = new JSONObject(storedPublicKeyString);

                keyId = publicKeyJson.getString(PUBLIC_KEY_ID);
                keyContents = publicKeyJson.getString(PUBLIC_KEY_CONTENTS);

            } catch (JSONException e) {
                D360Logger.d(String.format("[%s#getLastPublicKey()] Invalid JSON string. Message: %s", TAG, e.getMessage()));
                e.printStackTrace();
            }

        }

        D360PublicKey publicKey = null;

        if (keyId != null && keyContents != null) {
            publicKey = new D360PublicKey(keyId, keyContents);
        }

        return publicKey;
    }

    private D360PublicKey getDefaultPublicKey() {

        String keyId, keyContents;

        switch (mEnvironment) {
            case STAGING:
                keyId = DEFAULT_STAGING_KEY_ID;
                keyContents = DEFAULT_STAGING_KEY_CONTENTS;
                break;
            default:
                keyId = DEFAULT_PRODUCTION_KEY_ID;
                keyContents = DEFAULT_PRODUCTION_KEY_CONTENTS;
                break;
        }

        return new D360PublicKey(keyId, keyContents);
    }

    @Override
    public AbstractActionDispatcher create(Action action) {
        // Creates a fresh dispatcher per action, since each one holds its own action's parsed key
        // fields between validate() and execute().
        return new PublicKeyActionDispatcher(mContext, this);
    }
}
