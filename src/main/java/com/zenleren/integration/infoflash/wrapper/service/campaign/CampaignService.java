package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.content.Context;

import com.zenleren.integration.infoflash.wrapper.service.campaign.task.PreloadActionTaskCallback;
import com.zenleren.integration.infoflash.wrapper.service.campaign.task.RemoveActionTaskCallback;
import com.zenleren.integration.infoflash.wrapper.service.campaign.task.RemoveIfCampaignsOfCategoryTaskCallback;
import com.zenleren.integration.infoflash.wrapper.service.campaign.task.RemoveIfCampaignsTaskCallback;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.scheduler.SchedulerService;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.ActionReporter;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ActionTrigger;
import com.zenleren.sdk.tracking.d360.action.models.ActionTriggerEventPayload;
import com.zenleren.sdk.tracking.d360.action.models.ActionTriggerPayload;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Wraps the SDK action controller, reporter and database controller. All three setters must be
 * called before use. Only dispatch checks for a missing action controller; the other methods use
 * the reporter and database controller without a null check.
 */
public class CampaignService {

    //
    // Constants
    //
    static final String ACTION_REPORT_ACTION_OUTDATED = "Action outdated.";
    static final String ACTION_REPORT_ACTION_OPTED_OUT = "User opted-out from category.";
    static final String ACTION_REPORT_NOT_CAPABLE = "The app is no longer InfoFlash capable.";
    static final String ACTION_REPORT_CATEGORY_NO_NETWORK = "No network connection. Can't check user's category opt-in state.";

    //
    // Const values to report errors
    //
    public static final String ACTION_REPORT_ACTION_INVALID = "Invalid InfoFlash action.";
    //
    // Class name and service name
    //
    public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.CampaignService";
    private static final String TAG = "CampaignService";

    /**
     * Presentation mode service to check for presentation mode state before dispatching the action
     */
    private final PresentationModeService mPresentationModeService;

    /**
     * Context to use for campaign services, service controllers and other components that need access
     */
    private final Context mContext;

    /**
     * Instance of SDK's main action dispatcher
     */
    private ActionController mSdkActionController;

    /**
     * SDK's action reporter
     */
    private ActionReporter mSdkActionReporter;

    /**
     * Instance of SDK's database manager
     */
    private SQLiteDatabaseController mSdkSQLiteDatabaseController;

    /**
     * Instance of FrequencyCappingController
     */
    private final FrequencyCappingController mFrequencyCappingController;

    /**
     * Get instance of {@link FrequencyCappingController}
     *
     * @return instance of {@link FrequencyCappingController}
     */
    public FrequencyCappingController getFrequencyCappingController() {
        return mFrequencyCappingController;
    }

    public CampaignService(final Context context) {
        // PresentationModeService must already be registered in the Container when this
        // constructor runs.
        mPresentationModeService = (PresentationModeService) Container.getInstance().get("com.zenleren.integration.infoflash.PresentationModeService");
        // Only the application context is kept, so this long-lived service never holds an
        // Activity.
        mContext = context.getApplicationContext();
        mFrequencyCappingController = new FrequencyCappingController(context);
    }

    //
    // Setters for SDK services
    //
    public CampaignService setSdkActionController(ActionController actionController) {
        mSdkActionController = actionController;
        return this;
    }

    public CampaignService setSdkActionReporter(ActionReporter actionReporter) {
        mSdkActionReporter = actionReporter;
        return this;
    }

    public CampaignService setSdkSQLiteDatabaseController(
            SQLiteDatabaseController sqLiteDatabaseController) {
        mSdkSQLiteDatabaseController = sqLiteDatabaseController;
        return this;
    }

    //
    // Activity Controller Operations
    //

