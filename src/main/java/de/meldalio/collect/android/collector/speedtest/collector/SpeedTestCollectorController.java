/*
 * Runs speed tests as RxJava Singles that emit a SpeedTestRecord. The network classification and
 * full tests first await CaptivePortalCheck, run the test through SpeedTestDispatcher, and then
 * pass the record to startUdpTestClassification. That step may attach a classification from
 * SpeedTestResultHelper and SpeedTestClassifier to the record's UDP round-trip part. Failures of
 * the dispatched test are turned into a successful record by handleError or
 * handleFullSpeedTestError. One SpeedTestController is created per instance and shared by full
 * test runs and cancelFullTest.
 */
package de.meldalio.collect.android.collector.speedtest.collector;

import android.content.Context;

import de.meldalio.collect.android.collector.common.speedtest.CaptivePortalCheck;
import de.meldalio.collect.android.collector.speedtest.classification.SpeedTestClassifier;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfiguration;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfigurationHelper;
import de.meldalio.collect.android.collector.speedtest.controllers.SpeedTestDispatcher;
import de.meldalio.collect.android.collector.speedtest.model.SpeedTestResult;
import de.meldalio.collect.android.collector.speedtest.model.SpeedTestResultHelper;
import de.meldalio.collect.android.collector.speedtest.utils.SpeedTestCollectorUtil;
import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestController;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.WrapperErrorCodes;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

import io.reactivex.Single;

import javax.annotation.Nonnull;

import timber.log.Timber;

public class SpeedTestCollectorController {

    private final Context mContext;
    private final SpeedTestClassifier mSpeedTestClassifier;
    private final SpeedTestResultHelper mSpeedTestResultHelper;
    /**
     * The same instance is handed to executeFullSpeedTest and later used by cancelFullTest, so
     * stopAllTests is called on the controller that the full runs received.
     */
    private final SpeedTestController mSpeedTestController;

    public SpeedTestCollectorController(Context context) {
        mContext = context;
        mSpeedTestClassifier = new SpeedTestClassifier(context);
        mSpeedTestResultHelper = new SpeedTestResultHelper(context);
        mSpeedTestController = new SpeedTestController();
    }

