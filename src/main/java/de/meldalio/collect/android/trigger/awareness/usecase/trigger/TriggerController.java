/*
 * Turns fence state changes into a stream of AwarenessPoi values. Each fence emission resubscribes
 * to the location stream, and each location is mapped to a geohash. The stored Poi for that
 * geohash gets its visit count increased, or is created with one visit. Each result then passes a
 * per-day cap and a minimum time spacing filter. The TriggerConfig is shared state: both filters
 * read its trigger count and latest trigger time, and the last step writes them, so the filters
 * must stay ahead of that update.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.trigger;

import android.content.Context;
import android.location.Location;

import androidx.room.EmptyResultSetException;

import de.meldalio.collect.android.trigger.awareness.config.TriggerConfig;
import de.meldalio.collect.android.trigger.awareness.usecase.activityfence.FenceController;
import de.meldalio.collect.android.trigger.awareness.usecase.geohash.Geohash;
import de.meldalio.collect.android.trigger.awareness.usecase.repository.AwarenessTriggerDb;
import de.meldalio.collect.android.trigger.awareness.usecase.repository.entities.Poi;
import de.meldalio.collect.models.location.AwarenessPoi;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/*
 * triggers whenever the poi changes
 * does the poi counting
 * filters the trigger emission
 */
public class TriggerController {

    private final FenceController mFenceController;
    private final AwarenessTriggerDb mLibraryDatabase;
    private final Observable<Location> mLocationObservable;
    /**
     * Not final because configure replaces it; the lambdas read the field on each emission, so a
     * new config also governs a stream that is already subscribed.
     */
    private TriggerConfig mTriggerConfig;

    public TriggerController(FenceController fenceController,
                             AwarenessTriggerDb libraryDatabase,
                             Observable<Location> locationObservable,
                             TriggerConfig triggerConfig) {
        mFenceController = fenceController;
        mLibraryDatabase = libraryDatabase;
        mLocationObservable = locationObservable;
        mTriggerConfig = triggerConfig;
    }

    /**
     * Emits the current poi for each location received after a fence state change,
     * filtered by the max triggers per day and the min time distance.
     */
    public Observable<AwarenessPoi> observeTriggerSignal() {
        return mFenceController.observeFenceState()
                // switch map resubscribes to the location observable on every fence state
                .switchMap(fenceState -> mLocationObservable)
                .flatMapSingle(currentLocation -> {
                    final String geohash = Geohash.geohashWithPrecision(
                            currentLocation.getLatitude(),
                            currentLocation.getLongitude(),
                            mTriggerConfig.getGeohashPrecision()
                    );
                    // For an existing row, doOnSuccess mutates the emitted Poi itself before
                    // saving it, so downstream sees the new count; for example, 3 stored visits
                    // are emitted as 4.
                    final Single<Poi> countingPoi = mLibraryDatabase.poiDao().getPoi(geohash)
                            .doOnSuccess(value -> updatePoi(value, value.getVisits() + 1, System.currentTimeMillis()))
                            .onErrorResumeNext(error -> {
                                // Room's Single queries signal an empty result this way; the
                                // geohash is then stored as a new Poi with one visit, while any
                                // other error is passed on and terminates the stream.
                                if (error instanceof EmptyResultSetException) {
                                    final Poi newPoi = createDefaultPoi(geohash);
                                    mLibraryDatabase.poiDao().insertPoi(newPoi);
                                    return Single.just(newPoi);
                                } else {
                                    return Single.error(error);
                                }
                            });
                    return countingPoi
                            .map(poi -> toAwarenessPoi(poi, currentLocation))
                            .subscribeOn(Schedulers.io());
                })
                .doOnNext(poi -> Timber.d("Current Poi: %s", poi))
                .compose(this::filterMaxTriggerPerDay)
                .compose(this::filterMinTimeDistance)
                .doOnNext(poi -> {
                    // Reached only by items that passed both filters; the raised count and fresh
                    // time decide whether the next items pass.
                    mTriggerConfig.setTriggerCount(mTriggerConfig.getTriggerCount() + 1);
                    mTriggerConfig.setLatestTriggerTime(System.currentTimeMillis());

                    Timber.d("emit trigger signal: %s", poi);
                });
    }

