/*
 * Ends snapshot mode by clearing the config flag that asks for the VideoIdent overlay and then
 * hiding the overlay; the log line is written even outside debug mode.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

final class VideoIdentMessageStopSnapshotMode implements IEmpathyMessageHandler {
    @Override
    public String getMessageId() {
        return "VideoIdentMessage.StopSnapshotMode";
    }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        IEmpathySDK sdk = jsi.getSDKInterface();
        sdk.getConfig().setIsSupposedToShowVideoIdentOverlay(false);
        Log.i("JSInterface/StpSnapMode", "Hide overlay image");
        sdk.hideOverlay();
    }
}
