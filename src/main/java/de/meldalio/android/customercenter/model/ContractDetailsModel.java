/*
 * Static facade keeping one contract-details data handler per repository contract id, created on
 * first lookup and kept until reset. Calls arrive either with a ContractType, whose repositoryId,
 * contractSourceId and contractId are unpacked, or with those three values directly. Each handler
 * supplies its base DdsModelDataHandler with sendRequest, which schedules
 * GetContractDetailsCommand, and getUpdateEvent, which reads the contract back from the
 * repository; it also sets a minimum reload interval of 60.
 */
package de.meldalio.android.customercenter.model;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.commands.GetContractDetailsCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateContractDetailsEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.persistence.types.ContractSource;

import java.util.concurrent.ConcurrentHashMap;

public class ContractDetailsModel
{

    /**
     * Keyed by repository id only; source and DDS id are taken from the call that creates the
     * handler and ignored afterwards.
     */
    private static ConcurrentHashMap<Long, ContractDetailsDataHandler> contractDetailsDataHandlerMap = new ConcurrentHashMap<Long, ContractDetailsDataHandler>();

    public static synchronized void startUpdateViewModels(ContractType contractEntry)
    {
        // A null entry is ignored here and in onDDSAnswerReceived, while setErrorMessage routes it
        // to a fallback handler.
        if (contractEntry == null)
        {
            return;
        }
        ContractDetailsDataHandler contractDetailsDataHandler = getContractDetailsDataHandler(contractEntry);
        contractDetailsDataHandler.startUpdateViewModels();
    }

    public static synchronized void startUpdateViewModels(long contractId, int contractSource, String contractDdsId)
    {
        ContractDetailsDataHandler contractDetailsDataHandler = getContractDetailsDataHandler(contractId, contractSource, contractDdsId);
        contractDetailsDataHandler.startUpdateViewModels();
    }

    public static void onDDSAnswerReceived(ContractType contractEntry)
    {
        if (contractEntry == null)
        {
            return;
        }
        ContractDetailsDataHandler contractsDataHandler = getContractDetailsDataHandler(contractEntry);
        contractsDataHandler.onServerAnswerReceived();
    }

    public static void reset()
    {
        // Replaces the map instead of clearing it; handlers a caller already holds keep working
        // but are no longer found by lookups.
        contractDetailsDataHandlerMap = new ConcurrentHashMap<Long, ContractDetailsDataHandler>();
    }

    public static void reload(long contractId, int contractSource, String contractDdsId)
    {
        ContractDetailsDataHandler contractDetailHandler = getContractDetailsDataHandler(contractId, contractSource, contractDdsId);
        contractDetailHandler.reload();
    }

    public static void setErrorMessage(ContractType contractEntry, BackendCommandErrorEvent errorEvent)
    {
        if (contractEntry != null)
        {
            ContractDetailsDataHandler contractDetailsDataHandler = getContractDetailsDataHandler(contractEntry);
            contractDetailsDataHandler.onServerError(errorEvent);
        }
        else
        {
            // Without a contract the error goes to the handler stored under id 0 with source 0 and
            // no DDS id; a real contract with repository id 0 would share that handler.
            long id = 0;
            int sourceId = 0;
            String ddsId = null;
            ContractDetailsDataHandler contractDetailsDataHandler = getContractDetailsDataHandler(id, sourceId, ddsId);
            contractDetailsDataHandler.onServerError(errorEvent);
        }
    }

    private synchronized static ContractDetailsDataHandler getContractDetailsDataHandler(ContractType contractEntry)
    {
        long contractRepoId = contractEntry.repositoryId;
        int contractSourceId = contractEntry.contractSourceId;
        String contractDdsId = contractEntry.contractId;
        return getContractDetailsDataHandler(contractRepoId, contractSourceId, contractDdsId);
    }

    private synchronized static ContractDetailsDataHandler getContractDetailsDataHandler(long contractRepoId, int contractSourceId,
            String contractDdsId)
    {
        ContractDetailsDataHandler contractDetailsDataHandler = contractDetailsDataHandlerMap.get(contractRepoId);
        if (contractDetailsDataHandler == null)
        {
            contractDetailsDataHandler = new ContractDetailsDataHandler(contractRepoId, contractSourceId, contractDdsId);
            // The new handler is stored before returning, so later calls with the same id reuse
            // it.
            contractDetailsDataHandlerMap.put(contractRepoId, contractDetailsDataHandler);
            return contractDetailsDataHandler;
        }
        else
        {
            return contractDetailsDataHandler;
        }
    }

    private static class ContractDetailsDataHandler extends DdsModelDataHandler
    {

        /**
         * Passed to setMinReloadInterval for every details handler.
         */
        private static final long MIN_RELOAD_INTERVAL_SECONDS = 60;

        /**
         * Repository id and map key; the backend's own contract id is kept in backendId.
         */
        long contractId;
        ContractSource contractSource;
        String backendId;

        public ContractDetailsDataHandler(long contractId, int contractSource, String backendId)
        {
            this.contractId = contractId;
            this.contractSource = ContractSource.getById(contractSource);
            this.backendId = backendId;
            setMinReloadInterval(MIN_RELOAD_INTERVAL_SECONDS);
        }

        @Override
        protected UpdateEvent getUpdateEvent()
        {
            ContractType contractEntry = null;
            try
            {
                // If the lookup throws, the error is logged and the event carries a null contract.
                contractEntry = App.getModule().getRepository().getContractById(contractId);
            }
            catch (Throwable e)
            {
                LogUtils.logError(e);
            }
            UpdateContractDetailsEvent updateEvent = new UpdateContractDetailsEvent(contractEntry);

            return updateEvent;
        }

        @Override
        protected void sendRequest()
        {
            new GetContractDetailsCommand(contractId, contractSource, backendId).schedule();
        }
    }

}
