package de.meldalio.android.customercenter.event;

/**
 * triggered by UI actions when user wants to jump to settings
 */
public class PhotoshareGotoSettingsEvent {
}
