package de.meldalio.tr064communication.device.router;

import android.os.AsyncTask;
import android.text.TextUtils;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.domain.FirmwareVersion;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.utils.Delayed;

public class SpeedportSmartV2 extends SpeedportSmart {

	public static final String TAG = SpeedportSmartV2.class.getName();
	/**
	 * Matched exactly in isLongPhoneIdentifierFirmware. It differs from the value SpeedportSmartV1
	 * uses.
	 */
	private static final String minLongPhoneIdentifierFirmwareVersion = "050136.3.5.001.0";

	public SpeedportSmartV2(NetworkBaseDevice device) {
		super(device);

		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_BACKUP_AND_RESTORE);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_ROUTERUI_SUPPORTED);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_ROUTERUI_AUTOLOGIN_SUPPORTED);

		//Check for firmware and set long identifier request if necessary: Read firmware version
		readRouterFirmware(new IRequestFinished() {
			@Override
			public void requestFinished(BaseResponse response) {
				if (response != null
						&& (response.getSpeedportError() == null || response.getSpeedportError() == SpeedportError.None)
						&& response instanceof StringResponse) {
					StringResponse firmwareResponse = (StringResponse) response;

					if (!TextUtils.isEmpty(firmwareResponse.getStringValue())) {
						status.firmwareVersion = new FirmwareVersion(firmwareResponse.getStringValue());

						if(isLongPhoneIdentifierFirmware()) {
							useOutgoingMapLongIdentifier = true;
						}
					}
				}//Error, noting more to do... continue silently
			}
		});
	}

	@Override
	public void createNewNetworkProfile(final ICommunicationFinished communicationFinishedHandler) {
		addNetworkProfileObject(new IRequestFinished() {
			@Override
			public void requestFinished(BaseResponse response) {
				// Only a null error counts as success. The response is then taken to be a
				// StringResponse holding the instance number.
				if (response.getSpeedportError() == null) {
					final String networkProfileInstanceNumber = ((StringResponse) response).getStringValue();

					Delayed.perform(new Delayed.DelayHandler() {
						@Override
						public void execute() {
							AsyncTask.execute(new Runnable() {
								@Override
								public void run() {
									if (Integer.valueOf(networkProfileInstanceNumber) < 5) {
										//Retry, block continues...
										createNewNetworkProfile(communicationFinishedHandler);
									} else {
										//Setup a new network profile, backgorund is silent from handler point of view
										setupNetworkProfileObject(communicationFinishedHandler, networkProfileInstanceNumber);
									}
								}
							});
						}
					}, 2000L);
				} else {
					// Error responses go to the caller unchanged.
					communicationFinishedHandler.communicationFinished(response);
				}
			}
		});
	}

	/**
	 * @return Returns true if new, long phone identifier request is needed
	 */
	private boolean isLongPhoneIdentifierFirmware() {
		// True whenever compareWith against the constant is nonzero. An equal version, or no
		// firmware yet, gives false.
		FirmwareVersion ldiFw = new FirmwareVersion(minLongPhoneIdentifierFirmwareVersion);

		if (status != null && status.firmwareVersion != null) {
			android.util.Log.d(TAG, "Router-FW: " + status.firmwareVersion.toFullString() + " | Comparison: " + ldiFw.compareWith(status.firmwareVersion));

			//If not the same, not equal => currently processed router application is at least newer => new,  bit longer identifier is need
			return ldiFw.compareWith(status.firmwareVersion) != 0;
		}

		//Assume false as default
		return false;
	}

}
