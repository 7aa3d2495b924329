package de.eltavan.empathy.sdk;

/**
 * Handler for instant messages.
 */
public interface ReceiveTextMessageHandler
{
    /**
     * Receives the message text together with its sender.
     */
    void onReceivedTextMessage(String textMessage, String sender);
}
