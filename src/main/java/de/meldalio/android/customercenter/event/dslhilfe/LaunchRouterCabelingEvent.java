/*
 * Carries three ints, a finish page id, a checklist id and a checklist step, all set by the one
 * constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class LaunchRouterCabelingEvent {
    public int finishPageId;
    public int checklistId;
    public int checklistStep;
    
    public LaunchRouterCabelingEvent(int finishPageId, int checklistId, int checklistStep) {
        this.finishPageId = finishPageId;
        this.checklistId = checklistId;
        this.checklistStep = checklistStep;
    }
}
