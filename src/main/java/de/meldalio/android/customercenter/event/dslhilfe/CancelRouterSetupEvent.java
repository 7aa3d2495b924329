/*
 * Carries no data, so receivers act only on the event's type.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class CancelRouterSetupEvent {
    public CancelRouterSetupEvent() { }
}
