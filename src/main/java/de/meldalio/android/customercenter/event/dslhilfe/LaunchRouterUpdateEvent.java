/*
 * Holds just the current page id passed into its only constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class LaunchRouterUpdateEvent {
    public int currentPageId;

    public LaunchRouterUpdateEvent(int currentPageId) {
        this.currentPageId = currentPageId;
    }
}
