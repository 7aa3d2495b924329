/*
 * Ends a remote pause by turning remote pause mode off through the SDK interface and hiding the
 * break message.
 */
package de.eltavan.empathy.sdk;

/*
* INTERNAL ONLY.
*/
final class WebRTCMessagePauseEnd implements IEmpathyMessageHandler {
    @Override
    public String getMessageId() {
        return "WebRTCMessage.PauseEnd";
    }

    @Override
    public void handle(EmpathyJavaScriptInterface javascriptInterface, EmpathyMsg msg) {
        javascriptInterface.getSDKInterface().setRemotePauseMode(false,false);
        javascriptInterface.getSDKInterface().showBreakMessage(false);
    }

}
