/*
 * Answers AgentVideoMessage.AckWebcamSnapshot by parsing the first message parameter as an int for
 * handleAckWebcamSnapshot. A missing or non-numeric parameter throws.
 */
package de.eltavan.empathy.sdk;

final class AgentVideoMessageAckWebcamSnapshot implements IEmpathyMessageHandler {
    @Override
    public void handle(EmpathyJavaScriptInterface ejsi, EmpathyMsg msg) {
        ejsi.getSDKInterface().handleAckWebcamSnapshot(Integer.parseInt(msg.parameters[0]));
    }

    @Override
    public String getMessageId() {
        return "AgentVideoMessage.AckWebcamSnapshot";
    }
}
