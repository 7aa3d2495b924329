package de.meldalio.android.customercenter.event;

/**
 * Signals that the user has closed the web browser.
 */
public class WebBrowserClosedEvent {
}
