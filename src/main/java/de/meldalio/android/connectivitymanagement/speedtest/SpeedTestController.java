/*
 * Runs speed tests through one shared controller. It holds the repository, the Wispr controller
 * and a work helper. start() first clears any earlier run, then schedules the periodic worker and
 * subscribes to Wispr status, so each accepted status triggers a WIFI test. Every trigger, whether
 * from start(), SpeedTestWorker or an outside caller, goes through one subject that consumers read
 * via observeSpeedTestTrigger. Results come from SpeedTestConsumer and can be piped through
 * logSpeedTestResult and storeMobileSpeedTest.
 */
package de.meldalio.android.connectivitymanagement.speedtest;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.SpeedTestConsumer;
import de.meldalio.android.connectivitymanagement.common.WorkHelper;
import de.meldalio.android.connectivitymanagement.wispr.WisprController;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprStatus;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

@SuppressWarnings("NullAway.Init")
public final class SpeedTestController {

    /**
     * Period handed to WorkHelper when scheduling the worker: 300 seconds, which is five minutes.
     */
    private static final int SPEEDTEST_JOB_PERIOD_SECONDS = 300;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * controller.
     */
    private static volatile SpeedTestController instance;
    /**
     * Holds the Wispr status subscription made by start(); stop() clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private SpeedTestRepository repository;
    private WisprController wisprController;
    private WorkHelper workHelper;

    /**
     * A PublishSubject replays nothing, so only subscribers present at the moment of onNext see a
     * trigger.
     */
    private final PublishSubject<NetworkType> speedtestTriggerSubject = PublishSubject.create();

    private SpeedTestController(Context context) {
        repository = SpeedTestRepository.getInstance(context);
        wisprController = WisprController.getInstance(context);

        workHelper = new WorkHelper();
    }

    /**
     * The context is used only on first creation; later calls return the existing instance
     * whatever context they pass.
     */
    public static SpeedTestController getInstance(Context applicationContext) {
        SpeedTestController result = instance;
        if (result == null) {
            synchronized (SpeedTestController.class) {
                result = instance;
                if (result == null) {
                    instance = result = new SpeedTestController(applicationContext);
                }
            }
        }
        return result;
    }

    public void start() {
        Timber.tag("DevDebug").d("Starting the speed test flow...");
        // Cancelling first means calling start() twice leaves one scheduled job and one Wispr
        // subscription rather than two.
        stop();
        schedulePeriodicWifiSpeedTestJob();

        // An error in the Wispr stream ends this subscription quietly, so no further Wispr-driven
        // tests fire until start() is called again; each status passing the filter triggers a WIFI
        // test.
        disposables.add(
            wisprController.observeWisprStatus()
                .onErrorResumeNext(Observable.empty())
                .filter(this::isWisprStatusValid)
                .subscribeOn(Schedulers.computation())
                .subscribe(status -> startSpeedTest(NetworkType.WIFI))
        );
    }

    private boolean isWisprStatusValid(WisprStatus status) {
        // Accepts only status values 2 and 5; every other value is dropped.
        return status.get() == 2 || status.get() == 5;
    }

    public void stop() {
        Timber.tag("DevDebug").d("Stopping the speed test flow...");
        workHelper.cancelJob(SpeedTestWorker.JOB_TAG_SPEED_TEST_PERIODIC);
        if (!disposables.isDisposed()) {
            // clear() rather than dispose() keeps the container usable, so the next start() can
            // add to it.
            disposables.clear();
        }
    }

    public void startSpeedTest(NetworkType networkType) {
        Timber.tag("DevDebug").d("start the speed test for %s network type", networkType);
        speedtestTriggerSubject.onNext(networkType);
    }

    public Observable<NetworkType> observeSpeedTestTrigger() {
        // hide() exposes a plain Observable, so callers cannot push triggers by casting back to
        // the subject.
        return speedtestTriggerSubject.hide();
    }

    public Observable<SharedNetworkClassificationResult> observeSpeedTestResult() {
        // Delivers results on one shared thread, so the transformers below handle one result at a
        // time.
        return SpeedTestConsumer.observeSpeedTestResult()
            .observeOn(Schedulers.single());
    }

    public ObservableTransformer<SharedNetworkClassificationResult, SharedNetworkClassificationResult> logSpeedTestResult() {
        return observable ->
            observable.doOnNext(it -> Timber.tag("SpeedTest")
                .i("SpeedTest results for %s received. Classification: %s", it.getNetworkType(), it.getClassification())
            );
    }

    public ObservableTransformer<SharedNetworkClassificationResult, SharedNetworkClassificationResult> storeMobileSpeedTest() {
        return observable ->
            observable.map(it -> {
                Timber.tag("SpeedTest").i("Storing mobile SpeedTest");
                // Every result passes through unchanged; only CELLULAR results are persisted,
                // stamped with the current wall-clock time in milliseconds.
                if (it.getNetworkType() == NetworkType.CELLULAR) {
                    repository.storeLastMobileSpeedTest(it, System.currentTimeMillis());
                }
                return it;
            });
    }

    void schedulePeriodicWifiSpeedTestJob() {
        workHelper.scheduleJob(SpeedTestWorker.class, SPEEDTEST_JOB_PERIOD_SECONDS, SpeedTestWorker.JOB_TAG_SPEED_TEST_PERIODIC, null);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Prevents a second controller from being produced by cloning.
        throw new CloneNotSupportedException();
    }
}