    /**
     * Takes no configuration, because the test always runs with the fixed classification
     * configuration from SpeedTestConfigurationHelper.
     */
    public Single<SpeedTestRecord> observeNetworkPredictionResult(NetworkType networkType) {
        return startNetworkPredictionTest(networkType);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Single<SpeedTestRecord> startNetworkPredictionTest(NetworkType networkType) {
        Single<Boolean> captivePortalObservable = CaptivePortalCheck.observeCaptivePortal();
        Single<SpeedTestRecord> udpSpeedTestRecordObservable = captivePortalObservable.flatMap(captivePortal -> {
            // A true value runs the test. A false value skips it and yields the record built by
            // handleError, so subscribers see a success in both cases.
            if (captivePortal) {
                Single<SpeedTestRecord> sp = SpeedTestDispatcher.executeSingleSpeedTest(
                        mContext, networkType,
                        SpeedTestTypes.NETWORK_CLASSIFICATION, SpeedTestConfigurationHelper.getSpeedTestConfigurationForNetworkClassification());
                // An error from the test or from the classification step, including exceptions
                // thrown while building the SpeedTestResult, resumes into handleError's empty
                // record.
                return sp.flatMap(clockedResult -> startUdpTestClassification(clockedResult, networkType))
                        .onErrorResumeNext(throwable -> handleError(throwable, networkType));
            } else {
                return handleError(new Exception("No internet connection"), networkType);
            }
        });

        return udpSpeedTestRecordObservable;
    }

    /**
     * Every branch returns recordWithUdp itself. Classification is attempted only when the UDP
     * round-trip record and its config are both present and isSocketTimeoutAndError is false.
     */
    private Single<SpeedTestRecord> startUdpTestClassification(SpeedTestRecord recordWithUdp, @Nonnull NetworkType networkType) {
        if (recordWithUdp.getUdpRoundtripRecord() != null) {
            if (recordWithUdp.getUdpRoundtripRecord().getSpeedTestConfig() != null) {
                // getSpeedTestEnvironment() is dereferenced without a check. An exception here
                // leaves this method and reaches the onErrorResumeNext of whichever caller
                // flatMapped it.
                SpeedTestResult speedTestResult = mSpeedTestResultHelper.observeSpeedTestResult(recordWithUdp.getUdpRoundtripRecord().getSpeedTestEnvironment().getNetworkInterface());
                speedTestResult.setUdpTestResult(recordWithUdp.getUdpRoundtripRecord());
                if (!isSocketTimeoutAndError(speedTestResult)) {
                    // The classification value and rating model id are written onto the UDP
                    // round-trip record, which mutates the record that is returned.
                    return mSpeedTestClassifier.classifyMeasurement(speedTestResult).flatMap(speedTestResultWithClassification -> {
                        //udp roundtrip
                        recordWithUdp.getUdpRoundtripRecord().setNetworkClassificationRecord(
                                SpeedTestCollectorUtil.createNetworkClassificationRecord(
                                        speedTestResultWithClassification.getClassification().getValue(),
                                        speedTestResultWithClassification.getNetworkRatingModelId(),
                                        null
                                )
                        );
                        return Single.just(recordWithUdp);
                    }).onErrorResumeNext(throwable -> {
                        Timber.d(throwable);
                        return Single.just(recordWithUdp);
                    });
                } else {
                    return Single.just(recordWithUdp);
                }
            } else {
                return Single.just(recordWithUdp);
            }
        } else {
            return Single.just(recordWithUdp);
        }
    }

    /**
     * Reads the UDP result that was set just above. The method is true only when every recorded
     * packet was lost and errors are present. For example, 10 round-trip times with 10 lost and
     * hasErrors gives true, while 9 lost gives false.
     */
    private boolean isSocketTimeoutAndError(SpeedTestResult speedTestResult) {
        return (speedTestResult.getUdpTestResult().getPacketRoundTripTimes() != null
                && speedTestResult.getUdpTestResult().getLostPackages() == speedTestResult.getUdpTestResult().getPacketRoundTripTimes().length
                && speedTestResult.getUdpTestResult().hasErrors());
    }

    /**
     * Logs the throwable at debug level and emits a success carrying an empty UDP-based record for
     * the network type, so the failure becomes data rather than an error.
     */
    private Single<SpeedTestRecord> handleError(Throwable throwable, @Nonnull NetworkType networkType) {
        Timber.d(throwable);
        return Single.just(SpeedTestCollectorUtil.createEmptySpeedTestRecordFromUdp(throwable, mContext, networkType));
    }

    /**
     * Whatever the cause, the record holds a single SpeedTestError with the network-unavailable
     * code and the throwable's message.
     */
    private Single<SpeedTestRecord> handleFullSpeedTestError(Throwable throwable) {
        Timber.d(throwable);
        return Single.just(new SpeedTestRecord.Builder().addSpeedTestError(new SpeedTestError(WrapperErrorCodes.STATUS_CODE_NETWORK_UNAVAILABLE.getCode(), throwable.getMessage())).build());
    }

    /**
     * This method and the four that follow dispatch one test of a fixed type with the caller's
     * configuration. They do no captive-portal check and no classification, and their errors reach
     * the subscriber unchanged.
     */
    public Single<SpeedTestRecord> observeIcmpTestResult(NetworkType networkType, SpeedTestConfiguration speedTestConfig) {
        return SpeedTestDispatcher.executeSingleSpeedTest(mContext, networkType, SpeedTestTypes.ICMP_TEST, speedTestConfig);
    }

    public Single<SpeedTestRecord> observeFlashTcpDownloadResult(NetworkType networkType, SpeedTestConfiguration speedTestConfig) {
        return SpeedTestDispatcher.executeSingleSpeedTest(mContext, networkType, SpeedTestTypes.FLASH_TCP_DOWNLOAD, speedTestConfig);
    }

    public Single<SpeedTestRecord> observeFlashTcpUploadResult(NetworkType networkType, SpeedTestConfiguration speedTestConfig) {
        return SpeedTestDispatcher.executeSingleSpeedTest(mContext, networkType, SpeedTestTypes.FLASH_TCP_UPLOAD, speedTestConfig);
    }

    public Single<SpeedTestRecord> observeTcpDownloadResult(NetworkType networkType, SpeedTestConfiguration speedTestConfig) {
        return SpeedTestDispatcher.executeSingleSpeedTest(mContext, networkType, SpeedTestTypes.TCP_DOWNLOAD, speedTestConfig);
    }

    public Single<SpeedTestRecord> observeTcpUploadResult(NetworkType networkType, SpeedTestConfiguration speedTestConfig) {
        return SpeedTestDispatcher.executeSingleSpeedTest(mContext, networkType, SpeedTestTypes.TCP_UPLOAD, speedTestConfig);
    }

    /**
     * Follows the same flow as the classification test but runs executeFullSpeedTest with the
     * shared controller. Failures resume into handleFullSpeedTestError instead of handleError.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Single<SpeedTestRecord> observeFullSpeedTestResult(NetworkType networkType, CombinedTest combinedTest, SpeedTestConfiguration speedTestConfiguration) {
        Single<Boolean> captivePortalObservable = CaptivePortalCheck.observeCaptivePortal();
        Single<SpeedTestRecord> udpSpeedTestRecordObservable = captivePortalObservable.flatMap(captivePortal -> {
            if (captivePortal) {
                Single<SpeedTestRecord> sp = SpeedTestDispatcher.executeFullSpeedTest(
                        mContext, networkType,
                        combinedTest, mSpeedTestController, speedTestConfiguration);
                return sp.flatMap(clockedResult -> startUdpTestClassification(clockedResult, networkType))
                        .onErrorResumeNext(this::handleFullSpeedTestError);
            } else {
                return handleFullSpeedTestError(new Exception("No internet connection"));
            }
        });

        return udpSpeedTestRecordObservable;
    }

    /**
     * Only calls stopAllTests and disposes nothing, so what a pending full-test Single then emits
     * depends on the dispatcher and controller.
     */
    public void cancelFullTest() {
        mSpeedTestController.stopAllTests();
    }
}
