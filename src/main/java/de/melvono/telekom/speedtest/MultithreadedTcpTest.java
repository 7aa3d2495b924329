/*
 * Runs numberOfThreads TcpTest instances from the factory in parallel, each on its own thread, and
 * merges their results for the configured listener. Each stream reports through its own
 * TestCallback. onStart fixes the shared start time once every test has started or failed, and
 * onUiUpdate lets only one callback per round drive the progress update. onMeasurement collects
 * each stream's samples, while onComplete and onError count finished and failed streams. When
 * every stream is accounted for, or progress reaches 100, cancel stops all tests and
 * processResults delivers averaged per-index samples once. The cancelled flag is never cleared, so
 * run starts no tests after any cancel.
 */
package de.melvono.telekom.speedtest;

import android.net.Network;

import de.melvono.telekom.speedtest.configuration.TcpConfiguration;
import de.melvono.telekom.speedtest.configuration.listener.Listener;
import de.melvono.telekom.speedtest.configuration.listener.TcpTestListener;
import de.melvono.telekom.speedtest.utils.ArrayUtil;
import de.melvono.telekom.speedtest.utils.TcpSpeedUtil;

import io.reactivex.functions.Cancellable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * parallel tcp tests for upload or download
 */
public class MultithreadedTcpTest implements Cancellable {
    private static final int FLASH_TEST_MEASUREMENT_TIMES_STEP_MS = 100;

    private Network network;
    private int numberOfThreads = 1;

    /**
     * Empty until run replaces it, so getBytes, cancel and manualCancel called before run see no
     * tests.
     */
    private List<TcpTest> tests = Collections.emptyList();
    private TcpConfiguration configuration;
    private TestFactory testFactory;

    /**
     * Shared round counter for progress updates; each callback compares its own count with it so
     * that only one callback per round runs updateProgressRunnable.
     */
    private AtomicInteger progressUpdatesReceived = new AtomicInteger(0);
    private AtomicInteger failedTests = new AtomicInteger(0);
    private AtomicInteger finishedTests = new AtomicInteger(0);

    private String scanId;

    private boolean cancelled = false;
    /**
     * Keeps processResults from delivering more than once; onStart sets it back to false.
     */
    private boolean resultDelivered = false;

    private ScanManager.ScanStoreBandwidthType scanStoreBandwidthType;
    private boolean isFlashTest;

    /**
     * Reports overall progress as one sample spanning from the shared start time to now with the
     * byte total of all streams. Its average is therefore the combined rate since start. A flash
     * test takes the larger of its byte and time percentages; other tests use elapsed time against
     * totalTestRuntime.
     */
    private Runnable updateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            long currentByteCount = getBytes();

