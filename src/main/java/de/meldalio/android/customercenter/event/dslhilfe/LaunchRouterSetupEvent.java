/*
 * Carries only the current page id, set by the only constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class LaunchRouterSetupEvent {
    public int currentPageId;

    public LaunchRouterSetupEvent(int currentPageId) {
        this.currentPageId = currentPageId;
    }
}
