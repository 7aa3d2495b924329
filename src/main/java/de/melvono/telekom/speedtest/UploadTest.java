/*
 * Measures upload bandwidth by POSTing a streamed body that re-sends one fixed-size buffer until
 * the test duration ends or the test is cancelled. writeTo first waits at the shared latch, then
 * writes each buffer and counts it through addDownloaded, so isStopped and the inherited samples
 * see the uploaded bytes. The client uses the inherited dispatcher, so cancel aborts the call, and
 * failures go to handleException.
 */
package de.melvono.telekom.speedtest;

import android.net.Network;
import android.os.Build;

import de.melvono.telekom.speedtest.configuration.TcpConfiguration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import timber.log.Timber;

class UploadTest extends TcpTest {
    /**
     * This size comes from the configuration; at 0 the stream starts empty and the loop never
     * writes.
     */
    private final int MAX_UPLOAD_BUFFER_SIZE;

    UploadTest(final TcpConfiguration configuration, final TcpTestCallback callback) {
        super(configuration, callback);
        MAX_UPLOAD_BUFFER_SIZE = configuration.getUploadBufferSize();
    }

    public UploadTest(TcpConfiguration configuration, TcpTestCallback callback, int[] timeouts) {
        super(configuration, callback, timeouts);
        MAX_UPLOAD_BUFFER_SIZE = configuration.getUploadBufferSize();
    }

    @Override
    protected boolean singleTest(Network network, CountDownLatch countDownLatch) throws Exception {
        Timber.d("singleTest() called");
        byte[] bytes = new byte[MAX_UPLOAD_BUFFER_SIZE];
        byte[] randomBytes = new byte[MAX_UPLOAD_BUFFER_SIZE];
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS);
        RequestBody RequestBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MultipartBody.FORM;
            }

            @Override
            public void writeTo(BufferedSink bufferedSink) throws IOException {
                try (InputStream inputStream = new ByteArrayInputStream(randomBytes); OutputStream outputStream = bufferedSink.outputStream()) {
                    // The wait at the latch and the clock start happen only once the body is being
                    // written, so connection setup is not timed.
                    initStartTime(countDownLatch);
                    int bytesRead = 0;
                    // keep re-sending the buffer until the test duration is over
                    while (inputStream.available() > 0 && !isStopped()) {
                        // Adds this iteration's read once the buffer has been written and flushed.
                        bytesRead = inputStream.read(bytes);
                        outputStream.write(bytes);
                        outputStream.flush();
                        addDownloaded(bytesRead);
                        // The stream holds exactly MAX_UPLOAD_BUFFER_SIZE bytes, so after each
                        // full read available is 0. reset then rewinds to the default mark at 0,
                        // and every pass sends the whole buffer.
                        if (inputStream.available() < MAX_UPLOAD_BUFFER_SIZE) {
                            inputStream.reset();
                        }
                    }
                } catch (InterruptedException thr) {
                    Timber.e(thr);
                    Thread.currentThread().interrupt();
                    // writeTo may throw only an IOException, so the interrupt is wrapped with its
                    // cause after the thread's interrupt flag is restored.
                    InterruptedIOException interrupted = new InterruptedIOException();
                    interrupted.initCause(thr);
                    throw interrupted;
                }
            }
        };
        Request request = new Request.Builder().url(host).post(RequestBody).build();

        if (network != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and up, sockets and DNS are bound to the given network; NetworkDns is
                // a shared instance, so its network is set before the client is built.
                NetworkDns.getInstance().setNetwork(network);
                builder.socketFactory(network.getSocketFactory());
                builder.dns(NetworkDns.getInstance());
            } else {
                Timber.e("Android SDK version 20 do not support network binding.");
            }
        }

        OkHttpClient client = builder.dispatcher(okHttpDispatcher).build();

        try {
            // The call runs synchronously, and the response body is never read; closing the
            // response frees the connection.
            Response response = client.newCall(request).execute();
            if(response != null){
                response.close();
            }
        } catch (Exception e) {
            // An IOException caused by cancel returns true; any other exception is rethrown and
            // reaches onError in start.
            return handleException(e);
        }

        return true;
    }

}
