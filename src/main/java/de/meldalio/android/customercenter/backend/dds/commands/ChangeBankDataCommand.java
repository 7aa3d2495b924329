/*
 * Sends a bank-data change for one debitor and reports the outcome to ChangeBankDataModel. getCall
 * puts the debitor into either the mobile or the fixed-net parameter. processResponse first
 * refreshes the bank-data and line maintenance entries, then hands off to the base class. The base
 * class calls onResponseParsed on success or onErrorResponse otherwise. Both paths store any
 * backend error in the model, and the success path also tells the model that an answer arrived.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ChangeBankDataResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.bankdata.model.ChangeBankDataModel;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeBankDataCommand extends DDSBackendCommand
{
	private String debitor;

	private String iban;

	private String dateOfChange;

	private String sepaKontoInhaber;
	
	/**
	 * Selects which of the two debitor parameters getCall fills; the other one is sent as null.
	 */
	private boolean isMobile;

	public ChangeBankDataCommand(String debitor, String iban, String dateOfChange, String sepaKontoInhaber, boolean isMobile)
	{
		this.debitor = debitor;
		this.iban = iban;
		this.dateOfChange = dateOfChange;
		this.sepaKontoInhaber = sepaKontoInhaber;
		this.isMobile = isMobile;
	}

	@Override
	public void onResponseParsed(Response response)
	{
		ChangeBankDataResult changeBankDataResult = (ChangeBankDataResult) response.body();
		List<MessageType> errors = changeBankDataResult.getErrors();

		// Only a non-empty error list sets an error message, but the model is told of the answer
		// in both cases so its listeners are not left waiting.
		if (errors != null && errors.size() > 0)
			ChangeBankDataModel.setErrorMessage(createBackendCommandErrorEvent(changeBankDataResult));

		ChangeBankDataModel.onDDSAnswerReceived();
	}

	@Override
	protected void processResponse(Response response) {
		// The null checks skip the update when there is no body or no maintenance list. This
		// update runs before super, so the specific bank-data entries are refreshed before the
		// base class updates GENERAL and runs the callbacks.
		if(response != null && ((BackendResult) response.body()) != null && ((BackendResult) response.body()).getMaintenanceList() != null) {
			MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(), MaintenanceMode.BANKDATA_GENERAL, MaintenanceMode.BANKDATA_MOBILE, MaintenanceMode.BANKDATA_FIXEDLINE, MaintenanceMode.MOBILE, MaintenanceMode.FIXEDLINE);
		}
		super.processResponse(response);
	}

	@Override
	public void onErrorResponse(int statusCode, Throwable throwable, Response response)
	{
		// General handling of 401, 419 and maintenance comes first, and only errors it leaves
		// unhandled reach the model. A 500 becomes CB_500 with an empty header, while for example
		// a 404 or a transport failure (status 0) builds an event from the code and throwable.
		if (!handleErrorGeneral(statusCode, throwable))
		{
			if (statusCode == 500)
				ChangeBankDataModel.setErrorMessage(new BackendCommandErrorEvent(this, "", ErrorResponseCode.CB_500));    // server-error
			else
				ChangeBankDataModel.setErrorMessage(new BackendCommandErrorEvent(this, statusCode, throwable));
		}
	}

	@Override
	protected Call getCall()
	{
		// Exactly one of the two numbers is non-null; for example isMobile true sends the debitor
		// as the mobile number and null as the fixed-net number.
		String mobileDebitorNo = null;
		String fixedNetDebitorNo = null;
		if(isMobile){
			mobileDebitorNo = this.debitor;
		} else {
			fixedNetDebitorNo = this.debitor;
		}
		return DDSService.getService().postChangeBankData(mobileDebitorNo, fixedNetDebitorNo , this.iban, this.dateOfChange, this.sepaKontoInhaber);
	}
}
