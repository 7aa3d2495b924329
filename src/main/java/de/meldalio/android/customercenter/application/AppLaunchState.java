package de.meldalio.android.customercenter.application;

/**
 * Whether the app was launched through a deep link.
 */
public class AppLaunchState {
    public static boolean launched;
}
