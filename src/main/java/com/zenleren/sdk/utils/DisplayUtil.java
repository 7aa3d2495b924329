/*
 * Captures the default display's metrics once, at construction, and reports width and height as if
 * the device were in portrait. The landscape check is made against the current configuration on
 * every call. getOrientation instead names the display's rotation.
 */
package com.zenleren.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class DisplayUtil
{
	private Context mContext;
	private DisplayMetrics mDisplayMetrics;
	private Display mDefaultDisplay;

	public DisplayUtil(Context context)
	{
		mContext = context;
		mDisplayMetrics = new DisplayMetrics();

		WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		mDefaultDisplay = wm.getDefaultDisplay();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// On API 17 and later, getRealMetrics gives the full screen size including system
			// bars. Older versions use getMetrics.
			mDefaultDisplay.getRealMetrics(mDisplayMetrics);
		} else {
			mDefaultDisplay.getMetrics(mDisplayMetrics);
		}
	}

	public int getWidth()
	{
		int width = mDisplayMetrics.widthPixels;
		// In landscape the sides are swapped, so metrics of 2400x1080 give width 1080 and height
		// 2400.
		return this.isOrientationLandscape() ? mDisplayMetrics.heightPixels : width;
	}

	public int getHeight()
	{
		int height = mDisplayMetrics.heightPixels;
		return this.isOrientationLandscape() ? mDisplayMetrics.widthPixels : height;
	}

	private boolean isOrientationLandscape()
	{
		return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public String getOrientation()
	{
		// This reads the rotation from the device's natural orientation, not the configuration
		// orientation used by getWidth and getHeight.
		switch (mDefaultDisplay.getRotation())
		{
			case Surface.ROTATION_0:
				return "portrait";
			case Surface.ROTATION_90:
				return "landscape_right";
			case Surface.ROTATION_180:
				return "portrait_upside_down";
			case Surface.ROTATION_270:
				return "landscape_left";
			default:
				return "undefined";
		}
	}
}
