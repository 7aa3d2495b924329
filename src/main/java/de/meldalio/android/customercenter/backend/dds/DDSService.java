/*
 * Builds and caches Retrofit clients for the backend: one for normal requests and one for SIM card
 * requests. Each cached client runs on an OkHttp client whose cookie jar wraps its own cookie
 * store, either DDSCookieStore or SimInfosCookieStore. Every getService call reads the base URL
 * from AppProperties; a change rewrites the access token cookie and drops the cached normal
 * client, while the SIM client is kept. getTemporaryService builds an uncached client around a
 * CookieManager the caller supplies. getDebugUserAgent derives a user agent string from a stored
 * simulator testcase preference.
 */
package de.meldalio.android.customercenter.backend.dds;

import android.content.SharedPreferences;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.AppProperties;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static android.content.Context.MODE_PRIVATE;

public class DDSService {

    /**
     * Both timeouts are given in seconds and are applied by the OkHttp builders below.
     */
    private static final int CONNECT_TIMEOUT_SECONDS = 60;
    private static final int READ_TIMEOUT_SECONDS = 60;

    /**
     * The value starts empty, so the first getService call never counts as a base URL change.
     */
    private static String currentBaseUrl = "";
    private static DDSServiceInterface ddsServiceInterfaceForSim;
    private static DDSServiceInterface ddsServiceInterface;

    public static DDSServiceInterface getService() {
        return getService(false);
    }

    /**
     * Creates a temporary DDSServiceInterface with the provided cookieStore
     *
     * @param cookieManager CookieManager containing all relevant cookies
     * @return Temporary DDSServiceInterface ready to use
     */
    public static DDSServiceInterface getTemporaryService(CookieManager cookieManager) {
        // Nothing here is cached: each call builds a new OkHttp client and Retrofit instance, and
        // reset has no effect on them.
        OkHttpClient tempClient = createOkHttpClient(cookieManager);

        // EmptyBodyConverterFactory is registered before Gson, and Retrofit tries converter
        // factories in registration order, so it gets the first chance at each body.
        Retrofit tempRetrofit = new Retrofit.Builder()
                .baseUrl(AppProperties.getInstance().getBackendBaseUrl() + "/")
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(tempClient)
                .build();

        return tempRetrofit.create(DDSServiceInterface.class);
    }