    public void stopTrigger(Context context) {
        // The unregister result is not awaited before the config is reset.
        mFenceController.unregisterFence(context).subscribe();
        mTriggerConfig.resetTriggerConfig();
    }

    Observable<AwarenessPoi> filterMaxTriggerPerDay(Observable<AwarenessPoi> observable) {
        return observable.filter(poi -> {
            if (isSameDay()) {
                // With a max of 3, counts 0, 1 and 2 pass; from 3 on, items are dropped until the
                // day changes.
                boolean maxNotYetExceeded = mTriggerConfig.getTriggerCount() < mTriggerConfig.getMaxTriggerPerDay();
                Timber.d("Trigger count below max triggers per day: %s, counter: %s, maxTrigger: %s",
                        maxNotYetExceeded, mTriggerConfig.getTriggerCount(), mTriggerConfig.getMaxTriggerPerDay());
                return maxNotYetExceeded;
            } else {
                Timber.d("Reset trigger counter not the same day! Pass filter!");
                // On a new day the counter restarts at 0 and the item passes, after which the step
                // above raises it to 1.
                mTriggerConfig.setTriggerCount(0);
                return true;
            }
        });
    }

    Observable<AwarenessPoi> filterMinTimeDistance(Observable<AwarenessPoi> observable) {
        return observable.filter(poi -> {
            final boolean isMinTimeExceeded = isTimeDistanceExceeded(System.currentTimeMillis());
            Timber.d("Min time distance exceeded: %s", isMinTimeExceeded);
            return isMinTimeExceeded;
        });
    }

    boolean isTimeDistanceExceeded(long timestampMillis) {
        // A latest time of -1 means no earlier trigger and always passes; toMinutes truncates, so
        // with a 30 minute minimum, 29 minutes 59 seconds yields 29 and is filtered out.
        return TimeUnit.MILLISECONDS.toMinutes(timestampMillis - mTriggerConfig.getLatestTriggerTime()) >= mTriggerConfig.getMinTimeDistanceMinutes() || mTriggerConfig.getLatestTriggerTime() == -1;
    }

    private AwarenessPoi toAwarenessPoi(Poi poi, Location location) {
        AwarenessPoi awarenessPoi = new AwarenessPoi();
        awarenessPoi.setGeohash(poi.getGeohash());
        awarenessPoi.setTimestamp(poi.getTimestamp());
        awarenessPoi.setVisits(poi.getVisits());
        awarenessPoi.setLatitude(location.getLatitude());
        awarenessPoi.setLongitude(location.getLongitude());
        awarenessPoi.setAccuracy(location.getAccuracy());
        return awarenessPoi;
    }

    private void updatePoi(Poi poi, int newVisits, long latestTimestamp) {
        poi.setVisits(newVisits);
        poi.setTimestamp(latestTimestamp);
        mLibraryDatabase.poiDao().insertPoi(poi);
    }

    public void configure(TriggerConfig triggerConfig) {
        Timber.d("New Trigger Configuration: %s", triggerConfig);
        this.mTriggerConfig = triggerConfig;
    }

    private Poi createDefaultPoi(String geohash) {
        Poi newPoi = new Poi();
        newPoi.setGeohash(geohash);
        newPoi.setVisits(1);
        newPoi.setTimestamp(System.currentTimeMillis());
        return newPoi;
    }

    private boolean isSameDay() {
        // if there was no previous date yet the users is of the same
        // day right now when this method is invoked
        final Date latestTriggerDate = mTriggerConfig.getLatestTriggerDate();
        // Without a stored date the cap counts as applying to the current day, so no reset
        // happens.
        if (latestTriggerDate == null) {
            return true;
        }
        final Calendar latestDate = Calendar.getInstance();
        final Calendar now = Calendar.getInstance();
        latestDate.setTime(mTriggerConfig.getLatestTriggerDate());
        now.setTime(new Date());

        // Calendar.getInstance uses the default time zone, so the day boundary follows the
        // device's local time.
        return latestDate.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && latestDate.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
