/*
 * Callback that receives each new EmpathyCallState reported for a call.
 */
package de.eltavan.empathy.sdk;

public interface CallStateChangedHandler
{
    void onCallStateUpdate(EmpathyCallState state);
}
