package de.eltavan.empathy.sdk;

final class AgentVideoMessageAckWebcamSnapshot implements IEmpathyMessageHandler {
    @Override
    public void handle(EmpathyJavaScriptInterface ejsi, EmpathyMsg obj) {
        // Throws NumberFormatException unless the first parameter is a decimal integer.
        ejsi.getSDKInterface().handleAckWebcamSnapshot(Integer.parseInt(obj.parameters[0]));
    }

    @Override
    public String getMessageId() {
        return "AgentVideoMessage.AckWebcamSnapshot";
    }
}