    /**
     * Dispatch the campaign to the SDK's action controller.
     * <p/>
     * Terminate immediately if the SDK is not initialized and action controller is not available
     *
     * @param newCampaign campaign to send to the SDK
     */
    public void dispatch(final Campaign newCampaign) {

        // Check if SDK action controller was already init (= SDK init)
        if (null == mSdkActionController) {
            D360Logger.d(String.format("[%s#dispatch()] SDK's ActionDispatcher is not available. SDK may hev been not initialized correctly!", TAG));
            return;
        }

        D360Logger.d(String.format("[%s#dispatch()] Campaign received: %s", TAG, newCampaign));

        // Test if actions are available. If no actions are given then we can ignore them...
        List<InfoFlashAction> actions = newCampaign.getActions();
        // getActions() must not be null. An empty list returns without any report to the SDK.
        if (actions.size() == 0) {
            D360Logger.d(String.format("[%s#dispatch()] There are no actions set to this campaign. Nothing to dispatch. Campaign dump: %s", TAG, newCampaign));
            return;
        }

        // Only the first action is executed. Later actions are only preloaded, and only if they
        // have a valid event trigger; any others are dropped without a report.
        final InfoFlashAction ifmAction = actions.get(0);

        // report action received
        mSdkActionReporter.onActionReceived(ifmAction);

        // Check if the action is valid to date
        if (!isValidByDate(ifmAction)) {
            // The outdated action is removed from storage before it is reported ignored. Removal
            // is skipped when it has no backend id.
            removeIfAction(ifmAction);
            HashMap<String, String> errorMeta = new HashMap<String, String>() {{
                put("reason", "Action outdated.");
            }};
            mSdkActionReporter.onActionIgnored(ifmAction, errorMeta);
            return;
        }

        // Use actions and only handle the first thus preload parallel actions to handle event triggers
        for (int i = 1; i < actions.size(); i++) {
            InfoFlashAction action = actions.get(i);
            if (isEventTriggerValid(action)) {
                mSdkSQLiteDatabaseController.enqueueTask(
                        ActionGateway.class,
                        new PreloadActionTaskCallback(
                                mSdkActionController,
                                mSdkActionReporter,
                                action
                        )
                );
            }
        }

        // Check if the trigger is now or event
        if (isExecutableNow(ifmAction)) {
            D360Logger.d(String.format("[%s#dispatch()] Executing action immediately. Action: %s", TAG, ifmAction));
            // The campaign is passed along so frequency capping can reschedule it instead of
            // dropping it.
            handlePresentationMode(ifmAction, newCampaign);

        } else if (isEventTriggerValid(ifmAction)) {
            D360Logger.d(String.format("[%s#dispatch()] Saving action with trigger event. Trigger is: %s", TAG, ifmAction.getActionTrigger()));
            mSdkSQLiteDatabaseController.enqueueTask(
                    ActionGateway.class,
                    new PreloadActionTaskCallback(
                            mSdkActionController,
                            mSdkActionReporter,
                            ifmAction
                    )
            );

            // Schedule campaign with event trigger
            final SchedulerService schedulerService =
                    (SchedulerService) Container.getInstance()
                            .get("com.zenleren.integration.infoflash.SchedulerService");
            // An event-triggered action is both persisted and added as a scheduler job.
            schedulerService.addJob(newCampaign);

        } else {
            D360Logger.d(String.format("[%s#dispatch()] Ignoring action", TAG));
            HashMap<String, String> errorMeta = new HashMap<String, String>() {{
                put("message", "The action is neither executable immediately nor persistable");
            }};
            mSdkActionReporter.onActionIgnored(ifmAction, errorMeta);
        }

    }

    /**
     * Remove all scheduled InfoFlash campaigns.
     */
    public void removeIfActions() {
        // Remove routine can run in background
        mSdkSQLiteDatabaseController.enqueueTask(
                ActionGateway.class,
                new RemoveIfCampaignsTaskCallback(mContext)
        );
    }

    /**
     * Remove all scheduled campaigns that belong to a given category.
     *
     * @param categoryDataType category data type to delete scheduled campaigns of the category
     */
    public void removeIfActionsOfCategory(String categoryDataType) {
        mSdkSQLiteDatabaseController.enqueueTask(
                ActionGateway.class,
                new RemoveIfCampaignsOfCategoryTaskCallback(mContext, categoryDataType)
        );
    }

    public void removeIfAction(InfoFlashAction action) {

        // Action has no backend id so it must be an action without database-ID
        if (action.getBackendId() == null || action.getBackendId().isEmpty()) {
            D360Logger.d(String.format("[%s#removeIfAction()] The campaign does not contain Backend ID", TAG));
            return;
        }

        mSdkSQLiteDatabaseController.enqueueTask(
                ActionGateway.class,
                new RemoveActionTaskCallback(action)
        );
    }

    boolean isExecutableNow(final Action action) {
        final ActionTrigger actionTrigger = action.getActionTrigger();
        // A null trigger is treated as NOW.
        if (actionTrigger != null && actionTrigger.getWhen() != ActionTrigger.When.NOW) {
            return false;
        }

        D360Logger.d(String.format("[%s#isExecutableNow()] The IF action is executable immediately", TAG));
        return true;
    }

    boolean isEventTriggerValid(final Action action) {
        final ActionTrigger actionTrigger = action.getActionTrigger();
        if (actionTrigger == null || actionTrigger.getWhen() != ActionTrigger.When.EVENT) {
            D360Logger.d(String.format("[%s#isEventTriggerValid()] Action trigger is not an event. Skipping", TAG));
            return false;
        }

        final ActionTriggerPayload actionTriggerPayload = actionTrigger.getTriggerPayload();

        // Valid only when the payload is an ActionTriggerEventPayload with a non-empty event name.
        // A null payload fails the instanceof test.
        return !(!(actionTriggerPayload instanceof ActionTriggerEventPayload)
                || ((ActionTriggerEventPayload) actionTriggerPayload).getEventName() == null
                || ((ActionTriggerEventPayload) actionTriggerPayload).getEventName().isEmpty());
    }

