/*
 * Static holder for consumption and cost data loaded by a backend command. Its static methods
 * delegate to one handler, and reset replaces that handler, which clears the limit01 flag and,
 * through the handler constructor, the cached latest update event. Each event the handler builds
 * records whether contracts changed and when the request was sent, and is also cached for
 * getLatestUpdateEvent.
 */
package de.meldalio.android.customercenter.consumptions;

import de.meldalio.android.customercenter.backend.dds.commands.GetConsumptionsAndCostsCommand;
import de.meldalio.android.customercenter.consumptions.event.UpdateConsumptionsAndCostsEvent;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.model.DdsModelDataHandler;
import de.meldalio.android.customercenter.util.ISO8601Util;

public class ConsumptionsAndCostsModel {


    private static ConsumptionsAndCostsDataHandler consumptionsAndCostsDataHandler = new ConsumptionsAndCostsDataHandler();
    private static boolean disabledOnResume;
    private static UpdateEvent latestUpdateEvent;

    /**
     * Null until the current handler has built an event, including right after reset.
     */
    public static UpdateEvent getLatestUpdateEvent() {
        return latestUpdateEvent;
    }

    /**
     * core methods handling the data
     */
    public static synchronized void startUpdateViewModels() {
        consumptionsAndCostsDataHandler.startUpdateViewModels();
    }

    /**
     * core methods handling the data
     */
    public static void onDDSAnswerReceived(boolean contractsChanged) {
        // Stored on the handler before forwarding, so an event built through getUpdateEvent while
        // this answer is handled carries the flag.
        consumptionsAndCostsDataHandler.contractsChanged = contractsChanged;
        consumptionsAndCostsDataHandler.onServerAnswerReceived();
    }

    /**
     * core methods handling the data
     */
    public static void setErrorMessage(BackendCommandErrorEvent errorEvent) {
        // The error event is marked as not to be shown before it reaches the handler, which
        // changes the caller's object.
        errorEvent.showError = false;
        consumptionsAndCostsDataHandler.onServerError(errorEvent);
    }

    /**
     * core methods handling the data
     */
    public static void reset() {
        consumptionsAndCostsDataHandler = new ConsumptionsAndCostsDataHandler();
    }

    /**
     * core methods handling the data
     */
    public static void reload() {
        consumptionsAndCostsDataHandler.reload();
    }

    public static void setLimit01Handled(boolean limit01Handled) {
        consumptionsAndCostsDataHandler.setLimit01Handled(limit01Handled);
    }

    public static boolean isLimit01Handled() {
        return consumptionsAndCostsDataHandler.isLimit01Handled();
    }

    private static class ConsumptionsAndCostsDataHandler extends DdsModelDataHandler {

        final static long MIN_RELOAD_INTERVAL_SECONDS = 60;
        public boolean contractsChanged;
        String timeOfDDSRequest = "";
        private boolean limit01Handled;

        public ConsumptionsAndCostsDataHandler() {
            super.setMinReloadInterval(MIN_RELOAD_INTERVAL_SECONDS);
            latestUpdateEvent = null;
        }

        @Override
        protected UpdateEvent getUpdateEvent() {
            // Cached in the static field as well as returned, so getLatestUpdateEvent sees the
            // newest event.
            latestUpdateEvent = new UpdateConsumptionsAndCostsEvent(contractsChanged, timeOfDDSRequest);
            return latestUpdateEvent;
        }

        @Override
        protected void sendRequest() {
            // Captured when the command is scheduled and later copied into the events built from
            // its answer.
            this.timeOfDDSRequest = ISO8601Util.getTime();

            GetConsumptionsAndCostsCommand command = new GetConsumptionsAndCostsCommand();
            command.schedule();
        }

        public void setLimit01Handled(boolean limit01Handled) {
            this.limit01Handled = limit01Handled;
        }

        public boolean isLimit01Handled() {
            return limit01Handled;
        }
    }
}
