/*
 * Connects Google Play services and Firebase Cloud Messaging to the SDK's push provider interface.
 * It reports availability from the Play services check on the stored context and requests the push
 * token from Firebase.
 */
package com.zenleren.fcmcompat;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenleren.sdk.PushProviderInterface;

public class D360FcmPushProvider implements PushProviderInterface {

	private Context mContext = null;

	public D360FcmPushProvider(Context context) {
		mContext = context;
	}

	@Override
	public void init() {
	}

	@Override
	public boolean isServiceAvailable() {
		return GoogleApiAvailability.getInstance()
					.isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS;
	}

	@Override
	public String getServiceAvailabilityCode() {
		// Returns the raw result code as text, so callers can log why the service was reported
		// unavailable.
		return String.valueOf(GoogleApiAvailability.getInstance()
				.isGooglePlayServicesAvailable(mContext));
	}

	@Override
	public void requestForPushToken() {
		FirebaseInstanceId.getInstance().getToken();
	}
}
