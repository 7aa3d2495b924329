/*
 * Keeps one lazily created handler for the discovery call and throttles it. An update sends a
 * request only if the last answer is more than ten seconds old; otherwise it replays the cached
 * result to listeners. Answers come back through onAnswerReceived, which stores the result and its
 * time before notifying. reset discards the cache and the timestamp together.
 */
package de.meldalio.android.customercenter.model;

import de.meldalio.android.customercenter.backend.dds.commands.GetDiscoveryCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.DiscoveryResult;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.util.DateUtils;

public class DiscoveryModel {

    private static DiscoveryModelDataHandler dataHandler = new DiscoveryModelDataHandler();

    /**
     * Synchronized so that concurrent callers neither race the null check nor both create a
     * handler.
     */
    public synchronized static void update() {
        if (dataHandler == null) {
            dataHandler = new DiscoveryModelDataHandler();
        }
        dataHandler.update();
    }

    /**
     * A null result keeps the previous one, but the time is still updated and listeners are still
     * notified. So even an empty answer holds off the next reload for ten seconds.
     */
    public static void onAnswerReceived(DiscoveryResult result) {
        if (result != null) {
            dataHandler.lastResult = result;
        }
        dataHandler.lastResponseTime = DateUtils.getTime();
        dataHandler.onServerAnswerReceived();
    }

    public static void reset() {
        dataHandler = new DiscoveryModelDataHandler();
    }

    private static class DiscoveryModelDataHandler extends ModelDataHandler {

        /**
         * Compared against differences of DateUtils.getTime values, so those values must be in
         * milliseconds for this to mean ten seconds.
         */
        static final long MIN_RELOAD_INTERVAL_MS = 10 * 1000;

        long lastResponseTime;
        DiscoveryResult lastResult = null;

        @Override
        public UpdateEvent getUpdateEvent() {
            return new Bus.Backend.Loaded.Discovery(lastResult);
        }

        @Override
        protected void sendRequest() {
            GetDiscoveryCommand getDiscoveryCommand = new GetDiscoveryCommand();
            getDiscoveryCommand.schedule();
        }

        @Override
        boolean shouldShowErrorOnMissingInternet() {
            return false;
        }

        /**
         * lastResponseTime starts at 0, so the first update sends whenever getTime exceeds 10000.
         * An update 4000 ms after an answer replays the cached result instead.
         */
        protected void update() {
            if (DateUtils.getTime() - lastResponseTime > MIN_RELOAD_INTERVAL_MS) {
                sendRequest();
            } else {
                onServerAnswerReceived();
            }
        }
    }
}
