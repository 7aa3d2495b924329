/*
 * Entry point for starting network speed tests. On construction it fetches a speed test
 * configuration and a heatmap configuration in the background and stores them in a
 * ConfigurationRepository, or clears them there when a fetch yields nothing or fails. Each start
 * method reads the stored configuration at call time, merges it with an optional override, and
 * passes it with the callback to the SpeedTestInterface from SpeedTestFactory, returning the
 * SpeedTest that interface gives back. Flash tests use the heatmap configuration and the other
 * single tests use the speed test one. A combined run is gated by the shouldStartNextTest flag,
 * which stopCombinedTest clears, and clearDisposable drops the fetches.
 */
package de.meldalio.speedtestwrapper;

import android.content.Context;
import android.net.Network;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.meldalio.speedtestwrapper.speedtest.CombinedTest;
import de.meldalio.speedtestwrapper.speedtest.SDKError;
import de.meldalio.speedtestwrapper.speedtest.SpeedTestCombinedTestCallback;
import de.meldalio.speedtestwrapper.speedtest.SpeedTestFactory;
import de.meldalio.speedtestwrapper.speedtest.SpeedTestInterface;
import de.meldalio.speedtestwrapper.speedtest.SpeedTestPingTestCallback;
import de.meldalio.speedtestwrapper.speedtest.SpeedTestRoundTripCallback;
import de.meldalio.speedtestwrapper.speedtest.SpeedTestTransferCallback;
import de.meldalio.speedtestwrapper.speedtest.THCTestConfigurationBuilder;
import de.meldalio.speedtestwrapper.speedtest.TransferDirection;
import de.meldalio.speedtestwrapper.speedtest.UdpDirection;
import de.meldalio.speedtestwrapper.speedtest.model.configuration.backend.api.ConfigurationServiceProvider;
import de.meldalio.speedtestwrapper.speedtest.model.configuration.backend.model.SpeedTestConfiguration;
import de.meldalio.speedtestwrapper.speedtest.model.configuration.repo.ConfigurationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Response;

public class SpeedTestController {

    /**
     * Runs the actual tests; every start method returns the SpeedTest this gives back.
     */
    private SpeedTestInterface speedTestInterface;

    /**
     * Holds the fetched configurations and URLs; a test started before a fetch finishes reads
     * whatever the repository held at that time.
     */
    private ConfigurationRepository configurationRepository;

    /**
     * Holds both configuration fetches so clearDisposable can dispose of them.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Callback of the most recent combined run; starting another run replaces it.
     */
    private SpeedTestCombinedTestCallback mMultiTestTestCallback;
    /**
     * Checked before each combined entry is started: startCombinedTest sets it and
     * stopCombinedTest clears it.
     */
    private boolean shouldStartNextTest = true;

    public SpeedTestController(@NonNull Context context) {
        speedTestInterface = (new SpeedTestFactory()).getSpeedTestController();

        configurationRepository = new ConfigurationRepository(context);

        ConfigurationServiceProvider configurationServiceProvider = new ConfigurationServiceProvider();
        compositeDisposable = new CompositeDisposable();
        // The fetch runs on an io thread and results are handled on the main thread, so the
        // repository is written from the main thread.
        compositeDisposable.add(configurationServiceProvider
                .getSpeedTestConfiguration()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(speedTestConfiguration -> {
                    // The emitted item is treated as a Retrofit Response; a response with an empty
                    // body counts as no configuration.
                    if (speedTestConfiguration != null && ((Response) speedTestConfiguration).body() != null) {
                        // The stored URL is taken from the request behind the raw HTTP response,
                        // then the parsed body is stored next to it.
                        configurationRepository.storeSpeedTestConfigUrl(((Response) speedTestConfiguration).raw().request().url().toString());
                        configurationRepository.storeSpeedTestConfig((SpeedTestConfiguration) ((Response) speedTestConfiguration).body());
                    } else { // if no config, then remove stored config url and config
                        configurationRepository.storeSpeedTestConfigUrl(null);
                        configurationRepository.storeSpeedTestConfig(null);                    }
                },throwable -> { // if no config due to exception, then remove stored config url and config
                    configurationRepository.storeSpeedTestConfigUrl(null);
                    configurationRepository.storeSpeedTestConfig(null);
                }));
        // Runs independently of the speed test fetch and writes only the heatmap slots, so either
        // may finish first.
        compositeDisposable.add(configurationServiceProvider
                .getHeatmapConfiguration()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(heatmapConfiguration -> {
                    if (heatmapConfiguration != null && ((Response) heatmapConfiguration).body() != null) {
                        configurationRepository.storeHeatmapConfigUrl(((Response) heatmapConfiguration).raw().request().url().toString());
                        configurationRepository.storeHeatmapConfig((SpeedTestConfiguration) ((Response) heatmapConfiguration).body());
                    } else { // if no config, then remove stored config url and config
                        configurationRepository.storeHeatmapConfigUrl(null);
                        configurationRepository.storeHeatmapConfig(null);
                    }
                },throwable -> { // if no config due to exception, then remove stored config url and config
                    configurationRepository.storeHeatmapConfigUrl(null);
                    configurationRepository.storeHeatmapConfig(null);
                }));
    }

