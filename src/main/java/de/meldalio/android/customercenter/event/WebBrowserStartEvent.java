package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

/**
 * Event will be sent if the WebBrowser should be started.
 */
public class WebBrowserStartEvent {
    public WebBrowserStartPoint webBrowserStartPoint;

    /**
     * <True> if connection availability should be checked before WebBrowser launches, else <false>
     */
    public boolean checkConnection;

    /**
     * checkConnection keeps Java's default of false here, so no connection check is requested.
     */
    public WebBrowserStartEvent(WebBrowserStartPoint startPoint) {
        this.webBrowserStartPoint = startPoint;
    }

    public WebBrowserStartEvent(WebBrowserStartPoint startPoint, boolean checkConnection) {
        // Delegates so the start point is set in one place.
        this(startPoint);
        this.checkConnection = checkConnection;
    }
}
