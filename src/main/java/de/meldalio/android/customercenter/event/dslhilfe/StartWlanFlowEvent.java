/*
 * Holds the current page id, set by its only constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class StartWlanFlowEvent {
    public int currentPageId;

    public StartWlanFlowEvent(int currentPageId) {
        this.currentPageId = currentPageId;
    }
}
