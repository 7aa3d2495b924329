/*
 * Runs submitted work on one shared cached thread pool, which reuses idle threads and starts new
 * ones when all are busy.
 */
package de.meldalio.tr064communication.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the calling thread.
 */
public class BackgroundExecutor {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
