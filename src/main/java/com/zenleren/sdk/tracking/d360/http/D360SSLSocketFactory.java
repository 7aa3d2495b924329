/*
 * Wraps the default TLS socket factory of an SSLContext and limits every socket it creates to
 * TLSv1.2. Each createSocket overload delegates to the wrapped factory and passes the result
 * through enableTLSOnSocket, while the cipher suite queries delegate unchanged. createInstance
 * builds one and returns null on failure instead of throwing.
 */
package com.zenleren.sdk.tracking.d360.http;

import com.zenleren.sdk.utils.D360Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Simple class wrapper for {@link SSLSocketFactory}, that enables only the TLSv1.2 protocol
 * on the SSL sockets it creates.
 */
public class D360SSLSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory mSSLSocketFactory;

    private final static String LOG_PREFIX = "D360SSQLSocketFactory";

    /**
     * Instantiates a new object of this class
     * @throws KeyManagementException
     * @throws NoSuchAlgorithmException
     */
    public D360SSLSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Passing null key managers, trust managers and random source makes init fall back to the
        // platform defaults, so server certificates are checked against the system trust store.
        sslContext.init(null, null, null);
        this.mSSLSocketFactory = sslContext.getSocketFactory();
    }

    /**
     * Tries to return a properly instantiated D360SSLSocketFactory object
     * @return  An instance of this class if it could be created, null otherwise
     */
    public static D360SSLSocketFactory createInstance() {
        D360SSLSocketFactory factory = null;

        // Any exception during construction, not only the two declared ones, is logged and turned
        // into a null result, so callers must handle a missing factory.
        try {
            factory = new D360SSLSocketFactory();
        } catch (Exception exc) {
            D360Logger.e("[" + LOG_PREFIX + "#createInstance()] Unable to instantiate the SSLSocketFactory: " + exc.getMessage());
        }

        return factory;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mSSLSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mSSLSocketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over the already connected socket s, and autoClose decides
        // whether closing the SSL socket also closes s.
        return enableTLSOnSocket(this.mSSLSocketFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTLSOnSocket(this.mSSLSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTLSOnSocket(this.mSSLSocketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLSOnSocket(this.mSSLSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLSOnSocket(this.mSSLSocketFactory.createSocket(address, port, localAddress, localPort));
    }


    private Socket enableTLSOnSocket(Socket socket) {
        // A null or non-SSL socket is returned unchanged. setEnabledProtocols throws
        // IllegalArgumentException if the platform does not support TLSv1.2.
        if ((socket != null) && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[] { "TLSv1.2" });
        }

        return socket;
    }

}
