/*
 * Loads contract details, tariff details and tariff options for one stored contract and writes
 * them onto that contract. The request goes out by the source's DDS name and the backend id, while
 * the stored contract is found by its local id. The contract is looked up in onResponseParsed and
 * again in onErrorResponse, and onResponse reports success or errors to ContractDetailsModel for
 * that contract. processResponse updates only the maintenance mode that matches the source before
 * the base class runs.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractDetailResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.ContractDetailsModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import retrofit2.Call;
import retrofit2.Response;

public class GetContractDetailsCommand extends DDSBackendCommand
{
	/**
	 * DDS name of the contract source. processResponse compares it with "mobile" and "fixed".
	 */
	private String contractSource;
	private String contractBackendId;
	private Long contractId;
	/**
	 * The stored contract found by contractId. It stays null if the contract is no longer in the
	 * repository, and in that case onResponse does nothing.
	 */
	private ContractType contractToReturn;

	public GetContractDetailsCommand(Long contractId, ContractSource contractSource, String contractBackendId)
	{
		super();

		this.contractSource = contractSource.getDdsName();
		this.contractBackendId = contractBackendId;
		this.contractId = contractId;
	}

	@Override
	public Call getCall()
	{
		return DDSService.getService().getContractDetails(contractSource, contractBackendId);
	}

	@Override
	public void onResponseParsed(Response response)
	{
		ContractDetailResult result = (ContractDetailResult) response.body();
		contractToReturn = App.getModule().getRepository().getContractById(contractId);

		if (result != null && contractToReturn != null)
		{
			// Basics and details are always overwritten, even with null. Tariff details and
			// options are only replaced when present, so the stored values survive a reply without
			// them.
			contractToReturn.contractBasics = result.contractbasic;
			contractToReturn.contractDetails = result.contractdetails;
			if (result.tariffdetails != null)
			{
				contractToReturn.tariffDetails = result.tariffdetails;
			}
			if (result.tariffoptions != null)
			{
				contractToReturn.tariffOptions = result.tariffoptions;
			}
		}
	}

	@Override
	public void onResponse(Response response)
	{
		ContractDetailResult result = (ContractDetailResult) response.body();
		if (contractToReturn == null)
		{
			return;
		}

		// A null body or an empty or null error list counts as success, and the contract as
		// updated in onResponseParsed is reported.
		if (result == null || result.getErrors() == null || result.getErrors().isEmpty())
		{
			ContractDetailsModel.onDDSAnswerReceived(contractToReturn);
		}
		else
		{
			ContractDetailsModel.setErrorMessage(contractToReturn, createBackendCommandErrorEvent(result));
		}
	}

	@Override
	public void onErrorResponse(int statusCode, Throwable error, Response response)
	{
		// The contract is looked up again here, since this path does not set contractToReturn. If
		// it is gone, the error is not handled at all, not even by handleErrorGeneral.
		contractToReturn = App.getModule().getRepository().getContractById(contractId);
		if (contractToReturn == null)
		{
			return;
		}
		if (handleErrorGeneral(statusCode, error))
		{
			return;
		}
		ContractDetailsModel.setErrorMessage(contractToReturn, new BackendCommandErrorEvent(this, statusCode, error));
	}

	/**
	 * Updates the maintenances matching the contract source before the base class processes the response.
	 */
	@Override
	protected void processResponse(Response response)
	{
		if (response != null && ((BackendResult) response.body()) != null && ((BackendResult) response.body()).getMaintenanceList() != null)
		{
			// A source name other than "mobile" or "fixed" updates no maintenances.
			if (contractSource.equals("mobile"))
			{
				MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(), MaintenanceMode.MOBILE);
			}
			if (contractSource.equals("fixed"))
			{
				MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(), MaintenanceMode.FIXEDLINE);

			}
		}
		super.processResponse(response);
	}
}
