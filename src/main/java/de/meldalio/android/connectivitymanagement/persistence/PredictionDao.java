/*
 * Declares the prediction store's operations. Writes, deletes and a count of recent rows across
 * three geohashes run synchronously. The list queries are Flowables that re-emit on change, and
 * one entry matched by network, weekday, hour and minimum insert time comes back as a Maybe.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Date;
import java.util.List;

public interface PredictionDao {

    void insertUpdatePrediction(PredictionEntry prediction);

    void insertAll(List<PredictionEntry> predictionList);

    void cleanupOutdatedPredictions(Date date);

    void deletePredictionBySsidBssid(String ssid, String bssid);

    void deleteAllPredictions();

    Flowable<List<PredictionEntry>> getPredictions();

    Flowable<List<PredictionEntry>> getPredictionsByGeohash(String geohash);

    Maybe<PredictionEntry> getAvailablePrediction(String ssid, String bssid, int weekday, int dayhour, Date date);

    int areThereAvailablePredictions(String gh1, String gh2, String gh3, Date date);
}
