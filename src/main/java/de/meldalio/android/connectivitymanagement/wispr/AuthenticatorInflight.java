/*
 * Logs into an in-flight hotspot in three steps on the io scheduler: a registration request, a
 * WISPr login, then polling of the login results URL. Registration counts as done only on an HTTP
 * 302 reply. For that reason BaseWisprClient builds this authenticator on a client that does not
 * follow redirects. The login reply supplies the polling URL. Polling repeats, waiting the delay
 * each poll reply gives, until response code 50 arrives or MAX_INFLIGHT_POLLING_RETRIES polls have
 * been made.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import android.text.TextUtils;

import de.meldalio.android.connectivitymanagement.exceptions.WisprParsingException;
import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprInflightAuthenticationPollReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprInflightAuthenticationReply;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import timber.log.Timber;

class AuthenticatorInflight extends WisprAuthenticator {

    /**
     * Caps the total number of polls. Trace with 5: each poll lowers the count, to 4, 3, 2, 1 and
     * 0. At 0 the recursion stops, so at most five polls are made.
     */
    private static final int MAX_INFLIGHT_POLLING_RETRIES = 5;
    private static final String INFLIGHT_TMOBILE_URL = "http://inflight-portal.example";

    AuthenticatorInflight(HotspotCredentials hotspotCredentials, String loginUrl, WisprApi wisprApi, WisprRepository repository) {
        super(hotspotCredentials, loginUrl, wisprApi, repository);
    }

    @Override
    protected Single<? extends AuthenticationReply> wisprLogin(String username, String password, String loginUrl) {
        Timber.tag("WisprFlow").d("AuthenticatorInflight - wisprLogin()");
        return registerAndLoginIntoInflight(username, password, loginUrl);
    }


    private Single<? extends AuthenticationReply> registerAndLoginIntoInflight(String username, String password, String loginUrl) {
        Timber.tag("WisprFlow").d("registerAndLoginIntoInflight() - login inflight url: %s", loginUrl);
        // Any status other than 302 skips the login and continues with an empty
        // WisprInflightAuthenticationReply, so polling still runs.
        return wisprApi.doInflightRegistration(INFLIGHT_TMOBILE_URL)
                .map(registerReply -> registerReply.code() == HttpsURLConnection.HTTP_MOVED_TEMP)
                .flatMap((Function<Boolean, Single<WisprInflightAuthenticationReply>>) aBoolean ->
                        aBoolean ? loginIntoInflight(username, password, loginUrl)
                                : Single.just(new WisprInflightAuthenticationReply()))
                .flatMap((Function<WisprInflightAuthenticationReply, SingleSource<? extends WisprInflightAuthenticationPollReply>>)
                        wisprInflightAuthenticationReply -> {
                            Timber.tag("WisprFlow").i("Inflight authentication replay %s", wisprInflightAuthenticationReply);
                            // The first poll waits 1 second. first() returns a default poll reply
                            // if the polling Observable completes without emitting.
                            return inflightPollingResponse(wisprApi, wisprInflightAuthenticationReply.getLoginResultsURL(), 1,
                                    MAX_INFLIGHT_POLLING_RETRIES).first(new WisprInflightAuthenticationPollReply());
                        }
                )
                .subscribeOn(Schedulers.io());
    }

    private Single<WisprInflightAuthenticationReply> loginIntoInflight(String username, String password, String loginUrl) {
        Timber.tag("WisprFlow").d("loginIntoInflight() loginUrl = %s ", loginUrl);
        // A null loginUrl gives an empty reply without a request. Parse failures are also turned
        // into an empty reply, so here they never fail the Single, unlike the other
        // authenticators.
        return loginUrl != null ? wisprApi.logIntoInflight(loginUrl, username, password).flatMap(
                wisprInflightAuthenticationReplyResponse -> {
                    WisprInflightAuthenticationReply reply;

                    try {
                        reply = new WisprParser().parseResponse(wisprInflightAuthenticationReplyResponse.body(),
                                WisprInflightAuthenticationReply.class);
                    } catch (WisprParsingException e) {
                        Timber.tag("WisprFlow").i("Parsing exception: %s", e.getMessage());
                        reply = new WisprInflightAuthenticationReply();
                    }
                    return Single.just(reply);
                }
        ) : Single.just(new WisprInflightAuthenticationReply());
    }

    private Observable<WisprInflightAuthenticationPollReply> inflightPollingResponse(final WisprApi wisprApi, final String url,
                                                                                     final int delay, final int maxRetryCount) {
        Timber.tag("WisprFlow").d("inflightPollingResponse() pollingUrl = %s", url);
        // delay postpones each emitted response by the given number of seconds, so the wait
        // happens after the request rather than before it. When url is empty, the body is not
        // parsed and a default poll reply is used.
        return wisprApi.poll(url).delay(delay, TimeUnit.SECONDS)
                .flatMap(wisprInflightAuthenticationPollReplyResponse ->
                        !TextUtils.isEmpty(url) ? Observable.just(new WisprParser().parseResponse(
                                wisprInflightAuthenticationPollReplyResponse.body(), WisprInflightAuthenticationPollReply.class))
                                : Observable.just(new WisprInflightAuthenticationPollReply())
                ).flatMap(wisprInflightAuthenticationPollReply -> {
                    Timber.tag("WisprFlow").i("Inflight polling response: %s", wisprInflightAuthenticationPollReply);
                    int newMaxRetryCount = maxRetryCount - 1;
                    // Recursion carries the reply's own delay and the lowered retry count into the
                    // next poll. The last reply seen is what gets emitted.
                    return wisprInflightAuthenticationPollReply.getResponseCode() != 50 && newMaxRetryCount > 0 ?
                            inflightPollingResponse(wisprApi, url, wisprInflightAuthenticationPollReply.getDelay(), newMaxRetryCount) :
                            Observable.just(wisprInflightAuthenticationPollReply);
                });
    }
}