    /**
     * The network parameter is optional and is passed on to the test.
     * If an override configuration is given, it is merged with the stored speed test configuration
     **/
    public SpeedTest startTransferSpeedTest(@Nullable Network network,
                                            @Nullable String overrideConfig,
                                            SpeedTestTransferCallback callback,
                                            TransferDirection transferDirection) {
        String config;
        if (overrideConfig == null) {
            config = configurationRepository.getSpeedTestConfig();
        } else {
            // The override is passed first and the stored speed test configuration second.
            config = THCTestConfigurationBuilder.mergeConfigurations(overrideConfig, configurationRepository.getSpeedTestConfig());
        }

        return speedTestInterface.startTCPTest(network,
                config,
                callback,
                transferDirection);
    }

    /**
     * Works like the transfer test, but its configuration comes from the heatmap slot and it
     * starts the flash variant of the TCP test.
     */
    public SpeedTest startFlashTest(@Nullable Network network,
                                    @Nullable String overrideConfig,
                                    SpeedTestTransferCallback callback,
                                    TransferDirection transferDirection) {
        String config;
        if (overrideConfig == null) {
            config = configurationRepository.getHeatmapConfig();
        } else {
            config = THCTestConfigurationBuilder.mergeConfigurations(overrideConfig, configurationRepository.getHeatmapConfig());
        }

        return speedTestInterface.startTCPFlashTest(network,
                config,
                callback,
                transferDirection);
    }

    /**
     * Uses the stored speed test configuration like the transfer test, but starts a UDP test with
     * a round-trip callback and a UdpDirection.
     */
    public SpeedTest startUdpSpeedTest(@Nullable Network network,
                                       @Nullable String overrideConfig,
                                       SpeedTestRoundTripCallback callback,
                                       UdpDirection direction) {
        String config;
        if (overrideConfig == null) {
            config = configurationRepository.getSpeedTestConfig();
        } else {
            config = THCTestConfigurationBuilder.mergeConfigurations(overrideConfig, configurationRepository.getSpeedTestConfig());
        }

        return speedTestInterface.startUDPTest(network,
                config,
                callback,
                direction);
    }

    /**
     * The configuration parameter is optional. If null is given, the stored speed test configuration is used.
     * Otherwise it is merged with the stored speed test configuration
     **/
    public SpeedTest startPingTest(@Nullable String overrideConfig,
                                   @Nullable SpeedTestPingTestCallback callback) {
        String config;
        if (overrideConfig == null) {
            config = configurationRepository.getSpeedTestConfig();
        } else {
            config = THCTestConfigurationBuilder.mergeConfigurations(overrideConfig, configurationRepository.getSpeedTestConfig());
        }

        // Unlike the other single tests, a ping test takes no network argument.
        return speedTestInterface.startPingTest(config, callback);
    }


