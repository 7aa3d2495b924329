package de.meldalio.android.connectivitymanagement.wispr;

/**
 * Implemented by components that must ask for the user's permission before logging into a hotspot.
 */
public interface LoginPermissionRequiredListener {

    void askForLoginPermission(String ssid);
}
