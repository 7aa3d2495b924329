/*
 * Runs one speed test as an RxJava Single that emits a SpeedTestRecord. The two factories wrap a
 * dispatcher in Single.create, and each subscription runs subscribe. It either starts the test at
 * once with no Network, or first subscribes to NetworkBindingManager and starts the test for each
 * Network it emits. The test type picks the controller method to call and the callback that turns
 * controller events into emitter calls. A single test emits on its first finish. A full test
 * gathers results and errors until the whole run ends. mCompositeDisposable links subscribe to the
 * callbacks, which clear it before they emit.
 */
package de.meldalio.collect.android.collector.speedtest.controllers;

import android.content.Context;
import android.net.Network;

import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.speedtest.collector.SpeedTestTypes;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfiguration;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfigurationHelper;
import de.meldalio.collect.android.collector.speedtest.utils.SpeedTestCollectorUtil;
import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.NetworkBindingManager;
import de.meldalio.collect.android.collector.speedtest.wrapper.SingleSpeedTestCallback;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestController;
import de.meldalio.collect.android.collector.speedtest.wrapper.TransferDirection;
import de.meldalio.collect.models.network.NetworkInterface;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.Progress;
import de.meldalio.collect.models.network.speedtest.Result;
import de.meldalio.collect.models.network.speedtest.SpeedTestEnvironment;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

/**
 * The same instance is the Single's source, so every subscription reuses its fields, including the
 * one CompositeDisposable and controller.
 */
public final class SpeedTestDispatcher implements SingleOnSubscribe<SpeedTestRecord> {

    /**
     * Holds the network-binding subscription; the callbacks clear it once a result or error has
     * been emitted, and disposing the Single clears it too.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * A new controller for single tests; a full test uses the one the caller passes in.
     */
    private final SpeedTestController mSpeedTestController;
    /**
     * The second constructor always sets this to FULL_TEST, and provideCallback and getNetwork
     * branch on it.
     */
    private final SpeedTestTypes mSpeedTestTypes;
    private final SpeedTestConfiguration mConfiguration;
    private final NetworkType mNetworkType;
    private final Context mContext;
    /**
     * Stays null for dispatchers made by the first constructor, so a FULL_TEST started that way
     * reaches the logging branch in executeSpeedTest.
     */
    private final CombinedTest mCombinedTest;

    private SpeedTestDispatcher(Context context,
                                NetworkType nwtype,
                                SpeedTestTypes type,
                                SpeedTestConfiguration config) {
        mSpeedTestController = new SpeedTestController();
        mSpeedTestTypes = type;
        mConfiguration = config;
        mNetworkType = nwtype;
        mContext = context;
        mCombinedTest = null;
    }

    private SpeedTestDispatcher(Context context,
                                NetworkType nwtype,
                                CombinedTest combinedTest,
                                SpeedTestController speedTestController,
                                SpeedTestConfiguration config) {
        mSpeedTestController = speedTestController;
        mSpeedTestTypes = SpeedTestTypes.FULL_TEST;
        mConfiguration = config;
        mNetworkType = nwtype;
        mContext = context;
        mCombinedTest = combinedTest;
    }

    public static Single<SpeedTestRecord> executeSingleSpeedTest(Context context,
                                                                 NetworkType nwtype,
                                                                 SpeedTestTypes type,
                                                                 SpeedTestConfiguration config) {
        // A null config falls back to the default, so mConfiguration is never null when the test
        // reads it.
        if (config == null) {
            config = SpeedTestConfigurationHelper.getDefaultConfig();
        }

        // Nothing runs until the Single is subscribed; each subscriber calls subscribe on this one
        // dispatcher again.
        return Single.create(new SpeedTestDispatcher(context, nwtype, type, config));
    }

    public static Single<SpeedTestRecord> executeFullSpeedTest(Context context,
                                                               NetworkType nwtype,
                                                               CombinedTest combinedTest,
                                                               SpeedTestController speedTestController,
                                                               SpeedTestConfiguration config) {
        // Same fallback as in executeSingleSpeedTest; combinedTest and the controller are passed
        // on unchecked.
        if (config == null) {
            config = SpeedTestConfigurationHelper.getDefaultConfig();
        }

        return Single.create(new SpeedTestDispatcher(context, nwtype, combinedTest, speedTestController, config));
    }

