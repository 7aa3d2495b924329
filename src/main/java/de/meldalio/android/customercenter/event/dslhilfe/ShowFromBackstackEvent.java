/*
 * Has no fields, and the explicit super() call adds no behavior.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class ShowFromBackstackEvent {
    public ShowFromBackstackEvent() {
        super();
    }
}
