/*
 * Loads the call forwardings for a contract number, stores them in the repository and tells
 * CallForwardingsModel that an answer arrived. processResponse first updates the FIXEDLINE and
 * CALLFORWARDING maintenances, then the base class runs onResponseParsed (maintenance check and
 * saving) and onResponse (error and maintenance messages, then the answer signal). The error path
 * ignores 403, stores other unhandled errors and also signals the answer. Model entries are keyed
 * by phoneNumber and contractPhoneNumber together.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RedirectionStatusResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.CallForwardingsModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GetCallForwardingsCommand extends DDSBackendCommand
{
	/**
	 * The repository is taken from the app module when the command is constructed.
	 */
	private Repository repository = App.getModule().getRepository();

	public String phoneNumber;

	public String contractPhoneNumber;

	public GetCallForwardingsCommand(String phoneNumber, String contractPhoneNumber)
	{
		this.phoneNumber = phoneNumber;
		this.contractPhoneNumber = contractPhoneNumber;
	}

	@Override
	public void onResponse(Response response)
	{
		RedirectionStatusResult result = (RedirectionStatusResult) response.body();

		// The result error is set first; the maintenance check that follows sets its own message
		// afterwards when a maintenance applies.
		if (result != null && result.getErrors() != null && !result.getErrors().isEmpty())
			CallForwardingsModel.setErrorMessage(this.phoneNumber, this.contractPhoneNumber, createBackendCommandErrorEvent(result));

		if(result != null) {
			checkForMaintenanceAndSetErrorMessage(result);
		}

		CallForwardingsModel.onDDSAnswerReceived(this.phoneNumber, this.contractPhoneNumber);
	}

	private void checkForMaintenanceAndSetErrorMessage(RedirectionStatusResult result) {
		// Only the first entry found across CALLFORWARDING and FIXEDLINE supplies the title and
		// text for the MAINTENANCE_CALLFORWARDING event.
		List<MaintenanceType> maintenances = result.getMaintenancesFor(MaintenanceMode.CALLFORWARDING, MaintenanceMode.FIXEDLINE);
		if(maintenances != null && maintenances.size() > 0) {
			CallForwardingsModel.setErrorMessage(this.phoneNumber, this.contractPhoneNumber,
					new BackendCommandErrorEvent(null, maintenances.get(0).getTitle(), maintenances.get(0).getText(), ErrorResponseCode.MAINTENANCE_CALLFORWARDING));
		}
	}

	@Override
	public void onResponseParsed(Response response) {
		RedirectionStatusResult result = (RedirectionStatusResult) response.body();

		if(result != null) {
			checkForMaintenanceAndSetErrorMessage(result);
		}

		if(result != null) {
			// Forwards are saved under contractPhoneNumber, the same number getCall sends, not
			// under phoneNumber.
			this.getAndSaveCallForwardings(result, contractPhoneNumber);
		}
	}

	@Override
	public void onErrorResponse(int statusCode, Throwable throwable, Response response)
	{
		if (!handleErrorGeneral(statusCode, throwable))
			CallForwardingsModel.setErrorMessage(this.phoneNumber, this.contractPhoneNumber, new BackendCommandErrorEvent(this, statusCode, throwable));

		CallForwardingsModel.onDDSAnswerReceived(this.phoneNumber, this.contractPhoneNumber);
	}

	@Override
	protected void processResponse(Response response) {
		// Same guard as in the base flow: a missing body or maintenance list skips the specific
		// update, and super still runs the GENERAL update and the hooks.
		if(response != null && ((BackendResult) response.body()) != null && ((BackendResult) response.body()).getMaintenanceList() != null) {
			MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(),
					MaintenanceMode.FIXEDLINE, MaintenanceMode.CALLFORWARDING);
		}
		super.processResponse(response);
	}

	@Override
	protected Call getCall()
	{
		return DDSService.getService().getCallForwardings(this.contractPhoneNumber);
	}

	/**
	 * Each forward is validated against the given number before the stored entries for that number
	 * are cleared and the new list is added, so the stored set is replaced rather than merged.
	 */
	private void getAndSaveCallForwardings(RedirectionStatusResult redirectionStatusResult, String phoneNumber) {
		final List<RedirectionStatusResult.ForwardType> callForwardings = redirectionStatusResult.getForwards();
			for (RedirectionStatusResult.ForwardType forwardType: callForwardings) {
				forwardType.validate(phoneNumber);
			}
			repository.clearCallForwardingsForPhoneNumber(phoneNumber);
			repository.addCallForwardings(callForwardings);
	}

	@Override
	public boolean handleErrorGeneral(int statusCode, Throwable throwable) {
		// A 403 counts as handled, so onErrorResponse sets no error message but still signals the
		// answer. For example 403 returns true here, while 401 goes on to the base class.
		int[] statusCodeToIgnore = new int[] {
				403,
		};
		for (int status : statusCodeToIgnore) {
			if (status == statusCode) {
				return true;
			}
		}
		return super.handleErrorGeneral(statusCode, throwable);
	}
}
