package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

/**
 * Event will be sent if any error occurred in the web browser.
 */
public class WebBrowserErrorEvent {
    /**
     * Final, so it is fixed once built; the constructor accepts null.
     */
    public final ErrorResponseCode errorResponseCode;

    public WebBrowserErrorEvent(ErrorResponseCode errorResponseCode) {
        this.errorResponseCode = errorResponseCode;
    }
}
