/*
 * Logs a device into a WISPr captive portal and logs it off again; subclasses supply the OkHttp
 * client. logIn first probes IS_ONLINE_URL, and if the portal intercepts the probe,
 * WisprServiceDiscovery parses the WISPr redirect from that response. The login URL is then
 * checked against the SSID, and authenticatorSelector picks an authenticator by hotspot type.
 * Every result is reported to ConnectivityManager for the Wi-Fi networks, and failed attempts are
 * retried. logOff calls the log-off URL stored in WisprRepository and then clears it.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import de.meldalio.android.connectivitymanagement.Configurations;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.TextUtils;

import de.meldalio.android.connectivitymanagement.common.DTSocketFactory;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.common.StringConverterFactory;
import de.meldalio.android.connectivitymanagement.exceptions.WisprParsingException;
import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.models.HotspotType;
import de.meldalio.android.connectivitymanagement.utils.PermissionChecker;
import de.meldalio.android.connectivitymanagement.utils.Preconditions;
import de.meldalio.android.connectivitymanagement.utils.VersionCheck;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationResult;
import de.meldalio.android.connectivitymanagement.wispr.model.Hotspot;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprAuthenticationErrorModel;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprRedirect;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

abstract class BaseWisprClient {

    static final int CONNECTION_TIMEOUT = 60000;

    private final ConnectivityManager connectivityManager;
    final DTSocketFactory socketFactory;

    /**
     * Source of the log-off URL read by logOff. It is also handed to every authenticator this
     * class creates.
     */
    private final WisprRepository repository;


    BaseWisprClient(Context context) {
        connectivityManager = RxConnectivityManager.getConnectivityManager(context);
        this.repository = new WisprRepository(context);
        this.socketFactory = new DTSocketFactory(connectivityManager, new PermissionChecker(context));
    }

    Single<AuthenticationResult> logIn(Hotspot hotSpot, HotspotCredentials hotspotCredentials) {
        Preconditions.checkNotNull(hotSpot, "hotSpot == null");
        Preconditions.checkNotNull(hotspotCredentials, "hotspotCredentials == null");
        Timber.tag("WisprFlow").d("Hotspot: %s", hotSpot);
        Timber.tag("WisprFlow").d("HotspotCredentials: %s", hotspotCredentials);

        // Created once per logIn call and shared by all resubscriptions from retryWhen, so it
        // counts failures across attempts.
        final AtomicInteger errorCounter = new AtomicInteger(0);

        // Redirects are followed for every type except TYPE_TELEKOM.
        return createBaseHttpClient(hotSpot.getType() != HotspotType.TYPE_TELEKOM)
                .flatMap(httpClient -> {
                    Timber.tag("DevDebug").d("httpClient follow redirects - %b", httpClient.followRedirects());
                    // Returns ALREADY_ONLINE without logging in. isOnline blocks, and the whole chain is
                    // subscribed on Schedulers.io().
                    if (isOnline(httpClient)) {
                        return Single.just(AuthenticationResult.newBuilder().withAuthenticationStatus(AuthenticationResult.AuthenticationStatus.ALREADY_ONLINE).build());
                    }
                    return new WisprServiceDiscovery(httpClient).discover()
                            .flatMap(
                                    redirect -> {
                                        String loginUrl = redirect.getLoginUrl();
                                        // A login URL rejected for this SSID gives status ERROR
                                        // with error WISPR_UNKNOWN_ERROR. This is a success value, so it is not
                                        // retried.
                                        if (HotspotHelper.isValidLoginUrl(hotSpot.getSsid(), loginUrl)) {
                                            return authenticatorSelector(hotspotCredentials, loginUrl, httpClient, hotSpot.getSsid(),
                                                    hotSpot.getType()).authenticate();
                                        } else {
                                            Timber.tag("WisprFlow").d("Invalid login url: %s", loginUrl);
                                            return Single.just(
                                                    AuthenticationResult.newBuilder().withAuthenticationStatus(AuthenticationResult.AuthenticationStatus.ERROR)
                                                            .withError(new WisprAuthenticationErrorModel(WisprAuthenticationErrorModel.WISPR_UNKNOWN_ERROR)).build());
                                        }
                                    }
                            );
                })
                .doOnSuccess(authenticationResult -> reportWifiConnectivity(authenticationResult.getAuthenticationStatus() == AuthenticationResult.AuthenticationStatus.SUCCESS
                        || authenticationResult.getAuthenticationStatus() == AuthenticationResult.AuthenticationStatus.ALREADY_ONLINE))
                .retryWhen(throwableFlowable -> throwableFlowable.takeWhile(throwable -> {
                            errorCounter.incrementAndGet();
                            Timber.tag("WisprFlow").i(throwable, "Wispr retry count: %d, with message: %s", errorCounter.get(), throwable.getMessage());
                            return errorCounter.get() < 3 &&
                                    !(throwable instanceof WisprParsingException);
                        }
                ).delay(2L, TimeUnit.SECONDS))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Blocks the calling thread until the probe answers. Only HTTP 204 counts as online; any other
     * code, such as a portal's 302 or 200 page, means the device is still captive.
     */
    boolean isOnline(OkHttpClient httpClient) {
        int result = createWisprApi(httpClient).checkOnline(Configurations.IS_ONLINE_URL).blockingGet().code();
        return result == HttpsURLConnection.HTTP_NO_CONTENT;
    }

    @SuppressWarnings("AndroidLintAndroidLintNewApi")
    private void reportWifiConnectivity(boolean isOk) {
        if (VersionCheck.isAtLeastAndroidMarshmallow()) {
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    connectivityManager.reportNetworkConnectivity(network, isOk);
                }
            }
        }
    }

    /**
     * TYPE_TELEKOM selects hotspot, TYPE_INFLIGHT selects inflight, and every other type selects Fon.
     */
    private WisprAuthenticator authenticatorSelector(HotspotCredentials hotspotCredentials, String loginUrl, OkHttpClient httpClient,
                                                     String ssid,
                                                     int type) {
        switch (type) {
            case HotspotType.TYPE_TELEKOM:
                return new AuthenticatorHotspot(hotspotCredentials, loginUrl, createWisprApi(httpClient), repository);
            case HotspotType.TYPE_INFLIGHT:
                // inflight registration is detected by its redirect response, so redirects must not be followed
                OkHttpClient oldClient = httpClient;
                httpClient = oldClient.newBuilder().followRedirects(false).followSslRedirects(false).build();
                return new AuthenticatorInflight(hotspotCredentials, loginUrl, createWisprApi(httpClient), repository);
            default:
                // Only Fon uses the SSID, to tune its request. It gets the client unchanged, so
                // redirects follow whatever createBaseHttpClient set.
                return new AuthenticatorFon(hotspotCredentials, loginUrl, createWisprApi(httpClient), ssid, repository);
        }
    }

    /**
     * Emits false without any request when no log-off URL is stored. Otherwise it emits whether
     * the response was 2xx.
     */
    public Single<Boolean> logOff() {
        String logOffUrl = repository.getWisprLogOffUrl();
        Timber.tag("WisprFlow").d("Logging off: %s", logOffUrl);
        if (TextUtils.isEmpty(logOffUrl)) {
            return Single.just(false);
        }
        return createBaseHttpClient(true)
                .flatMap(okHttpClient -> {
                    // Short 3-second connect and read timeouts keep logging off from waiting long
                    // on an unreachable portal.
                    OkHttpClient logOffClient = okHttpClient.newBuilder()
                            .connectTimeout(3, TimeUnit.SECONDS)
                            .readTimeout(3, TimeUnit.SECONDS)
                            .build();
                    return createWisprApi(logOffClient)
                            .logOff(logOffUrl);
                })
                .map(wisprLogOffReply -> {
                    Timber.tag("WisprFlow").d("LogOffResponse %s", wisprLogOffReply.message());
                    return wisprLogOffReply.isSuccessful();
                })
                .doFinally(() -> repository.saveWisprLogOffUrl(""));
    }

    abstract Single<OkHttpClient> createBaseHttpClient(boolean followRedirect);

    /**
     * Finds the portal's WISPr redirect by probing IS_ONLINE_URL with the client given to logIn
     * and parsing the XML the portal returns.
     */
    private class WisprServiceDiscovery {

        private static final int MESSAGE_TYPE_PROXY = 110;

        private final OkHttpClient httpClient;

        WisprServiceDiscovery(OkHttpClient httpClient) {
            this.httpClient = httpClient;
        }

        Single<WisprRedirect> discover() {

            return executeCall()
                    .flatMap(
                            wisprRedirectResponse -> {
                                String wisprRedirectString = null;
                                // With redirects followed, the WISPr XML sits in the 2xx body of
                                // the page reached. Without them, a 302 reply carries it in
                                // errorBody, because Retrofit puts non-2xx bodies there.
                                if (httpClient.followRedirects() && wisprRedirectResponse.isSuccessful()) {
                                    wisprRedirectString = wisprRedirectResponse.body();
                                } else if (wisprRedirectResponse.code() == HttpsURLConnection.HTTP_MOVED_TEMP) {
                                    ResponseBody errorBody = wisprRedirectResponse.errorBody();
                                    Timber.tag("WisprFlow").d("discover: errorBody = %s", errorBody);
                                    if (errorBody != null) {
                                        wisprRedirectString = errorBody.string();
                                    }
                                }
                                // Covers every other case, for example a 200 on a client that does
                                // not follow redirects. It fails with WisprParsingException, which
                                // logIn does not retry.
                                if (TextUtils.isEmpty(wisprRedirectString)) {
                                    throw new WisprParsingException("Empty response");
                                }
                                return Single.just(
                                        new WisprParser().parseResponse(wisprRedirectString, WisprRedirect.class));
                            })
                    .flatMap(
                            this::followProxy
                    );
        }

        private Single<Response<String>> executeCall() {
            return createWisprApi(httpClient).checkOnline(Configurations.IS_ONLINE_URL);
        }

        private Single<WisprRedirect> followProxy(WisprRedirect redirect) {
            if (redirect.getMessageType() == MESSAGE_TYPE_PROXY) {
                return Single.just(redirect);
            } else {
                return Single.just(redirect);
            }
        }

    }

    /**
     * The String converter lets each response body be read as raw text for WisprParser. The
     * RxJava2 adapter turns calls into Single values.
     */
    private Retrofit createBaseRetrofit() {
        return new Retrofit.Builder()
                .baseUrl("http://localhost")
                .addConverterFactory(new StringConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * A new Retrofit instance per call, with the given client as call factory, so that client's
     * redirect and timeout settings apply to every request.
     */
    private WisprApi createWisprApi(Call.Factory okHttpClient) {
        return createBaseRetrofit().newBuilder()
                .callFactory(okHttpClient)
                .build().create(WisprApi.class);
    }
}
