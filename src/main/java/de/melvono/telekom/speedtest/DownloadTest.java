/*
 * Downloads the configured host over OkHttp and adds each read's byte count to the test's running
 * total. The loop stops when the total reaches the response's content length, when the test is
 * stopped, or when the stream ends. When a Network is given on SDK 21 or later, both the sockets
 * and DNS lookups go through that network. A failure while reading is stored in the exception
 * field and makes the method return false. A failure of the call itself goes through
 * countDownLatch and handleException instead.
 */
package de.melvono.telekom.speedtest;

import android.net.Network;
import android.os.Build;

import de.melvono.telekom.speedtest.configuration.TcpConfiguration;

import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

class DownloadTest extends TcpTest {

    /**
     * Sized from the configuration's download buffer size and reused for every read, so one test
     * instance reads into one buffer.
     */
    public final byte[] DEFAULT_BUFFER;

    DownloadTest(TcpConfiguration configuration, TcpTestCallback callback) {
        super(configuration, callback);
        DEFAULT_BUFFER = new byte[configuration.getDownloadBufferSize()];
    }

    public DownloadTest(TcpConfiguration configuration, TcpTestCallback callback, int[] measurementTimes) {
        super(configuration, callback, measurementTimes);
        DEFAULT_BUFFER = new byte[configuration.getDownloadBufferSize()];
    }

    @Override
    protected boolean singleTest(Network network, CountDownLatch countDownLatch) throws Exception {
        Timber.d("singleTest() called");
        // Both timeouts use the inherited timeout value, read as milliseconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS);

        final Request request = new Request.Builder()
                .url(host)
                .build();

        // With a null network the client uses default routing and the system resolver.
        if (null != network) {
            if (Build.VERSION.SDK_INT >= 21) {
                // NetworkDns is one shared instance, so setting the network here changes lookups
                // for every client that uses that resolver.
                NetworkDns.getInstance().setNetwork(network);
                builder.socketFactory(network.getSocketFactory());
                builder.dns(NetworkDns.getInstance());
            } else {
                Timber.e("Android SDK version 20 do not support network binding.");
            }
        }

        OkHttpClient httpClient = builder.dispatcher(okHttpDispatcher).build();


        try (Response response = httpClient.newCall(request).execute()) {
            // failures while reading the stream are recorded, failures of the call itself are reported
            try (InputStream inputStream = response.body().byteStream()) {
                long fileSize = response.body().contentLength();
                // Called after execute has returned the response and before the first read, so
                // connection setup happens before this point.
                initStartTime(countDownLatch);
                // Each read count is added right after the read; -1 ends the loop and adds nothing.
                int c = 0;
                while (getDownloaded() < fileSize
                        && !isStopped() && c != -1) {
                    c = inputStream.read(DEFAULT_BUFFER);

                    if (c != -1) {
                        addDownloaded(c);
                    }
                }
            } catch (Exception e) {
                exception = e;
                Timber.e(e);
                return false;
            }
            // Reached when the read loop ends without throwing.
            return true;

        } catch (Exception exception) {
            // Only failures of the call or of opening the body reach this path; read failures
            // return false above without calling it.
            countDownLatch(countDownLatch);
            handleException(exception);
        }
        return false;
    }

}
