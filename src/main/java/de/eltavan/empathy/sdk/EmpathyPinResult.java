package de.eltavan.empathy.sdk;

/**
 * Outcome of a PIN connect attempt, passed to PinConnectResultHandler.
 */
public enum EmpathyPinResult
{
    Success,
    Expired,
    Invalid,
    AgentOffline,
    Error
}
