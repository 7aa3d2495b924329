/*
 * Runs one timed TCP transfer and reports its byte counts through a TcpTestCallback. start runs a
 * subclass's singleTest through a synchronous Observable. singleTest counts bytes with
 * addDownloaded and polls isStopped to learn when the last configured measurement time has passed.
 * scheduleUpdates resets the clock and, on a single-thread scheduler, queues interim samples at
 * each configured time plus UI samples at a fixed rate. cancel and handleError stop both
 * schedules; cancel also aborts in-flight OkHttp calls through the shared Dispatcher, so the
 * subclass's call ends and start reports the final status.
 */
package de.melvono.telekom.speedtest;

import android.net.Network;

import de.melvono.telekom.speedtest.configuration.TcpConfiguration;
import de.melvono.telekom.speedtest.utils.ArrayUtil;
import de.melvono.telekom.speedtest.utils.TcpSpeedUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import timber.log.Timber;

/**
 * TcpTest class for duration-based TCP-bandwidth measurements
 */
abstract class TcpTest implements Cancellable {

    final String host;
    protected final TcpTestCallback callback;
    /**
     * Last entry of timeouts, so the total test duration in ms; isStopped compares against it and
     * the final sample uses it as its duration.
     */
    private final int lastTimeout;
    private final int uiUpdateInterval;
    protected int timeout;
    protected boolean failed = false;

    private Runnable measureRunnable;

    /**
     * Volatile because saveBandwidthSample reassigns it on the scheduler thread while cancel and
     * handleError read it from other threads.
     */
    private volatile ScheduledFuture measurementFuture;

    private ScheduledFuture uiUpdates;

    private ScheduledExecutorService SCHEDULED_EXECUTOR_SERVICE = Executors.newSingleThreadScheduledExecutor();
    private volatile int tick = 0;
    volatile long startTime = 0;
    /**
     * Bytes counted before allowedMeasuring is set; getDownloaded falls back to this while
     * downloaded is still zero.
     */
    private volatile long preDownload = 0;
    private volatile long downloaded = 0;
    volatile long lastTime = 0;
    volatile long lastDownloaded = 0;

    Exception exception = null;

    boolean allowedMeasuring = false;

    private boolean cancelled = false;
    private boolean isManuallyCanceled = false;

    int[] timeouts;

    protected Dispatcher okHttpDispatcher;

    /**
     * Implement single test logic here.
     */
    protected abstract boolean singleTest(Network network, CountDownLatch countDownLatch) throws Exception;

    TcpTest(final TcpConfiguration configuration, final TcpTestCallback callback) {
        this(configuration, callback, null);
    }

    TcpTest(final TcpConfiguration configuration, final TcpTestCallback callback, int[] timeouts) {
        this.timeout = configuration.getTimeout();
        this.host = configuration.getUrl();
        // A null timeouts argument means the configured measurement times are used.
        this.timeouts = (timeouts == null) ? configuration.getMeasurementTimes() : timeouts;
        this.uiUpdateInterval = configuration.getUiUpdateInterval();
        this.callback = callback;
        this.lastTimeout = ArrayUtil.last(this.timeouts);
        this.okHttpDispatcher = new Dispatcher();
    }

    public boolean isStopped() {
        // Before startTime is set it is 0, so the elapsed value is the whole wall-clock time and
        // this reads as stopped; callers set startTime first, as initStartTime does.
        return cancelled || (System.currentTimeMillis() - startTime) > lastTimeout;
    }

    void start(final Network network, final CountDownLatch countDownLatch) {
        Timber.d("start() called");
        // With no positive duration, isStopped would be true at once, so the test is rejected as a
        // configuration error.
        if (this.lastTimeout <= 0) {
            handleError(new IllegalStateException("Cannot call start on test without duration"), ErrorCodes.STATUS_CODE_CONFIG_ERROR);
            return;
        }
        // There is no subscribeOn, so singleTest and all callbacks run on the thread that calls
        // start; the returned Boolean is ignored.
        Observable.fromCallable(() -> singleTest(network, countDownLatch)).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                Timber.d("onSubscribe() called with: d = [%s]", d);
            }

