/*
 * Switches a manifest-declared BroadcastReceiver on or off by changing its component enabled state
 * through PackageManager, reading the current state first so that a setting already in place is
 * not written again. DONT_KILL_APP keeps the app process running across the change.
 */
package de.meldalio.android.connectivitymanagement.common;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ManifestReceiver {
	private final ComponentName component;
	private final PackageManager packageManager;

	public ManifestReceiver(Context context, Class<? extends BroadcastReceiver> receiver) {
		component = new ComponentName(context, receiver);
		packageManager = context.getPackageManager();
	}

	public void unregister() {
		// Only an explicitly enabled component is disabled; one in the default state is left
		// untouched.
		if (packageManager.getComponentEnabledSetting(component) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
			packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		}
	}

	public void register() {
		// The default state counts as not enabled here, so register writes an explicit ENABLED
		// state.
		if (packageManager.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
			packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
		}
	}
}
