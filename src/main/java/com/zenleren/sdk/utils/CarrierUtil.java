/*
 * Reports the SIM's country ISO code and operator name. On CDMA phones only, an empty SIM value is
 * replaced by the network's value, and non-CDMA phones keep whatever the SIM returns. A missing
 * TelephonyManager makes both getters return null.
 */
package com.zenleren.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class CarrierUtil
{
	private final TelephonyManager mTelephonyManager;

	public CarrierUtil(Context context)
	{
		mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getCountry()
	{
		String country = null;

		if (mTelephonyManager != null)
		{
			country = mTelephonyManager.getSimCountryIso();

			if (mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA &&
					(country == null || country.isEmpty()))
			{
				country = mTelephonyManager.getNetworkCountryIso();
			}
		}

		return country;
	}

	public String getName()
	{
		String carrier = null;

		if (mTelephonyManager != null)
		{
			carrier = mTelephonyManager.getSimOperatorName();

			if (mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA &&
					(carrier == null || carrier.isEmpty()))
			{
				carrier = mTelephonyManager.getNetworkOperatorName();
			}
		}

		return carrier;
	}
}
