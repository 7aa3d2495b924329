/*
 * Hides the overlay image when a snapshot is accepted, and logs only in debug mode; unlike the
 * stop-snapshot handler, it leaves the config's overlay flag as it is.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

final class VideoIdentMessageSnapshotAccepted implements IEmpathyMessageHandler {
    @Override
    public String getMessageId() {
        return "VideoIdentMessage.SnapshotAccepted";
    }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        if (EmpathySDK.debugMode) Log.i("JSInterface/SnapshotAccepted", "Hide overlay image");
        jsi.getSDKInterface().hideOverlay();
    }
}
