// Stand-in for the speed-test server of the connectivity SDK's engine: HTTP download with Content-Length, streamed upload read to the end, UDP echo in the engine's reply format, on 127.0.0.1.
package seamlessconnectivity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * GET {@value #DOWNLOAD_PATH} sends {@link #DOWNLOAD_BYTES} bytes with their Content-Length; POST
 * {@value #UPLOAD_PATH} reads the streamed body to its end and answers 200 (or, once
 * {@link #failUploads()} was called, drops the connection; a download, once
 * {@link #failDownloads(boolean)} was called, is dropped before its answer). The UDP socket answers each datagram
 * "UD;&lt;seq&gt;;..." with "TS &lt;seconds, four decimals&gt;;&lt;seq&gt;".
 */
public class SpeedTestServer {

    public static final String DOWNLOAD_PATH = "/download/file.bin";
    public static final String UPLOAD_PATH = "/upload/";
    public static final long DOWNLOAD_BYTES = 1L << 36;
    private static final int BUFFER = 64 * 1024;

    private final HttpServer mHttpServer;
    private final DatagramSocket mUdpSocket;
    private final AtomicLong mUploadedBytes = new AtomicLong();
    private final AtomicLong mUdpPackets = new AtomicLong();
    private volatile boolean mFailUploads;
    private volatile boolean mFailDownloads;

    /** Ports 0 take any free port. */
    public SpeedTestServer(int httpPort, int udpPort) throws IOException {
        mHttpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
        mHttpServer.createContext(DOWNLOAD_PATH, this::download);
        mHttpServer.createContext(UPLOAD_PATH, this::upload);
        mHttpServer.setExecutor(Executors.newCachedThreadPool());
        mUdpSocket = new DatagramSocket(udpPort, InetAddress.getLoopbackAddress());
    }

    public SpeedTestServer start() {
        mHttpServer.start();
        Thread echo = new Thread(this::echo, "speedtest-udp-echo");
        echo.setDaemon(true);
        echo.start();
        return this;
    }

    public void stop() {
        mUdpSocket.close();
        mHttpServer.stop(0);
    }

    public String getDownloadUrl() {
        return "http://127.0.0.1:" + mHttpServer.getAddress().getPort() + DOWNLOAD_PATH;
    }

    public String getUploadUrl() {
        return "http://127.0.0.1:" + mHttpServer.getAddress().getPort() + UPLOAD_PATH;
    }

    public int getUdpPort() {
        return mUdpSocket.getLocalPort();
    }

    public long getUploadedBytes() {
        return mUploadedBytes.get();
    }

    public long getUdpPackets() {
        return mUdpPackets.get();
    }

    /** From now on an upload is cut off after its first bytes, without an answer. */
    public void failUploads() {
        failUploads(true);
    }

    public void failUploads(boolean fail) {
        mFailUploads = fail;
    }

    public void failDownloads(boolean fail) {
        mFailDownloads = fail;
    }

    private void download(HttpExchange exchange) throws IOException {
        if (mFailDownloads) {
            // closed before the answer's headers: the connection is dropped
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, DOWNLOAD_BYTES);
        byte[] buffer = new byte[BUFFER];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long sent = 0; sent < DOWNLOAD_BYTES; sent += buffer.length) {
                out.write(buffer);
            }
        } catch (IOException e) {
            // the client stops reading when its measurement time is over
        } finally {
            exchange.close();
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        byte[] buffer = new byte[BUFFER];
        try (InputStream in = exchange.getRequestBody()) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                mUploadedBytes.addAndGet(read);
                if (mFailUploads) {
                    throw new IOException("upload refused");
                }
            }
            exchange.sendResponseHeaders(200, -1);
        } catch (IOException e) {
            // the client stopped sending, or the upload is refused: drop the connection
        } finally {
            exchange.close();
        }
    }

    private void echo() {
        byte[] buffer = new byte[BUFFER];
        while (!mUdpSocket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                mUdpSocket.receive(packet);
                String[] segments = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).split(";");
                if (segments.length < 2) {
                    continue;
                }
                mUdpPackets.incrementAndGet();
                // seconds with four decimals, as the engine reads it
                long tenthsOfMillis = System.currentTimeMillis() * 10;
                String reply = "TS " + tenthsOfMillis / 10000 + "." + String.format("%04d", tenthsOfMillis % 10000) + ";" + segments[1];
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                mUdpSocket.send(new DatagramPacket(bytes, bytes.length, packet.getSocketAddress()));
            } catch (SocketException e) {
                return;
            } catch (IOException e) {
                // a lost datagram, as on a real network
            }
        }
    }
}
