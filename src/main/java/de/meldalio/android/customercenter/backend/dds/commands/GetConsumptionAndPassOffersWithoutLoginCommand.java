/*
 * Requests consumption data and pass offers without a logged-in session, and passes the outcome to
 * ConsumptionsAndCostsForSimModel. Each schedule() call also starts a timed check. If isExecuted
 * is still false when the check runs, the check resets DDSCommandScheduler and schedules the
 * command again. When the parsed body has no errors, the stored contracts are replaced by a single
 * contract built from the consumption data. onResponse then reports either the backend error or
 * that the answer arrived.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import android.os.Handler;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSCommandScheduler;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ConsumptionDataType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.GetConsumptionAndPassOffersWithoutLoginResult;
import de.meldalio.android.customercenter.consumptions.ConsumptionsAndCostsForSimModel;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.MarketingModel;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class GetConsumptionAndPassOffersWithoutLoginCommand extends DDSBackendCommand
{

	private Repository repository;
	/**
	 * Number of timed checks still allowed. Each call to rescheduleIfNotExecuted uses one, so
	 * starting from 3 the command is scheduled at most four times: the first time plus three
	 * retries.
	 */
	private int reScheduleCount = 3;
	/**
	 * Delay in milliseconds before isExecuted is checked.
	 */
	private int reScheduleTimer = 3000;

	public GetConsumptionAndPassOffersWithoutLoginCommand()
	{
		super();
		repository = App.getModule().getRepository();
	}

	@Override
	public void schedule()
	{
		super.schedule();
		// The check starts after the base scheduling. Retries come back through this method, so
		// each retry starts its own check until the count runs out.
		rescheduleIfNotExecuted();
	}

	/**
	 * reschedule this command up to 3 times
	 *  if it wasn't executed within 3000ms
	 */
	private void rescheduleIfNotExecuted()
	{
		// At zero no further check is posted. A command that still never runs stays unscheduled.
		if (reScheduleCount == 0)
		{
			return;
		}
		else
		{
			reScheduleCount--;
		}

		// new Handler() binds to the looper of the calling thread, so the check runs on that
		// thread after reScheduleTimer milliseconds.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				if (!isExecuted)
				{
					// The scheduler is reset before this command is queued again. schedule() then
					// re-enters this method and uses up the next retry.
					DDSCommandScheduler.reset();
					schedule();
				}
			}
		}, reScheduleTimer);
	}

	@Override
	public void onResponseParsed(Response response)
	{
		GetConsumptionAndPassOffersWithoutLoginResult result = (GetConsumptionAndPassOffersWithoutLoginResult) response.body();
		// The repository is only changed when the body parsed and has no error messages.
		if (result != null && !result.hasErrorMessages())
		{
			updateContracts(result.getConsumptionData());
		}
	}

	@Override
	public void onResponse(Response response)
	{
		GetConsumptionAndPassOffersWithoutLoginResult result = (GetConsumptionAndPassOffersWithoutLoginResult) response.body();
		if (result.hasErrorMessages())
		{
			ConsumptionsAndCostsForSimModel.setErrorMessage( createBackendCommandErrorEvent(result));
		}
		else
		{
			ConsumptionsAndCostsForSimModel.onDDSAnswerReceived();
		}
		
			
		// Runs in both branches, so the marketing view models refresh after an error answer as
		// well as after a normal one.
		MarketingModel.INSTANCE.startUpdateViewModels();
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
			// HTTP 429 records when the limit was hit, stores a LIMIT01 error built from the error
			// body, and refreshes the view models straight away.
			ConsumptionsAndCostsForSimModel.setLimit01Timestamp(new Date());
			ConsumptionsAndCostsForSimModel.setErrorMessage(createBackendCommandErrorEventFromErrorBody(response.errorBody(), ErrorResponseCode.LIMIT01));
			ConsumptionsAndCostsForSimModel.startUpdateViewModels();
		}
		else
		{
			ConsumptionsAndCostsForSimModel.setErrorMessage(new BackendCommandErrorEvent(this, statusCode, error));
		}
	}

	@Override
	protected Call getCall()
	{
		return DDSService.getService(true).getConsumptionAndPassOffersListWithoutLogin();
	}

	/**
	 * Clears every stored contract and stores the single contract built from the consumption data.
	 * A null argument leaves the repository unchanged.
	 */
	private void updateContracts(ConsumptionDataType consumptionData)
	{
		if (consumptionData != null)
		{
			ContractType contract = consumptionData.createNewDatabaseContract();
			repository.clearContracts();
			repository.addContract(contract);
		}
		
	}
}