    public void handlePresentationMode(final InfoFlashAction ifmAction) {
        // Without a campaign, a frequency-capped action is dispatched immediately.
        handlePresentationMode(ifmAction, null);
    }

    public void handlePresentationMode(final InfoFlashAction ifmAction, final Campaign campaign) {
        // Only DISPLAY actions are postponed in presentation mode. Other types go straight to the
        // capping check.
        if (mPresentationModeService.isPresentationMode()
                && ifmAction.getActionType() == InfoFlashAction.ActionType.DISPLAY) {

            // Modify action trigger to delay execution
            InfoFlashAction actionWithEvent = replaceActionTriggerForPresentationMode(ifmAction);

            D360Logger.d(String.format("[%s#handlePresentationMode()] The campaign action meets all requirements to display, but there is presentation mode enabled. Postponing the campaign until the presentation mode is disabled. Action: %s", TAG, actionWithEvent));

            // Persist the action
            mSdkSQLiteDatabaseController.enqueueTask(
                    ActionGateway.class,
                    new PreloadActionTaskCallback(
                            mSdkActionController,
                            mSdkActionReporter,
                            actionWithEvent
                    )
            );

            // Report the action as ignored
            reportActionIgnored(actionWithEvent);

        }
        // When the campaign does not affect to presentation mode
        else {

            // When capping blocks the action but no campaign was passed, the cap is bypassed and
            // the action is dispatched at once, because there is nothing to reschedule.
            if (!mFrequencyCappingController.canDispatchAction(ifmAction) && campaign != null) {

                D360Logger.d(String.format(Locale.getDefault(),
                        "[%s#handlePresentationMode()] Frequency capping: campaign is tried to be displayed too early. Waiting for %d seconds before displaying it",
                        TAG, mFrequencyCappingController.getFrequencyCapping()));

                // Schedule campaign for pending time
                mFrequencyCappingController.scheduleCampaignForExecution(campaign);
            } else {

                // Notify that the campaign is now in execution
                mFrequencyCappingController.notifyCampaignExecution();

                // Otherwise, trigger it immediately
                final ActionChannel channel = ActionChannel.PUSH;
                mSdkActionController.dispatchAction(ifmAction, channel);
            }
        }
    }

    /**
     * Replace Action Trigger with new one that simulates the scenario
     * presentation mode is enabled and get disabled at a certain time
     *
     * @param ifmAction incoming campaign
     * @return modified campaign
     */
    InfoFlashAction replaceActionTriggerForPresentationMode(final InfoFlashAction ifmAction) {
        ActionTriggerEventPayload actionTriggerEventPayload = new ActionTriggerEventPayload();
        actionTriggerEventPayload.setEventName("infoflash_presentation_mode");
        String scvFilter = String.format(
                "{\"event.properties.%s\": {\"eq\": false}}",
                "is_presentation_mode");
        actionTriggerEventPayload.setFilters(scvFilter);

        ActionTrigger actionTrigger = new ActionTrigger();
        actionTrigger.setWhen(ActionTrigger.When.EVENT);
        actionTrigger.setTriggerPayload(actionTriggerEventPayload);
        ifmAction.setActionTrigger(actionTrigger);
        return ifmAction;
    }

    /**
     * Report the action as ignored
     *
     * @param ifmAction action to report
     */
    private void reportActionIgnored(final InfoFlashAction ifmAction) {
        HashMap<String, String> errorMeta = new HashMap<String, String>() {{
            put("reason", "IF SDK is in presentation mode");
        }};
        mSdkActionReporter.onActionIgnored(ifmAction, errorMeta);
    }

    /**
     * Check if the action contains valid_to property. If not then treat it as a valid campaign.
     * If the property is set then test if its a valid date and if yes check it.
     * When the date is invalid treat the action as not valid
     *
     * @param action incoming action
     * @return indicates if action still valid by date
     */
    public boolean isValidByDate(final InfoFlashAction action) {

        // A null or empty valid_to means the action never expires.
        if (action.getValidTo() == null || action.getValidTo().isEmpty()) {
            return true;
        }

        // The pattern has no zone, so the value is read in the device's default time zone.
        // parse(String) ignores trailing text after the pattern, such as a zone suffix. A new
        // formatter per call avoids sharing a SimpleDateFormat across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

        Date validToDate;
        try {
            validToDate = sdf.parse(action.getValidTo());
        } catch (ParseException ex) {
            D360Logger.d(String.format(
                    "[%s#isValidToByDate()] Invalid date format received. Date pattern: %s. Received date: %s",
                    TAG, sdf.toPattern(), action.getValidTo()));
            // An unparseable valid_to counts as expired, so dispatch removes the action and
            // reports it ignored.
            return false;
        }

        // Date.before is strict, so an action whose valid_to equals the current millisecond counts
        // as expired.
        return new Date().before(validToDate);
    }

}
