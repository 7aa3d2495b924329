/*
 * Reads the Google Play services advertising ID and limit-ad-tracking flag entirely through
 * reflection, so nothing here refers to that library's classes directly. getInfoObject calls the
 * static AdvertisingIdClient.getAdvertisingIdInfo(Context), and invokeInfoMethod calls a
 * no-argument getter on the returned Info object. Each public call repeats the whole lookup. Any
 * reflective failure is logged at debug level and turns into a null result.
 */
package com.zenleren.sdk.utils;

import android.content.Context;

import java.lang.reflect.Method;

public class AdidInfo
{
	public static String getId(final Context context)
	{
		Object value = invokeInfoMethod(context, "getId");
		return value instanceof String ? (String) value : null;
	}

	public static Boolean isTrackingEnabled(final Context context)
	{
		Object value = invokeInfoMethod(context, "isLimitAdTrackingEnabled");
		// Inverts the limit flag, so a limited ID reports false. Null comes back when the value is
		// missing or not a Boolean.
		return value instanceof Boolean ? !(Boolean) value : null;
	}

	private static Object invokeInfoMethod(final Context context, final String methodName)
	{
		Object returnObject = null;
		Object info = getInfoObject(context);
		if (info != null) {
			Method method ;
			Class<?>[] empty;
			empty = new Class<?>[]{};
			try
			{
				Class<?> klass;

				klass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");
				if (klass != null) {
					method = klass.getMethod(methodName, empty);

					if (method != null)
						returnObject = method.invoke(info);
				}
			}
			catch (Exception e) { D360Logger.d("[AdidInfo#invokeInfoMethod()] AdvertisingID wasn't found. Message: " + e.getMessage()); }
		}
		return returnObject;
	}

	private static Object getInfoObject(final Context context)
	{
		Class[] args = new Class[1];
		args[0] = Context.class;

		Object retval = null;
		try {
			Class<?> klass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
			if (klass != null) {
				Method method = klass.getMethod("getAdvertisingIdInfo", args);
				if (method != null) {
					// The method is static, so the receiver passed to invoke is ignored and only
					// the Context argument matters.
					retval = method.invoke(klass, context);
				}
			}
		} catch (Exception e) {
			D360Logger.d("[AdidInfo#getInfoObject()] AdvertisingID wasn't found. Message: " + e.getMessage());
		}
		return retval;
	}
}