    /**
     * Returns normal or simcard serviceInterface.
     * Drops the normal serviceInterface if the backend base url changed.
     *
     * @param isSimcardInterface if true -> simcard serviceInterface will be returned
     * @return simcard or normal serviceInterface
     */
    public static DDSServiceInterface getService(boolean isSimcardInterface) {
        String backendBaseUrl = AppProperties.getInstance().getBackendBaseUrl();

        // new empty interface if baseUrl changed
        if (!currentBaseUrl.isEmpty() && !backendBaseUrl.equals(currentBaseUrl)) {
            // Passes the new base URL to the cookie store's access token overwrite before the
            // normal interface is rebuilt.
            DDSCookieStore.getCookieStore().overwriteAccesstokenCookie(backendBaseUrl);
            ddsServiceInterface = null;
        }

        // The URL is recorded on every call, so the next call compares against it.
        currentBaseUrl = backendBaseUrl;

        // Because && binds tighter than ||, only the interface that was requested is built, and
        // only when it is missing.
        if (!isSimcardInterface && ddsServiceInterface == null ||
                isSimcardInterface && ddsServiceInterfaceForSim == null) {

            // The flag decides which cookie store backs the new client.
            OkHttpClient okHttpClient = createOkHttpClient(isSimcardInterface);

            // A trailing slash is appended because Retrofit rejects base URLs that do not end in
            // "/".
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(backendBaseUrl + "/")
                    .addConverterFactory(new EmptyBodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            if (isSimcardInterface) {
                ddsServiceInterfaceForSim = retrofit.create(DDSServiceInterface.class);
            } else {
                ddsServiceInterface = retrofit.create(DDSServiceInterface.class);
            }
        }

        return isSimcardInterface ? ddsServiceInterfaceForSim : ddsServiceInterface;
    }

    public static void reset() {
        reset(false);
    }

    /**
     * Clears one cached interface and leaves currentBaseUrl as it is; the next getService call for
     * that interface rebuilds it on a new OkHttp client.
     */
    public static void reset(boolean resetSimcardInterface) {
        if (resetSimcardInterface) {
            ddsServiceInterfaceForSim = null;
        } else {
            ddsServiceInterface = null;
        }
    }

    private static OkHttpClient createOkHttpClient(boolean isSimcardInterface) {
        CookieManager cookieManager;
        if (isSimcardInterface) {
            // ACCEPT_ALL makes the CookieManager accept every cookie that responses set.
            cookieManager = new CookieManager(SimInfosCookieStore.getCookieStore(), CookiePolicy.ACCEPT_ALL);
        } else {
            cookieManager = new CookieManager(DDSCookieStore.getCookieStore(), CookiePolicy.ACCEPT_ALL);
        }
        return createOkHttpClient(cookieManager);
    }

    /**
     * Routes OkHttp's cookie reads and writes through the given CookieManager by way of
     * DDSCookieJar.
     */
    private static OkHttpClient createOkHttpClient(CookieManager cookieManager) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new DDSCookieJar(cookieManager))
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return builder.build();
    }

    private static OkHttpClient createOkHttpClientWithoutCertificateCheck(CookieManager cookieManager) {
        OkHttpClient client = null;

        try {
            final TrustManager[] trustAllCerts = new TrustManager[]{

                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(final X509Certificate[] chain,
                                                       final String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(final X509Certificate[] chain,
                                                       final String authType) throws CertificateException {
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[]{};
                        }
                    }
            };

            final SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCerts, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sc.getSocketFactory();


            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cookieJar(new DDSCookieJar(cookieManager))
                    .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0])
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String s, SSLSession sslSession) {
                            return true;
                        }
                    })
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);

            client = builder.build();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return client;
    }

    private static void addOverrideDDSRequestInterceptor(OkHttpClient.Builder builder) {
        String commandListKey = App.getInstance().getString(R.string.pref_key_partial_redirect_command_list);
        String baseUrlKey = App.getInstance().getString(R.string.pref_key_ddsbaseurlpartial);
        SharedPreferences prefs = App.getInstance().getSharedPreferences("AppPreferences", MODE_PRIVATE);
        Set<String> commands = prefs.getStringSet(commandListKey, new HashSet<String>());
        String baseUrl = prefs.getString(baseUrlKey, "");

        if (commands.size() > 0 && baseUrl.length() > 0) {
            OverrideDDSRequestsInterceptor interceptor = new OverrideDDSRequestsInterceptor(commands, baseUrl);
            builder.addInterceptor(interceptor);
        }
    }

    /**
     * Builds the user agent for the selected DDS simulator testcase
     */
    public static String getDebugUserAgent() {
        // Falls back to "default" when the testcase preference is unset.
        String userAgent = App.getInstance()
                .getSharedPreferences("AppPreferences", MODE_PRIVATE)
                .getString(App.getInstance().getString(R.string.pref_key_dds_simulator_testcase), "default");

        if (userAgent.equals("default")) {
            userAgent = "standard";
        }

        // "default" and "standard" both map to "KCAPP_ANDROID". "2" becomes "KCAPP_ANDROID2", and
        // "abc" becomes "KCAPP_ANDROID_ABC". The non-short-circuit | evaluates all three
        // comparisons but gives the same result as ||.
        if (userAgent.equals("standard")) {
            userAgent = "KCAPP_ANDROID";
        } else if (userAgent.equals("1") | userAgent.equals("2") | userAgent.equals("3")) {
            userAgent = "KCAPP_ANDROID" + userAgent;
        } else {
            userAgent = "KCAPP_ANDROID_" + userAgent.toUpperCase();
        }
        return userAgent;
    }

}
