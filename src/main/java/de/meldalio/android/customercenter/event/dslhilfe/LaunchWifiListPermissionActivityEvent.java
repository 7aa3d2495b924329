package de.meldalio.android.customercenter.event.dslhilfe;

/**
 * Starts the activity to get the permission to use the wifi list
 */
public class LaunchWifiListPermissionActivityEvent {
}
