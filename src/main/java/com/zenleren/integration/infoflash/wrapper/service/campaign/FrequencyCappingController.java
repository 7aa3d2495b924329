/*
 * Enforces a minimum gap between campaign executions and defers campaigns that come too early. The
 * cap, in seconds, and the time of the last execution, in milliseconds, live in private shared
 * preferences that every instance reads. canDispatchAction lets commands through and otherwise
 * compares the elapsed time with the cap, which relies on notifyCampaignExecution having recorded
 * each run. scheduleCampaignForExecution instead sets a wakeup alarm that starts the nested
 * IntentService, which unpacks the campaign and hands it to the CampaignService held by Container.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.util.AppUtil;
import com.zenleren.sdk.utils.D360Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FrequencyCappingController {

    public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.FrequencyCappingController";

    private static final String TAG = "FrequencyCappingController";

    /**
     * Cap in seconds, used until persistFrequencyCapping stores another value.
     */
    private static final int DEFAULT_FREQUENCY_CAPPING = 30;
    private static final String EXTRA_CAMPAIGN = "campaign";
    private static final String EXTRA_CARRIER = "carrier";

    /**
     * Preference keys: the last execution time in epoch milliseconds, and the cap in seconds.
     */
    private static final String FREQUENCY_CAPPING_LAST_EXECUTION = "frequency_capping_last_execution";
    private static final String FREQUENCY_CAPPING = "frequency_capping";

    private final Context mContext;
    private final SharedPreferences mSharedPreferences;

    private final AlarmManager mAlarmManager;

    /**
     * Started by the alarm that scheduleCampaignForExecution sets; as an IntentService it handles
     * each intent on a worker thread.
     */
    public static class IntentService extends android.app.IntentService {

        private static final String TAG = "FrequencyCappingController.IntentService";

        public IntentService() {
            super("FrequencyCappingController.IntentService");
        }

        @Override
        protected void onHandleIntent(Intent intent) {
            D360Logger.d(
                String.format(
                    "[%s#onHandleIntent()] Received alarm for campaign frequency capping",
                    TAG
                )
            );

            if (intent == null || !intent.hasExtra(EXTRA_CARRIER)) {
                D360Logger.d(
                    String.format(
                        "[%s#onHandleIntent()] Intent is null, skipping",
                        TAG
                    )
                );

                return;
            }

            // The campaign sits in a nested Bundle under carrier, matching how
            // scheduleCampaignForExecution packs it.
            Bundle extras = intent.getBundleExtra(EXTRA_CARRIER);
            if (extras == null) {
                D360Logger.d(
                    String.format(
                        "[%s#onHandleIntent()] Intent has no extras bundle, skipping",
                        TAG
                    )
                );

                return;
            }

            Campaign campaign = extras.getParcelable(EXTRA_CAMPAIGN);
            if (campaign == null) {
                D360Logger.d(
                    String.format(
                        "[%s#onHandleIntent()] Invalid campaign, skipping",
                        TAG
                    )
                );

                return;
            }

            D360Logger.d(
                String.format(
                    "[%s#onHandleIntent()] Campaign will be executed now! %s",
                    TAG, campaign
                )
            );

            // Dispatches through the CampaignService registered in Container; when none is
            // registered, the campaign is dropped with a log line.
            CampaignService campaignService = (CampaignService) Container.getInstance()
                .get("com.zenleren.integration.infoflash.CampaignService");

            if (campaignService != null) {
                campaignService.dispatch(campaign);
            } else {
                D360Logger.d(
                    String.format(
                        "[%s#onHandleIntent()] CampaignService not found. Skipping the campaign",
                        TAG
                    )
                );
            }
        }

    }

    public FrequencyCappingController(Context context) {
        mContext = context;

        mSharedPreferences = context.getSharedPreferences(
            "com.zenleren.integration.infoflash.Settings", Context.MODE_PRIVATE
        );

        mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public void persistFrequencyCapping(int value) {
        D360Logger.d(
            String.format(
                Locale.getDefault(),
                "[%s#persistFrequencyCapping()] Setting frequency capping to %d seconds",
                TAG, value
            )
        );

        // apply writes to disk asynchronously, but getFrequencyCapping sees the new value at once
        // from the in-memory preferences.
        mSharedPreferences.edit().putInt(FREQUENCY_CAPPING, value).apply();
    }

    public int getFrequencyCapping() {
        return mSharedPreferences.getInt(FREQUENCY_CAPPING, DEFAULT_FREQUENCY_CAPPING);
    }

    public void notifyCampaignExecution() {
        long timestamp = System.currentTimeMillis();
        D360Logger.d(
            String.format(
                Locale.getDefault(),
                "[%s#notifyCampaignExecution()] Setting last campaign execution timestamp to %d",
                TAG, timestamp
            )
        );

        // commit writes synchronously, so the timestamp is on disk before the method returns.
        mSharedPreferences.edit().putLong(
            FREQUENCY_CAPPING_LAST_EXECUTION, System.currentTimeMillis()
        ).commit();
    }

    private long getLastCampaignExecutionTime() {
        return mSharedPreferences.getLong(FREQUENCY_CAPPING_LAST_EXECUTION, 0);
    }

    /**
     * True once at least the cap has passed since the last execution; e.g. a cap of 30 gives 30000
     * ms, and a run 20 s ago gives 20000, so false. With no recorded run the stored time is 0 and
     * the check passes.
     */
    private boolean canDispatchCampaign() {
        int frequencyCappingValue = getFrequencyCapping() * 1000;
        long lastExecutionTime = getLastCampaignExecutionTime();

        if (System.currentTimeMillis() - lastExecutionTime >= frequencyCappingValue) {
            return true;
        }

        return false;
    }

    public boolean canDispatchAction(InfoFlashAction action) {
        // commands are never capped
        if (action.getActionType() == InfoFlashAction.ActionType.COMMAND) {
            return true;
        }

        return canDispatchCampaign();
    }

    /**
     * Seconds to wait for this campaign: the first action's own cap, or the stored cap when that
     * is 0, e.g. 0 with 30 stored gives 30. A campaign without a first action gives 0, so its
     * alarm is set for the current time.
     */
    private int getFrequencyCappingForCampaign(Campaign campaign) {
        InfoFlashAction campaignFirstAction = campaign.getFirstAction();
        if (campaignFirstAction == null) {
            return 0;
        }

        int frequencyCappingValue = campaignFirstAction.getFrequencyCapping();
        if (frequencyCappingValue == 0) {
            frequencyCappingValue = getFrequencyCapping();
        }

        return frequencyCappingValue;
    }

    public void scheduleCampaignForExecution(Campaign campaign) {
        long alarmExecutionTime = System.currentTimeMillis()
            + (getFrequencyCappingForCampaign(campaign) * 1000)
        ;

        D360Logger.d(
            String.format(
                Locale.getDefault(),
                "[%s#scheduleCampaignForExecution()] Frequency capping: Scheduling campaign for execution " +
                "in %d seconds. Campaign: %s",
                TAG, getFrequencyCapping(), campaign
            )
        );

        Calendar descriptor = Calendar.getInstance();
        descriptor.setTimeInMillis(alarmExecutionTime);

        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_CAMPAIGN, campaign);

        Intent intent = new Intent(mContext, IntentService.class);
        intent.putExtra(EXTRA_CARRIER, extras);

        // The request code is built by AppUtil from the current Date; FLAG_CANCEL_CURRENT cancels
        // an existing PendingIntent with the same code before making the new one, and
        // FLAG_IMMUTABLE keeps the intent's extras fixed.
        PendingIntent pendingIntent = PendingIntent.getService(
            mContext, AppUtil.createRequestCode(new Date()),
            intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // RTC_WAKEUP wakes the device at that wall-clock time; set may deliver the alarm later,
        // because the platform batches alarms that are not exact.
        mAlarmManager.set(AlarmManager.RTC_WAKEUP, descriptor.getTimeInMillis(), pendingIntent);
    }

}
