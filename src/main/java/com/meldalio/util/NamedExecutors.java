/*
 * Builds standard executors whose threads are named after the given name plus a running number.
 * Each executor gets its own NamedThreadFactory, so numbering starts at 1 per executor: a pool
 * named "io" creates threads io:1, io:2 and so on.
 */
package com.meldalio.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedExecutors {
    public static ExecutorService newFixedThreadPool(final int nThreads, final String name) {
        return Executors.newFixedThreadPool(nThreads, new NamedThreadFactory(name));
    }

    public static ExecutorService newSingleThreadExecutor(final String name) {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
    }

    static class NamedThreadFactory implements ThreadFactory {
        /**
         * Counts only the threads created by this factory.
         */
        private int count = 0;
        private final String name;

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            String threadName = createNextThreadName();
            return new Thread(r, threadName);
        }

        private String createNextThreadName() {
            count++;
            return name + ":" + count;
        }
    }
}
