package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.content.Context;

import com.zenleren.integration.infoflash.D360InfoFlash;
import com.zenleren.integration.infoflash.wrapper.core.SdkServiceBridge;
import com.zenleren.integration.infoflash.wrapper.service.campaign.task.PreloadActionTaskCallback;
import com.zenleren.integration.infoflash.wrapper.service.categories.CategoriesService;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionReporter;
import com.zenleren.sdk.tracking.d360.action.models.ActionTrigger;
import com.zenleren.sdk.tracking.d360.action.models.ActionTriggerEventPayload;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Abstract class to define a contract on top of
 * {@link com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher} that all InfoFlash
 * actions should follow.
 */
public abstract class InfoFlashActionDispatcher extends AbstractActionDispatcher {

	private static final String TAG = InfoFlashActionDispatcher.class.getSimpleName();

	/**
	 * Define reason message for skipping the action
	 */
	public static final String EVENT_REASON_PRESENTATION_MODE = "Presentation mode is enabled";
	public static final String EVENT_REASON_SOCIAL_TIME = "Action was not running within the social time";

	/**
	 * Object to hold InfoFlash action
	 */
	private InfoFlashAction mInfoFlashAction = null;

	/**
	 * The application context.
	 */
	private Context mContext;

	/**
	 * Will return the application context.
	 *
	 * @return The application context.
	 */
	protected Context getContext() {
		return mContext;
	}

	/**
	 * Will set the application context.
	 *
	 * @param context The application context.
	 */
	public void setContext(Context context) {
		// Only the application context is kept, so the dispatcher never holds on to an Activity.
		// The argument must not be null.
		mContext = context.getApplicationContext();
	}

	/**
	 * Return InfoFlash action with given action JSON payload. Will try to parse JSON payload to
	 * InfoFlashAction if it's not done yet.
	 *
	 * @return Parsed InfoFlashAction.
	 */
	protected InfoFlashAction getInfoFlashAction() {
		// The action is resolved at most once and then cached. If parsing fails, the field stays
		// null and the next call tries again.
		if (mInfoFlashAction == null) {
			// An action that already is an InfoFlashAction is reused as it is. Any other action is
			// rebuilt from its JSON.
			if (getAction() instanceof InfoFlashAction) {
				mInfoFlashAction = (InfoFlashAction) getAction();
			} else {
				try {
					mInfoFlashAction = new InfoFlashAction(getAction().toJson());
				} catch (JSONException e) {
					D360Logger.d(String.format(
							"[%s#getInfoFlashAction()] Can't create action from given JSON payload. Message: %s",
							TAG, e.getMessage()));
					e.printStackTrace();
				}
			}
		}
		return mInfoFlashAction;
	}

	/**
	 * Get presentation mode state from {@link PresentationModeService}.
	 *
	 * @return {@code True} if presentation mode is {@code ON}, {@code false} otherwise.
	 */
	protected boolean isPresentationModeEnabled() {
		return ((PresentationModeService) Container.getInstance().get(PresentationModeService.SERVICE_NAME)).isPresentationMode();
	}

	/**
	 * Get available instance of {@link CampaignService} from {@link Container}.
	 *
	 * @return An instance of {@link CampaignService} if availble, {@code null} otherwise.
	 */
	protected CampaignService getCampaignService() {
		return (CampaignService) Container.getInstance().get("com.zenleren.integration.infoflash.CampaignService");
	}

	/**
	 * Get available instance of {@link CategoriesService} from {@link Container}.
	 *
	 * @return An instance of {@link CategoriesService} if available, {@code null} otherwise.
	 */
	protected CategoriesService getCategoriesService() {
		return (CategoriesService) Container.getInstance().get("com.zenleren.integration.infoflash.CategoriesService");
	}

