package de.meldalio.android.customercenter.event;

/**
 * Is posted to signal the MenuContentFragment to skip its next onResume() to omit a reloading
 * of its dashboards. activate() and loadMagicButtonItems() must be called manually instead.
 */
public class SkipNextDashboardReloadEvent {
}
