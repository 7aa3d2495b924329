/*
 * Keeps one DDS handler per repository id for fixed-line number data and routes refreshes, answers
 * and errors to it. A handler is created on first lookup with the subscriber number given at that
 * time. Requests are scheduled as commands, and the update event rereads the contract from the
 * local repository. The reset methods drop every handler or one of them, so their request state
 * starts over.
 */
package de.meldalio.android.customercenter.model;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.commands.GetFixedLineNumbersCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.event.UpdateFixedLineRedirectionEvent;
import de.meldalio.android.customercenter.util.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

public class FixedLineRedirectionModel {

    /**
     * Keyed only by repository id: a later lookup with a different number for the same id reuses
     * the first handler and keeps its number.
     */
    private static ConcurrentHashMap<Long, FixedLineRedirectionDataHandler> fixedLineRedirectionDataHandlerMap = new ConcurrentHashMap<>();

    public synchronized static void startUpdateViewModels(ContractType contractType) {
        getFixedLineRedirectionDataHandler(contractType).startUpdateViewModels();
    }

    public synchronized static void startUpdateViewModels(Long repositoryId, String phoneNumber) {
        // Calls missing either value are ignored instead of creating a handler.
        if (repositoryId != null && phoneNumber != null) {
            getFixedLineRedirectionDataHandler(repositoryId, phoneNumber).startUpdateViewModels();
        }
    }

    public static void onDDSAnswerReceived(ContractType contractType) {
        getFixedLineRedirectionDataHandler(contractType).onServerAnswerReceived();
    }

    /**
     * Routes the error through the same lookup, so an error for an unseen id creates its handler
     * first.
     */
    public static void setErrorMessage(long repositoryId, String subscriberNumber, BackendCommandErrorEvent errorEvent) {
        getFixedLineRedirectionDataHandler(repositoryId, subscriberNumber).onServerError(errorEvent);
    }

    /**
     * Swaps in a new map rather than clearing the old one.
     */
    public static void reset() {
        fixedLineRedirectionDataHandlerMap = new ConcurrentHashMap<>();
    }

    /**
     * The next lookup for this id builds a fresh handler with a clean request state.
     */
    public static void reset(Long repositoryId) {
        if (repositoryId != null) {
            fixedLineRedirectionDataHandlerMap.remove(repositoryId);
        }
    }

    private synchronized static FixedLineRedirectionDataHandler getFixedLineRedirectionDataHandler(ContractType contractType) {
        return getFixedLineRedirectionDataHandler(contractType.repositoryId, contractType.phoneNumber);
    }

    /**
     * Synchronized so that the get-then-put cannot create two handlers for the same id when called
     * concurrently through these methods.
     */
    private synchronized static FixedLineRedirectionDataHandler getFixedLineRedirectionDataHandler(long repositoryId, String subscriberNumber) {
        FixedLineRedirectionDataHandler handler = fixedLineRedirectionDataHandlerMap.get(repositoryId);
        if (handler == null) {
            handler = new FixedLineRedirectionDataHandler(repositoryId, subscriberNumber);
            fixedLineRedirectionDataHandlerMap.put(repositoryId, handler);
        }
        return handler;
    }

    private static class FixedLineRedirectionDataHandler extends DdsModelDataHandler {

        private long contractId;
        private String phoneNumber;

        public FixedLineRedirectionDataHandler(long contractId, String phoneNumber) {
            this.contractId = contractId;
            this.phoneNumber = phoneNumber;
            // Blank numbers call suppressServerRequest as soon as the handler is built, before any
            // refresh runs.
            if (StringUtils.isBlank(phoneNumber)) {
                suppressServerRequest();
            }
        }

        @Override
        protected UpdateEvent getUpdateEvent() {
            ContractType contract = null;
            try {
                // The return value of getFixedLineNumbers is unused. A throw from it or from the
                // lookup is logged and the event is still built, with a null contract only when
                // the lookup itself failed.
                contract = App.getModule().getRepository().getContractById(contractId);
                contract.getFixedLineNumbers();
            } catch (Throwable e) {
                LogUtils.logError(e);
            }
            return new UpdateFixedLineRedirectionEvent(contract, phoneNumber);
        }

        @Override
        protected void sendRequest() {
            // Sends the contract id and number taken at construction, not current values.
            GetFixedLineNumbersCommand command = new GetFixedLineNumbersCommand(contractId, phoneNumber);
            command.schedule();
        }
    }
}
