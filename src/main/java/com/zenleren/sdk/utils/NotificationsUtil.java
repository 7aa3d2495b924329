/*
 * Reports the app-level notification permission from NotificationManagerCompat as a byte flag,
 * either TYPE_ENABLED or TYPE_DISABLED.
 */
package com.zenleren.sdk.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationsUtil
{
	private static final byte TYPE_DISABLED = 0;
	private static final byte TYPE_ENABLED = 7;

	public static byte areNotificationsEnabled(Context context)
	{
		NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

		return notificationManagerCompat.areNotificationsEnabled() ? TYPE_ENABLED : TYPE_DISABLED;
	}
}
