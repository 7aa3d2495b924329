/*
 * Assembles a KPI pipeline from three parts: one trigger tagged with the connectivity event id, a
 * composite of the KPI and context collectors, and a composite of the One and geocoding consumers.
 * start and stop only delegate to that pipeline.
 */
package de.meldalio.android.seamlessconnectivity.kpi;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.kpi.KpiTrigger;
import de.meldalio.android.seamlessconnectivity.PipelineComponents;
import de.meldalio.android.seamlessconnectivity.utils.IdentifiableTrigger;
import de.meldalio.collect.android.collector.context.ContextCollector;
import de.meldalio.collect.android.collector.kpi.KpiCollector;
import de.meldalio.collect.android.consumer.one.OneConsumer;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.CompositeCollector;
import de.meldalio.collect.core.utils.CompositeConsumer;
import de.meldalio.collect.models.triggers.Triggers;

public class ScKpiController {

  private final Pipeline<?, ?> mKpiPipeline;

  /**
   * Builds the parts from the context through PipelineComponents. The context collector here is
   * the plain variant, not the rating one used for data collection.
   */
  public ScKpiController(Context context) {
    this(PipelineComponents.newKpiTrigger(context),
        PipelineComponents.newKpiCollector(context),
        PipelineComponents.newContextCollector(context),
        PipelineComponents.newOneConsumer(context),
        PipelineComponents.getGeocodingConsumer());
  }

  public ScKpiController(KpiTrigger kpiTrigger,
                         KpiCollector kpiCollector,
                         ContextCollector contextCollector,
                         OneConsumer oneConsumer,
                         Pipeline.Consumer<Object, Object> geocodingConsumer) {

    // CONNECTIVITY_EVENT is the id of the KPI trigger
    IdentifiableTrigger<?> trigger = new IdentifiableTrigger<>(Triggers.CONNECTIVITY_EVENT, kpiTrigger);

    CompositeCollector<Object, Object> collector = new CompositeCollector<>(
        kpiCollector,
        contextCollector
    );

    CompositeConsumer<Object, Object> consumer = new CompositeConsumer<>(
        oneConsumer,
        geocodingConsumer
    );

    mKpiPipeline = initPipeline(trigger, collector, consumer);
  }

  /**
   * Called from the constructor, so an override in a subclass runs before that subclass's own
   * fields are set. The wildcards let a trigger of any payload type pair with collectors and
   * consumers that accept a supertype of it.
   */
  protected <T, C> Pipeline<T, C> initPipeline(Pipeline.Trigger<T> trigger,
                                               Pipeline.Collector<? super T, C> collector,
                                               Pipeline.Consumer<? super T, ? super C> consumer) {
    return new Pipeline<>(trigger, collector, consumer);
  }

  /**
   * Passes the config to the pipeline; the controller keeps no other state.
   */
  public void start(Pipeline.Config config) {
    mKpiPipeline.start(config);
  }

  public void stop() {
    mKpiPipeline.stop();
  }

}
