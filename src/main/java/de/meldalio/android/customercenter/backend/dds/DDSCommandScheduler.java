/*
 * Runs backend commands one after another on a lazily created single-thread executor that all
 * callers share. killAllRequests tears the executor down, and it is recreated on the next
 * schedule.
 */
package de.meldalio.android.customercenter.backend.dds;

import de.meldalio.android.customercenter.backend.BackendCommand;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DDSCommandScheduler {

    private static ExecutorService executorService;

    /**
     * Adds a Command to the commandQueue and schedules it sequential
     */
    public static void schedule(BackendCommand command) {
        // Recreates the executor when none exists yet or after killAllRequests shut it down, so
        // scheduling works again after a kill.
        createExecutorService();
        executorService.execute(command.getRunnable());
    }

    public static void killAllRequests() {
        if (executorService != null && !executorService.isShutdown()) {
            // shutdownNow interrupts the running command and discards the queued ones.
            executorService.shutdownNow();
        }
    }

    private static void createExecutorService() {
        if (executorService == null || executorService.isShutdown() || executorService.isTerminated()) {
            executorService = Executors.newSingleThreadExecutor();
        }
    }

    public static void reset() {
        // Only drops the reference and does not shut the executor down, so the old executor keeps
        // its running and queued tasks.
        executorService = null;
    }

}
