/*
 * Static helpers that build KPI payload objects. One copies a network-change payload into a fresh
 * builder so a caller can override single fields; the other maps a WISPr error message to an error
 * payload and logs the result.
 */
package de.meldalio.android.connectivitymanagement.kpi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.connectivitymanagement.models.ErrorMessage;
import de.meldalio.collect.models.triggers.ErrorMessagePayload;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

import timber.log.Timber;

final class KpiPayloadHelper {

	/**
	 * Throws even when reached through reflection, so the class never has instances.
	 */
	private KpiPayloadHelper() {
		throw new AssertionError("No instances.");
	}

	@NonNull
	static NetworkChangePayload.Builder payloadBuilder(@Nullable NetworkChangePayload payload) {
		final NetworkChangePayload.Builder builder = new NetworkChangePayload.Builder();
		if (payload == null) {
			return builder;
		}

		return builder.setPredictionValue(payload.getPredictionValue())
				.setResult(payload.getResult())
				.setConnectionPreference(payload.getConnectionPreference())
				.setWifiAvailable(payload.getWifiAvailable())
				.setCoexistence(payload.getCoexistence())
				.setConnectionMethod(payload.getConnectionMethod())
				.setAppState(payload.getAppState())
				.setConnectivityAction(payload.getConnectivityAction())
				.setCurrentCellularRecord(payload.getCurrentCellularRecord())
				.setCurrentConnectionType(payload.getCurrentConnectionType())
				.setCurrentConnectivityReason(payload.getCurrentConnectivityReason())
				.setCurrentWifiRecord(payload.getCurrentWifiRecord())
				.setPreviousCellularRecord(payload.getPreviousCellularRecord())
				.setPreviousConnectionType(payload.getPreviousConnectionType())
				.setPreviousConnectivityReason(payload.getPreviousConnectivityReason())
				.setPreviousWifiRecord(payload.getPreviousWifiRecord())
				.setSessionDuration(payload.getSessionDuration())
				.setSessionVolume(payload.getSessionVolume());
	}

	@NonNull
	static ErrorMessagePayload convertToErrorMessagePayload(@Nullable ErrorMessage errorMessage) {
		final ErrorMessagePayload.Builder errorMessagePayloadBuilder = new ErrorMessagePayload.Builder();
		if(errorMessage != null) {
			errorMessagePayloadBuilder
					.setErrCase(errorMessage.errorCase())
					.setErrId(errorMessage.errorId())
					.setErrCode(errorMessage.errorCode())
					.setErrMessage(errorMessage.errorMessage())
					.setErrDescription(errorMessage.errorDescription())
					.setUserName(errorMessage.username());
		}
		final ErrorMessagePayload errorMessagePayload = errorMessagePayloadBuilder.build();
		Timber.tag("DevDebug").d("convertToErrorMessagePayload: errorMessage - %s", errorMessagePayload.toString());
		return errorMessagePayload;
	}
}
