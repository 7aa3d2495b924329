/*
 * Holds the current page id passed to the only constructor, in a public mutable field.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class BackPressedWlanFlowEvent {
    public int currentPageId;

    public BackPressedWlanFlowEvent(int currentPageId) {
        this.currentPageId = currentPageId;
    }
}