            @Override
            public void onNext(Boolean status) {
            }

            @Override
            public void onError(Throwable e) {
                if (uiUpdates != null) {
                    uiUpdates.cancel(false);
                }
                Timber.d(e, "onError() called");
                handleError(e, ErrorCodeManager.getErrorCode(e));
            }

            @Override
            public void onComplete() {
                Timber.d("onComplete() called");
                if (uiUpdates != null) {
                    uiUpdates.cancel(false);
                }
                // The final sample takes lastTimeout as its duration rather than the measured
                // time, and it is skipped once cancelled.
                if (!cancelled) {
                    callback.onMeasurement(new BandwidthSample(startTime, lastTimeout, getDownloaded()));
                }
                // Only a manual cancel reports CANCELLED; a plain cancel(), such as one from the
                // UI task, still ends as FINISHED.
                if (cancelled && isManuallyCanceled) {
                    callback.onComplete(ScanManager.StatusCode.CANCELLED);
                }else{
                    callback.onComplete(ScanManager.StatusCode.FINISHED);
                }
            }
        });
    }

    void scheduleUpdates() {
        if (cancelled) { return; }
        startTime = System.currentTimeMillis();

        if (timeouts.length > 0) {
            TcpTest test = this;
            measureRunnable = () -> test.saveBandwidthSample();
        }
        if (measureRunnable != null) {
            // The first interim sample fires at timeouts[0] ms; saveBandwidthSample chains the
            // rest.
            measurementFuture = SCHEDULED_EXECUTOR_SERVICE.schedule(measureRunnable, timeouts[0], TimeUnit.MILLISECONDS);
        }

        if (uiUpdateInterval > 0) {
            Runnable uiUpdate = () -> {
                // The UI task calls cancel once cancelled, which stops this repeating task, but it
                // still sends this last update unless failed is set.
                if (cancelled) {
                    cancel();
                }
                final long totalReceivedLocal = getDownloaded();
                if (!failed) {
                    callback.onUiUpdate(new BandwidthSample(startTime, System.currentTimeMillis() - startTime, totalReceivedLocal));
                    Timber.i("%s [%d, %d]", this.toString(), System.currentTimeMillis() - startTime, totalReceivedLocal);
                }
            };

            if (uiUpdates != null) {
                uiUpdates.cancel(true);
            }
            uiUpdates = SCHEDULED_EXECUTOR_SERVICE.scheduleAtFixedRate(uiUpdate, uiUpdateInterval, uiUpdateInterval, TimeUnit.MILLISECONDS);
        }
        // From here addDownloaded counts into downloaded instead of preDownload.
        allowedMeasuring = true;
    }

    public long getBytesPerSecond() {
        final double elapsedSeconds = (double) (System.currentTimeMillis() - startTime) / TcpSpeedUtil.MILLIS_PER_SECOND;
        // If no time has elapsed, the division yields infinity or NaN, and Math.round turns these
        // into Long.MAX_VALUE or 0.
        return Math.round(getDownloaded() / elapsedSeconds);
    }

    public long getBytes() {
        return getDownloaded();
    }

    public BandwidthSample getSampleSinceLastSave() {
        return new BandwidthSample(startTime, lastTime, lastDownloaded);
    }

    /**
     * @return The number of tested bytes, or the bytes counted before measuring started if none were measured yet.
     */
    public long getDownloaded() {
        return downloaded <= 0 ? preDownload : downloaded;
    }

    /**
     * Adds bytes to the download.
     *
     * @param bytes Bytes to add to the download-counter.
     */
    public void addDownloaded(long bytes) {
        if (allowedMeasuring) {
            downloaded += bytes;
        } else {
            preDownload += bytes;
        }
    }

    /**
     * Manually cancel the test even if it hasn't reached a timeout.
     */
    public void manualCancel() {
        isManuallyCanceled = true;
        // The flag is set before cancel so that onComplete sees both flags together.
        cancel();
    }

    /**
     * Cancel the test.
     */
    @Override
    public void cancel() {
        cancelled = true;
        if (uiUpdates != null) {
            Timber.d("CANCEL: %s -> %s", uiUpdates, uiUpdates.cancel(false));
        }
        if (measurementFuture != null) {
            // cancel(false) lets a sample that is already running finish, but drops a pending one.
            measurementFuture.cancel(false);
        }
        if(okHttpDispatcher != null) {
            // Aborts every call on this dispatcher, so the subclass's execute throws an
            // IOException that handleException accepts once cancelled is set.
            okHttpDispatcher.cancelAll();
        }
    }

    /**
     * Release all threads
     */
    public void resetExecutionService() {
        // shutdownNow interrupts running tasks and drops queued ones; the new executor lets
        // scheduleUpdates schedule again.
        SCHEDULED_EXECUTOR_SERVICE.shutdownNow();
        SCHEDULED_EXECUTOR_SERVICE = Executors.newSingleThreadScheduledExecutor();
    }

    private void saveBandwidthSample() {
        tick++;
        final long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        final long totalReceivedLocal = getDownloaded();
        callback.onMeasurement(new BandwidthSample(startTime, elapsed, totalReceivedLocal));

        lastTime = elapsed;
        lastDownloaded = totalReceivedLocal;
        Timber.i("%s [%d, %d]", this.toString(), elapsed, totalReceivedLocal);
        // With timeouts {1000, 2000, 3000}, the first run has tick 1 and schedules timeouts[1]
        // minus about 1000 elapsed, so about 1000 ms. The second run has tick 2, which is not
        // below 2, so it stops. The 3000 point comes from onComplete, and measuring delays from
        // startTime keeps drift from adding up.
        if (tick < timeouts.length - 1 && !cancelled) {
            long delay = timeouts[tick] - elapsed;
            measurementFuture = SCHEDULED_EXECUTOR_SERVICE.schedule(measureRunnable, delay, TimeUnit.MILLISECONDS);
        }
    }

    void handleError(final Throwable thr, final ErrorCodes errorCode) {
        Timber.i(thr, "handleError() called");
        // Both schedules stop before onError, so no sample follows the error.
        if (measurementFuture != null) {
            measurementFuture.cancel(false);
        }
        if (uiUpdates != null) {
            uiUpdates.cancel(false);
        }
        callback.onError(thr, errorCode);
    }

    void initStartTime(CountDownLatch countDownLatch) throws InterruptedException {
        // Acts as a barrier: each test sharing the latch counts down, then waits up to timeout ms.
        // A false result from await on timeout is ignored, so the test proceeds anyway, and
        // startTime is taken after the wait.
        countDownLatch.countDown();
        countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
        startTime = System.currentTimeMillis();
        callback.onStart(this);
    }

    void countDownLatch(CountDownLatch countDownLatch) throws InterruptedException {
        countDownLatch.countDown();
        countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
        // Uses the same barrier, but keeps the existing startTime.
        callback.onStart(this);
    }

    boolean shouldThrowError(Exception e) {
        if (e == null) {
            return false;
        }
        // A socket timeout after some bytes were counted still counts as a usable result, and null
        // never throws; any other exception does.
        return !(e instanceof SocketTimeoutException && getDownloaded() > 0);
    }

    protected boolean handleException(Exception exception) throws Exception {
        // OkHttp reports a dispatcher cancel as an IOException with this message, which counts as
        // success. Anything else sets failed, which stops UI updates, and is rethrown to onError.
        // A call cancelled while it writes fails with its closed socket instead ("Socket closed").
        if(exception instanceof IOException && ("Canceled".equals(exception.getMessage()) || cancelled)){
            return true;
        }else {
            failed = true;
            Timber.e(exception);
            throw exception;
        }
    }

    @Override
    public String toString() {
        // Serves as the tag in the log lines of samples.
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    }
}
