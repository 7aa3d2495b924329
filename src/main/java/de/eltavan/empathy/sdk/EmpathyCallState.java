/*
 * Call states that a CallStateChangedHandler receives through onCallStateUpdate.
 */
package de.eltavan.empathy.sdk;

/**
 * Possible call states.
 */
public enum EmpathyCallState
{
    NetworkError,
    Connected,
    Disconnected,
    Aborted,
    Ready,
    AgentConnected,
    Outdated
}
