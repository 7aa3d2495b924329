/*
 * Logs into a TYPE_TELEKOM hotspot with a single WISPr login request and parses the reply body
 * into a WisprHotspotAuthenticationReply.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import de.meldalio.android.connectivitymanagement.Configurations;

import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprHotspotAuthenticationReply;

import io.reactivex.Single;

import timber.log.Timber;

class AuthenticatorHotspot extends WisprAuthenticator {

    AuthenticatorHotspot(HotspotCredentials hotspotCredentials, String loginUrl, WisprApi wisprApi, WisprRepository repository) {
        super(hotspotCredentials, loginUrl, wisprApi, repository);
    }

    @Override
    protected Single<WisprHotspotAuthenticationReply> wisprLogin(String username, String password, String loginUrl) {
        Timber.tag("DevDebug").d("AuthenticatorHotspot - wisprLogin()");
        // The last three arguments are fixed, and the last one is the same IS_ONLINE_URL that
        // BaseWisprClient probes. A parse failure inside map becomes an error of the returned
        // Single.
        return wisprApi.logIntoHotspot(loginUrl, username, password, "Enforced", "0", Configurations.IS_ONLINE_URL)
                .map(wisprHotspotAuthenticationReplyResponse ->
                        new WisprParser().parseResponse(wisprHotspotAuthenticationReplyResponse.body(),
                                WisprHotspotAuthenticationReply.class));
    }
}
