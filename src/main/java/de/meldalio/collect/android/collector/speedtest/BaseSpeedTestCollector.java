/*
 * Runs the configured set of speed tests for each trigger and keeps one disposable per test in a
 * shared container. Each collect first cancels the tests still running from the previous trigger.
 * It then runs every configured type, unless the device is roaming on cellular. Each test gets the
 * connect event id from the preferences store named "kpiCollector", which is the same store name
 * KpiCollector writes to. The public observe methods pass requests straight to the controller,
 * without the roaming check or the disposable container.
 */
package de.meldalio.collect.android.collector.speedtest;

import android.content.Context;

import de.meldalio.collect.android.collector.common.core.CoreMessageUtil;
import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.speedtest.collector.SpeedTestCollectorController;
import de.meldalio.collect.android.collector.speedtest.collector.SpeedTestTypes;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfiguration;
import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public abstract class BaseSpeedTestCollector implements Pipeline.Collector<Object, NamedResult<Object>> {


    /**
     * The dots are swapped for underscores, so the value is oberon_android_v_1_0_2.
     */
    public static final String SPEED_TEST_VERSION = "oberon_android_v_" + "1.0.2".replace(".", "_");
    final SpeedTestTypes[] mSpeedTestTypes;
    /**
     * Cleared at the start of each collect. Clearing disposes what it holds but leaves it usable
     * for later additions.
     */
    final CompositeDisposable mCompositeDisposable;
    /**
     * Shares the store name "kpiCollector" with KpiCollector, so both use the same preferences
     * store.
     */
    final SharedPrefController mKpiSharedPrefController;
    final SpeedTestCollectorController mSpeedTestCollectorController;
    private final Context mContext;
    /**
     * Null until start. isRoaming reads it, so collect must not run before start.
     */
    private Pipeline.Config mConfig;

    BaseSpeedTestCollector(Context context, SpeedTestTypes... speedTestTypes) {
        mContext = context;
        mSpeedTestTypes = speedTestTypes;
        mSpeedTestCollectorController = new SpeedTestCollectorController(mContext);
        mCompositeDisposable = new CompositeDisposable();
        mKpiSharedPrefController = new SharedPrefController(mContext, "kpiCollector");
    }

    @Override
    public void start(Pipeline.Config config) {
        mConfig = config;
    }

    @Override
    public void collect(Pipeline.TriggerPayload<Object> input, Pipeline.Callback<NamedResult<Object>> callback) {
        // Cancels the subscriptions from the previous trigger, so two runs never overlap.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }

        // The check comes after the clear, so earlier tests are cancelled even when this call
        // throws.
        if (mSpeedTestTypes == null || mSpeedTestTypes.length == 0) {
            throw new IllegalArgumentException("No speedtest types are set!");
        }

        // When roaming, nothing is started and the callback is not called.
        if (isRoaming(input)) {
            Timber.d("No data collection while Roaming in Cellular network!");
        } else {
            for (SpeedTestTypes speedTestType : mSpeedTestTypes) {
                // Every type in this loop gets the same connect event id, read separately for each
                // type.
                Disposable disposable = speedTestType.collect(input, mSpeedTestCollectorController, callback, mConfig, mKpiSharedPrefController.getConnectEventId());
                mCompositeDisposable.add(disposable);
            }
        }
    }

    private boolean isRoaming(Pipeline.TriggerPayload<Object> input) {
        // Roaming counts as enabled only when the config says so, and it defaults to false.
        boolean roamingEnabled = mConfig.getBoolean(CoreConfig.ROAMING_STATE, false);
        NetworkType networkType = CoreMessageUtil.getNetworkTypeFromPayload(input.getPayload());
        return RxConnectivityManager.isRoamingWhileCellular(mContext, roamingEnabled, networkType);
    }

    /**
     * This and the following observe methods return the controller's Single unchanged. Nothing
     * here subscribes to them or tracks their disposables.
     */
    public Single<SpeedTestRecord> observeNetworkClassification(NetworkType networkType) {
        return mSpeedTestCollectorController.observeNetworkPredictionResult(networkType);
    }

    public Single<SpeedTestRecord> observeIcmpTestResult(NetworkType networkType, SpeedTestConfiguration speedTestConfiguration) {
        return mSpeedTestCollectorController.observeIcmpTestResult(networkType, speedTestConfiguration);
    }

    public Single<SpeedTestRecord> observeFlashTcpDownloadResult(NetworkType networkType, SpeedTestConfiguration speedTestConfiguration) {
        return mSpeedTestCollectorController.observeFlashTcpDownloadResult(networkType, speedTestConfiguration);
    }

    public Single<SpeedTestRecord> observeFlashTcpUploadResult(NetworkType networkType, SpeedTestConfiguration speedTestConfiguration) {
        return mSpeedTestCollectorController.observeFlashTcpUploadResult(networkType, speedTestConfiguration);
    }

    public Single<SpeedTestRecord> observeTcpDownloadResult(NetworkType networkType, SpeedTestConfiguration speedTestConfiguration) {
        return mSpeedTestCollectorController.observeTcpDownloadResult(networkType, speedTestConfiguration);
    }

    public Single<SpeedTestRecord> observeTcpUploadResult(NetworkType networkType, SpeedTestConfiguration speedTestConfiguration) {
        return mSpeedTestCollectorController.observeTcpUploadResult(networkType, speedTestConfiguration);
    }

    public Single<SpeedTestRecord> observeFullSpeedTest(NetworkType networkType, CombinedTest combinedType, SpeedTestConfiguration speedTestConfiguration) {
        return mSpeedTestCollectorController.observeFullSpeedTestResult(networkType, combinedType, speedTestConfiguration);
    }

    /**
     * Only affects the full test run by the controller, not the disposables held in
     * mCompositeDisposable.
     */
    public void cancelFullTest() {
        mSpeedTestCollectorController.cancelFullTest();
    }

    /**
     * T is the concrete builder type, so the setters can be chained and still return the subclass
     * through an unchecked cast.
     */
    public static abstract class BaseBuilder<T extends BaseBuilder> {
        Context mContext;
        SpeedTestTypes[] mSpeedTestTypes;

        BaseBuilder() {}

        public T setContext(Context context) {
            mContext = context;
            return (T) this;
        }

        /**
         * The varargs array is stored as given. Passing none leads to an exception at collect
         * time, not at build time.
         */
        public T setSpeedTestTypes(SpeedTestTypes... speedTestTypes) {
            mSpeedTestTypes = speedTestTypes;
            return (T) this;
        }

    }


}
