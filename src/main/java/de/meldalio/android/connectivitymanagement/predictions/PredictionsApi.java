/*
 * Retrofit interface that posts a PredictionRequest and returns a list of GeohashPrediction
 * results.
 */
package de.meldalio.android.connectivitymanagement.predictions;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PredictionsApi {

	@POST("v4/wifis/prediction")
	Call<List<GeohashPrediction>> requestPredictions(@Body PredictionRequest request);
}
