/*
 * WorkManager worker that runs one scheduled trigger job: it logs the trigger description passed
 * in as input data and asks TriggerHelper to send the triggering event.
 */
package com.zenleren.integration.infoflash.wrapper.service.scheduler;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.zenleren.integration.infoflash.wrapper.util.TriggerHelper;
import com.zenleren.sdk.utils.D360Logger;

public class ActionSchedulerService extends ListenableWorker {

    public ActionSchedulerService(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public ListenableFuture<Result> startWork() {
        logTriggeringEvent();

        // The future is already resolved with success when it is returned, so the work is reported
        // finished as soon as the send call returns and is not retried.
        ResolvableFuture<Result> futureResult = ResolvableFuture.create();
        futureResult.set(Result.success());

        return futureResult;
    }

    /**
     * Sends request to send triggering data.
     */
    private void logTriggeringEvent() {
        D360Logger.d(String.format("[ActionSchedulerService#logTriggeringEvent()] %s Will send event for the trigger: %s", "[IFTrigger]", getInputData().getString("trigger")));
        TriggerHelper.sendTriggeringEvent(getApplicationContext());
    }

}
