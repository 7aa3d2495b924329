/*
 * Runs a hotspot login and turns the reply into an AuthenticationResult. A subclass supplies the
 * actual request in wisprLogin, and authenticate passes it the stored credentials and login URL,
 * then maps the reply. A reply code of 50 counts as success, and in that case the reply's log-off
 * URL is also stored in WisprRepository.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationReply;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationResult;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprAuthenticationErrorModel;

import io.reactivex.Single;

import timber.log.Timber;

abstract class WisprAuthenticator {
    static final int WISPR_LOGIN_SUCCESS_RESPONSE_CODE = 50;

    private String loginUrl;
    private HotspotCredentials credentials;

    private WisprRepository wisprRepository;
    protected WisprApi wisprApi;

    WisprAuthenticator(final HotspotCredentials hotspotCredentials, final String loginUrl,
                          final WisprApi wisprApi, final WisprRepository wisprRepository) {
        credentials = hotspotCredentials;
        this.loginUrl = loginUrl;
        this.wisprApi = wisprApi;
        this.wisprRepository = wisprRepository;
    }

    Single<AuthenticationResult> authenticate() {
        Timber.tag("DevDebug").d("authenticate()");
        // wisprLogin is invoked, and the credentials are read, as soon as authenticate is called;
        // only the mapping below waits for subscription.
        final Single<? extends AuthenticationReply> wisprLoginResultSingle =
                wisprLogin(credentials.getUsername(), credentials.getPassword(), loginUrl);

        return wisprLoginResultSingle.map(reply -> {
            final int authenticationStatus =
                    isLoginSuccessful(reply.getResponseCode()) ? AuthenticationResult.AuthenticationStatus.SUCCESS : AuthenticationResult.AuthenticationStatus.ERROR;

            // A fon response code of -1 means none was given, so the response code is used
            // instead: codes 100 and -1 give error code 100, while 100 and 201 give 201. The error
            // model is attached even on success.
            final int errorCode = reply.getFonResponseCode() == -1 ? reply.getResponseCode() : reply.getFonResponseCode();

            final String logOffUrl;
            // The save happens inside map, so it runs again on every subscription to the returned
            // Single; on error an empty log-off URL is returned and nothing is saved.
            if (authenticationStatus != AuthenticationResult.AuthenticationStatus.ERROR) {
                logOffUrl = reply.getLogoffUrl();
                wisprRepository.saveWisprLogOffUrl(logOffUrl);
            } else {
                logOffUrl = "";
            }

            return AuthenticationResult.newBuilder()
                    .withError(new WisprAuthenticationErrorModel(errorCode))
                    .withAuthenticationStatus(authenticationStatus)
                    .withLogOffUrl(logOffUrl).build();
        });
    }

    private boolean isLoginSuccessful(final int responseCode) {
        return responseCode == WISPR_LOGIN_SUCCESS_RESPONSE_CODE;
    }

    protected abstract Single<? extends AuthenticationReply> wisprLogin(String username,
                                                                        String password,
                                                                        String loginUrl);
}
