/*
 * Reads the host app's manifest data once, in the constructor, and answers label and icon queries
 * from it. If the package lookup fails, mAppInfo stays null, and the icon and meta-data getters
 * then return 0.
 */
package com.zenleren.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ApplicationUtil
{
	private final Context mContext;
	private final PackageManager mPackageManager;
	private ApplicationInfo mAppInfo;

	public ApplicationUtil(Context context)
	{
		mContext = context;
		mPackageManager = mContext.getPackageManager();
		try
		{
			// GET_META_DATA is needed so that metaData is filled in for getMetaData.
			mAppInfo = mPackageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
		}
		catch (PackageManager.NameNotFoundException exc)
		{
			D360Logger.e("[ApplicationUtil] " + exc.getMessage() );
		}
	}

	public String getApplicationLabel()
	{
		String applicationLabel = null;

		if (mPackageManager.getApplicationLabel(mAppInfo) != null)
			applicationLabel = mPackageManager.getApplicationLabel(mAppInfo).toString();
		else if (mAppInfo != null && mAppInfo.nonLocalizedLabel != null)
			applicationLabel = mAppInfo.nonLocalizedLabel.toString();

		return applicationLabel;
	}

	public int getIconIdentifier(final String identifier)
	{
		if (identifier == null)
			return 0;

		// Resources.getIdentifier returns 0 when no drawable has that name, the same result as a
		// null identifier.
		return mContext.getResources().getIdentifier(identifier, "drawable", mContext.getPackageName());
	}

	public int getDefaultIconIdentifier()
	{
		// Bundle.getInt returns 0 for an absent key, so the Firebase default icon is used only
		// when the SDK-specific key is unset or not positive.
		int icon = getMetaData("com.zenleren.sdk.notification_icon");
		if (icon < 1) {
			icon = getMetaData("com.google.firebase.messaging.default_notification_icon");
		}
		return icon;
	}

	public int getLauncherIconIdentifier()
	{
		return mAppInfo != null ? mAppInfo.icon : 0;
	}

	private int getMetaData(final String property) {
		return mAppInfo != null && mAppInfo.metaData != null ? mAppInfo.metaData.getInt(property) : 0;
	}
}
