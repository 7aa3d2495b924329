/*
 * Sends HTTP requests, mainly SOAP POSTs, through one OkHttp client that the constructor builds
 * with a 30-second read timeout and the TLS setup from enableTls. Each call that supplies a
 * password first rebuilds that client through setAuthenticator, attaching a Digest/Basic
 * authenticator backed by a fresh shared cache. Later calls without a password therefore keep
 * using the last credentials installed. postSoapAction and simpleRequest both execute
 * synchronously and hand the Response to the caller.
 */
package de.meldalio.tr064communication.misc;

import android.os.Build;
import android.util.Log;

import com.burgstaller.okhttp.AuthenticationCacheInterceptor;
import com.burgstaller.okhttp.CachingAuthenticatorDecorator;
import com.burgstaller.okhttp.DispatchingAuthenticator;
import com.burgstaller.okhttp.basic.BasicAuthenticator;
import com.burgstaller.okhttp.digest.CachingAuthenticator;
import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;

import de.meldalio.tr064communication.base.ApplicationContext;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class HttpClientOk {

	/**
	 * setAuthenticator replaces this instance rather than changing it, so each request uses
	 * whichever client is current when newCall runs.
	 */
	private OkHttpClient okHttpClient;

	/**
	 * The same map goes to both the caching decorator and the interceptor, so challenge data
	 * stored by one is read by the other. It is null until the first authenticated call and
	 * becomes a new empty map on every later one.
	 */
	private Map<String, CachingAuthenticator> authCache = null;
	private Credentials mCredentials= null;


	public HttpClientOk() {
		
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// Only the read timeout is raised; connect and write timeouts keep OkHttp's defaults.
		builder.readTimeout(30, TimeUnit.SECONDS);
		// This must run before build(), because the socket factory and connection specs are fixed
		// into the built client.
		enableTls(builder);
		okHttpClient = builder.build();
	}

    /**
     * Try setting up TLS 1.2
     */
    public static OkHttpClient.Builder enableTls(OkHttpClient.Builder client) {
        // build a TrustManager that accepts every certificate
        final TrustManager[] certs = new TrustManager[] {new X509TrustManager() {
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }

            @Override
            public void checkServerTrusted(final X509Certificate[] chain,
                                           final String authType) throws CertificateException {
            }

            @Override
            public void checkClientTrusted(final X509Certificate[] chain,
                                           final String authType) throws CertificateException {
            }
        }};

        // If getInstance throws, sslContext stays null, neither branch below installs a socket
        // factory, and the builder keeps its default.
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, certs, new SecureRandom());
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The range is SDK 16 through 21 inclusive, because the upper bound excludes LOLLIPOP_MR1
        // (22).
        if (sslContext != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            //for api level 16=JELLY_BEAN to 21=LOLLIPOP - we must enable at least TLS 1.2 manually

            try {
                // The wrapper enables TLSv1, TLSv1.1 and TLSv1.2 on every socket it creates,
                // before the handshake.
                client.sslSocketFactory(new Tls1SocketFactory(sslContext.getSocketFactory()));

                ConnectionSpec connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_0, TlsVersion.TLS_1_1, TlsVersion.TLS_1_2)
                        .build();

                // CLEARTEXT has to be in this list, otherwise OkHttp refuses plain http URLs on
                // these SDK levels.
                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(connectionSpec);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (Exception exc) {
                // A failure after sslSocketFactory succeeded leaves the builder only partly
                // configured, and the method still returns it.
                Log.e("OkHttpTLS", "Error while setting TLS", exc);
            }
        } else if(sslContext != null) {
            // On other SDK levels, sockets come from this context's factory and keep the
            // platform's default protocol set.
            client.sslSocketFactory(sslContext.getSocketFactory());
        }

        client.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
        // The same builder that was passed in is returned after being changed in place, which
        // allows chaining.
        return client;
    }

	/**
	 * Routes each server challenge to the digest or basic authenticator by scheme name and wraps
	 * the router with the caching decorator. It then derives a new client from the current one, so
	 * timeouts and socket settings carry over.
	 */
	private void setAuthenticator(String username, String password)
	{
        mCredentials = new Credentials(username, password);
        authCache = new ConcurrentHashMap<>();
        final BasicAuthenticator basicAuthenticator = new BasicAuthenticator(mCredentials);
        final DigestAuthenticator digestAuthenticator = new DigestAuthenticator(mCredentials);

        final DispatchingAuthenticator authenticator = new DispatchingAuthenticator.Builder()
                .with("digest", digestAuthenticator)
                .with("basic", basicAuthenticator)
                .build();
        OkHttpClient.Builder builder = okHttpClient.newBuilder();

        // Clearing first leaves exactly one AuthenticationCacheInterceptor in the client; without
        // it, each authenticated call would stack another one onto the derived client.
        builder.interceptors().clear();

        okHttpClient = builder
                .authenticator(new CachingAuthenticatorDecorator(authenticator, authCache))
                .addInterceptor(new AuthenticationCacheInterceptor(authCache))
                .build();

	}

	/**
	 * Credentials are skipped entirely while debugCommunication is on, even when a password is
	 * given. Otherwise a password with a null username authenticates as dslf-config.
	 */
	public Response postSoapAction(String url, String soapAction, String body, String username, String password) throws IOException {

		if (password != null && !ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication)
		{
		    if (username == null)
		        username = "dslf-config";

            setAuthenticator(username, password);
		}

		// The User-Agent is empty except in debug mode, where it carries the debug configuration
		// profile.
		String userAgent = "";
        if (ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication)
            userAgent = ApplicationContext.getInstance().getTR064Connfiguration().debugConfigurationProfile;

		RequestBody formBody = RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), body);

        // Connection: close asks the server to end the connection after this exchange rather than
        // keep it open for reuse.
        Request request = new Request.Builder()
                .header("Accept", "*/*")
                .header("User-Agent", userAgent)
                .header("SOAPAction", soapAction)
                .header("Content-Type", "text/xml; charset=utf-8")
                .header("Connection", "close")
                .post(formBody)
                .url(url)
                .build();

        Call call = okHttpClient.newCall(request);

        // Blocks the calling thread until the response headers arrive; the caller owns the
        // Response and must close it.
        return call.execute();
	}


    /**
     * Passes no credentials, so whatever authenticator the last authenticated call installed stays
     * in effect.
     */
    public Response postSoapAction(String url, String soapAction, String body) throws IOException {

        return postSoapAction(url,soapAction,body,null, null);
    }

    /**
     * A plain GET with the same dslf-config username default as postSoapAction, except that this
     * method ignores debugCommunication.
     */
    public Response simpleRequest(String url, String username, String password) throws IOException {

        if (password != null)
        {
            if (username == null)
                username = "dslf-config";

            setAuthenticator(username, password);
        }

        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        return call.execute();
    }
}
