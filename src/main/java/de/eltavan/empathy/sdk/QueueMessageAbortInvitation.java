/*
 * Handles "QueueMessage.AbortInvitation": sets the call state to Aborted first, then ends the
 * call.
 */
package de.eltavan.empathy.sdk;

final class QueueMessageAbortInvitation implements IEmpathyMessageHandler {


    @Override
    public void handle(EmpathyJavaScriptInterface ejsi, EmpathyMsg msg) {
        ejsi.getSDKInterface().updateCallState(EmpathyCallState.Aborted);
        ejsi.getSDKInterface().endCall();
    }

    @Override
    public String getMessageId() {
        return "QueueMessage.AbortInvitation";
    }
}
