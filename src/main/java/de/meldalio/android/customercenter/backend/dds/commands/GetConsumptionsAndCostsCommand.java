/*
 * Fetches consumptions and costs for the stored contracts and merges them into those contracts in
 * memory. processResponse first updates the mobile and fixed-line maintenances, then hands over to
 * the base class. onResponseParsed may drop contracts affected by a maintenance, then either
 * records that the set of contracts changed or copies the new consumption, pass, balance and cost
 * fields into the matching stored contracts. onResponse passes contractsChanged to
 * ConsumptionsAndCostsModel, or passes on an error event when the body carries error messages.
 * HTTP 429 goes to ContractsModel as a LIMIT01 error.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.GetConsumptionsAndCostsResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.consumptions.ConsumptionsAndCostsModel;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.model.MarketingModel;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GetConsumptionsAndCostsCommand extends DDSBackendCommand
{

	private Repository repository;
	/**
	 * Set in updateContracts when the new contracts differ from the stored ones by id and source;
	 * read in onResponse. Once set it is never cleared in this class.
	 */
	private boolean contractsChanged;

	public GetConsumptionsAndCostsCommand()
	{
		super();
		repository = App.getModule().getRepository();
	}

	@Override
	public void onResponseParsed(Response response)
	{
		GetConsumptionsAndCostsResult result = (GetConsumptionsAndCostsResult) response.body();
		// The current maintenance is cleared first, so it stays null unless this response names a
		// usable mobile or fixed-line maintenance.
		ContractsModel.setCurrentMaintenanceType(null);
		if (result != null && result.getMaintenanceList() != null && result.getMaintenanceList().size() > 0)
		{
			// Only the first matching maintenance decides the mode. If it maps to no
			// MaintenanceMode, the contracts are kept unfiltered and the errors are left as they
			// are.
			List<MaintenanceType> maintenances = result.getMaintenancesFor(MaintenanceMode.MOBILE, MaintenanceMode.FIXEDLINE);
			if (maintenances != null && maintenances.size() > 0)
			{
				MaintenanceType firstMaintenance = maintenances.get(0);
				MaintenanceMode maintenanceMode = MaintenanceMode.valueForMaintenanceType(firstMaintenance);
				if (maintenanceMode != null)
				{
					filterConsumptionsAndCostsByMaintenanceMode(result, maintenanceMode);
					ContractsModel.setCurrentMaintenanceType(firstMaintenance);
					// Clearing the errors makes onResponse treat the answer as successful; the
					// maintenance is reported through ContractsModel instead of as an error
					// message.
					result.getErrors().clear();
				}
			}
		}

		if (result != null)
		{
			updateContracts(result.getConsumptionsAndCosts());
		}

	}

	@Override
	public void onResponse(Response response)
	{
		GetConsumptionsAndCostsResult result = (GetConsumptionsAndCostsResult) response.body();
		MarketingModel.INSTANCE.startUpdateViewModels();
		// A null body counts as success here, so the model still receives contractsChanged.
		if (result == null || !result.hasErrorMessages())
		{
			ConsumptionsAndCostsModel.onDDSAnswerReceived(contractsChanged);
		}
		else
		{
			ConsumptionsAndCostsModel.setErrorMessage(createBackendCommandErrorEvent(result));
		}
	}

	/**
	 * Removes the contracts hit by the maintenance from the result's own list, in place. GENERAL
	 * empties the list.
	 */
	private void filterConsumptionsAndCostsByMaintenanceMode(GetConsumptionsAndCostsResult contractResult, MaintenanceMode maintenanceMode)
	{
		List<ContractType> contracts = contractResult.getConsumptionsAndCosts();
		if (maintenanceMode == MaintenanceMode.GENERAL)
		{
			contracts.clear();
		}

		// The loop walks backwards so that removing index i does not shift indexes still to be
		// visited. Example with MOBILE and [mobile A, fixed B, mobile C]: i=2 removes C, i=1 keeps
		// B, i=0 removes A, which leaves [B].
		for (int i = contracts.size() - 1; i >= 0; i--)
		{
			if (maintenanceMode == MaintenanceMode.MOBILE && ContractUtil.isMobile(contracts.get(i))
					|| maintenanceMode == MaintenanceMode.FIXEDLINE && ContractUtil.isFixline(contracts.get(i)))
			{
				contracts.remove(i);
			}
		}
	}

	@Override
	public void onErrorResponse(int statusCode, Throwable error, Response response)
	{
		if (handleErrorGeneral(statusCode, error))
		{
			return;
		}
		if (statusCode == 429)
		{
			// A 429 is recorded on ContractsModel with a timestamp; every other error goes to
			// ConsumptionsAndCostsModel.
			ContractsModel.setLimit01Timestamp(new Date());
			ContractsModel.setErrorMessage(createBackendCommandErrorEventFromErrorBody(response.errorBody(),ErrorResponseCode.LIMIT01));
		}
		else
		{
			ConsumptionsAndCostsModel.setErrorMessage(new BackendCommandErrorEvent(this, statusCode, error));
		}
	}

	/**
	 * Updates the mobile and fixed line maintenances before the base class processes the response.
	 */
	@Override
	protected void processResponse(Response response)
	{
		if (response != null && ((BackendResult) response.body()) != null && ((BackendResult) response.body()).getMaintenanceList() != null)
		{
			MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(), MaintenanceMode.MOBILE,
					MaintenanceMode.FIXEDLINE);
		}
		super.processResponse(response);
	}

	@Override
	protected Call getCall()
	{
		// The campaign id comes from the base class and is sent as a request parameter.
		Integer campaignId = getCampaignIdParam();
		return DDSService.getService().getConsumptionsAndCosts(campaignId);
	}

	/**
	 * Nur DB-Verträge updaten, keine Persistierung. Mit den Änderungen aus der neuen Antwort.
	 * Es werden selektiv ausgewählte member übernommen (keine members werden ersetzt!)
	 */
	private void updateContracts(List<ContractType> consumptionsAndCosts)
	{
		if (null == consumptionsAndCosts)
		{
			return;
		}

		// validate the data
		for (ContractType contractType : consumptionsAndCosts)
		{
			// Every incoming contract is validated before it is compared or copied, including when
			// the set turns out to have changed.
			contractType.validate();
		}

		//Prüfen ob sich an der Menge der Verträge etwas geändert hat
		if (didSetOfContractsChange(consumptionsAndCosts, repository.getContracts()))
		{
			//wenn ja, nur die Änderung merken
			contractsChanged = true;
			// When the set changed, nothing is copied into the stored contracts; the change is
			// only reported through onResponse.
			return;
		}

		// else go on update vertrags consumptions by vertragID and source
		for (ContractType contractType : consumptionsAndCosts)
		{
			// The stored contract is looked up by contract id and source id. New contracts with no
			// stored match are skipped.
			ContractType oldContract = repository.getContractByContractIdAndSource(contractType.getKey().getContractId(), contractType.contractSourceId);
			if (null == oldContract)
			{
				continue;
			}

			oldContract.insufficientFunds = contractType.getInsufficientFunds();

			// copy the new consumptions and costs
			updateContractConsumptionsPassAndCosts(contractType, oldContract);
		}
	}

	/**
	 * Enthält das neue ContractSet andere Verträge als das alte (identifier contractId, source)
	 */
	private boolean didSetOfContractsChange(List<ContractType> newContracts, List<ContractType> oldContracts)
	{
		// different sizes -> sets differ
		if (newContracts.size() != oldContracts.size())
		{
			// Different counts already mean the sets differ, so the element checks below only run
			// for lists of equal length.
			return true;
		}

		// check both directions:
		// all old must be present in new set, else: change
		// all new must be present in old set, else: change
		for (ContractType oldContract : oldContracts)
		{
			boolean foundMatch = false;

			for (ContractType newContract : newContracts)
			{
				if (contractMatchesContractTypeByIdAndSource(oldContract, newContract))
				{
					foundMatch = true;
					break;
				}
			}

			// nothing found -> sets differ
			if (!foundMatch)
			{
				return true;
			}
		}

		// The second direction matters because of duplicates. With old [(1,mobile),(1,mobile)] and
		// new [(1,mobile),(2,fixed)], every old contract finds a match, but (2,fixed) finds none,
		// so the result is true.
		for (ContractType newContract : newContracts)
		{
			boolean foundMatch = false;

			for (ContractType oldContract : oldContracts)
			{
				if (contractMatchesContractTypeByIdAndSource(oldContract, newContract))
				{
					foundMatch = true;
					break;
				}
			}

			// nothing found
			if (!foundMatch)
			{
				return true;
			}
		}

		// we have found all, everything ist ok
		return false;
	}

	private boolean contractMatchesContractTypeByIdAndSource(ContractType oldContract, ContractType contractTypeNew)
	{
		// A stored contract's contractSourceId holds the ordinal of its ContractSource, so the new
		// contract's source name is turned into that enum before the ordinals are compared.
		return oldContract.contractId.equals(contractTypeNew.getKey().getContractId()) && oldContract.contractSourceId == ContractSource.getByName(contractTypeNew.getKey().getContractSource()).ordinal();
	}

	/**
	 * Replaces consumption, prepaid balance, pass lists and current cost.
	 */
	private void updateContractConsumptionsPassAndCosts(ContractType contractType, ContractType contractTypeOld)
	{
		// update only consumptions
		contractTypeOld.setConsumption(contractType.getConsumption());
		// Clearing this flag marks the stored contract's consumption as current after the copy.
		contractTypeOld.needConsumptionUpdate = false;
		contractTypeOld.prepaidBalance = contractType.getPrepaidBalance();

		// replace existing passes
		contractTypeOld.setPassOfferList(contractType.getPassOfferList());
		contractTypeOld.setDataSnackOfferList(contractType.getDataSnackOfferList());

		// update cost
		contractTypeOld.currentCost = contractType.currentCost;
		
		// update insufficient funds flag
		contractTypeOld.insufficientFunds = contractType.getInsufficientFunds();
	}
}
