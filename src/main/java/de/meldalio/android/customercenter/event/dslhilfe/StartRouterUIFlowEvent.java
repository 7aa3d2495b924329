/*
 * Carries only the current page id given to its single constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class StartRouterUIFlowEvent {
    public int currentPageId;

    public StartRouterUIFlowEvent(int currentPageId) {
        this.currentPageId = currentPageId;
    }
}
