/*
 * Forwards an inbox message carried by an action to the InboxController. validate builds an
 * InboxMessage from the payload and adds the push ID read from the tracking payload's "pid", the
 * tracking payload and the contextual data. It caches the result in mInboxMessage, and execute
 * then hands that cached message to the controller. validate must run before execute, because
 * execute does not parse the payload itself and reports failure while the message is null.
 */
package com.zenleren.sdk.tracking.d360.action.dispatcher;

import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.tracking.d360.inbox.InboxController;
import com.zenleren.sdk.tracking.d360.inbox.InboxMessage;
import com.zenleren.sdk.tracking.d360.inbox.InvalidModelException;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link InboxMessageActionDispatcher} passes the received inbox message to the
 * {@link InboxController}.
 * <p/>
 */

public class InboxMessageActionDispatcher extends AbstractActionDispatcher {

	private static final String TAG = "InboxMessageActionDispatcher";

	public static final String NAME = "inbox";

	private InboxController mInboxController;

	/**
	 * Only set by a validate call in which fromJsonString returns.
	 */
	private InboxMessage mInboxMessage = null;

	public InboxMessageActionDispatcher(InboxController inboxController) {

		mInboxController = inboxController;
	}

	@Override
	public ActionExecutionResult execute() {

		ActionExecutionResult result = new ActionExecutionResult();

		// A null controller, or a message never built by validate, ends in a failure notification
		// and ignore params under "reason".
		if (mInboxController != null && mInboxMessage != null) {

			mInboxController.onMessageReceived(mInboxMessage);

			result.setExecuted(true);
			notifyExecutionSuccess();
		}
		else {
			notifyExecutionFailure();
			HashMap<String, String> ignoredParams = new HashMap<>();
			ignoredParams.put("reason", "Can't initialize InboxController. Ignoring th action");
			result.setExecuted(false);
			result.setIgnoreParams(ignoredParams);
		}


		return result;
	}

	@Override
	public void preload(long actionEntityId) {

	}

	/**
	 * Validating the action. The Inbox Message is validated. If the object can be created from the
	 * given JSON, then it's a valid model.
	 *
	 * @param applicationContext Current application context.
	 * @param actionChannel Channel that this action is initiated from.
	 * @return Data action validation result object.
	 */
	@Override
	public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel actionChannel) {

		Action action = getAction();
		ActionValidationResult actionValidationResult = new ActionValidationResult();
		HashMap<String, String> invalidityParams = new HashMap<>();

		String errorMessage = null;
		try {
			mInboxMessage = InboxMessage.fromJsonString(action.getPayload());
			// Runs only after parsing succeeded; a missing "pid" just leaves the push ID null.
			mInboxMessage.setPushId(getPushId());
			mInboxMessage.setTrackingPayload(action.getTrackingPayload());
			mInboxMessage.setContextualData(action.getContextualData());

		} catch (JSONException e) {
			errorMessage = "Can't create a message from given JSON payload. Message: " + e.getMessage();
			D360Logger.d("[" + TAG + "#validate()] " + errorMessage);

		} catch (InvalidModelException e) {
			errorMessage = "Required fields are missing from the Inbox Message! Error: " + e.getMessage();
			D360Logger.d("[" + TAG + "#validate()] " + errorMessage);
		}

		// A JSONException or InvalidModelException thrown by fromJsonString happens before the
		// assignment. So on a first call the message stays null, and the result is invalid with
		// the caught error as its message.
		if (mInboxMessage != null) {
			actionValidationResult.setValid(true);
		} else {
			actionValidationResult.setValid(false);

			invalidityParams.put("message", errorMessage);
			actionValidationResult.setInvalidityParams(invalidityParams);
		}

		return actionValidationResult;
	}

	private String getPushId() {

		String pushId = null;

		JSONObject trackingPayload = getAction().getTrackingPayload();
		if (trackingPayload != null) {

			try {
				// getString throws when "pid" is absent; the exception is caught and the push ID
				// stays null.
				pushId = trackingPayload.getString("pid");
			} catch (JSONException e) {

				D360Logger.d("[" + TAG + "#getPushId()] " + "Can't obtain the push ID for Inbox message");
			}
		}

		return pushId;
	}
}
