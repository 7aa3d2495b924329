/*
 * Defines how callers read and change stored predictions. It mirrors PredictionDao except that the
 * geohash check returns a boolean instead of a count and two methods have different names.
 * LocalPredictionDataSource implements it by delegating to a PredictionDao.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Date;
import java.util.List;

public interface PredictionDataSource {

    Flowable<List<PredictionEntry>> getPredictions();

    Flowable<List<PredictionEntry>> getPredictionsByGeohash(String geohash);

    Maybe<PredictionEntry> getAvailablePrediction(String ssid, String bssid, int weekday, int dayhour, Date date);

    boolean areThereAvailablePredictions(String gh1, String gh2, String gh3, Date date);

    void insertOrUpdatePrediction(PredictionEntry prediction);

    void insertAll(List<PredictionEntry> predictionList);

    void cleanTheOutdatedPredictions(Date date);

    void deletePredictionBySsidBssid(String ssid, String bssid);

    void deleteAllPredictions();

}
