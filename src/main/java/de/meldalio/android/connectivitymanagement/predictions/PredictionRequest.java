/*
 * Request body for PredictionsApi. Gson writes it as an app installation id under "aid" and a
 * location under "loc", and that location nests the GeoPoint under another "loc" next to the
 * accuracy under "acy".
 */
package de.meldalio.android.connectivitymanagement.predictions;

import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.location.GeoPoint;

class PredictionRequest {

	@SerializedName("loc")
	private PredictionLocation location;
	@SerializedName("aid")
	private String appInstallationId;

	PredictionRequest(String appInstallationId, double latitude, double longitude, int accuracy) {
		this.appInstallationId = appInstallationId;
		// The coordinates are wrapped in a GeoPoint next to the accuracy, matching the nested JSON
		// shape.
		this.location = new PredictionLocation(latitude, longitude, accuracy);
	}

	@Override
	public String toString() {
		// Used for the debug log line written before the request is sent; the location part comes
		// from PredictionLocation.toString.
		final StringBuilder sb = new StringBuilder("PredictionRequest{");
		sb.append("aid='").append(appInstallationId).append('\'');
		sb.append(", location='").append(location).append('\'');
		sb.append('}');

		return sb.toString();
	}

	private static class PredictionLocation {
		@SerializedName("loc")
		private GeoPoint geoPoint;
		@SerializedName("acy")
		private int accuracy;

		PredictionLocation(double latitude, double longitude, int accuracy) {
			this.geoPoint = new GeoPoint(latitude, longitude);
			this.accuracy = accuracy;
		}

		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("PredictionLocation{");
			sb.append("geoPoint='").append(geoPoint).append('\'');
			sb.append(", accuracy='").append(accuracy).append('\'');
			sb.append('}');
			return sb.toString();
		}
	}
}
