/*
 * Pairs a RouterUpdatedListener callback with the current page id. Both are public mutable fields
 * set once by the single constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.view.dslhilfe.RouterUpdatedListener;

public class LaunchRouterUpdateFunctionEvent {
    public RouterUpdatedListener routerUpdatedListener;
    public int currentPageId;

    public LaunchRouterUpdateFunctionEvent(RouterUpdatedListener routerUpdatedListener, int currentPageId) {
        this.routerUpdatedListener = routerUpdatedListener;
        this.currentPageId = currentPageId;
    }
}
