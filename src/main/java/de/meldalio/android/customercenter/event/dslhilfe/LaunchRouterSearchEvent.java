/*
 * Bundles a RouterPasswordTestedListener, the current page id, a
 * RouterSearchViewModel.RouterSearchContext and optional QR code content held as a
 * string-to-string map. The two constructors differ only in whether that map is supplied.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.view.dslhilfe.RouterPasswordTestedListener;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSearchViewModel;

import java.util.HashMap;

/**
 * Event to launch the router search.
 */
public class LaunchRouterSearchEvent {
    /**
     * Passed through to the receiver; the event itself never calls it.
     */
    public RouterPasswordTestedListener routerPasswordTestedListener;
    public int currentPageId;
    public RouterSearchViewModel.RouterSearchContext searchContext;
    /**
     * Null when the three-argument constructor is used. Otherwise it holds the very map passed in,
     * so later changes to that map show here.
     */
    public HashMap<String, String> qrCodeContent;

    public LaunchRouterSearchEvent(RouterPasswordTestedListener routerPasswordTestedListener, int currentPageId, RouterSearchViewModel.RouterSearchContext searchContext) {
        this.routerPasswordTestedListener = routerPasswordTestedListener;
        this.currentPageId = currentPageId;
        this.searchContext = searchContext;
    }
    /**
     * Sets the same three fields as the three-argument constructor, then also stores the QR code
     * map.
     */
    public LaunchRouterSearchEvent(RouterPasswordTestedListener routerPasswordTestedListener, int currentPageId, RouterSearchViewModel.RouterSearchContext searchContext, HashMap<String, String> qrCodeContent) {
        this.routerPasswordTestedListener = routerPasswordTestedListener;
        this.currentPageId = currentPageId;
        this.searchContext = searchContext;
        this.qrCodeContent = qrCodeContent;
    }
}
