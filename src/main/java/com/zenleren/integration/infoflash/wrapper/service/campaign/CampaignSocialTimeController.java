package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenleren.integration.infoflash.wrapper.util.AppUtil;
import com.zenleren.sdk.utils.D360Logger;

import java.util.Calendar;
import java.util.Date;

public class CampaignSocialTimeController {

    //
    // Static Values like class name or order names used as strings
    //
    public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.CampaignSocialTimeController";
    private static final String TAG = "CampaignSocialTimeController";
    public static final String EXTRA_SOCIAL_TIME = "social_time";
    public static final String EXTRA_SOCIAL_TIME_BUNDLE = "social_time_bundle";

    /**
     * Application context used to handle scheduling events
     */
    private final Context mContext;

    /**
     * Use the `AlarmManager` to schedule the actions
     */
    private final AlarmManager mAlarmManager;

    public CampaignSocialTimeController(final Context context) {
        mContext = context.getApplicationContext();
        mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Check if the current time is within the socialtime set for this action
     *
     * @param action action to check
     * @return Is time window still valid
     */
    boolean isWithinSocialTime(final InfoFlashAction action) {

        if (null == action) {
            D360Logger.d(String.format("[%s#isWithinSocialTime()] Null action received. Skipping", TAG));
            // A null action is treated as allowed rather than blocked.
            return true;
        }

        SocialTime socialTime = action.getSocialTime();
        // A missing or invalid social time places no restriction on the action.
        if (null == socialTime || !socialTime.isValid()) {
            D360Logger.d(String.format("[%s#isWithinSocialTime()] SocialTime invalid: %s", TAG, null == socialTime ? "null" : socialTime));
            return true;
        }

        final long currentTime = System.currentTimeMillis();
        final long startTime = socialTime.getStartAt().getTime();
        final long endTime = socialTime.getEndAt().getTime();

        // Is currently within the social time time windows?
        final boolean isWithinSocialTime = currentTime >= startTime && currentTime <= endTime;

        // If start and end are identical, the social time is not checked
        final boolean isStartEqualsEndTime = (startTime == endTime);

        // The action is valid according to the social time when it is within the time window or the time window is invalid
        return (isWithinSocialTime || isStartEqualsEndTime);
    }

    //
    // Social Time functionality
    //

    /**
     * Schedule a social time using Android's {@link AlarmManager}.
     *
     * @param action action to schedule
     */
    public void schedule(InfoFlashAction action) {

        SocialTime socialTime = action.getSocialTime();
        if (socialTime == null) {
            D360Logger.d(String.format("[%s#schedule()] Social Time is not set for the action: %s", TAG, action));
            return;
        }

        // getStartAt() must be non-null here. Unlike isWithinSocialTime, this method does not
        // check isValid().
        final Date startAt = socialTime.getStartAt();

        final Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(startAt.getTime());

        D360Logger.d(String.format("[%s#schedule()] %s Scheduling social time: %s", TAG, "[IFTrigger]", socialTime));

        final Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_SOCIAL_TIME, socialTime);

        final Intent alarmIntent = new Intent(mContext, SocialTimeBroadcastReceiver.class);
        alarmIntent.putExtra(EXTRA_SOCIAL_TIME_BUNDLE, extras);

        // The request code is derived from the start time, and FLAG_CANCEL_CURRENT replaces any
        // pending alarm with the same code. Two social times starting at the same moment therefore
        // share one alarm, and the later call wins.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(
                mContext, AppUtil.createRequestCode(socialTime.getStartAt()), alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        final long intervalInMilli = AlarmManager.INTERVAL_DAY; /* once per day */
        // Inexact repeating lets the system shift delivery. A start time already in the past fires
        // soon after scheduling. RTC_WAKEUP wakes the device.
        mAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                startDate.getTimeInMillis(),
                intervalInMilli,
                pendingIntent
        );
    }

}
