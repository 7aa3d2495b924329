/*
 * Shared helpers for the command-line examples. reportProgress subscribes to a runner's packet
 * stream, logs progress for each acknowledged record and blocks the caller until the stream ends.
 * getConfig supplies a fixed test configuration.
 */
package de.melvono.telekom.speedtest.example;

import de.melvono.telekom.speedtest.udp.AbstractRunner;
import de.melvono.telekom.speedtest.udp.UdpPacketRecord;
import de.melvono.telekom.speedtest.udp.UdpTestConfig;

import io.reactivex.observers.DefaultObserver;

import timber.log.Timber;

abstract public class AbstractExample {

    private final static String TAG = AbstractExample.class.getSimpleName();

    /**
     * Written from the observer callbacks, which may run on another thread, and polled by
     * reportProgress; volatile makes the change visible to the polling loop.
     */
    private static volatile boolean isRunning = true;

    public static void reportProgress(AbstractRunner runner) throws Exception {
        // Reset first so a second call waits again after an earlier run left it false.
        isRunning = true;
        runner.run().subscribe(new DefaultObserver<UdpPacketRecord>() {
            @Override
            public void onComplete() {
                Timber.d("Completed");
                isRunning = false;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                isRunning = false;
            }

            @Override
            public void onNext(UdpPacketRecord record) {
                // Elapsed time is in milliseconds, so integer division gives whole seconds (2500
                // ms logs 2); the speed divided by 1000 is logged as kb/s.
                Timber.d("Packet received, time elapsed: %d s, transferred: %d, %f kb/s", runner.getElapsedTime() / 1000, runner.getReporter().getBytesTransferred(), runner.getReporter().getSpeed() / 1000.0);
            }
        });
        // Polls once per second, so the return can lag the end of the stream by up to a second.
        while (isRunning) {
            Thread.sleep(1000);
        }
    }

    public static UdpTestConfig getConfig() throws UdpTestConfig.ConfigurationException {
        // Port 9999, 412-byte packets, 1000 packets and timeout 10, all of which pass
        // UdpTestConfig validation.
        return new UdpTestConfig("127.0.0.1", 9999, 412, 1000, 10);
    }
}
