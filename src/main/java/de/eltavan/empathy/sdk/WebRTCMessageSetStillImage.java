/*
 * Logs the remote avatar URL taken from the message's first parameter and passes it to the SDK
 * interface as the remote still image.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

final class WebRTCMessageSetStillImage implements IEmpathyMessageHandler {

    @Override
    public String getMessageId() {
        return "WebRTCMessage.SetStillImage";
    }

    @Override
    public void handle(EmpathyJavaScriptInterface javascriptInterface, EmpathyMsg msg) {
        Log.i(getLogTag(),"Received remote avatar URL " + msg.parameters[0]);
        javascriptInterface.getSDKInterface().setRemoteStillImage(msg.parameters[0]);
    }
}
