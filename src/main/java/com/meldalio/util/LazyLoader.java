/*
 * Starts load on its own named background thread as soon as a subclass is constructed, and get
 * blocks until that single result is ready. The executor is shut down right after submitting, so
 * its thread ends once load returns. get returns null if load threw or the waiting thread was
 * interrupted.
 */
package com.meldalio.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public abstract class LazyLoader<T> {
    private class Loader implements Callable<T> {
        @Override
        public T call() throws Exception {
            try {
                return load();

            } catch (Exception e) {
                LogUtils.logError(e);
                throw e;
            }
        }
    }

    private final Future<T> future;
    private final ExecutorService executor;

    public LazyLoader() {
        executor = NamedExecutors.newSingleThreadExecutor(getClass().getSimpleName());
        future = executor.submit(new Loader());
        executor.shutdown();
    }

    public T get() {
        try {
            return this.future.get();
        } catch (InterruptedException e) {
            LogUtils.logError(e);
        } catch (ExecutionException e) {
            LogUtils.logError(e);
        }
        return null;
    }

    protected abstract T load();
}
