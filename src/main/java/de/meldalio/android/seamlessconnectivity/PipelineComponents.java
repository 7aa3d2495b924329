/*
 * Holds one shared geocoding consumer and offers factory methods that assemble context, speed
 * test, home network and KPI collectors, triggers and consumers from an Android Context. The
 * geocoding consumer lives in a static field that initGeocodingConsumer must fill before
 * getGeocodingConsumer is called. Every other method keeps no state and just returns the component
 * it constructs or builds from the given context.
 */
package de.meldalio.android.seamlessconnectivity;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.SpeedTestConsumer;
import de.meldalio.android.connectivitymanagement.SpeedTestTrigger;
import de.meldalio.android.connectivitymanagement.kpi.KpiTrigger;
import de.meldalio.collect.android.collector.context.ContextCollector;
import de.meldalio.collect.android.collector.context.usecase.collector.CollectionTypes;
import de.meldalio.collect.android.collector.homenetwork.HomeNetworkCollector;
import de.meldalio.collect.android.collector.kpi.KpiCollector;
import de.meldalio.collect.android.collector.speedtest.SpeedTestCollector;
import de.meldalio.collect.android.collector.speedtest.collector.SpeedTestTypes;
import de.meldalio.collect.android.consumer.geocoding.GeocodingConsumer;
import de.meldalio.collect.android.consumer.one.OneConsumer;
import de.meldalio.collect.android.trigger.awareness.AwarenessTrigger;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.datavolume.DataVolume;

public final class PipelineComponents {

    /**
     * Shared by all callers of this class; stays null until initGeocodingConsumer runs, and any
     * later init call replaces the earlier consumer.
     */
    private static Pipeline.Consumer<Object, Object> mGeocodingConsumer;

    private PipelineComponents() {
    }

    /**
     * Package-private, so only code in this package can set the consumer; both arguments go
     * straight to the GeocodingConsumer constructor.
     */
    static void initGeocodingConsumer(GeocodingConsumer.Callback callback, Context context) {
        mGeocodingConsumer = new GeocodingConsumer(callback, context);
    }

    public static Pipeline.Consumer<Object, Object> getGeocodingConsumer() {
        // Fails fast with an IllegalStateException instead of handing out null when no init call
        // has happened yet.
        if (mGeocodingConsumer == null) {
            throw new IllegalStateException("GeocodingConsumer not initialized");
        }
        return mGeocodingConsumer;
    }

    public static ContextCollector newContextCollector(Context context) {
        // Collects the CONTEXT and NETWORK types; the provider lambda creates a new
        // DataVolume(true) each time it is invoked.
        return new ContextCollector.Builder()
                .setContext(context)
                .collectionTypes(CollectionTypes.CONTEXT, CollectionTypes.NETWORK)
                .dataVolumeProvider(() -> new DataVolume(true))
                .build();
    }

    /**
     * Same setup as newContextCollector, with RATING added as a third collection type.
     */
    public static ContextCollector newContextCollectorWithRating(Context context) {
        return new ContextCollector.Builder()
                .setContext(context)
                .collectionTypes(CollectionTypes.CONTEXT, CollectionTypes.NETWORK, CollectionTypes.RATING)
                .dataVolumeProvider(() -> new DataVolume(true))
                .build();
    }

    /**
     * Restricted to NETWORK_CLASSIFICATION speed tests; newFullSpeedTestCollector builds the same
     * collector with FULL_TEST instead.
     */
    public static SpeedTestCollector newSpeedTestCollector(Context context) {
        return new SpeedTestCollector.Builder()
                .setContext(context)
                .setSpeedTestTypes(SpeedTestTypes.NETWORK_CLASSIFICATION)
                .build();
    }

    public static AwarenessTrigger newAwarenessTrigger(Context context) {
        return new AwarenessTrigger.Builder()
                .setContext(context)
                .build();
    }

    public static SpeedTestTrigger newSpeedTestTrigger(Context context) {
        return new SpeedTestTrigger(context);
    }

    public static SpeedTestConsumer newSpeedTestConsumer(Context context) {
        return new SpeedTestConsumer(context);
    }

    public static OneConsumer newOneConsumer(Context context) {
        return new OneConsumer(context);
    }

    public static SpeedTestCollector newFullSpeedTestCollector(Context context) {
        return new SpeedTestCollector.Builder()
                .setContext(context)
                .setSpeedTestTypes(SpeedTestTypes.FULL_TEST)
                .build();
    }

    public static KpiTrigger newKpiTrigger(Context context) {
        return new KpiTrigger(context);
    }

    public static KpiCollector newKpiCollector(Context context) {
        return new KpiCollector(context);
    }

    /**
     * Only the context is set on the builder; no other options are configured here.
     */
    public static HomeNetworkCollector newHomeNetworkCollector(Context context) {
        return new HomeNetworkCollector.Builder()
                .setContext(context)
                .build();
    }
}