    /**
     * Chooses the controller call and config section for mSpeedTestTypes; a type not listed here
     * starts nothing and calls no callback.
     */
    private void executeSpeedTest(Network network,
                                  SingleSpeedTestCallback speedTestCallback) {
        switch (mSpeedTestTypes) {
            case NETWORK_CLASSIFICATION:
                mSpeedTestController.startUdpRoundTripSpeedTest(network, mConfiguration.getUdpConfig(), speedTestCallback);
                break;

            case TCP_DOWNLOAD:
                mSpeedTestController.startTransferSpeedTest(network, mConfiguration.getTcpDownloadConfig(), speedTestCallback, TransferDirection.DOWNLOAD);
                break;
            case TCP_UPLOAD:
                mSpeedTestController.startTransferSpeedTest(network, mConfiguration.getTcpUploadConfig(), speedTestCallback, TransferDirection.UPLOAD);
                break;

            case FLASH_TCP_DOWNLOAD:
                mSpeedTestController.startFlashTest(network, mConfiguration.getTcpDownloadConfig(), speedTestCallback, TransferDirection.DOWNLOAD);
                break;
            case FLASH_TCP_UPLOAD:
                mSpeedTestController.startFlashTest(network, mConfiguration.getTcpUploadConfig(), speedTestCallback, TransferDirection.UPLOAD);
                break;
            case ICMP_TEST:
                // The ping test takes no Network, so the network argument is ignored for
                // ICMP_TEST.
                mSpeedTestController.startPingTest(mConfiguration.getPingConfiguration(), speedTestCallback);
                break;
            case FULL_TEST:
                // With no CombinedTest this path only logs, and the controller calls no callback
                // from here.
                if (mCombinedTest == null) {
                    Timber.d("Full speed test cannot be started (CombinedTest = null)!");
                } else {
                    mSpeedTestController.startCombinedTest(network, mCombinedTest, mConfiguration, speedTestCallback);
                }
                break;
        }
    }

    @Override
    public void subscribe(SingleEmitter<SpeedTestRecord> emitter) throws Exception {
        // Disposing the Single clears the composite, which disposes the network subscription that
        // doOnSubscribe adds below.
        emitter.setCancellable(mCompositeDisposable::clear);
        // For UNKNOWN no network is requested and the test starts at once with a null Network.
        if (mNetworkType == NetworkType.UNKNOWN) {
            executeSpeedTest(null, provideCallback(emitter));
        } else {
            // The callback given to the binding manager is separate from the one built in onNext,
            // and each has its own record builder.
            getNetwork(mContext, mNetworkType, provideCallback(emitter))
                    .doOnSubscribe(mCompositeDisposable::add)
                    .subscribe(new DisposableObserver<Network>() {
                        @Override
                        public void onNext(Network network) {
                            // Each emitted Network starts another test with a new callback. Once
                            // the Single has emitted, later emissions to the emitter have no
                            // effect.
                            executeSpeedTest(network, provideCallback(emitter));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure to obtain the network fails the Single directly, with no
                            // test run.
                            emitter.onError(e);
                            dispose();
                        }

                        @Override
                        public void onComplete() {
                            dispose();
                        }
                    });

        }
    }

    /**
     * The full-test callback is returned as a SingleSpeedTestCallback, so the combined test and
     * single tests share one parameter type.
     */
    private SingleSpeedTestCallback provideCallback(SingleEmitter<SpeedTestRecord> emitter) {
        if (mSpeedTestTypes == SpeedTestTypes.FULL_TEST) {
            return getSpeedTestCallbackForConsumer(emitter);
        } else {
            return getSingleCallbackForConsumer(emitter);
        }
    }

    private SingleSpeedTestCallback getSingleCallbackForConsumer(SingleEmitter<SpeedTestRecord> emitter) {
        // The interface is resolved once, when the callback is built, before the test starts; the
        // full-test callback resolves it again at each sub-test start.
        NetworkInterface usedNetworkInterface = NetworkInterface.getNetworkInterface(SpeedTestCollectorUtil.observeNetworkType(mContext, mNetworkType));
        return new SingleSpeedTestCallback() {
            SpeedTestRecord.Builder mSpeedTestRecord = new SpeedTestRecord.Builder();


            @Override
            public void onSpeedTestFinish(SpeedTest speedTest, Result speedTestResult, SpeedTestError speedTestError) {
                // The network subscription is cleared before success is emitted, so onComplete or
                // a late onNext cannot follow the result.
                mCompositeDisposable.clear();
                mSpeedTestRecord.addSpeedTestResult(addSpeedTestEnvironmentToResult(speedTestResult, mContext, usedNetworkInterface, mNetworkType));
                emitter.onSuccess(mSpeedTestRecord.build());
            }

            @Override
            public void onSpeedTestError(SpeedTest speedTest, SpeedTestError speedTestError) {
                mCompositeDisposable.clear();
                // Only the error text reaches the subscriber, wrapped in a plain Throwable; the
                // error code is not carried.
                emitter.onError(new Throwable(speedTestError.getErrorText()));
            }

            @Override
            public void onSpeedTestProgress(SpeedTest speedTest, Progress speedTestProgress) {
            }
        };
    }

