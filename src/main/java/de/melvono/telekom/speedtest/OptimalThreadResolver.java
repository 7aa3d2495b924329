/*
 * Finds how many parallel TCP tests give the highest throughput by running timed rounds that add
 * one thread each time, from minThreads up to maxThreads. start either posts minThreads at once,
 * when both bounds are equal, or begins testWith. testWith launches a round and sets a timer that,
 * after timeout milliseconds, sums the round's bytes per second and then either starts the next
 * round or picks the best one. Results and progress go to the main looper through handler, so
 * start must run before any round. cancel sets a flag that every later round and timer tick
 * checks.
 */
package de.melvono.telekom.speedtest;

import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.functions.Cancellable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

public class OptimalThreadResolver implements Cancellable {


    private Network network;
    private int optimalNumberOfThreads;
    private long timeout;
    private Handler handler;
    /**
     * One summed bytes-per-second value per recorded round, in round order, so index i belongs to
     * minThreads + i threads.
     */
    private List<Long> speedsPerRun;
    /**
     * Volatile because the timer thread reads it while cancel can run on the caller's thread.
     */
    private volatile boolean cancelled = false;
    /**
     * Also serves as the lock that keeps the replacement of running tests from overlapping with
     * cancel.
     */
    private final List<TcpTest> tests = new ArrayList<>();
    private final TestCallback testCallback = new TestCallback();
    private int minThreads = 1;
    private int maxThreads = 4;
    /**
     * Passed to onComplete; it stays false when the bounds are equal and no round runs.
     */
    private boolean didTest = false;
    private TestFactory testFactory;

    public OptimalThreadResolver(TestFactory testFactory, Network network, int timeout, int minThreads, int maxThreads) {
        this.testFactory = testFactory;
        this.network = network;
        this.timeout = timeout;
        this.minThreads = minThreads;
        this.maxThreads = maxThreads;
    }

    public void start(Callback callback) {
        this.handler = new Handler(Looper.getMainLooper());
        this.speedsPerRun = new ArrayList<>();
        // Equal bounds leave nothing to compare, so the result is posted without any testing.
        if (getMinThreads() == getMaxThreads()) {
            optimalNumberOfThreads = getMinThreads();
            postResult(callback);
        } else {
            testWith(getMinThreads(), callback);
        }
    }

    private void testWith(final int numberOfThreads, final Callback callback) {
        didTest = true;
        Timber.i("Pre-testing with %d threads", numberOfThreads);
        postProgress(callback, numberOfThreads);

        // Checking cancelled under the same lock that cancel uses keeps a cancelled resolver from
        // starting new tests.
        synchronized (tests) {
            if (cancelled) {
                return;
            }
            // The previous round's tests are stopped first, so bandwidth from two rounds is never
            // summed together.
            for (TcpTest test : tests) {
                test.cancel();
            }
            tests.clear();
            final CountDownLatch latch = new CountDownLatch(numberOfThreads);
            for (int i = 0; i < numberOfThreads; i++) {
                final TcpTest test = testFactory.createTest(testCallback);
                tests.add(test);
                // Each test runs on its own thread, and all tests in the round share one latch
                // sized to the round.
                new Thread(() -> test.start(network, latch)).start();
            }
        }

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer holds only this one task, so it is stopped right away to end its
                // thread.
                timer.cancel();
                if (cancelled) {
                    return;
                }
                long bytesPerSecond = 0L;
                for (TcpTest test : tests) {
                    bytesPerSecond += test.getBytesPerSecond();
                }
                // speed dropped compared to the previous run: stop and use the best run so far
                if (speedsPerRun.size() > 0 && speedsPerRun.get(speedsPerRun.size() - 1) > bytesPerSecond) {
                    // The dropped round is not recorded. With minThreads 1 and speeds of 10, 25
                    // and then 20, the value 20 is discarded and 2 threads win.
                    cancel();
                    reportOptimalNumberOfThreads(callback);
                    return;
                }
                speedsPerRun.add(bytesPerSecond);
                if (numberOfThreads >= getMaxThreads()) {
                    reportOptimalNumberOfThreads(callback);
                } else {
                    testWith(numberOfThreads + 1, callback);
                }
            }
        }, getTimeout());

    }

    private void reportOptimalNumberOfThreads(Callback callback) {
        long maxSpeed = 0L;
        for (Long speed : speedsPerRun) {
            if (speed > maxSpeed) {
                maxSpeed = speed;
            }
        }
        // The first round with the highest speed is chosen. Speeds [10, 25] give index 1, which
        // means 2 threads when minThreads is 1. If every speed is 0, index 0 gives minThreads.
        optimalNumberOfThreads = getMinThreads() + speedsPerRun.indexOf(maxSpeed);
        Timber.i("Resolved optimal number of threads: %d", optimalNumberOfThreads);
        postResult(callback);
    }

    private void postResult(final Callback callback) {
        // Runs on the main thread; an exception from the callback is logged rather than passed on.
        handler.post(() -> {
            try {
                callback.onComplete(getOptimalNumberOfThreads(), didTest);
            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }

    private void postProgress(final Callback callback, final int numberOfThreads) {
        handler.post(() -> {
            try {
                // Progress is the current count's position between the bounds. With min 1, max 4
                // and 2 threads, it is 1/3 × 100 = 33. This is only reached when the bounds
                // differ, so the range is not zero.
                final float threadsRange = getMaxThreads() - getMinThreads();
                int progress = (int) (((numberOfThreads - getMinThreads()) / threadsRange) * 100);
                callback.onProgress(progress);
            } catch (Exception e) {
                Timber.e(e);
            }

        });
    }

    public int getOptimalNumberOfThreads() {
        return optimalNumberOfThreads;
    }

    public long getTimeout() {
        return timeout;
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    public int getMinThreads() {
        return minThreads;
    }

    public interface Callback {
        void onProgress(int percent) throws Exception;

        void onComplete(int optimalNumberOfThreads, boolean didTest) throws Exception;
    }

    @Override
    public void cancel() {
        cancelled = true;
        synchronized (tests) {
            for (TcpTest test : tests) {
                test.cancel();
            }
        }
    }

    /**
     * Ignores every test event except errors, which are only logged. Throughput is read by polling
     * getBytesPerSecond instead.
     */
    private static class TestCallback implements TcpTestCallback {

        @Override
        public void onStart(TcpTest test) {

        }

        @Override
        public void onUiUpdate(BandwidthSample bandwidthSample) {

        }

        @Override
        public void onMeasurement(BandwidthSample bandwidthSample) {

        }

        @Override
        public void onComplete(ScanManager.StatusCode status) {

        }

        @Override
        public void onError(Throwable error, ErrorCodes code) {
            Timber.e(error);
        }
    }

}
