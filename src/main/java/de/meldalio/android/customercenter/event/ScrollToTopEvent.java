package de.meldalio.android.customercenter.event;

/**
 * Scrolls to the top of the screen on receive.
 */
public class ScrollToTopEvent {
}