	/**
	 * Constraints that are common to all action types of InfoFlash: category, valid to, presentation
	 * mode/interactions state, and if it's applicable within social time.
	 */
	protected InfoFlashConstraintsResult checkInfoFlashConstraints(Context context, ActionExecutionResult result) {
		String methodPrefix = String.format("[%s#checkInfoFlashConstraints()]", TAG);
		InfoFlashConstraintsResult infoFlashConstraintsResult = new InfoFlashConstraintsResult();
		infoFlashConstraintsResult.actionExecutionResult = result;

		// The checks run in a fixed order: capability, null action, valid-to date, category
		// opt-in, presentation mode, then social time. The first failing check wins, and only its
		// reason is recorded.
		if (!D360InfoFlash.isInfoFlashCapable(context)) {
			D360Logger.d(String.format("%s The app is not InfoFlash capable. Skipping action: %s", methodPrefix, getInfoFlashAction()));
			return prepareResultForFailure(result, "The app is no longer InfoFlash capable.");
		}

		// At this point getInfoFlashAction() must bring InfoFlashAction instance but to handle going-to-crash
		// in the worst case, sanitize it.
		InfoFlashAction infoFlashAction = getInfoFlashAction();
		if (infoFlashAction == null) {
			D360Logger.d(String.format("%s The action is invalid (null)", methodPrefix));
			return prepareResultForFailure(result, "Invalid InfoFlash action.");
		}

		// Check valid till only if this is not next_action
		if (!getCampaignService().isValidByDate(infoFlashAction) && !infoFlashAction.isNextAction()) {
			D360Logger.d(String.format("%s The campaign is no longer valid (valid_to expired). Skipping action: %s", methodPrefix, getInfoFlashAction()));
			getCampaignService().removeIfAction(infoFlashAction);
			return prepareResultForFailure(result, "Action outdated.");
		}

		// Validate against user-preferences, check if the user is opted-in for the current action's category.
		CategoriesService.OptInResolution optInState = getCategoriesService().isActionOptedInToCategory(context, infoFlashAction);
		// Only OPTED_IN and NO_CATEGORY_ASSIGNED pass this check, and next actions are exempt. A
		// resolution other than OPTED_OUT or NO_NETWORK leaves the reason empty.
		if (optInState != CategoriesService.OptInResolution.OPTED_IN && optInState != CategoriesService.OptInResolution.NO_CATEGORY_ASSIGNED && !infoFlashAction.isNextAction()) {
			String reason = "";
			switch (optInState) {
				case OPTED_OUT:
					reason = "User opted-out from category. CategoryId=" + infoFlashAction.getCategory();
					break;
				case NO_NETWORK:
					reason = "No network connection. Can't check user's category opt-in state.";
					break;
			}

			D360Logger.d(String.format("%s %s Skipping action: %s", methodPrefix, reason, getInfoFlashAction()));
			getCampaignService().removeIfAction(infoFlashAction);
			return prepareResultForFailure(result, reason);
		}

		// If presentation mode is enabled (interactions = off) then do not trigger any action
		// and let the campaign service handle it
		if (isPresentationModeEnabled()) {
			D360Logger.d(String.format("%s The presentation mode is enabled. Skipping action: %s", methodPrefix, infoFlashAction));
			getCampaignService().handlePresentationMode(infoFlashAction);
			return prepareResultForFailure(result, EVENT_REASON_PRESENTATION_MODE);
		}

		// If this is a social time bound message, but it is not yet within it,
		// then we remove it from usual flow. Diff to presentation-mode, in this
		// case we persist and schedule the action for the social time
		if (!((CampaignSocialTimeController) Container.getInstance().get("com.zenleren.integration.infoflash.CampaignSocialTimeController"))
				.isWithinSocialTime(infoFlashAction) && !infoFlashAction.isNextAction()) {
			// Here the action is persisted before it is scheduled. Both steps still run when
			// persisting is skipped because no context was set.
			D360Logger.d(String.format("%s The action is not within the social time. Skipping action %s", methodPrefix, infoFlashAction));
			persistActionForSocialTime(infoFlashAction);
			scheduleForSocialTime(infoFlashAction);
			return prepareResultForFailure(result, EVENT_REASON_SOCIAL_TIME);
		}

		// This is reached only when every check passed. The caller's ActionExecutionResult is
		// returned unchanged, and the object created for it above is discarded on every failure
		// path.
		infoFlashConstraintsResult.isExecutable = true;
		return infoFlashConstraintsResult;
	}

	/**
	 * Sets ignore parameters and reason
	 *
	 * @param result  {@code ActionExecutionResult} instance
	 * @param message Fail message
	 * @return {@code InfoFlashConstraintsResult} instance
	 */
	private InfoFlashConstraintsResult prepareResultForFailure(ActionExecutionResult result, String message) {
		// The caller's ActionExecutionResult is changed in place. Its ignore params are replaced
		// by a single "reason" entry and it is marked as not executed.
		InfoFlashConstraintsResult constraintsResult = new InfoFlashConstraintsResult();
		constraintsResult.actionExecutionResult = result;
		HashMap<String, String> ignoreParams = new HashMap<>();
		ignoreParams.put("reason", message);
		constraintsResult.actionExecutionResult.setIgnoreParams(ignoreParams);
		constraintsResult.actionExecutionResult.setExecuted(false);
		constraintsResult.isExecutable = false;
		return constraintsResult;
	}

	/**
	 * Persist the given action with an internal event trigger so that it can be run later.
	 *
	 * @param infoFlashAction {@code InfoFlashAction} instance
	 */
	protected void persistActionForSocialTime(InfoFlashAction infoFlashAction) {
		// Without a context the action is dropped, apart from the log line.
		if (getContext() == null) {
			D360Logger.d(String.format("[%s#persistActionForSocialTime()] Context not provided. Can't persist the action. Discarding", TAG));
			return;
		}

		final SQLiteDatabaseController controller = SdkServiceBridge.getInstance().getSQLiteDatabaseController();
		final ActionController actionController = SdkServiceBridge.getInstance().getActionController();
		final ActionReporter reporter = SdkServiceBridge.getInstance().getActionReporter(getContext());

		ActionTriggerEventPayload triggerEventPayload = new ActionTriggerEventPayload();
		// The action's trigger is overwritten before the task is enqueued, so the stored copy is
		// event-triggered and runs when "infoflash_sdk_trigger" is fired.
		triggerEventPayload.setEventName("infoflash_sdk_trigger");
		ActionTrigger actionTrigger = new ActionTrigger();
		actionTrigger.setWhen(ActionTrigger.When.EVENT);
		actionTrigger.setTriggerPayload(triggerEventPayload);
		infoFlashAction.setActionTrigger(actionTrigger);
		controller.enqueueTask(ActionGateway.class, new PreloadActionTaskCallback(actionController, reporter, infoFlashAction));
	}

	/**
	 * Schedule the action to run once it is within the social time
	 *
	 * @param infoFlashAction {@code InfoFlashAction} instance
	 */
	private void scheduleForSocialTime(InfoFlashAction infoFlashAction) {
		((CampaignSocialTimeController) Container.getInstance().get("com.zenleren.integration.infoflash.CampaignSocialTimeController")).schedule(infoFlashAction);
	}

	/**
	 * Hold {@link ActionExecutionResult} object and check if we can execute
	 */
	public class InfoFlashConstraintsResult {
		/**
		 * Object to hold ActionExecutionResult
		 */
		public ActionExecutionResult actionExecutionResult;

		/**
		 * Boolean to check if we can execute
		 */
		public boolean isExecutable = false;

		/**
		 * Constructor
		 */
		protected InfoFlashConstraintsResult() {
		}
	}
}
