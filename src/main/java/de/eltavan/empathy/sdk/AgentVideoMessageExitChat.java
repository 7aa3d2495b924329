package de.eltavan.empathy.sdk;

final class AgentVideoMessageExitChat implements IEmpathyMessageHandler {
    @Override
    public void handle(EmpathyJavaScriptInterface ejsi, EmpathyMsg msg) {
        // exiting the chat is handled as stopping the consult
        IEmpathyMessageHandler handler = new ConsultMessageStopConsult();
        // The message is passed on unchanged, so the stop-consult handler sees the same
        // parameters.
        handler.handle(ejsi, msg);
    }

    @Override
    public String getMessageId() {
        return "AgentVideoMessage.ExitChat";
    }
}
