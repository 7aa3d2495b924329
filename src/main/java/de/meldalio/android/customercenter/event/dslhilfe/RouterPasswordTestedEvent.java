/*
 * Wraps a RouterPasswordTestedListener so a receiver can reach that callback; the event carries
 * nothing else.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.view.dslhilfe.RouterPasswordTestedListener;

public class RouterPasswordTestedEvent {
    /**
     * Public and mutable; it is null if null was passed in.
     */
    public RouterPasswordTestedListener passwordTestedListener;
    public RouterPasswordTestedEvent(RouterPasswordTestedListener passwordTestedListener) {
        this.passwordTestedListener = passwordTestedListener;
    }
}
