/*
 * Assembles one data collection pipeline from five triggers, three collectors and four consumers.
 * Its methods push payloads into the manual triggers or read results from the context collector
 * and the classification consumer. The composite trigger keys each trigger by a Triggers id, and
 * the collectors and consumers are each bundled into one composite. The classification, scan and
 * rating triggers, the context collector and the classification consumer are kept as fields so
 * that later calls reach the same instances the pipeline uses. start and stop only delegate to the
 * pipeline.
 */
package de.meldalio.android.seamlessconnectivity.datacollection;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import de.meldalio.android.connectivitymanagement.SpeedTestConsumer;
import de.meldalio.android.connectivitymanagement.SpeedTestTrigger;
import de.meldalio.android.seamlessconnectivity.CallbackHandler;
import de.meldalio.android.seamlessconnectivity.ConnectionCallback;
import de.meldalio.android.seamlessconnectivity.PipelineComponents;
import de.meldalio.android.seamlessconnectivity.utils.ManualTrigger;
import de.meldalio.collect.android.collector.context.ContextCollector;
import de.meldalio.collect.android.collector.homenetwork.HomeNetworkCollector;
import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback;
import de.meldalio.collect.android.collector.speedtest.SpeedTestCollector;
import de.meldalio.collect.android.consumer.one.OneConsumer;
import de.meldalio.collect.android.trigger.awareness.AwarenessTrigger;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.CompositeCollector;
import de.meldalio.collect.core.utils.CompositeConsumer;
import de.meldalio.collect.core.utils.CompositeTrigger;
import de.meldalio.collect.models.triggers.Triggers;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.triggers.RatingPayload;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.NoSuchElementException;

import timber.log.Timber;

public class ScDataCollectionController {

  // triggers for controller
  private final ManualTrigger<Object> mNetworkClassificationTrigger;
  /**
   * Created by the constructor rather than injected, so each controller gets a fresh instance.
   */
  private final HomeNetworkScanTrigger mHomeNetworkScanTrigger;
  private final RatingTrigger mRatingTrigger;

  private final ContextCollector mContextCollector;
  /**
   * This is the same instance placed in the composite consumer, so the callbacks registered
   * through it are the ones that consumer notifies.
   */
  private final NetworkClassificationConsumer mNetworkClassificationConsumer;
  private final Pipeline<?, ?> mDataCollectionPipeline;

  /**
   * Builds each component from the context through the PipelineComponents factories, plus a new
   * classification trigger, rating trigger and classification consumer.
   */
  public ScDataCollectionController(Context context) {
    this(
        new NetworkClassificationTrigger(),
        PipelineComponents.newAwarenessTrigger(context),
        PipelineComponents.newSpeedTestTrigger(context),
        new RatingTrigger(),
        PipelineComponents.newContextCollectorWithRating(context),
        PipelineComponents.newSpeedTestCollector(context),
        PipelineComponents.newHomeNetworkCollector(context),
        PipelineComponents.newOneConsumer(context),
        PipelineComponents.newSpeedTestConsumer(context),
        new NetworkClassificationConsumer(),
        PipelineComponents.getGeocodingConsumer()
    );
  }

  /**
   * Takes every component except the home network scan trigger, which is always created here.
   */
  public ScDataCollectionController(NetworkClassificationTrigger networkClassificationTrigger,
                                    AwarenessTrigger awarenessTrigger,
                                    SpeedTestTrigger speedTestTrigger,
                                    RatingTrigger ratingTrigger,
                                    ContextCollector contextCollector,
                                    SpeedTestCollector speedTestCollector,
                                    HomeNetworkCollector homeNetworkCollector,
                                    OneConsumer oneConsumer,
                                    SpeedTestConsumer speedTestConsumer,
                                    NetworkClassificationConsumer networkClassificationConsumer,
                                    Pipeline.Consumer<Object, Object> geocodingConsumer) {
    this.mNetworkClassificationTrigger = networkClassificationTrigger;
    mHomeNetworkScanTrigger = new HomeNetworkScanTrigger();
    this.mRatingTrigger = ratingTrigger;

    mContextCollector = contextCollector;
    mNetworkClassificationConsumer = networkClassificationConsumer;

    // ImmutableMap.of rejects duplicate keys with an IllegalArgumentException, so the five
    // Triggers ids must stay distinct.
    CompositeTrigger<Object> triggers = new CompositeTrigger<>(
        ImmutableMap.of(Triggers.AWARENESS, awarenessTrigger,
            Triggers.SPEED_TEST, speedTestTrigger,
            Triggers.NETWORK_CLASSIFICATION, networkClassificationTrigger,
            Triggers.HOME_NETWORK_SCAN, mHomeNetworkScanTrigger,
            Triggers.RATING, mRatingTrigger
        ));

    CompositeCollector<Object, NamedResult<Object>> collector = new CompositeCollector<>(
        contextCollector,
        speedTestCollector,
        homeNetworkCollector
    );

    CompositeConsumer<Object, NamedResult<Object>> consumer = new CompositeConsumer<>(
        speedTestConsumer,
        oneConsumer,
        networkClassificationConsumer,
        geocodingConsumer
    );

    mDataCollectionPipeline = initPipeline(triggers, collector, consumer);
  }

