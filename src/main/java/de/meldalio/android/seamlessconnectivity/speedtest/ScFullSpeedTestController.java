/*
 * Runs full speed tests on demand through one pipeline with three parts: a manual trigger
 * registered under Triggers.FULL_SPEED_TEST, the speed test collector combined with a context
 * collector, and a one-consumer combined with a geocoding consumer. The context constructor builds
 * these parts from PipelineComponents, while the other constructor takes them directly so callers
 * can substitute components. startSpeedTests wraps a callback and modes into a payload and fires
 * the trigger. The trigger drops that payload unless its start has set a callback and stop has not
 * cleared it. stopSpeedTests cancels through the collector and does not stop the pipeline itself.
 */
package de.meldalio.android.seamlessconnectivity.speedtest;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import de.meldalio.android.seamlessconnectivity.PipelineComponents;
import de.meldalio.collect.android.collector.context.ContextCollector;
import de.meldalio.collect.android.collector.speedtest.SpeedTestCollector;
import de.meldalio.collect.android.collector.speedtest.utils.FullSpeedTestHelper;
import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.android.consumer.one.OneConsumer;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.CompositeCollector;
import de.meldalio.collect.core.utils.CompositeConsumer;
import de.meldalio.collect.core.utils.CompositeTrigger;
import de.meldalio.collect.models.triggers.Triggers;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.models.triggers.SpeedTestPayload;

/**
 * Controller class for speed test runs.
 */
public class ScFullSpeedTestController {

    private final FullSpeedTestTrigger mFullSpeedTestTrigger;
    private final Pipeline<?, ?> mFullSpeedTestPipeline;

    /**
     * Kept so stopSpeedTests can cancel a running test directly instead of going through the
     * pipeline; it is package-private rather than private.
     */
    final SpeedTestCollector mFullSpeedTestCollector;

    /**
     * Creates a fresh controller instance.
     *
     * @param context
     */
    public ScFullSpeedTestController(Context context) {
        this(
                new FullSpeedTestTrigger(),
                PipelineComponents.newFullSpeedTestCollector(context),
                PipelineComponents.newContextCollector(context),
                PipelineComponents.newOneConsumer(context),
                PipelineComponents.getGeocodingConsumer()
        );
    }

    /**
     * The trigger and collector passed here are stored as fields and also built into the pipeline,
     * so startSpeedTests and stopSpeedTests act on the same instances the pipeline runs.
     */
    public ScFullSpeedTestController(
            FullSpeedTestTrigger mFullSpeedTestTrigger,
            SpeedTestCollector mFullSpeedTestCollector,
            ContextCollector contextCollector,
            OneConsumer oneConsumer,
            Pipeline.Consumer<Object, Object> geocodingConsumer
    ) {
        this.mFullSpeedTestTrigger = mFullSpeedTestTrigger;
        this.mFullSpeedTestCollector = mFullSpeedTestCollector;
        this.mFullSpeedTestPipeline = initPipeline(
                // the speed test trigger is registered under trigger id FULL_SPEED_TEST
                new CompositeTrigger<>(ImmutableMap.<Integer, Pipeline.Trigger<?>>of(
                        Triggers.FULL_SPEED_TEST, mFullSpeedTestTrigger)
                ),
                new CompositeCollector<>(mFullSpeedTestCollector, contextCollector),
                new CompositeConsumer<>(oneConsumer, geocodingConsumer)
        );
    }

    /**
     * Called from the constructor, so an override runs before a subclass's own fields are
     * initialized; the type parameters tie the collector and consumer to the trigger's payload
     * type.
     */
    protected <T, C> Pipeline<T, C> initPipeline(
            Pipeline.Trigger<T> trigger,
            Pipeline.Collector<? super T, C> collector,
            Pipeline.Consumer<? super T, ? super C> consumer
    ) {
        return new Pipeline<>(trigger, collector, consumer);
    }

    /**
     * Starts the pipeline for this controller.
     *
     * @param config
     */
    public void start(Pipeline.Config config) {
        this.mFullSpeedTestPipeline.start(config);
    }

    /**
     * Stops the pipeline for this controller.
     */
    public void stop() {
        this.mFullSpeedTestPipeline.stop();
    }

    /**
     * Starts the speed test with the supplied {@link SpeedTestMode}.
     * The result will be returned on the {@link SpeedTestCallback}.
     *
     * @param speedTestCallback
     * @param speedTestModes
     */
    public void startSpeedTests(SpeedTestCallback speedTestCallback, SpeedTestMode... speedTestModes) {
        this.mFullSpeedTestTrigger.trigger(createSpeedTestPayload(speedTestCallback, speedTestModes));
    }

    /**
     * Cancel all running speed tests.
     */
    public void stopSpeedTests() {
        // Only the test is cancelled; the pipeline is not stopped, so later startSpeedTests calls
        // can still reach the collector.
        mFullSpeedTestCollector.cancelFullTest();
    }

    SpeedTestPayload<CombinedTest> createSpeedTestPayload(SpeedTestCallback speedTestCallback, SpeedTestMode... speedTestModes) {
        // No outer trigger payload exists for a manual start; the combined test carries the
        // callback and the requested modes.
        return new SpeedTestPayload<>(null /* no TriggerPayload */,
                FullSpeedTestHelper.createCombinedTest(speedTestCallback, speedTestModes));
    }

}