    /**
     * Collects every sub-test result and every full-test error into one builder. The Single
     * succeeds only when onFullTestFinished arrives.
     */
    private SpeedTestCallback getSpeedTestCallbackForConsumer(SingleEmitter<SpeedTestRecord> emitter) {
        return new SpeedTestCallback() {

            SpeedTestRecord.Builder mSpeedTestRecord = new SpeedTestRecord.Builder();
            NetworkInterface usedNetworkInterface = NetworkInterface.UNKNOWN;

            @Override
            public void onSpeedTestStarted(SpeedTest speedTest) {
                Timber.d("FST: nonUI onSpeedTestStarted %s", speedTest.getSpeedTestMode().toString());
                // Updated at each sub-test start, so each result records the interface in use when
                // that sub-test began.
                usedNetworkInterface = NetworkInterface.getNetworkInterface(SpeedTestCollectorUtil.observeNetworkType(mContext, mNetworkType));
            }

            @Override
            public void onFullTestFinished() {
                Timber.d("FST: nonUI onFullTestFinished");
                mCompositeDisposable.clear();
                emitter.onSuccess(mSpeedTestRecord.build());
            }

            @Override
            public void onFullTestError(SpeedTestError speedTestError) {
                Timber.d("FST: nonUI onFullTestError %s %d", speedTestError.getErrorText(), speedTestError.getErrorCode());
                // Full-test errors are added to the record and do not fail the Single, so the
                // record can hold both results and errors.
                mSpeedTestRecord.addSpeedTestError(speedTestError);
            }

            @Override
            public void onSpeedTestFinish(SpeedTest speedTest, Result speedTestResult, SpeedTestError speedTestError) {
                Timber.d("FST: nonUI onSpeedTestFinish %s", speedTestResult.toString());
                mSpeedTestRecord.addSpeedTestResult(addSpeedTestEnvironmentToResult(speedTestResult, mContext, usedNetworkInterface, mNetworkType));
            }

            @Override
            public void onSpeedTestError(SpeedTest speedTest, SpeedTestError speedTestError) {
                // Per-sub-test errors are only logged and never reach the record.
                Timber.d("FST: nonUI onSpeedTestError %s %d", speedTestError.getErrorText(), speedTestError.getErrorCode());
            }

            @Override
            public void onSpeedTestProgress(SpeedTest speedTest, Progress speedTestProgress) {
            }
        };
    }

    private Observable<Network> getNetwork(Context context, NetworkType nwtype, SingleSpeedTestCallback speedTestCallback) {
        // The last flag is true only for ICMP_TEST.
        return NetworkBindingManager.create(context, nwtype, speedTestCallback, mSpeedTestTypes == SpeedTestTypes.ICMP_TEST);
    }

    /**
     * Changes the given Result in place and returns the same object. For example, with used
     * interface CELL and nwtype UNKNOWN, the environment gets CELL plus a cellular connection
     * type, and the configured interface is left alone.
     */
    public static Result addSpeedTestEnvironmentToResult(Result speedTestResult, Context context, NetworkInterface usedNetworkInterface, NetworkType nwtype) {
        SpeedTestEnvironment.Builder speedTestEnvironmentBuilder = new SpeedTestEnvironment.Builder();
        speedTestEnvironmentBuilder.setNetworkInterface(usedNetworkInterface);
        // The cellular connection type is read only when the used interface is CELL; for other
        // interfaces the environment carries only the interface.
        if (usedNetworkInterface == NetworkInterface.CELL) {
            speedTestEnvironmentBuilder.setCellularConnectionType(RxConnectivityManager.getCellularConnectionType(context));
        }
        speedTestResult.setSpeedTestEnvironment(speedTestEnvironmentBuilder.build());

        // Only an explicit network type sets the configured interface, so a test started with
        // UNKNOWN keeps whatever the config already holds.
        if (nwtype != NetworkType.UNKNOWN) {
            speedTestResult.getSpeedTestConfig().setConfiguredInterface(NetworkInterface.getNetworkInterface(nwtype));
        }

        return speedTestResult;
    }
}
