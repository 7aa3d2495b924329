/*
 * Takes one snapshot of the sticky ACTION_BATTERY_CHANGED broadcast at construction and reads
 * charging state and level from it. Later calls never see newer battery values.
 */
package com.zenleren.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.Locale;

public class BatteryUtil
{
	private Intent mBatteryStatus;

	public BatteryUtil(Context context)
	{
		// Registering a null receiver returns the current sticky intent without subscribing. That
		// intent can be null.
		mBatteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	/**
	 * Tri-state result: -1 means no battery data, 1 means charging or full, and 0 covers anything
	 * else.
	 */
	public int isCharging()
	{
		if (mBatteryStatus == null) {
			return -1;
		}
		int status = mBatteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
		return isCharging ? 1 : 0;
	}

	public String getBatteryLevel()
	{
		if (mBatteryStatus == null) {return String.format(Locale.US, "%.3f", -1f);}

		int level = mBatteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = mBatteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

		double levelPercent =  (double)level / (double)scale;

		// The level is a fraction of scale, not a percentage. Using Locale.US keeps the dot
		// separator, so level 57 with scale 100 gives "0.570".
		return String.format(Locale.US, "%.3f", levelPercent);
	}
}
