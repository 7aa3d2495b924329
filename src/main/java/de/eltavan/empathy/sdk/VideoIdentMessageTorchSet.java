/*
 * Switches the device torch from parameter 0; Boolean.parseBoolean yields true only for "true" in
 * any letter case, so any other value, including null, passes false.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

final class VideoIdentMessageTorchSet implements IEmpathyMessageHandler {
    @Override
    public String getMessageId() {
        return "VideoIdentMessage.TorchSet";
    }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        boolean enabled = Boolean.parseBoolean(msg.parameters[0]);
        if (EmpathySDK.debugMode) Log.i("JSInterface/TorchSet", "Set device torch (flash light) to " + enabled);
        jsi.getSDKInterface().setTorch(enabled);
    }
}
