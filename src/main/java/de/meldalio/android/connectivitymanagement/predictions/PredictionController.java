/*
 * Fetches Wi-Fi predictions for the device's location and stores them through
 * PredictionRepository. start subscribes to the awareness payloads from SpeedTestConsumer, and
 * each payload is first checked by shouldRequestPredictions. A payload that passes is sent as a
 * PredictionRequest through the authenticated PredictionsApi and retried by retryWhenNecessary. On
 * success the response goes to handlePredictionResponse for saving. getInstance creates the single
 * shared instance lazily, and that instance holds the active subscription in
 * predictionsDisposable, which stop disposes.
 */
package de.meldalio.android.connectivitymanagement.predictions;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.SpeedTestConsumer;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.collect.models.location.AwarenessPoi;
import de.meldalio.collect.oneclient.OneClient;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public final class PredictionController {

	/**
	 * Number of retries after the first attempt, so a request is sent at most three times.
	 */
	private static final int MAX_REQUEST_RETRIES = 2;
	private static final int RETRY_DELAY_SECONDS = 5;

	private final CentralRepository centralRepository;
	private final PredictionRepository predictionRepository;

	/**
	 * Marked volatile so the first, unlocked read in getInstance sees a fully built object.
	 */
	private static volatile PredictionController instance;
	private Disposable predictionsDisposable;

	private PredictionController(Context context) {
		centralRepository = CentralRepository.getInstance(context);
		predictionRepository = PredictionRepository.getInstance(context);
	}

	/**
	 * Only the context from the first call is used; once the instance exists, later contexts are
	 * ignored.
	 */
	public static PredictionController getInstance(Context context) {
		// Double check and synchronize
		PredictionController ins = instance;
		if (ins == null) {
			synchronized (PredictionController.class) {
				// Read again inside the lock because another thread may have created the instance
				// while this one waited.
				ins = instance;
				if (ins == null) {
					instance = ins = new PredictionController(context);
				}
			}
		}
		return ins;
	}

	public void start() {
		Timber.tag("Predictions").d("start prediction flow");

		// The completion handler does nothing. Errors that reach this point are only logged, and
		// the flow is not restarted.
		predictionsDisposable =
				requestPredictions()
						.subscribeOn(Schedulers.computation())
						.subscribe(() -> {}, error -> Timber.tag("Predictions").e(error));
	}

	public void stop() {
		Timber.tag("Predictions").d("stop prediction flow");

		if (predictionsDisposable != null && !predictionsDisposable.isDisposed()) {
			predictionsDisposable.dispose();
		}
	}

	private Completable requestPredictions() {
		// Each payload pair holds the OneClient first and the AwarenessPoi second. onErrorComplete
		// turns a failed request into completion, so one failure does not end the payload stream.
		return SpeedTestConsumer.observeAwarenessPayload()
				.filter(pair -> shouldRequestPredictions(pair.second))
				.flatMapCompletable(
						pair -> performPredictionsRequest(pair.first, pair.second)
								.compose(this::retryWhenNecessary).onErrorComplete())
				.subscribeOn(Schedulers.computation());
	}

	private boolean shouldRequestPredictions(AwarenessPoi awarenessPoi) {

		// Predictions are not requested while roaming
		boolean shouldRequestPredictions = !centralRepository.isRoaming() && awarenessPoi != null;

		if (shouldRequestPredictions) {
			// blockingGet waits for the repository check on the calling thread. A result of true
			// skips the request for that geohash.
			shouldRequestPredictions =
					predictionRepository
							.hasCurrentPredictions(awarenessPoi.getGeohash())
							.map(hasPredictionsForGeohash -> {
								if (hasPredictionsForGeohash) {
									Timber.tag("Predictions").d("Cache already up-to-date for: %s", awarenessPoi.getGeohash());
								}
								// if we have predictions for the current geohash, we don't have to re-request predictions
								return !hasPredictionsForGeohash;
							}).blockingGet();
		}
		return shouldRequestPredictions;
	}

	private Completable performPredictionsRequest(OneClient oneClient, AwarenessPoi awarenessPoi) {
		// A null client or location makes this a no-op that completes at once.
		if (oneClient == null || awarenessPoi == null) return Completable.complete();

		return Completable
				.fromAction(
						() -> {
							PredictionsApi predictionsApi =
									oneClient.buildAuthenticatedApi(PredictionsApi.class);

							PredictionRequest predictionRequest =
									new PredictionRequest(
											centralRepository.getAppInstallationId(),
											awarenessPoi.getLatitude(),
											awarenessPoi.getLongitude(),
											(int) awarenessPoi.getAccuracy()
									);

							Response<List<GeohashPrediction>> predictionResponse = null;
							// IOException and HttpException are logged and rethrown so they reach
							// retryWhenNecessary; other runtime errors are logged and swallowed.
							try {
								Timber.tag("Predictions").d("Predictions request: %s", predictionRequest);
								predictionResponse =
										predictionsApi
												.requestPredictions(predictionRequest)
												.execute();

								// execute() does not throw on a non-2xx status; such a response
								// is turned into an HttpException here.
								if (!predictionResponse.isSuccessful()) throw new HttpException(predictionResponse);
								handlePredictionResponse(predictionResponse);
							} catch (IOException | HttpException e) {
								Timber.tag("Predictions").e(e);
								throw e;
							} catch (RuntimeException e) {
								Timber.tag("Predictions").e(e);
							}

						})
				.subscribeOn(Schedulers.io());
	}

	private void handlePredictionResponse(Response<List<GeohashPrediction>> response) {
		Timber.tag("Predictions").i(response.toString());

		// Turns the response body into entries and writes them to the database. A runtime error
		// here lands in the RuntimeException clause of performPredictionsRequest.
		List<PredictionEntry> predictionEntryList =
				predictionRepository.getPredictionEntryList(response.body());

		predictionRepository.savePredictionEntriesInDatabase(predictionEntryList);
	}

	/**
	 * Retries only IO, HTTP and timeout errors, each after a 5 s delay; other errors pass straight
	 * through. Errors are counted per request, which each retry sends again. Errors 1 and 2 wait
	 * and resubscribe; error 3 is paired with 3 and is rethrown. The range has MAX_REQUEST_RETRIES
	 * + 1 values so that third error fails the stream instead of the zip just completing.
	 */
	private Completable retryWhenNecessary(Completable source) {
		return source.retryWhen(
				errorStream ->
						errorStream
								.flatMap(error -> {
									// A non-retryable error is passed on as an error, which ends
									// retrying and fails the request at once.
									if (!needsHandling(error)) return Flowable.error(error);
									return Flowable.just(error);
								})
								.zipWith(Flowable.range(1, MAX_REQUEST_RETRIES + 1), AbstractMap.SimpleEntry::new)
								.flatMap(tuple -> {
									Throwable error = tuple.getKey();
									int retryCount = tuple.getValue();

									if (retryCount <= MAX_REQUEST_RETRIES) {
										Timber.tag("Predictions").d(error, "retrying request (%s)", retryCount);
										// When the timer emits, retryWhen subscribes to the source
										// again, which sends a new request.
										return Flowable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS);
									}

									Timber.tag("Predictions").d(error, "too many retries");
									return Flowable.error(error);
								}));
	}

	private boolean needsHandling(Throwable error) {
		return error instanceof IOException || error instanceof HttpException || error instanceof TimeoutException;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Always throws, so no copy of the shared instance can be made through clone.
		throw new CloneNotSupportedException();
	}
}
