package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestController;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.triggers.SpeedTestPayload;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Turns speed-test requests from SpeedTestController into pipeline payloads while a callback is
 * set.
 */
public class SpeedTestTrigger implements Pipeline.Trigger<SpeedTestPayload> {

    private final CentralRepository centralRepository;
    private final SpeedTestController speedTestController;
    private Pipeline.TriggerCallback<SpeedTestPayload> callback;
    private Disposable speedTestTriggerDisposable;

    public SpeedTestTrigger(Context context) {
        centralRepository = CentralRepository.getInstance(context);
        speedTestController = SpeedTestController.getInstance(context);
    }

    /**
     * Subscribes to speed test triggers and saves the received {@link Pipeline.Config} config object in the central repository.
     *
     * @param config   the configuration object to save.
     * @param callback with a callback to create the {@link SpeedTestPayload} and deliver to the
     *                 pipeline.
     */
    @Override
    public void start(Pipeline.Config config, Pipeline.TriggerCallback<SpeedTestPayload> callback) {
        // The callback is set before subscribing, so an event emitted during subscribe already
        // finds it.
        this.callback = callback;
        speedTestTriggerDisposable = speedTestController.observeSpeedTestTrigger()
                                                        .compose(trigger())
                                                        .compose(handleTriggerError())
                                                        .subscribe();
        // The save runs on io threads after the subscription, so triggers can arrive before the
        // config is stored.
        saveConfig(config);

        Timber.tag(CMLogTags.SPEED_TEST).i("Trigger started");
    }

    /**
     * Stops the internal subscription of the SpeedTestTrigger instance from the SpeedTestController instance.
     */
    @Override
    public void stop() {
        safeDispose();
        // Cleared so that an event already in flight takes the null branch in trigger() and
        // disposes instead of calling back.
        callback = null;
        Timber.tag(CMLogTags.SPEED_TEST).i("Trigger stopped");
    }

    private ObservableTransformer<NetworkType, NetworkType> trigger() {
        return upstream -> upstream.doOnNext(networkType -> {
            if (callback != null) {
                Timber.tag(CMLogTags.SPEED_TEST).i("SpeedTest triggered over %s", networkType.name());

                // payload carries only the network type and an empty placeholder object
                SpeedTestPayload emptyPayload = new SpeedTestPayload<>(networkType, new Object());
                callback.call(emptyPayload);
            } else {
                // Only reached after stop; safeDispose skips a subscription that is already
                // disposed.
                safeDispose();
            }
        });
    }

    private void saveConfig(Pipeline.Config config) {
        // The Disposable is not kept, so stop() does not cancel saves still running.
        ConfigHelper.saveConfig(centralRepository, config)
                    .doOnComplete(() -> Timber.tag(CMLogTags.SPEED_TEST).d("Configurations successfully saved."))
                    .subscribe();
    }

    private ObservableTransformer<NetworkType, NetworkType> handleTriggerError() {
        // After an error the stream completes empty, so no further triggers arrive until start is
        // called again.
        return upstream -> upstream.doOnError(e -> Timber.tag(CMLogTags.SPEED_TEST).e(e)) // log any error
                                   .onErrorResumeNext(Observable.empty()); // just ignore any errors
    }

    private void safeDispose() {
        // The null check covers stop being called before start.
        if (speedTestTriggerDisposable != null && !speedTestTriggerDisposable.isDisposed()) {
            speedTestTriggerDisposable.dispose();
        }
    }
}
