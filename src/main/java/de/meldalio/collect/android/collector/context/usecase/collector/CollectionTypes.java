/*
 * One strategy per kind of record: each constant either subscribes to the matching
 * CollectorController stream or builds a record from the trigger. It then wraps each record
 * through CoreMessageUtil with the trigger payload, config and connect event id, and hands it to
 * the pipeline callback. The Disposable returned lets the caller cancel an unfinished collection
 * when the next trigger arrives.
 */
package de.meldalio.collect.android.collector.context.usecase.collector;

import de.meldalio.collect.android.collector.common.core.CoreMessageUtil;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.triggers.RatingPayload;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public enum CollectionTypes {
    CONTEXT {
        // Emits at most one context record; the roaming flag comes from the config, with false as
        // the default, so the config must not be null here.
        @Override
        public Disposable collect(CollectorController collectorController, Pipeline.TriggerPayload<Object> triggerPayload, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {
            return collectorController
                    .observeContextRecord(config.getBoolean(CoreConfig.ROAMING_STATE, false))
                    .doOnSuccess(record -> callback.call(CoreMessageUtil.getTracedNamedResult(record, triggerPayload, config, connectEventId)))
                    .subscribe();
        }
    },
    NETWORK {
        // May call back more than once: a Wi-Fi connection yields both a Wi-Fi record and a
        // cellular record.
        @Override
        public Disposable collect(CollectorController collectorController, Pipeline.TriggerPayload<Object> triggerPayload, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {
            return collectorController
                    .getNetworkRecords()
                    .doOnNext(record -> callback.call(CoreMessageUtil.getTracedNamedResult(record, triggerPayload, config, connectEventId)))
                    .subscribe();
        }
    },
    RATING {
        @Override
        public Disposable collect(CollectorController collectorController, Pipeline.TriggerPayload<Object> triggerPayload, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {
            // Runs synchronously: only a RatingPayload trigger yields a feedback record, other
            // payloads give no callback, and the empty Disposable has nothing to cancel.
            if (triggerPayload.getPayload() instanceof RatingPayload) {
                callback.call(CoreMessageUtil.getTracedNamedResult(CoreMessageUtil.createFeedbackRecord((RatingPayload) triggerPayload.getPayload()), triggerPayload, config, connectEventId));
            }
            return Disposables.empty();
        }
    },
    WIFI_SCAN_LIST {
        // Stays subscribed to scan results and calls back once per non-empty scan until the next
        // trigger clears it.
        @Override
        public Disposable collect(CollectorController collectorController, Pipeline.TriggerPayload<Object> triggerPayload, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {
            return collectorController
                    .observeWifiScanListRecord()
                    .doOnNext(record -> callback.call(CoreMessageUtil.getTracedNamedResult(record, triggerPayload, config, connectEventId)))
                    .subscribe();
        }
    };

    public abstract Disposable collect(CollectorController collectorController, Pipeline.TriggerPayload<Object> triggerPayload, Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId);

}
