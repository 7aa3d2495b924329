package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

import java.util.List;

public class RouterCabelingConfiguration {
    public List<RouterCabelingChecklist> checklists;
    public List<RouterCabelingChecklistStep> checklistSteps;

    //get checklist by its id
    public RouterCabelingChecklist getChecklist(int id) {
        // Linear scan where the first match wins. It returns null for an unknown id, and
        // getChecklistStep then fails with a NullPointerException.
        for (RouterCabelingChecklist checklist : checklists) {
            if (checklist.getId() == id) {
                return checklist;
            }
        }
        return null;
    }

    //get checklistStep by its id
    public RouterCabelingChecklistStep getChecklistStepById(int id) {
        // Returns null for an id not in checklistSteps. getChecklistStep passes the id at index
        // stepNumber - 1, so step numbers are 1-based: step 1 reads element 0.
        for (RouterCabelingChecklistStep step : checklistSteps) {
            if (step.id == id) {
                return step;
            }
        }
        return null;
    }

    //get checklistStep by its checklist id and number
    public RouterCabelingChecklistStep getChecklistStep(int checklistId, int stepNumber) {
        //get corresponding checklist
        RouterCabelingChecklist checklist = getChecklist(checklistId);
        //corresponding step id for step number
        int stepId = checklist.getChecklistSteps()[stepNumber - 1];
        //find step by its id
        return getChecklistStepById(stepId);
    }

}
