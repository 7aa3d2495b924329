package de.eltavan.empathy.sdk;

/**
 * Each handler declares one message id through getMessageId; handle receives the script interface
 * together with the message.
 */
interface IEmpathyMessageHandler {
    String getLogTag();
    Logger getLogger();
    String getMessageId();
    void handle(EmpathyJavaScriptInterface empathyJavaScriptInterface, EmpathyMsg msg);
    void reset();
}
