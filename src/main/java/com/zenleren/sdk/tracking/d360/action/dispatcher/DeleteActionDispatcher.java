/*
 * Deletes rows from the local actions or events table, as told by an action whose JSON payload
 * gives the table in "t" and the WHERE clause in "w". extractActionValues parses the payload into
 * mTableName and mWhereClause. validate and execute both call it while the table name is still
 * null, so whichever runs first fills the fields for the other. validate rejects missing values.
 * execute picks the gateway by table name, runs the delete and notifies execution success or
 * failure.
 */
package com.zenleren.sdk.tracking.d360.action.dispatcher;

import android.database.sqlite.SQLiteException;

import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.tracking.d360.storage.EventGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link DeleteActionDispatcher} will delete rows from the local database at command when a
 * message is received.
 * The JSON should look like
 * { "d360": { "a": { "id": "example.id", "t": "deleteEntry", "p": { "t": "actions", "w": "1=1" } } } }
 * <p>
 * "t" – It is the target, that is the table from which the entries should be deleted.
 * Possible values: actions/events.
 * <p>
 * "w" – It is the where clause of the DELETE SQL statement.
 * <p/>
 */

public class DeleteActionDispatcher extends AbstractActionDispatcher {

	private static final String LOG_PREFIX = "DeleteActionDispatcher";

	/**
	 * Filled by extractActionValues. It stays null when there is no action or the payload does not
	 * parse, which makes each later call try again.
	 */
	private String mTableName;

	private String mWhereClause;

	private final SQLiteDatabaseController mSQLiteDatabaseController;

	public static final String NAME = "deleteEntry";

	public DeleteActionDispatcher (SQLiteDatabaseController sqLiteDatabaseController) {

		mSQLiteDatabaseController = sqLiteDatabaseController;
	}

	@Override
	public ActionExecutionResult execute () {

		ActionExecutionResult actionExecutionResult = new ActionExecutionResult();

		boolean result = false;
		if (mTableName == null) {
			extractActionValues();
		}

		int rowsDeleted = 0;
		// A null table or clause, such as after a payload that failed to parse, gives executed
		// false and a failure notification without touching the database.
		if  (mTableName != null && mWhereClause != null) {
			// Only the exact names "actions" and "events" are served. The where clause goes to the
			// gateway's delete with no selection arguments, so {"t":"events","w":"1=1"} removes
			// every event row.
			if (mTableName.contentEquals("actions")) {
				ActionGateway actionGateway = (ActionGateway) mSQLiteDatabaseController.getGatewayForClass(ActionGateway.class);

				try {
					rowsDeleted = actionGateway.delete("actions", mWhereClause, null);
					result = true;
				} catch (SQLiteException ex) {
					result = false;
					D360Logger.e("[" + LOG_PREFIX + "#delete()] Error while deleting row: " + ex.getMessage());
				}
				// Executed is true even when the delete threw, since the statement was attempted;
				// the failure shows only in result and the notification.
				actionExecutionResult.setExecuted(true);

			} else if (mTableName.contentEquals("events")) {
				EventGateway eventGateway = (EventGateway) mSQLiteDatabaseController.getGatewayForClass(EventGateway.class);

				try {
					rowsDeleted = eventGateway.delete("events", mWhereClause, null);
					result = true;
				} catch (SQLiteException ex) {
					result = false;
					D360Logger.e("[" + LOG_PREFIX + "#delete()] Error while deleting row: " + ex.getMessage());
				}
				actionExecutionResult.setExecuted(true);

			} else {
				// Any other table name, such as "users", leaves result false, so the failure
				// notification below also fires.
				String message = "No table found for name '" + mTableName + "'.";

				D360Logger.e("[" + LOG_PREFIX + "#execute()] " + message);
				HashMap<String, String> ignoredParams = new HashMap<>();
				ignoredParams.put("message", message);
				actionExecutionResult.setExecuted(false);
				actionExecutionResult.setIgnoreParams(ignoredParams);
			}

			if (result) {
				notifyExecutionSuccess();

				// Only the log wording changes with the count: 1 gives the singular form, while 0
				// or 5 give the plural.
				if (rowsDeleted != 1 ) {
					D360Logger.d("[" + LOG_PREFIX + "#execute()] " + rowsDeleted + " actions were deleted for clause '" + mWhereClause + "'.");
				} else {
					D360Logger.d("[" + LOG_PREFIX + "#execute()] " + rowsDeleted + " action was deleted for clause '" + mWhereClause + "'.");
				}

			} else {
				notifyExecutionFailure();
			}

		} else {
			actionExecutionResult.setExecuted(false);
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

		if (mTableName == null) {
			extractActionValues();
		}

		boolean fail = false;
		String message = "";

		// optString returns an empty string for a missing key, so both empty values and the
		// literal text "null" are rejected.
		if (mTableName == null || mTableName.isEmpty() || mTableName.contentEquals("null")) {
			message += "The field d360.a.p.t is null or empty. ";
			fail = true;
		}

		if (mWhereClause == null || mWhereClause.isEmpty() || mWhereClause.contentEquals("null")) {
			message += "The field d360.a.p.w is null or empty. ";
			fail = true;
		}

		if (fail) {
			D360Logger.e("["+ LOG_PREFIX + "#validate()] Invalid payload received. Message: Doesn't contain a table name.");
		} else {
			actionValidationResult.setValid(true);
		}

		// The message joins each failing field's text; for instance, it holds both sentences when
		// "t" and "w" are both missing.
		if (!actionValidationResult.isValid() && !message.isEmpty()) {
			HashMap<String, String> invalidityParams = new HashMap<>();
			invalidityParams.put("message", message);
			actionValidationResult.setInvalidityParams(invalidityParams);
		}
		return actionValidationResult;
	}

	private void extractActionValues() {

		if (getAction() != null) {

			String payloadString = getAction().getPayload();
			JSONObject payload = null;

			if (payloadString != null) {
				try {
					payload = new JSONObject(payloadString);
				} catch (JSONException jsex) {

					D360Logger.e("[" + LOG_PREFIX + "#validate()] Invalid JSON payload received. Message: " + jsex.getMessage());
				}
			}

			if (payload != null) {
				// Values are read as strings whatever their JSON type, so a numeric "w" such as 1
				// becomes "1".
				mTableName = payload.optString("t");
				mWhereClause = payload.optString("w");

			} else {
				D360Logger.e("["+ LOG_PREFIX + "#validate()] Invalid JSON payload received. Message: Payload doesn't exist.");
			}
		}
	}
}
