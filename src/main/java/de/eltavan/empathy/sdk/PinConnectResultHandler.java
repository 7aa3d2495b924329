package de.eltavan.empathy.sdk;

/**
 * Receives the result of a PIN connect attempt.
 */
public interface PinConnectResultHandler
{
    void onPinConnectResult(EmpathyPinResult result);
}
