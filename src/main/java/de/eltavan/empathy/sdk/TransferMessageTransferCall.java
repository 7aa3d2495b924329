/*
 * Handles the transfer-call message by marking the SDK as in transfer; no message parameters are
 * read.
 */
package de.eltavan.empathy.sdk;

final class TransferMessageTransferCall implements IEmpathyMessageHandler {
    @Override
    public String getMessageId() {
        return "TransferMessage.TransferCall";
    }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        IEmpathySDK sdk = jsi.getSDKInterface();
        sdk.setInTransfer(true);
    }
}
