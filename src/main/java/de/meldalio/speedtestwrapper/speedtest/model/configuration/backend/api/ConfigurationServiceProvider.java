/*
 * Builds one Retrofit client per provider instance, pointed at the service endpoint with Gson
 * conversion and RxJava2 call adapting, and hands out the configuration calls as Observables.
 * Below API level 20 it first tries to install an OkHttp client whose sockets come from
 * TLSSocketFactory and whose trust comes from the platform's default trust manager. If that setup
 * throws, the default client is used instead.
 */
package de.meldalio.speedtestwrapper.speedtest.model.configuration.backend.api;

import android.os.Build;

import io.reactivex.Observable;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides speedtest service Sets up an instance of {@link ConfigurationService} as needed and
 * exposes a {@link Observable} for {@link de.meldalio.speedtestwrapper.speedtest.model.configuration.backend.model.SpeedTestConfiguration}
 * {@link retrofit2.Response} received.
 */
public class ConfigurationServiceProvider {

    /**
     * Created when the provider is constructed, so every provider builds its own Retrofit and
     * service proxy.
     */
    private ConfigurationService serviceInstance = createBaseRetrofit().create(ConfigurationService.class);

    private static Retrofit createBaseRetrofit() {
        final Retrofit.Builder builder = new Retrofit.Builder();
        // on API levels below 20, use a socket factory that enables TLSv1.1 and TLSv1.2
        if (Build.VERSION.SDK_INT < 20) {
            try {
                final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.followSslRedirects(true)
                        .sslSocketFactory(new TLSSocketFactory(), defaultTrustManager()).build();
                builder.client(clientBuilder.build());
            } catch (final KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
                // in case TLS is not available no workaround
            }
        }
        return builder
                .baseUrl(ConfigurationService.SERVICE_ENDPOINT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        factory.init((KeyStore) null);
        for (final TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        // This exception is caught in createBaseRetrofit, which then keeps the default HTTP
        // client.
        throw new NoSuchAlgorithmException("No X509TrustManager available");
    }

    /**
     * Each call returns a new cold Observable from Retrofit; the request is sent only when it is
     * subscribed, once per subscription.
     */
    public Observable getSpeedTestConfiguration() {
        return serviceInstance.getConfiguration();
    }

    public Observable getHeatmapConfiguration() {
        return serviceInstance.getHeatmapConfiguration();
    }

}
