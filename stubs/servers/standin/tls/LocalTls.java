// Stand-in TLS for the local servers (sign-in server, diagnosis server, MQTT broker): a self-signed certificate for 127.0.0.1 made with the system's openssl, and a JVM that trusts it.
package standin.tls;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The app's sign-in (AppAuth) only talks HTTPS and its broker URL is {@code ssl://}, so the stand-ins
 * serve TLS. {@link #get()} makes one key and certificate per test JVM ({@link #certFile},
 * {@link #keyFile} in PEM for mosquitto) and makes this JVM trust the certificate, as a device trusts
 * its servers' CA.
 */
public final class LocalTls {

    private static final String PASSWORD = "standin";
    private static LocalTls instance;

    public final File dir;
    public final File certFile;
    public final File keyFile;
    private final SSLContext serverContext;

    private LocalTls() throws IOException, GeneralSecurityException, InterruptedException {
        dir = Files.createTempDirectory("standin-tls").toFile();
        certFile = new File(dir, "cert.pem");
        keyFile = new File(dir, "key.pem");
        File p12 = new File(dir, "server.p12");
        run("openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "2", "-subj", "/CN=127.0.0.1",
                "-addext", "subjectAltName=IP:127.0.0.1,DNS:localhost", "-keyout", keyFile.getPath(), "-out", certFile.getPath());
        run("openssl", "pkcs12", "-export", "-in", certFile.getPath(), "-inkey", keyFile.getPath(), "-name", "standin",
                "-out", p12.getPath(), "-passout", "pass:" + PASSWORD);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(p12)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        trustInThisJvm();
    }

    public static synchronized LocalTls get() {
        if (instance == null) {
            try {
                instance = new LocalTls();
            } catch (Exception e) {
                throw new IllegalStateException("could not make the local certificate", e);
            }
        }
        return instance;
    }

    /** The context an HTTPS server of this machine serves with. */
    public SSLContext serverContext() {
        return serverContext;
    }

    /** Trust store of the JVM's clients (OkHttp, HttpsURLConnection, Paho): the certificate. */
    private void trustInThisJvm() throws IOException, GeneralSecurityException {
        Certificate cert;
        try (InputStream in = new FileInputStream(certFile)) {
            cert = CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("standin", cert);
        File trustFile = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, PASSWORD.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }

    private void run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(new File(dir, "openssl.log")).start();
        if (process.waitFor() != 0) {
            throw new IOException("failed: " + String.join(" ", command));
        }
    }
}
