package com.zenleren.sdk.tracking.d360.action.dispatcher;

import android.net.Uri;

import com.zenleren.sdk.services.openurl.UrlController;
import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link OpenUrlDispatcher} will call
 * {@link com.zenleren.sdk.services.openurl.UrlController#openUrl(String)} for the received
 * Action.
 * <p>
 * The JSON should look like
 * {"d360": {"a": {"id": "example.id", "t": "openURL", "p": {"u": "..."}}}}
 * <p/>
 */

public class OpenUrlDispatcher extends AbstractActionDispatcher {

	private static final String LOG_PREFIX = "OpenUrlDispatcher";

	public static final String NAME = "openURL";

	private String mUrl;

	// The origin of the action.
	private String mActionOrigin;

	private final UrlController mUrlController;

	public OpenUrlDispatcher(UrlController urlController) {

		mUrlController = urlController;
	}

	/**
	 * We always check for the {@link #mActionOrigin} and if it's no valid origin, we don't execute
	 * the OpenURL action.
	 * <p>
	 * The valid origins are: "origin notification", "origin overlay" and "origin inbox".
	 * <p>
	 * If the action doesn't have a valid origin then it must be received from a channel push event.
	 *
	 * @return Open URL action execution result - result data is returned as parameters,
	 *  null value means there are no returned values.
	 */
	@Override
	public ActionExecutionResult execute() {

		ActionExecutionResult actionExecutionResult = new ActionExecutionResult();
		HashMap<String, String> ignoredParams = new HashMap<>();

		if (mUrl == null) {
			extractActionValues();
		}

		boolean isFromValidOrigin = mActionOrigin != null
				&& (mActionOrigin.contentEquals("origin notification")
						|| mActionOrigin.contentEquals("origin overlay")
						|| mActionOrigin.contentEquals("origin inbox"));

		if (!isFromValidOrigin) {
			ignoredParams.put("reason", "Action received from channel push while application is in foreground. Ignoring action");
			actionExecutionResult.setIgnoreParams(ignoredParams);
			actionExecutionResult.setExecuted(false);
			return actionExecutionResult;
		}

		if (mUrl != null) {
			mUrlController.openUrl(mUrl);
			actionExecutionResult.setExecuted(true);
			notifyExecutionSuccess();

		} else {
			ignoredParams.put("message", "OpenURL Action does not have a URL set");
			actionExecutionResult.setExecuted(false);
			actionExecutionResult.setIgnoreParams(ignoredParams);
			notifyExecutionFailure();
		}
		return actionExecutionResult;
	}

	@Override
	public void preload(long actionEntityId) {

	}

	@Override
	public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel actionChannel) {

		ActionValidationResult actionValidationResult = new ActionValidationResult();
		if (mUrl == null || mActionOrigin == null) {
			extractActionValues();
		}

		HashMap<String, String> invalidityParams = new HashMap<>();

		if (mUrl != null && !mUrl.isEmpty() && !mUrl.contentEquals("null")) {

			Uri parsedUrl = Uri.parse(mUrl);
			if (parsedUrl != null) {
				actionValidationResult.setValid(true);
			} else {
				invalidityParams.put("message", "OpenURL Action does not have a valid URL set");
				actionValidationResult.setValid(false);
				actionValidationResult.setInvalidityParams(invalidityParams);
			}

		} else {
			invalidityParams.put("message", "OpenURL Action does not have a URL set");
			actionValidationResult.setValid(false);
			actionValidationResult.setInvalidityParams(invalidityParams);
		}

		return actionValidationResult;
	}

	/**
	 * Extract the URL from the associated {@link #getAction()} and the action's origin.
	 */
	private void extractActionValues() {

		if (getAction() != null && getAction().getPayload() != null) {

			mActionOrigin = getAction().getOrigin();
			if (mActionOrigin == null) {
				D360Logger.w("[" + LOG_PREFIX + "#extractActionValues()] The Action's origin is null, it won't be validated.");
			}

			try {
				JSONObject payload = new JSONObject(getAction().getPayload());

				if (payload.length() > 0 && payload.has("u")) {
					mUrl = payload.optString("u");
				}
			} catch (JSONException jsex) {
				D360Logger.e("[" + LOG_PREFIX + "#extractActionValues()] Invalid JSON payload received. Message: " + jsex.getMessage());
			}
		}
	}
}
