/*
 * Schedules a one-time WorkManager job that runs ActionSchedulerService for a campaign's action
 * trigger. addJob builds the job from the trigger: its string form becomes the input data, and its
 * network and charging flags become constraints. Campaigns with no trigger, or whose trigger has
 * no action trigger, are skipped.
 */
package com.zenleren.integration.infoflash.wrapper.service.scheduler;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zenleren.integration.infoflash.wrapper.service.campaign.Campaign;
import com.zenleren.integration.infoflash.wrapper.service.campaign.CampaignTrigger;
import com.zenleren.sdk.utils.D360Logger;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SchedulerService {

    public final static String SERVICE_NAME = "com.zenleren.integration.infoflash.SchedulerService";

    private static final String TAG = "SchedulerService";

    /**
     * Used only to get the WorkManager instance when a job is enqueued.
     */
    private Context mContext;

    public SchedulerService(Context context) {
        this.mContext = context;
    }

    public void addJob(Campaign campaign) {
        CampaignTrigger trigger = campaign.getTrigger();

        if (trigger == null || !trigger.hasActionTrigger()) {
            D360Logger.d(String.format("[%s#addJob()] There's no valid action trigger to schedule the job", TAG));
            return;
        }

        Data data = new Data.Builder()
                .putString("trigger", trigger.toString())
                .build();

        Constraints.Builder constraintsBuilder = new Constraints.Builder();

        // CONNECTED accepts any connection, so a 3G or 4G flag is also met over Wi-Fi.
        if (trigger.requires3gNetwork() || trigger.requires4gNetwork()) {
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        }

        // Checked after the mobile flags, so it wins: a trigger that asks for both 3G and Wi-Fi
        // ends up requiring UNMETERED, because the later setRequiredNetworkType call replaces the
        // earlier one.
        if (trigger.requiresWifi()) {
            constraintsBuilder.setRequiredNetworkType(NetworkType.UNMETERED);
        }

        if (trigger.requiresCharging()) {
            constraintsBuilder.setRequiresCharging(true);
        }


        // With none of the flags set, the constraints stay empty and the job may run in any
        // network or power state.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ActionSchedulerService.class)

                // Pass the trigger description to the worker.
                .setInputData(data)

                // Set exponential backoff timer with initial value of 30s.
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)

                // Set constraints of this Worker (network type connectivity, charging state).
                .setConstraints(constraintsBuilder.build())
                .build();

        // Enqueue under a random unique name, so each job is scheduled on its own.
        WorkManager
                .getInstance(mContext)
                .enqueueUniqueWork(UUID.randomUUID().toString(), ExistingWorkPolicy.REPLACE, request);

        D360Logger.d(String.format(Locale.getDefault(), "[SchedulerService#addJob] %s Job scheduled to execute with timeWindowStart=%d. Trigger: %s", "[IFTrigger]", trigger.getTimeWindowStart(), trigger));

    }

}
