package de.meldalio.android.customercenter.event;

/**
 * Used to inform about changed for screenshots
 */
public class ScreenshotOptionChangedEvent {
}
