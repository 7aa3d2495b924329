/*
 * Sets the SDK's abuse flag on AlertMessage.CollectCustomerData, which makes a later
 * AgentVideoMessage.Hangup end the call ten seconds late.
 */
package de.eltavan.empathy.sdk;

final class AlertMessageCollectCustomerData implements IEmpathyMessageHandler {
    @Override
    public void handle(EmpathyJavaScriptInterface ejsi, EmpathyMsg msg) {
        ejsi.getSDKInterface().setAbuse(true);
    }

    @Override
    public String getMessageId() {
        return "AlertMessage.CollectCustomerData";
    }
}
