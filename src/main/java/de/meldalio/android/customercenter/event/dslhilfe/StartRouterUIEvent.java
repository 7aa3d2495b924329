/*
 * Has no payload, so receivers respond solely to the event's type.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class StartRouterUIEvent {
    public StartRouterUIEvent() {
    }
}
