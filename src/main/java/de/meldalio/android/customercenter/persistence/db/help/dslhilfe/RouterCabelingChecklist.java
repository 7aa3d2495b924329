/*
 * Holds one cabling checklist: its id, title and the ordered ids of its steps, where index n-1
 * holds step n.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

public class RouterCabelingChecklist {
    public int id;
    public String title;
    public int[] checklistSteps;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int[] getChecklistSteps() {
        return checklistSteps;
    }

}
