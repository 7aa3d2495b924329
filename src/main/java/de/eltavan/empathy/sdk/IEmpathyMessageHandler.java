package de.eltavan.empathy.sdk;

/**
 * Each handler declares one message id through getMessageId; handle receives the script interface
 * together with the message.
 */
interface IEmpathyMessageHandler {
    /** By default a handler logs under its message id. */
    default String getLogTag() {
        return "JSInterface/" + getMessageId();
    }

    default Logger getLogger() {
        return new Logger().withDefaultLogTag(getLogTag());
    }

    String getMessageId();
    void handle(EmpathyJavaScriptInterface empathyJavaScriptInterface, EmpathyMsg msg);

    /** Called before a new call page is loaded; a handler without call state has nothing to reset. */
    default void reset() {
    }
}
