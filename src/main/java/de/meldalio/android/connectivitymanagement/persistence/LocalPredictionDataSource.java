/*
 * Serves predictions by forwarding each call to the single PredictionDao given at construction,
 * with two changes. Both list Flowables drop any emitted list that equals the one before it, and
 * the row count from the geohash check becomes a boolean. Writes and deletes pass straight through
 * with the same arguments.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Date;
import java.util.List;

public class LocalPredictionDataSource implements PredictionDataSource {

    private final PredictionDao predictionDao;

    public LocalPredictionDataSource(PredictionDao predictionDao) {
        this.predictionDao = predictionDao;
    }

    /**
     * Exposes the underlying DAO, so callers can bypass the distinctUntilChanged filtering.
     */
    public PredictionDao getPredictionDao() {
        return predictionDao;
    }

    @Override
    public Flowable<List<PredictionEntry>> getPredictions() {
        // Room's Flowable re-queries on every write to the predictions table. distinctUntilChanged
        // compares lists with equals, so whether a repeat is suppressed depends on
        // PredictionEntry's equals.
        return predictionDao.getPredictions().distinctUntilChanged();
    }

    @Override
    public Flowable<List<PredictionEntry>> getPredictionsByGeohash(String geohash) {
        return predictionDao.getPredictionsByGeohash(geohash).distinctUntilChanged();
    }

    @Override
    public Maybe<PredictionEntry> getAvailablePrediction(String ssid, String bssid, int weekday, int dayhour, Date date) {
        return predictionDao.getAvailablePrediction(ssid, bssid, weekday, dayhour, date);
    }

    @Override
    public boolean areThereAvailablePredictions(String gh1, String gh2, String gh3, Date date) {
        // A count of one or more gives true, and zero gives false.
        return predictionDao.areThereAvailablePredictions(gh1, gh2, gh3, date) > 0;
    }

    @Override
    public void insertOrUpdatePrediction(PredictionEntry prediction) {
        predictionDao.insertUpdatePrediction(prediction);
    }

    @Override
    public void insertAll(List<PredictionEntry> predictionList) {
        predictionDao.insertAll(predictionList);
    }

    @Override
    public void cleanTheOutdatedPredictions(Date date) {
        predictionDao.cleanupOutdatedPredictions(date);
    }

    @Override
    public void deletePredictionBySsidBssid(String ssid, String bssid) {
        predictionDao.deletePredictionBySsidBssid(ssid, bssid);
    }

    @Override
    public void deleteAllPredictions() {
        predictionDao.deleteAllPredictions();
    }
}
