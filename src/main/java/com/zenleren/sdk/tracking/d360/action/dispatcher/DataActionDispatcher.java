/*
 * Hands a data action to the app's registered ActionDelegate. validate parses the action payload
 * as a JSON object and accepts it only when its "p" key holds a string. execute then passes the
 * whole action to the delegate and reports success. With no delegate, execute reports failure and
 * returns ignore params with a reason. The dispatcher keeps no state of its own, so validate and
 * execute each read getAction() afresh.
 */
package com.zenleren.sdk.tracking.d360.action.dispatcher;

import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.ActionDelegate;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link DataActionDispatcher} will call {@link ActionDelegate#onActionReceived} for the
 * received action.
 * <p>
 * The developer using the d360 SDK needs to register a {@link ActionDelegate}, otherwise the data
 * action will be ignored.
 * <p>
 * {@link ActionDelegate#onActionReceived} is called every time when
 * {@link DataActionDispatcher#execute()} is called.
 * <p>
 * The JSON should look like
 * {"d360": {"a": {"id": "example.id", "t": "data", "p": "string payload"}}}
 * <p/>
 */

public class DataActionDispatcher extends AbstractActionDispatcher {

	private static final String LOG_PREFIX = "DataActionDispatcher";

	public static final String NAME = "data";

	private final ActionController mActionController;

	public DataActionDispatcher(ActionController actionController) {

		mActionController = actionController;
	}

	@Override
	public ActionExecutionResult execute() {

		ActionExecutionResult actionExecutionResult = new ActionExecutionResult();

		// The delegate is fetched on every call, so one registered after construction is still
		// used.
		ActionDelegate actionDelegate = mActionController.getActionDelegate();
		if (actionDelegate != null) {
			// The delegate runs synchronously before success is notified, so an exception thrown
			// from it skips the notification.
			actionDelegate.onActionReceived(getAction());
			actionExecutionResult.setExecuted(true);
			notifyExecutionSuccess();
		}
		else {
			notifyExecutionFailure();
			D360Logger.w("[" + LOG_PREFIX + "#execute] ActionDelegate is null. Make sure you registered your D360DataServiceDelegate.");

			// The ignore params carry a "reason" key, while validation failures use a "message"
			// key.
			HashMap<String, String> ignoredParams = new HashMap<>();
			ignoredParams.put("reason", "No delegate set for the received data. Ignoring the action");
			actionExecutionResult.setExecuted(false);
			actionExecutionResult.setIgnoreParams(ignoredParams);
		}

		return actionExecutionResult;
	}

	@Override
	public void preload(long actionEntityId) {

	}

	@Override
	public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel actionChannel) {

		ActionValidationResult actionValidationResult = new ActionValidationResult();
		HashMap<String, String> invalidityParams = new HashMap<>();
		// With no action attached nothing is recorded, so the result comes back with no invalidity
		// params.
		if (getAction() != null) {
			String actionPayload = getAction().getPayload();

			JSONObject payload = null;
			if (actionPayload != null) {
				try {
					// A payload that is not a JSON object, such as abc, throws here and leaves
					// payload null.
					payload = new JSONObject(actionPayload);

				} catch (JSONException jsex) {
					invalidityParams.put("message", "Invalid JSON payload received. " + jsex.getMessage());
					D360Logger.e("[" + LOG_PREFIX + "#validate()] Invalid JSON payload received. Message: " + jsex.getMessage());
				}
			}

			// A failed parse falls through to the else branch, whose put replaces the parse error
			// under the same "message" key. For example, {"p":"hi"} is valid, {"p":5} fails the
			// type check, and {"p":null} or {} land in the else branch.
			if (payload != null && payload.has("p") && !payload.isNull("p")) {

				try {
					if (payload.get("p") instanceof String) {
						actionValidationResult.setValid(true);

					} else {
						invalidityParams.put("message", "Invalid payload received. Payload is not a String.");
						D360Logger.e("[" + LOG_PREFIX + "#validate()] Invalid payload received. Message: Payload is not a String.");
					}

				} catch (JSONException e) {
					invalidityParams.put("message", "Invalid payload received. " + e.getMessage());
					D360Logger.e("[" + LOG_PREFIX + "#validate()] Invalid JSON payload received. Message: " + e.getMessage());
				}
			} else {
				invalidityParams.put("message", "The JSON payload received is null");
				D360Logger.e("[" + LOG_PREFIX + "#validate()] Invalid JSON payload received. Message: Payload doesn't exist.");
			}
		}

		// Params are attached only to an invalid result that recorded a reason.
		if (!actionValidationResult.isValid() && invalidityParams.size() > 0) {
			actionValidationResult.setInvalidityParams(invalidityParams);
		}
		return actionValidationResult;
	}
}
