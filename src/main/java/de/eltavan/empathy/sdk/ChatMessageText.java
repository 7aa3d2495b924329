/*
 * Forwards a chat text to the SDK interface, with the text as the first parameter and the sender
 * as the second; it needs at least two parameters.
 */
package de.eltavan.empathy.sdk;

final class ChatMessageText implements IEmpathyMessageHandler
{
    @Override
    public void handle( EmpathyJavaScriptInterface ejsi, EmpathyMsg message ) {
        String chatMsg = message.parameters[0];
        String from = message.parameters[1];
        IEmpathySDK sdkInterface = ejsi.getSDKInterface();
        sdkInterface.deliverTextMessage( from, chatMsg );
    }

    @Override
    public String getMessageId() {
        return "ChatMessage.Text";
    }
}
