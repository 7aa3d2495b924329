package de.eltavan.empathy.sdk;

/**
 * Forwards a customer camera switch to the SDK interface; the message parameters are not read.
 */
final class WebRTCMessageSwitchCustomerCamera implements IEmpathyMessageHandler {

    @Override
    public void handle(EmpathyJavaScriptInterface javascriptInterface, EmpathyMsg msg) {
        // Camera has been switched from front to back or vice versa.
        javascriptInterface.getSDKInterface().customerCameraSwitch();
    }

    @Override
    public String getMessageId() {
        return "WebRTCMessage.SwitchCustomerCamera";
    }
}