    public void startCombinedTest(@NonNull CombinedTest multiTest,
                                  @NonNull SpeedTestCombinedTestCallback multiTestTestCallback) {
        // Setting the flag again lets a new combined run start after stopCombinedTest cleared it.
        shouldStartNextTest = true;
        mMultiTestTestCallback = multiTestTestCallback;
        AtomicInteger speedTestNumber = new AtomicInteger();
        int testCount = multiTest.getSpeedTestDefinitionList().size();
        // An empty definition list reports an SDKError to the callback and starts nothing.
        if (testCount == 0) {
            mMultiTestTestCallback.onError(new SDKError("No SpeedTests added to CombinedTest"));
            return;
        }
        if (speedTestNumber.incrementAndGet() < testCount) {
            startSingleSpeedTestForElementOfList(multiTest, speedTestNumber.get());
        } else if (speedTestNumber.get() == testCount) {
            mMultiTestTestCallback.onFinish();
        }

        startSingleSpeedTestForElementOfList(multiTest, speedTestNumber.get());
    }

    /**
     * Clearing the flag first keeps startSingleSpeedTestForElementOfList from starting further
     * entries, then the interface is asked to cancel its tests.
     */
    public void stopCombinedTest() {
        shouldStartNextTest = false;
        speedTestInterface.cancelAllTests();
    }

    /**
     * Has the same effect as stopCombinedTest, including clearing the combined-run flag.
     */
    public void stopAllTests() {
        stopCombinedTest();
    }

    /**
     * The descriptor is read before the flag is checked, so the index must lie within the list
     * even when stopping; when the flag is cleared nothing is started and no callback fires.
     */
    private void startSingleSpeedTestForElementOfList(CombinedTest multiTest, int speedTestNumber) {
        CombinedTest.TestDescriptor testDescriptor = multiTest.getSpeedTestDefinitionList().get(speedTestNumber);
        if (shouldStartNextTest) {
            SpeedTest currentSpeedTest = startSingleSpeedTest(multiTest, testDescriptor);
            // The callback can receive null when the descriptor is none of the known kinds.
            mMultiTestTestCallback.onTestStarted(currentSpeedTest);
        }
    }

    @Nullable
    private SpeedTest startSingleSpeedTest(CombinedTest multiTest, CombinedTest.TestDescriptor testDescriptor) {
        SpeedTest currentSpeedTest = null;
        String multiTestConfig = multiTest.getTestConfiguration();
        String config;

        if (multiTestConfig == null) {
            config = configurationRepository.getSpeedTestConfig();
        } else {
            config = THCTestConfigurationBuilder.mergeConfigurations(multiTestConfig, configurationRepository.getSpeedTestConfig());
        }

        // Kinds are checked in turn; TCP and flash entries start with no network, and any other
        // kind leaves the result null.
        if (testDescriptor instanceof CombinedTest.TestPingDescriptor) {
            CombinedTest.TestPingDescriptor pingDescr = (CombinedTest.TestPingDescriptor) testDescriptor;
            currentSpeedTest = speedTestInterface.startPingTest(config, pingDescr.getPingTestCallback());
        } else if (testDescriptor instanceof CombinedTest.TestTcpDescriptor) {
            CombinedTest.TestTcpDescriptor tcpDescr = (CombinedTest.TestTcpDescriptor) testDescriptor;
            currentSpeedTest = speedTestInterface.startTCPTest(null, config, tcpDescr.getTransferCallback(), tcpDescr.getDirection());
        } else if (testDescriptor instanceof CombinedTest.TestFlashDescriptor ) {
            CombinedTest.TestFlashDescriptor flashDescr = (CombinedTest.TestFlashDescriptor) testDescriptor;
            currentSpeedTest = speedTestInterface.startTCPFlashTest(null, config, flashDescr.getTransferCallback(), flashDescr.getDirection());
        }
        return currentSpeedTest;
    }

    /**
     * Clearing disposes of both configuration fetches if they are still running, so their results
     * are not stored; tests can still start with whatever the repository already holds.
     */
    public void clearDisposable() {
        if(compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

}
