package de.meldalio.android.connectivitymanagement.persistence;

import android.content.Context;

import com.google.common.collect.Lists;

import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.android.connectivitymanagement.predictions.GeohashPrediction;
import de.meldalio.android.connectivitymanagement.predictions.GeohashPrediction.WeekPrediction;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Abstracts access to Prediction data sources and serves as the main entry point for external
 * components to retrieve prediction data for locally stored Wi-Fi networks.
 */
public class PredictionRepository {

  private static volatile PredictionRepository instance;

  private final LocalPredictionDataSource predictionDataSource;
  private final PredictionDatabase predictionDatabase;

  // private constructor : singleton access
  private PredictionRepository(Context appContext) {
    predictionDatabase = PredictionDatabase.getInstance(appContext);
    predictionDataSource = new LocalPredictionDataSource(predictionDatabase.predictionDao());
  }

  /**
   * Double-checked singleton. The local copy reads the volatile field only once on the fast path.
   * Only the first caller's context is used; later contexts are ignored.
   */
  public static PredictionRepository getInstance(Context appContext) {
    PredictionRepository predictionRepositoryInstance = instance;
    if (predictionRepositoryInstance == null) {
      synchronized (PredictionRepository.class) {
        predictionRepositoryInstance = instance;
        if (predictionRepositoryInstance == null) {
          instance = predictionRepositoryInstance = new PredictionRepository(appContext);
        }
      }
    }
    return predictionRepositoryInstance;
  }

  /**
   * @return last available prediction for the matching ssid or an empty {@link Maybe}
   */
  public Maybe<PredictionEntry> getAvailablePrediction(String ssid, String bssid) {
    Calendar calendar = Calendar.getInstance();
    // DAY_OF_WEEK is 1 for Sunday to 7 for Saturday. This matches the Sunday-first weekday
    // numbering used when entries are built. HOUR_OF_DAY is 0-23, matching the dayhour index. Both
    // use the device's default time zone.
    int currentWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
    Date limitDate = DateConverter.getTheDayBefore7Days();
    return predictionDataSource
        .getAvailablePrediction(SsidUtil.toPlainSsid(ssid), bssid, currentWeekDay, currentHour,
            limitDate)
        .subscribeOn(Schedulers.io());
  }

  /**
   * Removes outdated predictions and saves the given prediction entries within a
   * DB transaction.
   */
  public void savePredictionEntriesInDatabase(List<PredictionEntry> predictionEntryList) {

    // Cleanup and insert share one transaction, so the table is never left with old rows removed
    // but new rows missing. The work runs on the io scheduler, and this method returns before it
    // finishes.
    Completable.fromAction(() -> predictionDatabase.runInTransaction(() -> {
      predictionDataSource.cleanTheOutdatedPredictions(DateConverter.getTheDayBefore7Days());
      Timber.d("Inserting %d predictions.", predictionEntryList.size());

      predictionDataSource.insertAll(predictionEntryList);
    })).subscribeOn(Schedulers.io()).subscribe();
  }


  /**
   * Converts the given geohashPredictions to PredictionEntry list.
   */
  public List<PredictionEntry> getPredictionEntryList(
      List<GeohashPrediction> geohashPredictions) {
    // Null or empty input yields an empty list. Geohash predictions without week predictions
    // contribute nothing.
    List<PredictionEntry> predictionEntries = Lists.newArrayList();

    if (geohashPredictions != null && !geohashPredictions.isEmpty()) {
      for (GeohashPrediction geohashPrediction : geohashPredictions) {
        WeekPrediction[] weekPredictions = geohashPrediction.getWeekPredictions();

        if (weekPredictions != null) {

          // each prediction contains a list of days with thier matching hour list
          for (WeekPrediction weekPrediction : weekPredictions) {

            // Order matters: list index plus one becomes the stored weekday, so Sunday must come
            // first to get 1.
            List<int[][]> dailyPredictionsList = new ArrayList<>();
            dailyPredictionsList.add(weekPrediction.getSunday());
            dailyPredictionsList.add(weekPrediction.getMonday());
            dailyPredictionsList.add(weekPrediction.getTuesday());
            dailyPredictionsList.add(weekPrediction.getWednesday());
            dailyPredictionsList.add(weekPrediction.getThursday());
            dailyPredictionsList.add(weekPrediction.getFriday());
            dailyPredictionsList.add(weekPrediction.getSaturday());

            predictionEntries.addAll(
                buildPredictionListByDay(weekPrediction, geohashPrediction,
                    dailyPredictionsList));
          }
        }
      }
    }
    return predictionEntries;
  }

  /**
   * Builds a list of predictions generated from the given dailyPredictionsList : a two dimentional
   * array of integers representing the hours related scores of the DAY_OF_WEEK prediction
   */
  private List<PredictionEntry> buildPredictionListByDay(WeekPrediction weekPrediction,
                                                         GeohashPrediction geohashPrediction,
                                                         List<int[][]> dailyPredictionsList) {

    List<PredictionEntry> predictionEntries = Lists.newArrayList();

    // processing each entry from all weeks with
    // dayIndex (i) from 1 to 7 and matching hour slots map (int[][])
    for (int i = 1; i <= dailyPredictionsList.size(); i++) {
      // hoursMap contains all hours of day with the corresponding score/confidence values

      int[][] hoursMap = dailyPredictionsList.get(i - 1);
      // a map of the current DAY_OF_WEEK has each element
      // with an index j representing the hour of the day

      for (int j = 0; j < hoursMap.length; j++) {
        // Entries for the same ssid, bssid, weekday and hour from different geohashes or week
        // predictions share one primary key.
        PredictionEntry predictionEntry = PredictionEntry.newBuilder()
            .ssid(weekPrediction.getSsid())
            .bssid(weekPrediction.getBssid())
            .creationDate(weekPrediction.getDate())
            .geohash(geohashPrediction.getGeohash())
            .modelId(weekPrediction.getModelId())
            .geohash(geohashPrediction.getGeohash())
            .insertTime(Calendar.getInstance().getTime())
            .weekday(i)
            .dayhour(j)
            .score(hoursMap[j][0])
            .confidence(hoursMap[j][1])
            .build();

        predictionEntries.add(predictionEntry);
      }
    }
    return predictionEntries;
  }

  /**
   * Returns true if there is at least one prediction updated for the given ssid
   */
  public Single<Boolean> hasCurrentPredictions(String ssid) {
    return Single.fromCallable(
        () -> predictionDataSource
            .areThereAvailablePredictions(ssid, ssid, ssid, DateConverter.getTheDayBefore7Days()))
        .subscribeOn(Schedulers.io());
  }
}
