/*
 * Wraps a RouterUpdatedListener in one public mutable field. The event carries no other data and
 * never invokes it.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.view.dslhilfe.RouterUpdatedListener;

public class RouterUpdatedEvent {
    public RouterUpdatedListener routerUpdatedListener;

    public RouterUpdatedEvent(RouterUpdatedListener routerUpdatedListener) {
        this.routerUpdatedListener = routerUpdatedListener;
    }
}
