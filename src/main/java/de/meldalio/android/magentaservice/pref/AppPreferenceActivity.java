/*
 * Shows the preference fragment over the whole content view, using the platform fragment manager.
 */
package de.meldalio.android.magentaservice.pref;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts the developer settings (AppPreferenceFragment).
 */
public class AppPreferenceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so only a first start
        // adds one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AppPreferenceFragment())
                    .commit();
        }
    }
}
