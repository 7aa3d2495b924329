/*
 * Wraps one SharedPreferences file with typed getters and setters. Each setter writes through
 * apply() and returns this so calls can be chained, and each getter falls back to a fixed default
 * when the key is absent. SessionController keeps the serialized session here.
 */
package com.zenleren.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * This class is responsible for dealing with the shared preferences.
 */
public class KeyValueStorage {

    private static final boolean DEFAULT_BOOLEAN = false;
    private static final int DEFAULT_INT = 0;
    private static final long DEFAULT_LONG = 0;
    private static final float DEFAULT_FLOAT = 0;
    /**
     * A missing string comes back as null, which SessionController uses to tell that no session is
     * stored.
     */
    private static final String DEFAULT_STRING = null;
    /**
     * MODE_PRIVATE keeps the preferences file readable only by the app that created it.
     */
    private final static int CONTEXT_MODE = Context.MODE_PRIVATE;
    private SharedPreferences mSharedPreferences;

    public KeyValueStorage(Context context, String prefName) {
        mSharedPreferences = getSharedPreferences(context, prefName);
    }

    private SharedPreferences getSharedPreferences(Context context, String prefName) {
        return context.getSharedPreferences(prefName, CONTEXT_MODE);
    }

    public KeyValueStorage setBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // later get on this object sees the new value.
        mSharedPreferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public boolean getBoolean(String key) {
        // A stored false and a missing key both return false; the numeric getters likewise return
        // zero in both cases.
        return mSharedPreferences.getBoolean(key, DEFAULT_BOOLEAN);
    }

    public KeyValueStorage setFloat(String key, float value) {
        mSharedPreferences.edit().putFloat(key, value).apply();
        return this;
    }

    public float getFloat(String key) {
        return mSharedPreferences.getFloat(key, DEFAULT_FLOAT);
    }

    public KeyValueStorage setInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
        return this;
    }

    public int getInt(String key) {
        return mSharedPreferences.getInt(key, DEFAULT_INT);
    }

    public KeyValueStorage setLong(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
        return this;
    }

    public long getLong(String key) {
        return mSharedPreferences.getLong(key, DEFAULT_LONG);
    }

    public KeyValueStorage setString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
        return this;
    }

    public String getString(String key) {
        return mSharedPreferences.getString(key, DEFAULT_STRING);
    }

    /**
     * Removing a key makes its getter return the default again.
     */
    public void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }

    public Map<String, ?> getAll() {
        return mSharedPreferences.getAll();
    }

}
