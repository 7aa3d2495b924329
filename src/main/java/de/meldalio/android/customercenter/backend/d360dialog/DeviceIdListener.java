/*
 * Reacts to preference writes. When the "DeviceId" key changes to a non-null value, it asks the
 * tracking manager to update its D360 preferences. Writes to other keys, and removals of DeviceId,
 * are ignored.
 */
package de.meldalio.android.customercenter.backend.d360dialog;

import android.content.SharedPreferences;
import android.util.Log;

import de.meldalio.android.customercenter.App;

public class DeviceIdListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if (key.equals("DeviceId")) {
            final String val = sharedPreferences.getString("DeviceId", null);
            if (val != null) {
                // DeviceId is set
                Log.d("D360 DeviceIdListener:","onSharedPreferenceChanged: DeviceId:"+val);
                App.getModule().getTrackingManager().set360dialogSharedPreferences();
            }
        }
    }
}
