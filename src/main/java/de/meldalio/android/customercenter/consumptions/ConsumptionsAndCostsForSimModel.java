/*
 * Static holder for consumption and pass-offer data of a SIM, fetched without a regular login.
 * Callers start updates, feed in server answers or errors, and read the latest data through static
 * methods that delegate to a single handler instance; reset swaps in a fresh handler and drops its
 * request state. The handler builds update events from the repository's SIM contract and the time
 * the request went out. It schedules a new backend command only when no request is pending and a
 * SIM card user is logged in. The limit01 timestamp lives outside the handler, so reset leaves it
 * unchanged.
 */
package de.meldalio.android.customercenter.consumptions;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.commands.GetConsumptionAndPassOffersWithoutLoginCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.consumptions.event.UpdateConsumptionsAndCostsForSimEvent;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.model.ModelDataHandler;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.util.ISO8601Util;

import java.util.Date;

public class ConsumptionsAndCostsForSimModel {

    private static ConsumptionAndPassOffersListWithoutLoginDataHandler consumptionAndPassOffersListWithoutLoginDataHandler = new ConsumptionAndPassOffersListWithoutLoginDataHandler();

    private static Date limit01Timestamp;

    /**
     * core methods handling the data
     */
    public static synchronized void startUpdateViewModels() {
        consumptionAndPassOffersListWithoutLoginDataHandler.startUpdateViewModels();
    }

    /**
     * core methods handling the data
     */
    public static void onDDSAnswerReceived() {
        consumptionAndPassOffersListWithoutLoginDataHandler.onServerAnswerReceived();
    }

    /**
     * core methods handling the data
     */
    public static void setErrorMessage(BackendCommandErrorEvent errorEvent) {
        consumptionAndPassOffersListWithoutLoginDataHandler.onServerError(errorEvent);
    }

    /**
     * core methods handling the data
     */
    public static void clearErrorMessage() {
        consumptionAndPassOffersListWithoutLoginDataHandler.clearErrorMessage();
    }

    /**
     * core methods handling the data
     */
    public static UpdateEvent getLatestData() {
        return consumptionAndPassOffersListWithoutLoginDataHandler.getLatestDataAsUpdateEvent();
    }

    /**
     * core methods handling the data
     */
    public static void reset() {
        consumptionAndPassOffersListWithoutLoginDataHandler = new ConsumptionAndPassOffersListWithoutLoginDataHandler();
    }

    /**
     * core methods handling the data
     */
    public static void reload() {
        consumptionAndPassOffersListWithoutLoginDataHandler.reload();
    }

    public static void setLimit01Timestamp(Date timestamp) {
        limit01Timestamp = timestamp;
    }

    public static Date getLimit01Timestamp() {
        return limit01Timestamp;
    }

    private static class ConsumptionAndPassOffersListWithoutLoginDataHandler extends ModelDataHandler {

        /**
         * Passed to the base class as the minimum reload interval, in seconds.
         */
        final static long MIN_RELOAD_INTERVAL_SECONDS = 60;
        String timeOfDDSRequest = "";

        public ConsumptionAndPassOffersListWithoutLoginDataHandler() {
            super.setMinReloadInterval(MIN_RELOAD_INTERVAL_SECONDS);
        }


        @Override
        protected UpdateEvent getUpdateEvent() {
            ContractType contractType = new ContractType();
            try {
                // If the repository lookup throws, the error is logged and the empty ContractType
                // created above is used instead, so an event is still built.
                contractType = App.getModule().getRepository().getContractForSim();
            } catch (Throwable e) {
                LogUtils.logError(e);
            }
            return new UpdateConsumptionsAndCostsForSimEvent(contractType, this.timeOfDDSRequest);
        }

        @Override
        protected void sendRequest() {
            // Stamped just before scheduling, so the event built from this request's answer
            // carries the time it was sent; it is an empty string until the first request.
            this.timeOfDDSRequest = ISO8601Util.getTime();
            GetConsumptionAndPassOffersWithoutLoginCommand command = new GetConsumptionAndPassOffersWithoutLoginCommand();
            command.schedule();
        }

        @Override
        public void startUpdateViewModels() {

            //Suppress server requests when ITS is not in use
            if(!SharedPreferencesModel.getUseITS()) {
                super.suppressServerRequest();
            }

            // With no request pending, leftover answer and error state from an earlier round is
            // cleared before the current data is sent to the view models.
            if(!requestSentToServer.get() ) {
                answerReceivedFromServer = false;
                errorEvent = null;
            }

            //Send the data to viewmodel
            sendCurrentlyAvailableData();

            //If simcard login is available, ask for new data once per reloadinterval
            if(!requestSentToServer.get() && SimcardLoginModel.simcardUserLoggedIn()) {
                // The flag and the timestamp are set before sendRequest, so a later call that
                // finds a request pending skips this block and schedules no second command.
                requestSentToServer.set(true);
                lastReloadNS = System.nanoTime();
                sendRequest();
            }
        }
    }
}
