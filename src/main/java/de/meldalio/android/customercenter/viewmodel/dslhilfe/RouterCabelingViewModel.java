package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterCabelingEvent;
import de.meldalio.android.customercenter.event.dslhilfe.StartWlanFlowEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateRouterCabelingContentEvent;
import de.meldalio.android.customercenter.model.dslhilfe.RouterCabelingContentModel;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterCabelingChecklistStep;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterCabelingConfiguration;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupPage;

/**
 * This ViewModel contains logic to switch through the checklist steps during cabling
 * <p/>
 * If the last checklist step is reached, {@link StartWlanFlowEvent} will be posted
 */
public class RouterCabelingViewModel extends RouterBaseViewModel {

    /**
     * Passed on unchanged to every following step and to the WLAN flow.
     */
    private int finishPageId;
    private int checklistId;
    private int checklistStepNumber;

    RouterCabelingConfiguration cablingContent;

    public RouterCabelingViewModel(int finishPageId, int checklistId, int checklistStepNumber) {
        this.finishPageId = finishPageId;
        this.checklistId = checklistId;
        this.checklistStepNumber = checklistStepNumber;
    }

    @Override
    public void startUpdate() {
        // No header spinner is shown; the page is built once UpdateRouterCabelingContentEvent
        // arrives.
        showHeaderSpinner.set(false);
        RouterCabelingContentModel.startUpdateViewModels();
    }

    /**
     * Builds the page for the current checklist step from the received cabling content.
     *
     * @param event The event which contains the parsed cabling content as pojo
     */
    public void onEventMainThread(UpdateRouterCabelingContentEvent event) {
        cablingContent = event.content;

        // Relies on the ids given to the constructor matching a step in the received
        // configuration.
        RouterCabelingChecklistStep checklistStep =
                cablingContent.getChecklistStep(checklistId, checklistStepNumber);

        SetupPage setupPage = new SetupPage();
        setupPage.title = checklistStep.title;
        setupPage.image = checklistStep.image;
        setupPage.description = checklistStep.description;
        setupPage.OKButton = App.getInstance().getResources()
                .getString(R.string.general_continue);

        currentPage = setupPage;

        setNormalLayout(currentPage);
    }

    /**
     * Is called if ok button on cabling page was clicked. This method determines the correct
     * page number and post the corresponding event.
     */
    public void onOKButtonClick() {
        // Step numbers count from 1. With 3 steps, steps 1 and 2 launch steps 2 and 3, and step 3
        // starts the WLAN flow. Needs cablingContent set by onEventMainThread before the first
        // click.
        if (checklistStepNumber < cablingContent.getChecklist(checklistId)
                .getChecklistSteps().length) {
            EventBus.getDefault().post(new LaunchRouterCabelingEvent(finishPageId, checklistId,
                    checklistStepNumber + 1));
        } else {
            // If the last checklist step is reached
            EventBus.getDefault().post(new StartWlanFlowEvent(finishPageId));
        }

    }

}
