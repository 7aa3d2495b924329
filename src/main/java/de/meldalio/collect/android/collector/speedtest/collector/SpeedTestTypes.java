/*
 * Maps each speed test kind to a collect method invoked from a Pipeline trigger. Each method reads
 * the network type from the payload, and for FULL_TEST also a CombinedTest. It then runs the
 * matching SpeedTestCollectorController method, wraps the record with getTracedNamedResult and
 * passes it to the callback. Collect subscribes at once and returns the Disposable. The callback
 * fires only on success, and errors go to an empty consumer and are dropped. The controller also
 * passes these constants to SpeedTestDispatcher as the test type.
 */
package de.meldalio.collect.android.collector.speedtest.collector;

import de.meldalio.collect.android.collector.common.core.CoreMessageUtil;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfigurationHelper;
import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public enum SpeedTestTypes {

    /**
     * Ignores the pipeline config when choosing the test setup, because the controller uses its
     * fixed classification configuration. The config is still used for the traced result.
     */
    NETWORK_CLASSIFICATION {
        @SuppressWarnings("unchecked")
        @Override
        public Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController collector,
                                  Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {

            return collector
                    .observeNetworkPredictionResult(CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()))
                    .doOnSuccess(record -> callback.call(CoreMessageUtil.getTracedNamedResult(record, payload, config, connectEventId)))
                    .subscribe(record -> { }, error -> { });
        }
    },
    /**
     * Calling collect on this constant throws IllegalArgumentException synchronously, before
     * anything is subscribed or any Disposable exists.
     */
    UDP_ROUND_TRIP {
        @SuppressWarnings("unchecked")
        @Override
        public Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController collector,
                                  Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {

            throw new IllegalArgumentException(NOT_IMPLEMENTED);
        }
    },
    /**
     * This constant and the three after it build their configuration from the pipeline config
     * through SpeedTestConfigurationHelper.getSpeedTestConfiguration.
     */
    FLASH_TCP_DOWNLOAD {
        @SuppressWarnings("unchecked")
        @Override
        public Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController collector,
                                  Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {

            return collector
                    .observeFlashTcpDownloadResult(
                            CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()),
                            SpeedTestConfigurationHelper.getSpeedTestConfiguration(config))
                    .doOnSuccess(record -> callback.call(CoreMessageUtil.getTracedNamedResult(record, payload, config, connectEventId)))
                    .subscribe(record -> { }, error -> { });
        }
    },
    FLASH_TCP_UPLOAD {
        @SuppressWarnings("unchecked")
        @Override
        public Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController collector,
                                  Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {

            return collector
                    .observeFlashTcpUploadResult(
                            CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()),
                            SpeedTestConfigurationHelper.getSpeedTestConfiguration(config))
                    .doOnSuccess(record -> callback.call(CoreMessageUtil.getTracedNamedResult(record, payload, config, connectEventId)))
                    .subscribe(record -> { }, error -> { });
        }
    },
    TCP_DOWNLOAD {
        @SuppressWarnings("unchecked")
        @Override
        public Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController collector,
                                  Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {

            return collector
                    .observeTcpDownloadResult(
                            CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()),
                            SpeedTestConfigurationHelper.getSpeedTestConfiguration(config))
                    .doOnSuccess(record -> callback.call(CoreMessageUtil.getTracedNamedResult(record, payload, config, connectEventId)))
                    .subscribe(record -> { }, error -> { });
        }
    },
    TCP_UPLOAD {
        @SuppressWarnings("unchecked")
        @Override
        public Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController collector,
                                  Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {

            return collector
                    .observeTcpUploadResult(
                            CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()),
                            SpeedTestConfigurationHelper.getSpeedTestConfiguration(config))
                    .doOnSuccess(record -> callback.call(CoreMessageUtil.getTracedNamedResult(record, payload, config, connectEventId)))
                    .subscribe(record -> { }, error -> { });
        }
    },
    ICMP_TEST {
        @SuppressWarnings("unchecked")
        @Override
        public Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController collector,
                                  Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {


            return collector
                    .observeIcmpTestResult(
                            CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()),
                            SpeedTestConfigurationHelper.getSpeedTestConfiguration(config))
                    .doOnSuccess(record -> callback.call(CoreMessageUtil.getTracedNamedResult(record, payload, config, connectEventId)))
                    .subscribe(record -> { }, error -> { });
        }
    },
    /**
     * The payload's combined test is cast to CombinedTest, so a different type throws
     * ClassCastException synchronously in collect. observeOn moves the callback onto the Android
     * main thread, whereas the other constants call back on whatever thread the Single emits on.
     */
    FULL_TEST {
        @SuppressWarnings("unchecked")
        @Override
        public Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController collector,
                                  Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId) {

            return collector
                    .observeFullSpeedTestResult(
                            CoreMessageUtil.getNetworkTypeFromPayload(payload.getPayload()),
                            (CombinedTest) CoreMessageUtil.getCombinedTestFromPayload(payload.getPayload()),
                            SpeedTestConfigurationHelper.getSpeedTestConfiguration(config)
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(record -> callback.call(CoreMessageUtil.getTracedNamedResult(record, payload, config, connectEventId)))
                    .subscribe(record -> { }, error -> { });
        }
    };

    /**
     * Used as the exception message for UDP_ROUND_TRIP.
     */
    private static final String NOT_IMPLEMENTED = "not implemented";

    /**
     * Starts the collection for one trigger and returns its subscription. The callback receives at
     * most one traced result, and receives none when the Single fails.
     */
    public abstract Disposable collect(Pipeline.TriggerPayload<Object> payload, SpeedTestCollectorController collector,
                                       Pipeline.Callback<NamedResult<Object>> callback, Pipeline.Config config, String connectEventId);
}
