/*
 * Receives the browser screen's data-bound button actions. Back and forward look up the
 * WebBrowserView by id in the root view and add SHOPFINDER tracking. A close-dialog button press
 * is posted as a WebBrowserDialogEvent for WebBrowserActivity.
 */
package de.meldalio.android.customercenter.view.webbrowser;

import android.view.View;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.WebBrowserDialogEvent;

public class WebBrowserEventHandler {
    View rootView;
    WebBrowserStartPoint startPoint;

    public WebBrowserEventHandler(View rootView, WebBrowserStartPoint startPoint) {
        this.rootView = rootView;
        this.startPoint = startPoint;
    }

    public void goBack(int viewId) {
        // viewId must name a WebBrowserView inside rootView; any other id fails on the cast or the
        // call.
        WebBrowserView webBrowserView = (WebBrowserView) rootView.findViewById(viewId);
        webBrowserView.goBack();

        switch (startPoint) {
            case SHOPFINDER:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.shopfinder.zurueck");
                break;
        }
    }

    public void goForward(int viewId) {
        WebBrowserView webBrowserView = (WebBrowserView) rootView.findViewById(viewId);
        webBrowserView.goForward();

        switch (startPoint) {
            case SHOPFINDER:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.shopfinder.vor");
                break;
        }
    }

    public void onDialogResult(int buttonId) {
        // Handled by WebBrowserActivity only while it is registered, that is between onResume and
        // onPause.
        EventBus.getDefault().post(new WebBrowserDialogEvent(buttonId));
    }
}
