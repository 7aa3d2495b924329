package com.zenleren.sdk.tracking.d360.action.dispatcher;

import android.content.Intent;

import com.zenleren.sdk.D360InAppService;
import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionParser;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ActionTrigger;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.tracking.d360.inapp.InAppController;
import com.zenleren.sdk.tracking.d360.inapp.InAppDelegate;
import com.zenleren.sdk.tracking.d360.inapp.OverlayInAppMessage;
import com.zenleren.sdk.tracking.d360.overlay.OverlayController;
import com.zenleren.sdk.tracking.d360.overlay.OverlayUtil;
import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

import org.json.JSONException;

/**
 * The {@link OverlayDispatcher} will open the Overlay received in the action through the
 * {@link OverlayController}.
 * <p/>
 */

public class OverlayDispatcher extends AbstractActionDispatcher {

	private static final String LOG_PREFIX = "OverlayDispatcher";

	public static final String NAME = "overlay";

	private final OverlayController mOverlayController;
	private final InAppController mInAppController;

	private Overlay mOverlay;

	// The channel is known in the validate step. We save it here for later comparison on execute.
	private ActionChannel mActionChannel;

	public OverlayDispatcher(InAppController inAppController, OverlayController overlayController) {

		mOverlayController = overlayController;
		mInAppController = inAppController;
	}

	/**
	 * Creates an overlay from the action's payload and then opens it through the
	 * {@link OverlayController}, asking the registered in-app delegate first if there is one.
	 *
	 * @return Execution result object - result data is returned as parameters, null value means
	 *  there are no returned values.
	 */
	@Override
	public ActionExecutionResult execute() {

		ActionExecutionResult result = new ActionExecutionResult();

		if (mOverlay == null) {
			extractActionValues();
		}

		if (mOverlay != null) {

			InAppDelegate inAppDelegate = mInAppController.getInAppDelegate();

			if (inAppDelegate == null) {
				D360Logger.d("[" + LOG_PREFIX + "#execute] InAppDelegate is null. D360InAppServiceDelegate is not registered.");
				mOverlayController.openOverlay(mOverlay);
				result.setExecuted(true);
				notifyExecutionSuccess();
				return result;
			}

			// Create the public model for in-app messages.
			OverlayInAppMessage overlayInAppMessage = OverlayInAppMessage.fromOverlay(mOverlay);
			if (overlayInAppMessage == null) {
				notifyExecutionFailure();
				D360Logger.e("[" + LOG_PREFIX + "#execute] " + "A public object D360OverlayInAppMessage for the delegate couldn't be created.");

				HashMap<String, String> ignoredParams = new HashMap<>();
				ignoredParams.put("reason", "A public object D360OverlayInAppMessage for the delegate couldn't be created.");
				result.setExecuted(false);
				result.setIgnoreParams(ignoredParams);
				return result;
			}

			overlayInAppMessage.setAction(getAction());

			// The delegate is only asked when the channel is known and isn't the manual display choice.
			D360InAppService.DisplayChoice displayChoice = null;
			if (mActionChannel != null && !mActionChannel.equals(ActionChannel.DISPLAY_CHOICE_MANUAL)) {
				displayChoice = inAppDelegate.shouldDisplayInAppMessage(overlayInAppMessage);
			}

			// Without a choice from the delegate, the overlay is displayed immediately.
			if (displayChoice == null) {
				displayChoice = D360InAppService.DisplayChoice.NOW;
			}

			switch (displayChoice) {
				case MANUAL:
					D360Logger.i("[" + LOG_PREFIX + "#execute] The Overlay will be manually displayed.");
					break;
				case DISCARD:
					D360Logger.i("[" + LOG_PREFIX + "#execute] The Overlay is discarded.");
					break;
				case NOW:
				default:
					inAppDelegate.beforeDisplayInAppMessage(overlayInAppMessage);
					mOverlayController.openOverlay(mOverlay);
			}

			// Every display choice is reported as execution success.
			result.setExecuted(true);
			notifyExecutionSuccess();
		} else {
			result.setExecuted(false);
			notifyExecutionFailure();
		}

		return result;
	}

	@Override
	public void preload(long actionEntityId) {

		if (mOverlay == null) {
			extractActionValues();
		}
		D360Logger.d("[" + LOG_PREFIX + "#preload] actionEntityId: " + actionEntityId);

		if (mOverlay != null && !mOverlay.hasPreloadedDefinition()) {

			Intent intent = mOverlayController.createIntent(mOverlay, actionEntityId);

			try {
				mOverlayController.startService(intent);
			} catch (IllegalStateException ex) {
				D360Logger.e("[" + LOG_PREFIX + "#preload()] Unable to start registration service: " + ex.getMessage());
			}
		}
	}

	@Override
	public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel actionChannel) {

		ActionValidationResult actionValidationResult = new ActionValidationResult();
		if (mOverlay == null) {
			extractActionValues();
		}

		HashMap<String, String> invalidityParams = new HashMap<>();
		mActionChannel = actionChannel;
		boolean isValidOverlay = OverlayUtil.isValidOverlay(mOverlay);
		if (!isValidOverlay) {
			invalidityParams.put("message", "The Overlay is invalid.");
		}
		D360Logger.d("[" + LOG_PREFIX + "#validate] isValidOverlay: " + isValidOverlay);

		// We need to make sure that overlays with triggers NOW are not executed in background.
		if (applicationContext.getApplicationState() == null || applicationContext.getApplicationState() == ApplicationContext.ApplicationState.BACKGROUND) {

			ActionTrigger  actionTrigger = getAction().getActionTrigger();
			boolean isExecutableNow = actionTrigger != null && actionTrigger.getWhen() == ActionTrigger.When.NOW;

			if (isValidOverlay && isExecutableNow) {
				invalidityParams.put("message", "Action OVERLAY with trigger NOW received in background.");
			}

			// NOT executable now
			isValidOverlay = isValidOverlay && !isExecutableNow;

			D360Logger.d("[" + LOG_PREFIX + "#validate] ApplicationState.BACKGROUND + !isExecutableNow: " + isValidOverlay);
		}

		if (isValidOverlay) {
			actionValidationResult.setValid(true);

		} else {
			actionValidationResult.setValid(false);
			actionValidationResult.setInvalidityParams(invalidityParams);
		}

		return actionValidationResult;
	}

	private void extractActionValues() {

		try {
			mOverlay = ActionParser.toOverlay(getAction());

		} catch (JSONException jsex) {
			D360Logger.e("[" + LOG_PREFIX + "#execute()] " + "Can't create the Overlay instance. Invalid JSON received. Message: " + jsex.getMessage());
		}
	}
}