            BandwidthSample sampleSinceStart = new BandwidthSample(startTime, System.currentTimeMillis() - startTime, Math.round(currentByteCount));
            List<BandwidthSample> samplesSinceStart = new ArrayList<>();
            samplesSinceStart.add(sampleSinceStart);
            double speedAverage = TcpSpeedUtil.samplesSpeedAverage(samplesSinceStart);
            nullSafeOnDataUpdates(
                    configuration.getListener(),
                    sampleSinceStart,
                    speedAverage,
                    scanStoreBandwidthType,
                    numberOfThreads);
            Timber.d("PROGRESS SPEED: %s", new SpeedPresentation(speedAverage));
            setProgress(isFlashTest ? percentageOfFlashTestFinished(currentByteCount) : percentageOfTestFinished());
        }

        // Example: 3000 ms elapsed with a totalTestRuntime of 6000 gives 50; anything past the
        // runtime is capped at 100.
        private int percentageOfTestFinished() {
            float finished = (System.currentTimeMillis() - MultithreadedTcpTest.this.startTime);
            float percent = (finished / totalTestRuntime) * 100;
            return (int) Math.floor(percent > 100 ? 100.0 : percent);
        }

        private int percentageOfFlashTestFinished(double byteCount) {
            // Example: with limits of 10,000,000 bytes and 5000 ms, 4,000,000 bytes after 1000 ms
            // gives max(40, 20) = 40.
            float percent = Math.max(sizeCriteria(byteCount), timeCriteria());
            return (int) Math.floor(percent > 100 ? 100.0 : percent);
        }

        private int timeCriteria() {
            float finished = (System.currentTimeMillis() - MultithreadedTcpTest.this.startTime);
            float percent = (finished / flashTestTimeLimit) * 100;
            return (int) Math.floor(percent > 100 ? 100.0 : percent);
        }

        private int sizeCriteria(double byteCount) {
            // Float division, so a zero size limit gives Infinity, which caps to 100 once bytes
            // are positive.
            float percent = (float)byteCount / flashTestSizeLimit * 100.0f;
            return (int) Math.floor(percent > 100 ? 100.0 : percent);
        }
    };
    private int totalTestRuntime;
    private long flashTestSizeLimit;
    private int flashTestTimeLimit;
    /**
     * Stays 0 until onStart sees every test started or failed; run resets it.
     */
    private long startTime;
    private long elapsedTime;

    public MultithreadedTcpTest(Network network,
                                TcpConfiguration configuration,
                                ScanManager.ScanStoreBandwidthType scanStoreBandwidthType,
                                int numberOfThreads,
                                TestFactory testFactory,
                                boolean isFlashTest) {
        this.network = network;
        this.numberOfThreads = numberOfThreads;
        this.configuration = configuration;
        this.testFactory = testFactory;
        this.scanStoreBandwidthType = scanStoreBandwidthType;
        this.totalTestRuntime = ArrayUtil.last(configuration.getMeasurementTimes());
        this.isFlashTest = isFlashTest;
        this.flashTestSizeLimit = configuration.getFlashTestSizeLimit();
        this.flashTestTimeLimit = configuration.getFlashTestDurationLimit();
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public String getScanId() {
        return scanId;
    }

    /**
     * Sums the live byte counts of all non-null tests while their threads are still running.
     */
    public long getBytes() {
        long result = 0;
        for (TcpTest test : tests) {
            if (test == null) continue;
            result += test.getBytes();
        }
        return result;
    }

    private void setProgress(int progress) {
        nullSafeOnUiProgress(configuration.getListener(), progress);
        if (progress == 100) {
            cancel();
        }
    }

    /**
     * Sizes are summed but times are averaged over the tests, and startTime comes from the last
     * test in the list. Example: streams at 1000 ms/2 MB and 1200 ms/3 MB give 1100 ms and 5 MB.
     * With no tests the result is an all-zero sample.
     */
    public BandwidthSample getSampleSinceLastSave() {
        double totalSize = 0;
        double totalTime = 0;
        long startTime = 0;
        int testCount = 0;

        for (TcpTest test : tests) {
            if (test == null) continue;
            BandwidthSample sample = test.getSampleSinceLastSave();
            totalSize += sample.size;
            totalTime += sample.time;
            startTime = sample.startTime;
            testCount++;
        }

        if (testCount > 0) {
            return new BandwidthSample(startTime, (long) (totalTime / (double) testCount), Math.round(totalSize));
        }

        return new BandwidthSample(0, 0, 0);
    }

    /**
     * Synchronized because onComplete and onError arrive from different test threads and may both
     * reach this point.
     */
    private synchronized void processResults(ScanManager.StatusCode statusCode) {
        if(!resultDelivered) {
            List<BandwidthSample> resultList = getMergedBandwidthSamples();

            double speedAverage = TcpSpeedUtil.samplesSpeedAverage(resultList);
            nullSafeOnComplete(
                    configuration.getListener(),
                    resultList,
                    speedAverage,
                    scanStoreBandwidthType,
                    numberOfThreads,
                    statusCode
            );
            Timber.d("COMPLETE SPEED: %s", new SpeedPresentation(speedAverage));
            resultDelivered = true;
        }
    }

    private List<BandwidthSample> getMergedBandwidthSamples() {
        // The longest result list among non-failed tests sets the length, so shorter streams
        // simply drop out of the later indexes.
        int measurementLength = getMeasurementLength();
        List<BandwidthSample> resultList = new ArrayList<>();
        for (int index = 0; index < measurementLength; index++) {
            double totalSize = 0;
            double totalTime = 0;
            long startTime = 0;
            int sampleCount = 0;
            for (TcpTest test : tests) {
                if (test.failed) continue;

                TcpTestCallback callback = test.callback;

                // The cast relies on each test's callback being the TestCallback that run passed
                // to the factory.
                if (((TestCallback) callback).getResults().size() > index) {
                    BandwidthSample sample = ((TestCallback) test.callback).getResults().get(index);
                    totalSize += sample.size;
                    totalTime += sample.time;
                    startTime = sample.startTime;
                    sampleCount++;
                }
            }
            // sampleCount is at least one, because the longest list has an entry at every index.
            // Example: lists of 3 and 2 samples give index 2 from the first stream alone.
            resultList.add(
                    new BandwidthSample(
                            startTime,
                            Math.round(totalTime / (double) sampleCount),
                            Math.round(totalSize)));
        }

        return resultList;
    }

    private int getMeasurementLength() {
        int measurementLength = 0;
        for (TcpTest test : tests) {
            if (test.failed) continue;

            TcpTestCallback callback = test.callback;

            int testLength = ((TestCallback) callback).getResults().size();
            if (testLength > measurementLength) {
                measurementLength = testLength;
            }
        }
        return measurementLength;
    }

    @SuppressWarnings("Convert2MethodRef")
    public void run() {
        // Resets the counters and the start time so a repeated run counts afresh; one latch sized
        // to numberOfThreads is shared by all tests.
        finishedTests.set(0);
        failedTests.set(0);
        progressUpdatesReceived.set(0);
        startTime = 0;

        tests = new ArrayList<>();

        CountDownLatch countDownLatch = new CountDownLatch(numberOfThreads);

        // Once cancelled, nothing is created, tests stays empty and no callback fires.
        if(!cancelled) {
            for (int i = 0; i < numberOfThreads; i++) {
                TestCallback testCallback = new TestCallback();

                TcpTest test = testFactory.createTest(testCallback);
                tests.add(test);

                // Each test runs on a new plain thread, so run returns before any test has
                // started.
                new Thread(() -> {
                    test.start(network, countDownLatch);
                }).start();
            }
        }
    }

    /**
     * Unlike cancel, elapsedTime is left unchanged.
     */
    public void manualCancel() {
        // Setting cancelled makes any later onUiUpdate call cancel and drop the update.
        cancelled = true;
        for (TcpTest tcpTest : tests) {
            tcpTest.manualCancel();
            tcpTest.resetExecutionService();
        }
        Timber.d("MANUAL SHUTDOWN: %s", this);
    }

    @Override
    public void cancel() {
        // elapsedTime holds a duration since startTime, not a timestamp.
        elapsedTime = System.currentTimeMillis() - startTime;
        // Progress 100 and each completion path both call cancel, so cancel can run more than once
        // per test.
        cancelled = true;
        for (TcpTest tcpTest : tests) {
            tcpTest.cancel();
            tcpTest.resetExecutionService();
        }
        Timber.d("AUTO SHUTDOWN: %s", this);
    }

    /**
     * These forwarders drop the event silently when the listener is null.
     */
    void nullSafeOnUiProgress(TcpTestListener progressListener, int progress) {
        Timber.d("nullSafeOnUiProgress() called with: progressListener = [%s], progress [%d]", progressListener, progress);
        if (progressListener != null) {
            progressListener.onUiProgress(progress);
        }
    }

    void nullSafeOnDataUpdates(TcpTestListener progressListener,
                               BandwidthSample sample,
                               double speedAverage,
                               ScanManager.ScanStoreBandwidthType scanBandwidthType,
                               Integer streamCount) {
        Timber.d("nullSafeOnDataUpdates() called with: progressListener = [%s]", progressListener);
        if (progressListener != null) {
            progressListener.onDataUpdate(sample, speedAverage, scanBandwidthType, streamCount);
        }
    }

    void nullSafeOnComplete(TcpTestListener completionListener,
                            List<BandwidthSample> result,
                            double speedAverage,
                            ScanManager.ScanStoreBandwidthType scanBandwidthType,
                            Integer streamCount,
                            ScanManager.StatusCode statusCode) {
        Timber.d("nullSafeOnComplete() called with: completionListener = [%s]", completionListener);
        if (completionListener != null) {
            completionListener.onComplete(result, speedAverage, scanBandwidthType, streamCount, statusCode);
        }
    }

    void nullSafeOnError(Listener errorListener, Throwable throwable, ErrorCodes errorCode) {
        Timber.d(throwable, "nullSafeOnError() called with: errorListener = [%s]", errorListener);
        if (errorListener != null) {
            errorListener.onError(throwable, errorCode);
        }
    }

    private class TestCallback implements TcpTestCallback {

        /**
         * Samples are kept in arrival order, so index i is this stream's i-th measurement, which
         * getMergedBandwidthSamples aligns across streams.
         */
        List<BandwidthSample> results = new ArrayList<>(configuration.getMeasurementTimes().length);
        private int localProgressUpdatesReceived = 0;

        List<BandwidthSample> getResults() {
            return results;
        }

        @Override
        public void onStart(TcpTest test) {
            // A new start re-enables result delivery.
            resultDelivered = false;
            boolean allStartedOrFailed = true;
            for (TcpTest tcpTest : tests) {
                // A test with startTime 0 that has not failed counts as not yet started.
                if (tcpTest.startTime == 0 && !tcpTest.failed) {
                    allStartedOrFailed = false;
                }
            }

            if (allStartedOrFailed) {
                // Measuring is scheduled for streams not yet allowed to measure, and the shared
                // clock starts only after the last stream has started.
                for (TcpTest tcpTest : tests) {
                    if (!tcpTest.allowedMeasuring) {
                        tcpTest.scheduleUpdates();
                    }
                }
                startTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onMeasurement(BandwidthSample sample) {
            results.add(sample);
            if (isFlashTest) {
                // Sends a data update only while this callback's count matches the shared round,
                // so streams lagging behind stay quiet.
                if(localProgressUpdatesReceived == progressUpdatesReceived.get()){
                    double speedAverage = TcpSpeedUtil.samplesSpeedAverage(results);
                    nullSafeOnDataUpdates(configuration.getListener(), sample, speedAverage, scanStoreBandwidthType, numberOfThreads);
                }

                // Ends a flash test early once all streams' bytes reach the size limit or the time
                // since the shared start reaches the time limit.
                if (getBytes() >= flashTestSizeLimit || (System.currentTimeMillis() - startTime) >= flashTestTimeLimit) {
                    cancel();
                }
            }
        }

        @Override
        public void onUiUpdate(BandwidthSample sample) {
            // An update arriving after cancel repeats the cancel and is discarded.
            if(cancelled){
                cancel();
                Timber.e("UI UPDATE CALLED WHILE CANCELLED");
                return;
            }
            if(configuration.getListener() == null){
                return;
            }
            // Round example with three callbacks and a shared count of 0: the first to arrive
            // raises its local count to 1, which is above 0, and its compareAndSet from 0 to 1
            // wins, so it runs the progress update. The next callback also reaches 1, which is no
            // longer above the shared 1, so it skips. The next round is won by whichever callback
            // first reaches 2.
            localProgressUpdatesReceived++;
            int currentProgressUpdates = progressUpdatesReceived.get();
            if(localProgressUpdatesReceived > currentProgressUpdates
                    && progressUpdatesReceived.compareAndSet(currentProgressUpdates, currentProgressUpdates + 1)) {
                updateProgressRunnable.run();
            }
        }

        @Override
        public void onComplete(ScanManager.StatusCode statusCode) {
            // The finished counter is incremented only for FINISHED, because of short-circuit
            // evaluation. Example: with 4 threads and 1 failed stream, the third finish makes 3 +
            // 1 = 4 and triggers delivery.
            if (statusCode == ScanManager.StatusCode.FINISHED
                    && (finishedTests.incrementAndGet() + failedTests.get() == numberOfThreads)) {
                setProgress(100);
                cancel();
                processResults(statusCode);
            } else if(statusCode == ScanManager.StatusCode.CANCELLED) {
                cancel();
                processResults(statusCode);
            }
        }

        @Override
        public void onError(Throwable e, ErrorCodes errCode) {
            int failed = failedTests.incrementAndGet();
            // When every stream has failed, only the error is reported and no results are
            // delivered.
            if (failed == numberOfThreads) {
                cancel();
                nullSafeOnError(configuration.getListener(), e, errCode);
            } else if (failed + finishedTests.get() == numberOfThreads) {
                // the last stream failed after the others finished: deliver as onComplete does
                setProgress(100);
                cancel();
                processResults(ScanManager.StatusCode.FINISHED);
            }
        }
    }

}
