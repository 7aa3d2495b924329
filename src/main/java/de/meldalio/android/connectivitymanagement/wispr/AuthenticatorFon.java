/*
 * Logs into a Fon-type WISPr hotspot and picks the request variant and the reply parser from the
 * network's SSID. wisprLogin passes straight to logIntoFon. logIntoFon unescapes the login URL and
 * sets its res query parameter to a value chosen by SSID. It then sends the request through
 * WisprApi.logIntoFon and parses the body with WisprParser into the chosen reply class. For an
 * SSID not listed, the URL is only unescaped and the reply is parsed as
 * WisprFonAuthenticationReplyHu.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprFonAuthenticationPollReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprFonAuthenticationReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprFonAuthenticationReplyHu;

import io.reactivex.Single;

import okhttp3.HttpUrl;

import timber.log.Timber;

class AuthenticatorFon extends WisprAuthenticator {

    private static final String FON_TELSTRA = "Telstra Air";
    private static final String FON_NETIA = "FON_NETIA_FREE_INTERNET";
    private static final String FON_TELEKOM = "Telekom Fon";
    private static final String FON_DT_TELEKOM = "Telekom_FON";
    private static final String FON_SOFTBANK = "Fon WiFi";
    private static final String FON_COSMOTE = "OTE WiFi Fon";
    private static final String FON_NETPLUS = "net+ Fon";

    private static final String TEST_FON_NETIA_773_D70 = "NETIA_NSOC-773D70";
    private static final String TEST_FON_TELSTRA = "NSOC_Telstra";
    private static final String TEST_FON_NETPLUS = "NSOC_NETPlus";
    private static final String TEST_FON_NETIA = "NSOC_Netia";
    private static final String TEST_FON_COSMOTE = "NSOC_COSMOTE_OTE";
    private static final String TEST_FON_SOFTBANK = "NSOC_Softbank";
    private static final String TEST_FON_TELEKOM_DT = "NSOC_Deutsche_DT";

    /**
     * The SSID alone decides the res value and the reply class in logIntoFon. It must be non-null,
     * because a switch on a null String throws NullPointerException.
     */
    private String ssid;

    AuthenticatorFon(HotspotCredentials hotspotCredentials, String loginUrl, WisprApi wisprApi, String ssid, WisprRepository repository) {
        super(hotspotCredentials, loginUrl, wisprApi, repository);
        this.ssid = ssid;
    }

    @Override
    protected Single<? extends AuthenticationReply> wisprLogin(String username, String password, String loginUrl) {
        Timber.tag("DevDebug").d("AuthenticatorFon - wisprLogin()");
        return logIntoFon(username, password, loginUrl);
    }


    private Single<AuthenticationReply> logIntoFon(String username, String password, String loginUrl) {
        AuthenticationReply reply;
        Single<AuthenticationReply> wisprAuthenticationReplySingle;
        // Default reply class, kept for any SSID the switch does not match.
        Class<? extends AuthenticationReply> cls = WisprFonAuthenticationReplyHu.class;
        Timber.tag("WISPR_LOGIN").d("fon login url 1: %s", loginUrl);
        // Ampersands in the login URL may arrive HTML-escaped. For example "a=1&amp;b=2" becomes
        // "a=1&b=2", so the query parameters parse separately.
        String convertedLoginUrl = loginUrl.replaceAll("&amp;", "&");
        Timber.tag("WISPR_LOGIN").d("fon login url 2: %s", convertedLoginUrl);
        // Stays null for an unmatched SSID, so the URL's own res parameter is left untouched.
        String res = null;
        switch (ssid) {
            case FON_TELSTRA:
            case TEST_FON_NETIA_773_D70:
            case FON_NETIA:
            case TEST_FON_NETIA:
            case TEST_FON_TELSTRA:
                cls = WisprFonAuthenticationReply.class;
                res = "login";
                break;
            case FON_NETPLUS:
            case TEST_FON_NETPLUS:
                cls = WisprFonAuthenticationReply.class;
                res = "login_sg";
                break;
            case FON_COSMOTE:
            case FON_DT_TELEKOM:
            case FON_SOFTBANK:
            case TEST_FON_COSMOTE:
            case TEST_FON_TELEKOM_DT:
            case TEST_FON_SOFTBANK:
                cls = WisprFonAuthenticationPollReply.class;
                res = "smartclient";
                break;
        }
        if (res != null) {
            convertedLoginUrl = replaceUriParameter(convertedLoginUrl, "res", res);
        }
        Timber.tag("WISPR_LOGIN").d("resClientUrl: %s", convertedLoginUrl);
        // Null here means HttpUrl could not parse the URL. In that case no request is sent and an
        // empty reply is returned instead.
        if (convertedLoginUrl != null) {
            // cls is reassigned in the switch, so the lambda needs this effectively-final copy.
            Class<? extends AuthenticationReply> finalCls = cls;
            // An exception thrown by parseResponse inside flatMap surfaces as an error of the
            // returned Single.
            wisprAuthenticationReplySingle = wisprApi.logIntoFon(convertedLoginUrl, username, password).flatMap(
                    wisprFonAuthenticationReplyResponse ->
                            Single.just(new WisprParser().parseResponse(wisprFonAuthenticationReplyResponse.body(), finalCls)));
        } else {
            reply = new WisprFonAuthenticationReply();
            wisprAuthenticationReplySingle = Single.just(reply);
        }
        return wisprAuthenticationReplySingle;
    }

    /**
     * Returns null when urlIn is null or is not a valid http/https URL. Otherwise it returns the
     * URL with every value of param replaced by newVal, or with param appended if it was absent.
     */
    private String replaceUriParameter(final String urlIn, final String param, final String newVal) {
        String result = null;
        if (urlIn != null) {
            final HttpUrl httpUrl = HttpUrl.parse(urlIn);
            if (httpUrl != null) {
                final HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                result = urlBuilder.setQueryParameter(param, newVal).build().toString();
            }
        }
        return result;
    }
}
