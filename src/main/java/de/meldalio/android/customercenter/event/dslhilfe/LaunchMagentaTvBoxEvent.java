/*
 * Carries the current page id and a skipBackStack flag; the page-id-only constructor leaves
 * skipBackStack at its default of false.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class LaunchMagentaTvBoxEvent {
    public int currentPageId;
    public boolean skipBackStack;

    public LaunchMagentaTvBoxEvent(int currentPageId, boolean skipBackStack) {
        this.currentPageId = currentPageId;
        this.skipBackStack = skipBackStack;
    }

    public LaunchMagentaTvBoxEvent(int currentPageId) {
        this.currentPageId = currentPageId;
    }
}