  /**
   * Called from the constructor, so an override in a subclass runs before that subclass's own
   * fields are initialized.
   */
  protected <C> Pipeline<Object, C> initPipeline(Pipeline.Trigger<Object> triggers, Pipeline.Collector<Object, C> collector, Pipeline.Consumer<Object, ? super C> consumer) {
    return new Pipeline<>(triggers, collector, consumer);
  }

  /**
   * Passes the config to the pipeline; no state in the controller changes.
   */
  public void start(Pipeline.Config config) {
    mDataCollectionPipeline.start(config);
  }

  public void stop() {
    mDataCollectionPipeline.stop();
  }

  /**
   * The callback is stored before the trigger fires so that a result from this run can reach it.
   * Only a weak reference is kept, so the caller must hold the callback strongly, and a second
   * call made before a result arrives replaces the first callback.
   */
  public void getConnectionClass(ConnectionCallback<Integer> callback) {
    mNetworkClassificationConsumer.setConnectionClassCallbackReference(new WeakReference<>(callback));
    mNetworkClassificationTrigger.trigger(new Object());
  }

  /**
   * Each call adds a separate subscription, which stays active until the returned handler is
   * disposed.
   */
  public CallbackHandler observeConnectionClassChanges(Pipeline.Callback<Integer> connectionCallback) {
    return mNetworkClassificationConsumer.setObservableConnectionClassCallback(connectionCallback);
  }

  public CallbackHandler observeConnectionTypeChanges(Pipeline.Callback<NetworkType> connectionCallback) {
    // distinctUntilChanged drops consecutive repeats, so a stream of A, A, B reaches the callback
    // as A, B.
    Disposable disposable = mContextCollector.observeNetworkType()
        .distinctUntilChanged()
        .subscribe(connectionCallback::call);
    return disposable::dispose;
  }

  public NetworkType getNetworkType() {
    try {
      // blockingFirst blocks the calling thread until the first type arrives. If the stream
      // completes empty, the NoSuchElementException becomes UNKNOWN, while other errors propagate.
      return mContextCollector.observeNetworkType().blockingFirst();
    } catch (NoSuchElementException e) {
      Timber.e(e,"Could not retrieve network type");
      return NetworkType.UNKNOWN;
    }
  }

  /**
   * The scanForced flag is only placed in the payload. This method does not act on it.
   */
  public void startHomeNetworkScan(NetworkScanCallback callback, boolean scanForced){
    mHomeNetworkScanTrigger.trigger(callback, scanForced);
  }

  /**
   * Ratings are used to rate a network connection.
   *
   * @param ratingMin - the lowest possible rating
   * @param ratingMax - the highest possible rating
   * @param rating - the result of the rating
   * @param metaData - provide any optional metadata for the rating as a map
   */
  public void rateCurrentConnection(int ratingMin, int ratingMax, int rating, Map<String, Object> metaData) {
    // The values go into the payload unchecked, so a rating outside ratingMin to ratingMax is
    // passed on as given.
    mRatingTrigger.trigger(new RatingPayload.Builder()
        .setRatingMin(ratingMin)
        .setRatingMax(ratingMax)
        .setRating(rating)
        .setMetadata(metaData)
        .build()
    );
  }

}
