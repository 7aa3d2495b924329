package de.meldalio.android.connectivitymanagement;

import android.util.Pair;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.location.AwarenessPoi;
import de.meldalio.collect.models.mapper.NetworkClassificationMapper;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;
import de.meldalio.collect.oneclient.OneClient;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

abstract class BaseSpeedTestConsumer implements Pipeline.Consumer<Object, NamedResult<Object>> {

    /**
     * Static, so these subjects are shared by every consumer instance. PublishSubject replays
     * nothing, so subscribers only get events emitted after they subscribe.
     */
    private static final PublishSubject<Pair<OneClient, AwarenessPoi>> awarenessSubject = PublishSubject.create();
    private static final PublishSubject<SharedNetworkClassificationResult> speedTestSubject = PublishSubject.create();

    /**
     * Notifies every time the consumer receives a new and DISTINCT {@link AwarenessPoi}. {@link Pair} first value is a {@link OneClient}
     * instance provided by the consumer.
     *
     * @return Emitting Pair of {@link OneClient} and {@link AwarenessPoi}.
     */
    public static Observable<Pair<OneClient, AwarenessPoi>> observeAwarenessPayload() {
        // Pair.equals compares both the client and the POI, so the same POI paired with a client
        // that is not equal still passes. hide() stops callers from casting back to the subject.
        return awarenessSubject.distinctUntilChanged()
                               .hide();
    }

    /**
     * Returns latest speed test ({@link SharedNetworkClassificationResult}) every time it has been executed.
     *
     * @return Emitting {@link SharedNetworkClassificationResult}.
     */
    public static Observable<SharedNetworkClassificationResult> observeSpeedTestResult() {
        return speedTestSubject.hide();
    }

    @Override
    public void start(Pipeline.Config config) {
        Timber.tag(CMLogTags.SPEED_TEST).d("Consumer started");
    }

    @Override
    public void consume(Pipeline.TriggerPayload<Object> triggerPayload, NamedResult<Object> result) {
        Timber.tag(CMLogTags.SPEED_TEST)
              .d("consume() called with: triggerPayload = [%s], result = [%s]", triggerPayload, result.getResult());

        // The two checks are independent, so one consume call can emit on both subjects.
        if (triggerPayload.getPayload() instanceof AwarenessPoi) {
            awarenessSubject.onNext(Pair.create(provideOneClient(), (AwarenessPoi) triggerPayload.getPayload()));
        }

        if (result.getResult() instanceof SpeedTestRecord) {
            speedTestSubject.onNext(NetworkClassificationMapper.getSharedObjectFromSpeedTestRecord((SpeedTestRecord) result.getResult()));
        }
    }

    /**
     * Called for every awareness payload, before the distinct filter applies.
     */
    abstract OneClient provideOneClient();
}
