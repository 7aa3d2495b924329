// Starts Debian's real MQTT broker (mosquitto, installed by .ci/run) for the photo help's live session: a TLS listener on 127.0.0.1 with the local certificate and a password file; not a stand-in broker.
package standin.photohelp;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import standin.tls.LocalTls;

/** One broker process; {@link #stop()} ends it. Users and passwords are given at the start. */
public class Mosquitto {

    public static final String BINARY = "/usr/sbin/mosquitto";
    private final Process process;
    public final int port;

    public Mosquitto(Map<String, String> users) throws IOException, InterruptedException {
        LocalTls tls = LocalTls.get();
        File dir = Files.createTempDirectory("mosquitto").toFile();
        File passwords = new File(dir, "passwords");
        Files.writeString(passwords.toPath(), "");
        for (Map.Entry<String, String> user : users.entrySet()) {
            Process add = new ProcessBuilder("mosquitto_passwd", "-b", passwords.getPath(), user.getKey(), user.getValue())
                    .redirectErrorStream(true).redirectOutput(new File(dir, "passwd.log")).start();
            if (add.waitFor() != 0) {
                throw new IOException("mosquitto_passwd failed");
            }
        }
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        File config = new File(dir, "mosquitto.conf");
        Files.writeString(config.toPath(), String.join("\n",
                "listener " + port + " 127.0.0.1",
                "allow_anonymous false",
                "password_file " + passwords.getPath(),
                "cafile " + tls.certFile.getPath(),
                "certfile " + tls.certFile.getPath(),
                "keyfile " + tls.keyFile.getPath(),
                "persistence false",
                "user root", ""), StandardCharsets.UTF_8);
        process = new ProcessBuilder(BINARY, "-c", config.getPath()).redirectErrorStream(true)
                .redirectOutput(new File(dir, "mosquitto.log")).start();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try (Socket probe = new Socket(InetAddress.getLoopbackAddress(), port)) {
                break;
            } catch (IOException notYet) {
                if (!process.isAlive() || System.currentTimeMillis() > end) {
                    throw new IOException("mosquitto did not start, see " + dir);
                }
                Thread.sleep(50);
            }
        }
    }

    public void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
