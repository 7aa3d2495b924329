/*
 * Static model for the contract list and contract-related actions. A single ContractsDataHandler
 * loads the list: sendRequest schedules GetContractsCommand and getUpdateEvent reads, sorts and
 * wraps the stored contracts, marked partial or complete by a flag set from outside. Pass booking
 * runs in two steps, an ORDER command and, from onOrderBuyPassResponse, a CONFIRM command, after
 * which a ConfirmBuyPassEvent is posted and consumptions are reset. Two database query handlers
 * read call-forwarding contracts or one contract off the calling thread and post the result on the
 * EventBus. Static fields also hold business-partner messages, a timestamp and the current
 * maintenance type.
 */
package de.meldalio.android.customercenter.model;

import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.commands.GetContractsCommand;
import de.meldalio.android.customercenter.backend.dds.commands.PostBuyPassCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.consumptions.ConsumptionsAndCostsModel;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.ConfirmBuyPassEvent;
import de.meldalio.android.customercenter.event.FailedBuyPassEvent;
import de.meldalio.android.customercenter.event.RetrieveCallForwardingContractsEvent;
import de.meldalio.android.customercenter.event.RetrieveContractEvent;
import de.meldalio.android.customercenter.event.RetrieveEvent;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.magentaservice.bean.InfoFlashClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ContractsModel
{
    private static String businessPartnerMessageHeadline;
    private static String businessPartnerMessageText;
    private static Date limit01Timestamp;
    private static boolean isBusinessPartner;
    private static MaintenanceType currentMaintenanceType;
    private static ContractsDataHandler contractsDataHandler = new ContractsDataHandler();

    public static MaintenanceType getCurrentMaintenanceType()
    {
		return currentMaintenanceType;
	}

	public static void setCurrentMaintenanceType(MaintenanceType currentMaintenanceType)
	{
		ContractsModel.currentMaintenanceType = currentMaintenanceType;
	}

	public static void setIsPartialResponse(boolean partialResponse)
    {
        // Writes into the current handler, so a later reset, which builds a new handler, returns
        // the flag to false.
        contractsDataHandler.isPartialResponse = partialResponse;
    }

    public static void setLimit01Timestamp(Date timestamp)
    {
        ContractsModel.limit01Timestamp = timestamp;
    }

    public static Date getLimit01Timestamp()
    {
        return ContractsModel.limit01Timestamp;
    }
    
    public static void setContractNeedsUpdate(long id)
    {
    	// The id must exist in the repository, since a null result throws NullPointerException on
    	// the next line; only the returned object's flag is set here.
    	ContractType contract = App.getModule().getRepository().getContractById(id);
    	contract.needConsumptionUpdate = true;
    }

    public synchronized static void startUpdateViewModels()
    {
        contractsDataHandler.startUpdateViewModels();
    }

    public static void retrieveCallForwardingContracts()
    {
        // A new handler per call; the result is posted as a RetrieveCallForwardingContractsEvent,
        // not returned.
        CallForwardingContractsQueryHandler databaseQueryHandler = new CallForwardingContractsQueryHandler();
        databaseQueryHandler.queryDatabase();
    }

    public static void retrieveContractDetails(long id)
    {
        GetContractQueryHandler databaseQueryHandler = new GetContractQueryHandler(id);
        databaseQueryHandler.queryDatabase();
    }

    public static void reset()
    {
        // Only the handler, business-partner flag and maintenance type are reset; the
        // business-partner messages and limit01Timestamp keep their values.
        contractsDataHandler = new ContractsDataHandler();
        setIsBusinessPartner(false);
        currentMaintenanceType = null;
    }

    public static void onDDSAnswerReceived()
    {
        contractsDataHandler.onServerAnswerReceived();
    }

    public static void setErrorMessage(BackendCommandErrorEvent errorEvent)
    {
        contractsDataHandler.onServerError(errorEvent);
    }
    
    public static void clearErrorMessage()
    {
    	contractsDataHandler.clearErrorMessage();
    }

    public static void setBuyPassErrorMessage(BackendCommandErrorEvent errorEvent)
    {
        // Unlike setErrorMessage, the error bypasses the handler and is posted twice: as is, and
        // wrapped in a FailedBuyPassEvent.
        EventBus.getDefault().post(errorEvent);
        EventBus.getDefault().post(new FailedBuyPassEvent(errorEvent));
    }
    
    public static void bookPass(String contractId, String passId) 
    {
        // First step of a booking: ORDER, with the SIM-card login state; onOrderBuyPassResponse
        // sends the matching CONFIRM.
        PostBuyPassCommand postBuyPassCommand = new PostBuyPassCommand(PostBuyPassCommand.PassOperation.ORDER, contractId, passId, SimcardLoginModel.simcardUserLoggedIn());
        postBuyPassCommand.schedule();
    }

    public static void onOrderBuyPassResponse(String contractId, String passId)
    {
        PostBuyPassCommand postBuyPassCommand = new PostBuyPassCommand(PostBuyPassCommand.PassOperation.CONFIRM, contractId, passId, SimcardLoginModel.simcardUserLoggedIn());
        postBuyPassCommand.schedule();
    }

    public static void onConfirmBuyPassResponse(String contractId, String passId)
    {
        EventBus.getDefault().post(new ConfirmBuyPassEvent(contractId, passId));

        // reset consumptions so they are loaded again
        ConsumptionsAndCostsModel.reset();
    }

    public static void bookDataSnack(String contractId, String passId)
    {
        // Goes straight to CONFIRM without an ORDER step and always passes false instead of the
        // SIM-card login state.
        PostBuyPassCommand postBuyPassCommand = new PostBuyPassCommand(PostBuyPassCommand.PassOperation.CONFIRM, contractId, passId,
                false);
        postBuyPassCommand.schedule();
    }

    public static boolean getIsBusinessPartner()
    {
        return isBusinessPartner;
    }

    public static void setIsBusinessPartner(boolean isBusinessPartner)
    {
        ContractsModel.isBusinessPartner = isBusinessPartner;
    }

    public static UpdateEvent getLatestData()
    {
        // Delegates to the handler's inherited method; after reset it reads from the fresh
        // handler.
        return contractsDataHandler.getLatestDataAsUpdateEvent();
    }

    /**
     * Single handler for the whole list; its isPartialResponse flag is public so
     * setIsPartialResponse can write it directly.
     */
    private static class ContractsDataHandler extends DdsModelDataHandler
    {
        public boolean isPartialResponse;

        @Override
        protected UpdateEvent getUpdateEvent()
        {
            List<ContractType> contracts = new ArrayList<ContractType>();
            try
            {
                contracts = App.getModule().getRepository().getContracts();

                // Sorts in place with ContractUtil.ContractComparator; if sorting or the
                // InfoFlashClient calls throw, the event still carries the list already read,
                // while an exception from the repository leaves the empty list.
                Collections.sort(contracts, new ContractUtil.ContractComparator());
                
                // The login identifier and MSISDN go out only for a complete response and only
                // when neither an anonymous nor a SIM-card user is logged in.
                if (!isPartialResponse && !TbsLoginModel.anonymousUserLoggedIn() && !SimcardLoginModel.simcardUserLoggedIn())
                {
                	InfoFlashClient client = new InfoFlashClient();
					client.sendTALoginIdentifier(App.getInstance().getBaseContext(), contracts);
					client.sendMSISDN(App.getInstance().getBaseContext());
				}

            }
            catch (Throwable e)
            {
                LogUtils.logError(e);
            }
            UpdateContractsEvent updateEvent = new UpdateContractsEvent(contracts, isPartialResponse);

            return updateEvent;
        }

        @Override
        protected void sendRequest()
        {
            new GetContractsCommand().schedule();
        }

    };

    public static boolean isVolumeCheckAllowed(String userToid)
    {
        if (userToid == null)
        {
            return false;
        }

        // A null stored value makes equals return false, so the check passes only when both values
        // exist and match, e.g. user "a" against stored "a" gives true.
        String loginToid = App.getModule().getRepository().getGeneralInfo("login_toid");
        if (userToid.equals(loginToid))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static void setBusinessPartnerMessageHeadline(String businessPartnerMessage)
    {
        ContractsModel.businessPartnerMessageHeadline = businessPartnerMessage;
    }

    public static void setBusinessPartnerMessageText(String businessPartnerMessageText)
    {
        ContractsModel.businessPartnerMessageText = businessPartnerMessageText;
    }

    public static String getBusinessPartnerMessageHeadline()
    {
        return businessPartnerMessageHeadline;
    }

    public static String getBusinessPartnerMessageText()
    {
        return businessPartnerMessageText;
    }
    
    /**
     * Counts contracts that ContractUtil classes as fixed-line and that have a non-empty phone
     * number; e.g. three contracts, two fixed-line, one of those with no number, give 1. An empty
     * list gives 0; a null list throws.
     */
    public static int numberOfFixedLinePhoneNumber(List<ContractType> contracts)
    {
        int count = 0;
        
        for (ContractType contract : contracts)
        {
            if(ContractUtil.isFixline(contract))
            {
                if(! StringUtils.isEmpty(contract.phoneNumber))
                    count++;
            }
        }
        
        return count;
    }

    private static class CallForwardingContractsQueryHandler extends DatabaseQueryHandler
    {

        @Override
        RetrieveEvent getRetrieveEvent()
        {
            List<ContractType> contracts = new ArrayList<ContractType>();
            try
            {
                // If the query throws, the error is logged and an event with an empty list is
                // posted instead.
                contracts = App.getModule().getRepository().getCallForwardingContracts();
            }
            catch (Throwable e)
            {
                LogUtils.logError(e);
            }
            RetrieveCallForwardingContractsEvent retrieveEvent = new RetrieveCallForwardingContractsEvent(contracts);

            return retrieveEvent;
        }

    }

    private static class GetContractQueryHandler extends DatabaseQueryHandler
    {
        long contractId;

        public GetContractQueryHandler(long id)
        {
            contractId = id;
        }

        @Override
        RetrieveEvent getRetrieveEvent()
        {
            ContractType contract = null;
            try
            {
                // A failed lookup is logged and posted as an event holding null.
                contract = App.getModule().getRepository().getContractById(contractId);
            }
            catch (Throwable e)
            {
                LogUtils.logError(e);
            }
            RetrieveContractEvent retrieveEvent = new RetrieveContractEvent(contract);

            return retrieveEvent;
        }

    }

}
