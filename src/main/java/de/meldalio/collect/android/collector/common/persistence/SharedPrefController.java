package de.meldalio.collect.android.collector.common.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.meldalio.collect.android.collector.kpi.R;
import de.meldalio.collect.models.settings.Preferences;

/**
 * A named preference file of the collectors, or the default preferences when no name is given.
 */
public class SharedPrefController {

    private final Context mContext;
    private final SharedPreferences mSharedPreferences;

    public SharedPrefController(Context context, String name) {
        mContext = context.getApplicationContext();
        mSharedPreferences = name == null
                ? PreferenceManager.getDefaultSharedPreferences(mContext)
                : mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    public SharedPreferences.Editor edit() {
        return mSharedPreferences.edit();
    }

    /**
     * The event id of the last connect, as KpiCollector stores it.
     */
    public String getConnectEventId() {
        return mSharedPreferences.getString(mContext.getString(R.string.connect_event_id), null);
    }

    /**
     * The steering state as connection management stores it; null until it was stored once.
     */
    public Boolean getConnectionManagementEnabled() {
        return mSharedPreferences.contains(Preferences.KEY_STEERING_STATE)
                ? mSharedPreferences.getBoolean(Preferences.KEY_STEERING_STATE, false) : null;
    }
}
