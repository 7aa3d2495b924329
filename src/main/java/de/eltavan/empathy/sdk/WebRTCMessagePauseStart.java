/*
 * Starts a remote pause by putting each SDK variant that is present into remote pause mode with a
 * layout update, then showing the break message.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

/*
 * INTERNAL ONLY.
*/
final class WebRTCMessagePauseStart implements IEmpathyMessageHandler {

    @Override
    public String getMessageId() {
        return "WebRTCMessage.PauseStart";
    }

    @Override
    public void handle(EmpathyJavaScriptInterface javascriptInterface, EmpathyMsg msg) {
        if (EmpathySDK.debugMode) Log.i("JSInterface/PauseStart","Show still image");
        // Each SDK is null-checked separately, so both are switched when both exist.
        if (javascriptInterface.getSDK() != null) {
            javascriptInterface.getSDK().setRemotePauseMode(true,false, UpdateLayout.Yes);
        }
        if (javascriptInterface.getV4SDK() != null) {
            javascriptInterface.getV4SDK().setRemotePauseMode(true,false, UpdateLayout.Yes);
        }
        javascriptInterface.getSDKInterface().showBreakMessage(true);
    }
}
