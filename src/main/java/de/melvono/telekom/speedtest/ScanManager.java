/*
 * Runs and cancels network measurements: ping, UDP round trip, TCP download and upload (regular or
 * flash), and web page loading. Ping and UDP tests are RxJava subscriptions kept in one
 * CompositeDisposable and also indexed by scan id. This lets them be cancelled all at once or per
 * id. TCP tests are kept in a list, and the last one started is also remembered for cancel(). Each
 * start tags its test with the scanId held at that moment, so setScanId belongs before the start
 * call. Ping and UDP results, progress and errors reach callers through the configuration's
 * listener, via the null-safe helpers at the end.
 */
package de.melvono.telekom.speedtest;

import android.net.Network;
import android.view.View;

import de.melvono.telekom.speedtest.configuration.PingConfiguration;
import de.melvono.telekom.speedtest.configuration.TcpConfiguration;
import de.melvono.telekom.speedtest.configuration.UdpConfiguration;
import de.melvono.telekom.speedtest.configuration.listener.Listener;
import de.melvono.telekom.speedtest.configuration.listener.PingTestListener;
import de.melvono.telekom.speedtest.configuration.listener.UdpTestListener;
import de.melvono.telekom.speedtest.udp.AbstractRunner;
import de.melvono.telekom.speedtest.udp.UdpTestConfig;
import de.melvono.telekom.speedtest.udp.exception.ConnectionFailedException;
import de.melvono.telekom.speedtest.udp.runner.UdpRoundTripRunner;
import de.melvono.telekom.speedtest.webmeasurement.WebListener;
import de.melvono.telekom.speedtest.webmeasurement.WebMeasurementModule;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Cancellable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class ScanManager {

    /**
     * Tags every test started after it is set: it is the key into udpTests and pingTests and is
     * copied into each TCP test.
     */
    private String scanId;

    /**
     * Only the most recent web measurement is kept, so cancelWebMeasurement reaches just that one.
     */
    private WebMeasurementModule webMeasurementModule;

    /**
     * Holds every ping and UDP subscription; disposing them through it fires their doOnDispose
     * callbacks, which report CANCELLED to listeners.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Last TCP test started by runTcpTest; cancel() stops only this one.
     */
    private Cancellable currentOperation;

    /**
     * TCP tests started and not yet successfully cancelled, searched by scan id when cancelling.
     */
    private List<MultithreadedTcpTest> multithreadedTcpTests;

    /**
     * Subscriptions by scan id; a second test with the same id replaces the earlier map entry
     * while both stay in compositeDisposable.
     */
    private HashMap<String, Disposable> udpTests;
    private HashMap<String, Disposable> pingTests;

    public ScanManager(){
        compositeDisposable = new CompositeDisposable();
        multithreadedTcpTests = new ArrayList<>();
        udpTests = new HashMap<>();
        pingTests = new HashMap<>();
        // Installs a process-wide RxJava error handler, replaced by each new ScanManager. Without
        // one, errors arriving after a subscription is disposed would go to the thread's
        // uncaught-exception handler. The wrapped cause is logged instead of the wrapper.
        RxJavaPlugins.setErrorHandler(throwable -> {
            Timber.w(throwable instanceof UndeliverableException ? throwable.getCause() : throwable, "Undeliverable exception received");
        });
    }

    public void setScanId(String id) {
        this.scanId = id;
    }

    public void startWebMeasurement(View view, String[] html, int coreThreads, WebListener listener){
        // A new module per call replaces the reference to the previous one, which is not cancelled
        // here.
        webMeasurementModule = new WebMeasurementModule();
        webMeasurementModule.measureLoadingTime(view, html, coreThreads, listener);
    }

    public enum ScanStoreBandwidthType {
        DOWNLOAD,
        UPLOAD

    }

    public enum StatusCode {
        /**
         * A request successfully finished with a result
         */
        FINISHED,

        /**
         * A request was cancelled
         */
        CANCELLED,

        /**
         * A request was completed with an error
         */
        ERROR
    }

    public void startPing(final PingConfiguration pingConfiguration) {
        Timber.d("startPing() called with: pingConfiguration = [%s]", pingConfiguration);

        // A missing configuration is a caller error and throws, unlike invalid UDP settings, which
        // go to the listener.
        if (pingConfiguration == null) {
            throw new IllegalStateException("A PingConfiguration must be provided to ScanManager");
        }

        final List<PingPacket> pingPackets = new ArrayList<>();
        final List<PingPacket> ignorePingPackets = new ArrayList<>();

        // Spreads the timeout over the pings in whole seconds: 10000 ms and 5 pings give 2 s,
        // while 3000 ms and 5 pings give 0 because of integer division. getNumberOfPings must not
        // be zero.
        int intervalInSeconds = ((int)TimeUnit.MILLISECONDS.toSeconds(pingConfiguration.getTimeout())) / pingConfiguration.getNumberOfPings();

        // Numbers only the counted pings, starting at 1; warm-up pings get no number.
        final AtomicInteger sequenceNumber = new AtomicInteger(1);

        // repeat resubscribes to executePing getNumberOfPings times in a row. Progress and the
        // average are computed over the packets gathered so far, also when the chain is disposed
        // early.
        Observable<PingPacket> observable = PingTest.executePing(pingConfiguration.getUrl(), pingConfiguration.getPacketSize(), intervalInSeconds)
                .doOnDispose(() -> nullSafeOnComplete(pingConfiguration.getListener(), pingPackets, PingTest.getPingAverage(pingPackets, pingConfiguration.getNumberOfPingsRequired()), StatusCode.CANCELLED))
                .doOnNext((PingPacket pingPacket) -> {
                    // The packet is numbered and stored before progress is reported, so the
                    // percentage counts this packet.
                    pingPacket.setSequenceNumber(sequenceNumber.getAndIncrement());
                    pingPackets.add(pingPacket);
                    nullSafeOnProgress(pingConfiguration.getListener(), pingPacket, PingTest.getPingProgress(pingPackets.size(), pingConfiguration.getNumberOfPings()));
                })
                .repeat(pingConfiguration.getNumberOfPings())
                .doOnComplete(() -> nullSafeOnComplete(pingConfiguration.getListener(), pingPackets, PingTest.getPingAverage(pingPackets, pingConfiguration.getNumberOfPingsRequired()), StatusCode.FINISHED));

        // Warm-up pings: their results go only into ignorePingPackets, never into progress or the
        // average. Disposing them still reports CANCELLED with the counted list.
        Observable<PingPacket> ignoreObservable = PingTest.executePing(pingConfiguration.getUrl(), pingConfiguration.getPacketSize(), intervalInSeconds)
                .doOnDispose(() -> nullSafeOnComplete(pingConfiguration.getListener(), pingPackets, PingTest.getPingAverage(pingPackets, pingConfiguration.getNumberOfPingsRequired()), StatusCode.CANCELLED));

        // startWith runs the warm-up pings to completion before the counted pings begin; if the
        // warm-up check throws, the counted pings never start.
        Disposable pingDisposable = observable.startWith(ignoreObservable
                .doOnNext(ignorePingPackets::add)
                .repeat(pingConfiguration.getNumberOfPingsToIgnore())
                .doOnComplete(() -> {
                    // Only a nonzero ping counts as a reply from the host.
                    boolean isAnyPacketReachable = false;
                    for(PingPacket packet: ignorePingPackets){
                        if(packet.getPing() != 0){
                            isAnyPacketReachable = true;
                            break;
                        }
                    }
                    // With zero pings to ignore, repeat(0) emits nothing and the list stays empty,
                    // so this case must count as reachable rather than failing.
                    isAnyPacketReachable = pingConfiguration.getNumberOfPingsToIgnore() == 0  || isAnyPacketReachable;
                    if(!isAnyPacketReachable) {
                        // Throwing inside doOnComplete turns completion into an error, which ends
                        // the chain in the subscribe error callback below.
                        throw new ConnectionFailedException("Ping test failed: " + pingConfiguration.getUrl() + " cannot be reached");
                    }
                })
        )
                .subscribeOn(Schedulers.newThread())
                .subscribe(pingPacket -> Timber.d(pingPacket.toString()), e -> {
                    // Both the unreachable-host failure and ping errors arrive here, mapped to an
                    // error code by ErrorCodeManager.
                    nullSafeOnError(pingConfiguration.getListener(), e, ErrorCodeManager.getErrorCode(e));
                });
        // Stored by scan id for cancelMeasurementById and in the composite for cancel and
        // cancelAllMeasurements.
        pingTests.put(scanId, pingDisposable);
        compositeDisposable.add(pingDisposable);
    }

    /**
     * Builds the flash test's sampling points in 100 ms steps up to the limit: 250 gives {100,
     * 200} and 1050 gives {100, ..., 1000}. A limit of 100 or less gives an empty array, since the
     * check is strictly greater.
     */
    private int[] calculateMeasurementTimes(int flashTestDurationLimitMs) {
        int[] measurementTimes = new int[]{};
        if (flashTestDurationLimitMs > FLASH_TEST_MEASUREMENT_TIMES_STEP_MS) {
            int timeSlots = flashTestDurationLimitMs / FLASH_TEST_MEASUREMENT_TIMES_STEP_MS;
            measurementTimes = new int[timeSlots];
            for (int i = 0; i < measurementTimes.length; i++) {
                measurementTimes[i] = (i + 1) * FLASH_TEST_MEASUREMENT_TIMES_STEP_MS;
            }
        }
        return measurementTimes;
    }

    // Flashtest starts every measurement at 100ms
    private final static int FLASH_TEST_MEASUREMENT_TIMES_STEP_MS = 100;


    public void startFlashDownload(Network network, TcpConfiguration downloadConfiguration) {
        Timber.d("startFlashDownload() called with: downloadConfiguration = [%s]", downloadConfiguration);

        if (downloadConfiguration == null) {
            throw new IllegalStateException("A DownloadConfiguration must be provided to ScanManager");
        }

        // Flash variant: the factory hands the precomputed sampling times to each DownloadTest it
        // creates, and the final true marks a flash run.
        runTcpTest(network, downloadConfiguration, consumer ->
                        new DownloadTest(downloadConfiguration, consumer,
                                calculateMeasurementTimes(
                                            downloadConfiguration.getFlashTestDurationLimit()
                                        )
                                 )
                        ,
                ScanStoreBandwidthType.DOWNLOAD,
                true);
    }

    public void startFlashUpload(Network network, TcpConfiguration uploadConfiguration) {
        Timber.d("startFlashUpload() called with: uploadConfiguration = [%s]", uploadConfiguration);

        if (uploadConfiguration == null) {
            throw new IllegalStateException("A UploadConfiguration must be provided to ScanManager");
        }

        // Same as the flash download, with UploadTest and the upload bandwidth type.
        runTcpTest(network, uploadConfiguration, consumer ->
                        new UploadTest(uploadConfiguration, consumer,
                                calculateMeasurementTimes(uploadConfiguration.getFlashTestDurationLimit())
                        )
                ,
                ScanStoreBandwidthType.UPLOAD,
                true);
    }

    public void startDownload(Network network, TcpConfiguration downloadConfiguration) {
        Timber.d("startDownload() called with: downloadConfiguration = [%s]", downloadConfiguration);

        if (downloadConfiguration == null) {
            throw new IllegalStateException("A DownloadConfiguration must be provided to ScanManager");
        }

        // Regular download: tests are built without sampling times, and isFlashTest is false.
        runTcpTest(network, downloadConfiguration, consumer -> new DownloadTest(downloadConfiguration, consumer)
                , ScanStoreBandwidthType.DOWNLOAD,
                false);
    }

    public void startUpload(Network network, TcpConfiguration uploadConfiguration) {
        Timber.d("startUpload() called with: uploadConfiguration = [%s]", uploadConfiguration);

        if (uploadConfiguration == null) {
            throw new IllegalStateException("An UploadConfiguration must be provided to ScanManager");
        }

        runTcpTest(network, uploadConfiguration, consumer -> new UploadTest(uploadConfiguration, consumer)
                , ScanStoreBandwidthType.UPLOAD,
                false);
    }


    /**
     * Starts one MultithreadedTcpTest with the configuration's minimum thread count, which creates
     * its per-connection tests through testFactory. The test is tagged and registered before run()
     * so that cancel and the cancel-by-id methods can reach it.
     */
    public void runTcpTest(Network network,
                            TcpConfiguration testConfiguration,
                            TestFactory testFactory,
                            ScanStoreBandwidthType bandwidthType,
                            boolean isFlashTest) {
        MultithreadedTcpTest tcpTest = new MultithreadedTcpTest(network, testConfiguration, bandwidthType, testConfiguration.getMinThreads(), testFactory, isFlashTest);
        tcpTest.setScanId(scanId);
        currentOperation = tcpTest;
        multithreadedTcpTests.add(tcpTest);
        tcpTest.run();
    }

    public void startUdpRoundTrip(Network network, UdpConfiguration udpConfig) {
        Timber.d("startUdpRoundTrip() called with: udpConfig = [%s]", udpConfig);

        if (udpConfig == null) {
            throw new IllegalStateException("A UdpConfiguration must be provided to ScanManager");
        }

        final UdpTestConfig config;

        // Invalid settings rejected by UdpTestConfig are reported through the listener with
        // STATUS_CODE_CONFIG_ERROR, and no test is started.
        try {
            config = new UdpTestConfig(udpConfig.getIpAddress(), udpConfig.getPort(), udpConfig.getPacketSize(), udpConfig.getNumberOfPackets(), udpConfig.getTimeout());
        } catch (UdpTestConfig.ConfigurationException e) {
            nullSafeOnError(udpConfig.getListener(), e, ErrorCodes.STATUS_CODE_CONFIG_ERROR);
            return;
        }

        AbstractRunner testRunner = new UdpRoundTripRunner(network, config);
        // Keyed by the current scanId, like the ping test.
        startUdpTest(scanId, testRunner, udpConfig);
    }

    /**
     * Subscribes to the runner on an io thread and maps its end states onto the listener. Disposal
     * reports CANCELLED, an error reports the partial result with an error code, and completion
     * reports FINISHED. Each result is built from the runner's reporter at that moment.
     */
    private void startUdpTest(
            String testId,
            AbstractRunner testRunner,
            UdpConfiguration udpConfiguration
    ) {
        Disposable udpDisposable = testRunner.run()
                .doOnDispose(() -> nullSafeOnComplete(udpConfiguration.getListener(), new UdpTestResult(testRunner.getReporter()), StatusCode.CANCELLED))
                .doOnNext(record -> {
                    Timber.d("Packet received, time elapsed: %d ms, transferred: %d, %f kb/s",
                            testRunner.getElapsedTime(),
                            testRunner.getReporter().getBytesTransferred(),
                            testRunner.getReporter().getSpeed() / 1000.0);
                    // Only the record's sequence number is passed on as UI progress.
                    nullSafeOnUiProgress(udpConfiguration.getListener(), record.getSequenceNumber());

                })
                .subscribeOn(Schedulers.io())
                .subscribe(pingPacket -> Timber.d(pingPacket.toString()), e -> {
                    Timber.e(e);
                    nullSafeOnErrorResult(udpConfiguration.getListener(), new UdpTestResult(testRunner.getReporter()), e, ErrorCodeManager.getErrorCode(e));
                }, () -> {
                    Timber.d("UdpTest completed");
                    nullSafeOnComplete(udpConfiguration.getListener(), new UdpTestResult(testRunner.getReporter()), StatusCode.FINISHED);
                });
        // Registered under testId for cancelMeasurementById and in the composite for the bulk
        // cancel methods.
        udpTests.put(testId, udpDisposable);
        compositeDisposable.add(udpDisposable);
    }

    /**
     * Cancels the last requested operation.
     */
    public void cancel() {
        // Clearing disposes every running ping and UDP subscription; clear, unlike dispose, leaves
        // the container usable for later tests.
        compositeDisposable.clear();
        if (currentOperation != null) {
            try {
                // Only the last TCP test is stopped; an exception from cancelling is logged rather
                // than thrown.
                currentOperation.cancel();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * stops all currently executing requests (ping, udpTest, tcpTest, web measurement)
     */
    public void cancelAllMeasurements() {
        // Every TCP test is cancelled, but a test leaves the list only when manualCancel returns
        // normally, so one that throws stays listed.
        compositeDisposable.clear();
        Iterator<MultithreadedTcpTest> iterator = multithreadedTcpTests.iterator();

        while(iterator.hasNext()){
            MultithreadedTcpTest tcpTest = iterator.next();
            try {
                tcpTest.manualCancel();
                iterator.remove();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        cancelWebMeasurement();

    }

    /**
     * stops all currently executing requests (ping, udpTest, tcpTest) with the given id
     */
    public void cancelMeasurementById(String scanId) {
        // The parameter hides the field: tests are matched by the id given here, not by the
        // current scanId.
        cancelTcpTestById(scanId);
        cancelUdpTestById(scanId);
        cancelPingTestById(scanId);
    }

    private void cancelTcpTestById(String scanId) {
        Iterator<MultithreadedTcpTest> iterator = multithreadedTcpTests.iterator();

        while(iterator.hasNext()){
            MultithreadedTcpTest tcpTest = iterator.next();
            // TCP tests started while no scanId was set have a null id and are never matched here.
            if(tcpTest.getScanId() != null && tcpTest.getScanId().equals(scanId)) {
                try {
                    tcpTest.manualCancel();
                    iterator.remove();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }

    }

    private void cancelUdpTestById(String scanId) {
        if(udpTests.containsKey(scanId)){
            // CompositeDisposable.remove disposes the subscription, so the listener receives
            // CANCELLED; an unknown id does nothing.
            compositeDisposable.remove(udpTests.get(scanId));
            udpTests.remove(scanId);
        }
    }

    private void cancelPingTestById(String scanId) {
        if(pingTests.containsKey(scanId)){
            // As with UDP, removal disposes the chain and triggers the ping CANCELLED callback.
            compositeDisposable.remove(pingTests.get(scanId));
            pingTests.remove(scanId);
        }
    }

    public void cancelWebMeasurement() {
        // Does nothing before the first web measurement has started.
        if(webMeasurementModule != null){
            webMeasurementModule.cancel();
        }
    }


    void nullSafeOnUiProgress(UdpTestListener progressListener, int
            progress) {
        Timber.d("nullSafeOnUiProgress() called with: progressListener = [%s], progress = [%d]", progressListener, progress);
        // Listener calls go through these helpers, which log and skip a null listener, so a
        // configuration without a listener still runs its test.
        if (progressListener != null) {
            progressListener.onUiProgress(progress);
        }
    }

    //******************* Listener methods for pings ***************************

    void nullSafeOnProgress(PingTestListener progressListener, PingPacket
            mostRecentPacket, int percentCompleted) {
        Timber.d("nullSafeOnProgress() called with: progressListener = [%s], progress = [%d]", progressListener, percentCompleted);
        if (progressListener != null) {
            progressListener.onProgress(mostRecentPacket, percentCompleted);
        }
    }

    /**
     * Ping completion, used both for FINISHED and for CANCELLED when the chain is disposed.
     */
    void nullSafeOnComplete(PingTestListener completionListener, List<PingPacket>
            pingPackets, int avgPingImtTimeMs, final ScanManager.StatusCode statusCode) {
        Timber.d("nullSafeOnComplete() called with: completionListener = [%s]", completionListener);
        if (completionListener != null) {
            completionListener.onComplete(pingPackets, avgPingImtTimeMs, statusCode);
        }
    }

    /* ******************* Listener methods for UDP ***************************/

    void nullSafeOnErrorResult(UdpTestListener completionListener, UdpTestResult
            udpResultList, Throwable e, ErrorCodes errorCode) {
        Timber.d("nullSafeOnErrorResult() called with: completionListener = [%s]", completionListener);
        if (completionListener != null) {
            completionListener.onErrorResult(udpResultList, e, errorCode);
        }
    }

    /**
     * UDP completion, also called with CANCELLED from doOnDispose.
     */
    void nullSafeOnComplete(UdpTestListener completionListener, UdpTestResult
            udpResultList, final ScanManager.StatusCode statusCode) {
        Timber.d("nullSafeOnComplete() called with: completionListener = [%s]", completionListener);
        if (completionListener != null) {
            completionListener.onComplete(udpResultList, statusCode);
        }
    }

    /**
     * Takes the common Listener type, so ping and UDP errors share it.
     */
    void nullSafeOnError(Listener errorListener, Throwable e, ErrorCodes
            errorCode) {
        Timber.d("nullSafeOnError() called with: errorListener = [%s], e = [%d]", errorListener, errorCode.getCode());
        if (errorListener != null) {
            errorListener.onError(e, errorCode);
        }
    }
}
