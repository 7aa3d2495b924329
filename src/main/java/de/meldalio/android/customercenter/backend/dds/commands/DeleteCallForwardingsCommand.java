/*
 * Deletes the call forwardings for a phone number, then always asks CallForwardingsModel to reload
 * them, whether the call succeeded, returned errors or failed. Errors that handleErrorGeneral does
 * not handle, and errors in the result, are stored in the model under both numbers.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RedirectionStatusResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.CallForwardingsModel;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteCallForwardingsCommand extends DDSBackendCommand
{
	public String phoneNumber;

	public String contractPhoneNumber;

	public DeleteCallForwardingsCommand(String phoneNumber, String contractPhoneNumber)
	{
		this.phoneNumber = phoneNumber;
		this.contractPhoneNumber = contractPhoneNumber;
	}

	@Override
	public void onErrorResponse(int statusCode, Throwable throwable, Response response)
	{
		if (!handleErrorGeneral(statusCode, throwable))
			CallForwardingsModel.setErrorMessage(this.phoneNumber, this.contractPhoneNumber, new BackendCommandErrorEvent(this, statusCode, throwable));

		// The reload also runs after a handled error such as a 419 retry, so the model re-fetches
		// its state in every case.
		CallForwardingsModel.reloadCallForwarding(this.phoneNumber, this.contractPhoneNumber);
	}

	@Override
	public void onResponse(Response response)
	{
		RedirectionStatusResult result = (RedirectionStatusResult) response.body();

		if (result != null && result.getErrors() != null && !result.getErrors().isEmpty())
			CallForwardingsModel.setErrorMessage(this.phoneNumber, this.contractPhoneNumber, createBackendCommandErrorEvent(result));

		CallForwardingsModel.reloadCallForwarding(this.phoneNumber, this.contractPhoneNumber);
	}

	@Override
	protected Call getCall()
	{
		// Only phoneNumber goes to the service; contractPhoneNumber is used only as a model key.
		return DDSService.getService().deleteCallForwardings(this.phoneNumber);
	}
}
