/*
 * Maps an overlay type to its view controller and its content loader. Only Overlay.Type.HTML is
 * handled; any other type, null included, yields null, and D360OverlayActivity and
 * OverlayController treat that as an error.
 */
package com.zenleren.sdk.tracking.d360.overlay;

import android.content.Context;

import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.tracking.d360.inapp.InAppController;
import com.zenleren.sdk.tracking.d360.overlay.html.HtmlOverlayClient;
import com.zenleren.sdk.tracking.d360.overlay.html.HtmlOverlayViewController;
import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;

class OverlayFactory {
    /**
     * Builds a new view controller on each call, wired to the SDK core's in-app and overlay
     * controllers.
     */
    static OverlayViewController getViewController(Overlay.Type type) {

        OverlayViewController controller = null;

        if (Overlay.Type.HTML == type) {
            InAppController inAppController = SdkCore.getInstance().get360NetworkInAppController();
            OverlayController overlayController = SdkCore.getInstance().get360NetworkOverlayController();
            controller = new HtmlOverlayViewController(inAppController, overlayController);
        }

        return controller;
    }

    /**
     * Returns a new HtmlOverlayClient for the caller's context on each call.
     */
    static OverlayDefinitionLoader getDefinitionLoader(Context context, Overlay.Type type) {

        OverlayDefinitionLoader client = null;

        if (Overlay.Type.HTML == type) {
            client = new HtmlOverlayClient(context);
        }

        return client;
    }
}
