/*
 * Base for DDS backend commands. schedule checks the network and the anonymous-user filter before
 * handing the command to DDSCommandScheduler. processResponse sends successful responses through a
 * GENERAL maintenance update and event, then onResponseParsed, then onResponse; failed ones go to
 * onErrorResponse with the HTTP code. Subclasses supply getCall and the hooks, and usually call
 * handleErrorGeneral first in onErrorResponse. The remaining helpers build
 * BackendCommandErrorEvent objects from typed results, JSON or raw error bodies, falling back to
 * UNKNOWN or a given code.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import android.util.Log;

import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.dds.AnonymousCommandFilter;
import de.meldalio.android.customercenter.backend.dds.DDSCommandScheduler;
import de.meldalio.android.customercenter.backend.dds.MaintenanceModeException;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResultWithErrorCodes;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.CheckGeneralMaintenanceEvent;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.types.DataSnackCampaign;
import de.meldalio.android.customercenter.util.AlertDialogUtil;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class DDSBackendCommand extends BackendCommand
{
	public DDSBackendCommand()
	{
	}

	public void schedule()
	{
		// When the device is offline and the command opts into suppression (true by default), a
		// SUPPRESSED_COMMAND event is posted and nothing is scheduled.
		if (suppressOnMissingNetwork() && !NetworkUtils.isInternetAvailable())
		{
			EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.SUPPRESSED_COMMAND));

			return;
		}

		// A command the filter rejects is dropped without an event, unlike in redoIfAllowed.
		if (AnonymousCommandFilter.commandScheduleAllowed(this))
			DDSCommandScheduler.schedule(this);
	}

	public void redoIfAllowed()
	{
		// Used for the retry after a login renewal; a rejected retry posts
		// SIM_TO_ANON_DOWNGRADE_SERVICE_NOT_ALLOWED so listeners learn the command was not
		// repeated.
		if (AnonymousCommandFilter.commandScheduleAllowed(this))
			redoCommand();
		else
			EventBus.getDefault().post(new BackendCommandErrorEvent(this, null, ErrorResponseCode.SIM_TO_ANON_DOWNGRADE_SERVICE_NOT_ALLOWED));
	}

	@Override
	protected void processResponse(Response response)
	{
		// Non-2xx responses reach onErrorResponse with their HTTP code and a null throwable.
		if(response.isSuccessful())
		{
			// Bodies that are not a BackendResult skip the maintenance update, but both hooks
			// still run, onResponseParsed always before onResponse.
			if(response.body() instanceof BackendResult) {
				MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(), MaintenanceMode.GENERAL);
				EventBus.getDefault().post(new CheckGeneralMaintenanceEvent(((BackendResult) response.body()).getMaintenancesFor(MaintenanceMode.GENERAL)));
			}

			onResponseParsed(response);
			onResponse(response);
		}
		else
		{
			onErrorResponse(response.code(), null, response);
		}
	}

	@Override
	protected void onErrorResponse(Throwable throwable, Response response)
	{
		// Transport failures carry no HTTP code, so subclasses see status 0 together with the
		// throwable.
		onErrorResponse(0, throwable, response);
	}

	/**
	 * Returns true when the error was dealt with here and the caller should not report it again.
	 * The checks run as 401, then 419, then maintenance exception; for example a 419 with a
	 * successful renewal redoes the command and returns true, while a 500 with an IOException
	 * returns false.
	 */
	public boolean handleErrorGeneral(int statusCode, Throwable throwable)
	{
		// Logged before any branching, so every error passed in gets logged.
		LogUtils.logError(throwable);

		if (authenticationFailureErrorDetected(statusCode))
		{
			handleAuthenticationFailureError();

			return true;
		}
		else if (reauthenticationRequiredErrorDetected(statusCode))
		{
			try
			{
				// The SIM flag from the filter decides which login renewLogin renews.
				boolean simUser = AnonymousCommandFilter.isCommandForSimUser(this);

				if (renewLogin(simUser))
				{
					this.redoIfAllowed();
				}
				else
				{
					Log.e("handleErrorGeneral...", "renewLogin failed!");
					EventBus.getDefault().post(new BackendCommandErrorEvent(this, null, ErrorResponseCode.HTTP_419_RENEWAL_FAILED));
				}
			}
			catch (InterruptedException e)
			{
			}

			// A 419 counts as handled whatever the renewal outcome.
			return true;
		}

		return handleMaintenanceMode(throwable);
	}

	public boolean handleMaintenanceMode(Throwable throwable)
	{
		return maintenanceModeDetected(throwable);
	}

	private boolean serviceNoLongerAllowedByAnonymousUser(int statusCode, Throwable throwable)
	{
		return (statusCode == 0) && (throwable instanceof ConnectException);
	}

	private boolean maintenanceModeDetected(Response response)
	{
		if(response.body() instanceof BackendResult) {
			BackendResult backendResult = ((BackendResult) response.body());
			return backendResult != null && backendResult.getMaintenance() != null && backendResult.getMaintenance().isMaintenanceMode();
		}
		return false;
	}

	private void handleResponseWithMaintenanceMode(Response response)
	{
		final BackendResult result = (BackendResult) response.body();

		onErrorResponse(0, new MaintenanceModeException(result.getMaintenance()), response);
	}

	private boolean maintenanceModeDetected(Throwable throwable)
	{
		return  (throwable instanceof MaintenanceModeException);
	}

	private void handleAuthenticationFailureError()
	{
		// Only an anonymous session is renewed automatically; otherwise an HTTP_401 event is
		// posted.
		if (TbsLoginModel.anonymousUserLoggedIn())
		{
			try
			{
				boolean simUser = AnonymousCommandFilter.isCommandForSimUser(this);
				
				if (renewLogin(simUser))
				{
					this.redoIfAllowed();
				}
				else
				{
					// A failed anonymous renewal re-enters the subclass's onErrorResponse as
					// status 0 with a ConnectException and no response, which handleErrorGeneral
					// then returns false for, so the subclass reports it.
					ConnectException throwable = new ConnectException("unable to reconnect as anonymous");

					onErrorResponse(throwable, null);
				}
			}
			catch (InterruptedException e)
			{
			}
		}
		else
		{
			EventBus.getDefault().post(new BackendCommandErrorEvent(this, null, ErrorResponseCode.HTTP_401));
		}
	}

	private boolean renewLogin(boolean simUser) throws InterruptedException
	{
		AlertDialogUtil.disableErrorMessages();

		return App.getModule().getAuthRenewalManager().renewAuthToken(simUser);
	}

	protected BackendCommandErrorEvent createBackendCommandErrorEvent(BackendResultWithErrorCodes backendResult)
	{
		return createBackendCommandErrorEvent(backendResult.getFirstErrorCode(), backendResult.getFirstErrorHeadline(), backendResult.getFirstErrorMessage());
	}

	protected BackendCommandErrorEvent createBackendCommandErrorEvent(JSONObject result) throws JSONException
	{
		// org.json's getJSONArray throws when "errors" is missing. A missing or an empty array
		// both end in a JSONException, which createBackendCommandErrorEventFromErrorBody turns
		// into an event with its fallback code.
		JSONArray jsonArray = result.getJSONArray("errors");

		if ((jsonArray == null) || (jsonArray.length() == 0))
		{
			throw new JSONException("result does not contain errors");
		}

		// Only the first error is used, and its code, headline and endUserMessage must all be
		// present or getString throws.
		JSONObject jsonObject = (JSONObject) jsonArray.get(0);
		String errorCode = jsonObject.getString("code");

		return createBackendCommandErrorEvent(
				errorCode,
				jsonObject.getString("headline"),
				jsonObject.getString("endUserMessage"));
	}

	protected BackendCommandErrorEvent createBackendCommandErrorEvent(String errorCode, String messageHeader)
	{
		ErrorResponseCode responseCode = ErrorResponseCode.UNKNOWN;

		try
		{
			// valueOf throws for null or for a name that is not a constant, and the catch then
			// keeps UNKNOWN; for example "XYZ" yields UNKNOWN.
			responseCode = ErrorResponseCode.valueOf(errorCode);
		}
		catch (Exception e) { }

		return new BackendCommandErrorEvent(this, messageHeader, responseCode);
	}

	protected BackendCommandErrorEvent createBackendCommandErrorEvent(String errorCode, String messageHeader, String messageText)
	{
		ErrorResponseCode responseCode = ErrorResponseCode.UNKNOWN;

		try
		{
			responseCode = ErrorResponseCode.valueOf(errorCode);
		}
		catch (Exception e) { }

		return new BackendCommandErrorEvent(this, messageHeader, messageText, responseCode);
	}

	/**
	 * Tries to read the first error from a JSON error body. A null body, an unreadable body or
	 * JSON without errors falls back to an event with the given code. OkHttp's string() consumes
	 * the body, so it can be read only once.
	 */
	protected BackendCommandErrorEvent createBackendCommandErrorEventFromErrorBody(ResponseBody errorBody, ErrorResponseCode errorCode)
	{
		BackendCommandErrorEvent errorEvent;

		if (errorBody != null)
		{
			try
			{
				errorEvent = createBackendCommandErrorEvent(new JSONObject(errorBody.string()));
			}
			catch (JSONException | IOException e)
			{
				errorEvent = new BackendCommandErrorEvent(errorCode);
			}
		}
		else
		{
			errorEvent = new BackendCommandErrorEvent(errorCode);
		}

		return errorEvent;
	}

	/**
	 * Subclasses return false here to be scheduled even without a network connection.
	 */
	protected boolean suppressOnMissingNetwork()
	{
		return true;
	}

	protected void onResponseParsed(Response response) {
		// to be overriden by subclasses
	}

	protected void onResponse(Response response) {
		// to be overriden by subclasses
	}

	protected void onErrorResponse(int statusCode, Throwable throwable, Response response) {
		// to be overriden by subclasses
	}

	/**
	 * Returns the id of the currently active data snack campaign.
	 *
	 * @return campaign id, or null if no campaign is active
	 */
	protected Integer getCampaignIdParam() {
		// Campaigns are checked in a fixed order, so if both are active the first one's id is
		// returned.
		if (DataSnackCampaign.C20190401.isActive()) {
			return 20190401;
		} else if (DataSnackCampaign.C20190601.isActive()) {
			return 20190601;
		} else {
			return null;
		}
	}

	private boolean authenticationFailureErrorDetected(int statusCode)
	{
		return statusCode == 401;
	}

	private boolean reauthenticationRequiredErrorDetected(int statusCode)
	{
		return statusCode == 419;
	}


}
