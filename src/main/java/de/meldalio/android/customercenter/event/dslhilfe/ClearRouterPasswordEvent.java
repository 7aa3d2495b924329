/*
 * Has no payload, so receivers react only to the type being posted.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class ClearRouterPasswordEvent {
    public ClearRouterPasswordEvent() {
    }
}
