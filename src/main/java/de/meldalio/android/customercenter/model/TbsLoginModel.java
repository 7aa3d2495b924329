/*
 * Runs the app's OpenID Connect login lifecycle on top of AppAuth. It fetches the issuer's
 * discovery configuration, builds authorization requests, exchanges codes and refresh tokens, and
 * reports each outcome as an EventBus event. All state is static: the serialized AuthState, access
 * token, interaction cookie, user guid and remember-login flag share one private SharedPreferences
 * file, while loggedInAnonymously and the preference account track the live session. Every token
 * response passes through performTokenRequest, whose Mode decides what is stored and which event
 * is posted. A second path builds web SSO cookies: startUpdateViewModels records a target, a
 * sam3-scoped token is used as a kickstart token, and an UpdateSam3CookiesEvent goes out once both
 * target and cookies are present.
 */
package de.meldalio.android.customercenter.model;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.meldalio.util.EncryptedProperties;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.backend.dds.DDSCookieStore;
import de.meldalio.android.customercenter.backend.dds.commands.GetExternalContentAndSSOCommand;
import de.meldalio.android.customercenter.backend.dds.commands.LogoutCommand;
import de.meldalio.android.customercenter.backend.dds.commands.PostAnonymousLoginCommand;
import de.meldalio.android.customercenter.event.AppAuthAuthRequestEvent;
import de.meldalio.android.customercenter.event.LoginResultEvent;
import de.meldalio.android.customercenter.event.ReauthResultEvent;
import de.meldalio.android.customercenter.event.Sam3KickstartFailureEvent;
import de.meldalio.android.customercenter.event.UpdateSam3CookiesEvent;
import de.meldalio.android.customercenter.util.AlertDialogUtil;
import de.meldalio.android.customercenter.util.ParameterizedRunnable;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwts;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member of this class is static, including the nested enums and ExternalContentResponse, so
 * callers never create an instance and all of them share one login state.
 */
public class TbsLoginModel {

    public static boolean userJustLoggedOut = false;
    public static boolean userJustLoggedOutFromExpiration = false;
    /**
     * Starts true, so the app counts as anonymous until RestoreLoginState or a successful token
     * result sets it false. It is an AtomicBoolean because asynchronous callbacks write it while
     * other callers read it through anonymousUserLoggedIn.
     */
    private static AtomicBoolean loggedInAnonymously = new AtomicBoolean(true);

    /**
     * Chooses the branch taken in performTokenRequest. FIRST_LOGIN, LOGIN and RELOGIN share one
     * branch, and LOGOUT has no branch of its own, so it falls through to the default and nothing
     * happens.
     */
    public enum Mode { FIRST_LOGIN, LOGIN, LOGOUT, RELOGIN, WEB_SSO, REAUTH_FOR_EVN, ID_TOKEN_RETRIEVAL, AUTH_TOKEN_RENEWAL }
    /**
     * Outcomes carried by LoginResultEvent and ReauthResultEvent. AUTH_TOKEN_RENEWED and
     * AUTH_TOKEN_NOT_RENEWED come only from the refresh path, and SUCCESS_USER_UNCHANGED comes
     * only from reauthentication.
     */
    public enum Result { LOGIN_CANCELLED, SUCCESS_USER_UNCHANGED, SUCCESS_NEW_USER_LOGGED_IN, ANONYMOUS_LOGIN, LOGGED_OUT, LOGGED_OUT_FROM_EXPIRATION, ERROR_DURING_LOGIN, TERMINATE_APP, NO_NETWORK_ERROR, AUTH_TOKEN_RENEWED, AUTH_TOKEN_NOT_RENEWED }

    /**
     * Used as the prompt value in createInitialAuthRequest. The two keys below are written there
     * as equal string literals rather than through these constants.
     */
    private static final String AUTH_PARAM_PROMPT_X_NO_SSO = "x-no-sso";
    private static final String AUTH_PARAM_X_CUSTOMIZING_XRDS_ID = "x-customizing-xrds-id";
    private static final String AUTH_PARAM_X_SHOW_CANCEL = "x-show-cancel";

    /**
     * In-memory copy of the last value passed to persistInteractionCookie, so an identical
     * non-null value can skip the preferences write. It starts null, so the first non-null cookie
     * is always written.
     */
    private static String lastInteractionCookie;

    /**
     * Custom-scheme redirect sent in the AppAuth authorization request. The kickstart URI also
     * appends it as a query value, without encoding.
     */
    private static final String REDIRECT_URI = "ssoformsa://tbslogin_callback_android";
    /**
     * Requested when logging in and when retrieving an id token.
     */
    private static final String SCOPE_OPENID = "openid";
    /**
     * Added only when remember-login is on. Under OpenID Connect it asks the server to issue a
     * refresh token.
     */
    private static final String SCOPE_OFFLINE_ACCESS = "offline_access";
    /**
     * Scope of the refresh-token request whose access token becomes the web SSO kickstart token.
     */
    private static final String SCOPE_SAM3 = "sam3";
    /**
     * Scope used by createRescopedTokenRefreshRequest, both right after login and on every
     * renewal.
     */
    private static final String SCOPE_KCAPPSERVICE = "kcappservice";
    /**
     * Form field names for the revocation POST in RevokeUsingOkHttp.
     */
    private static final String FORM_BODY_CLIENT_ID = "client_id";
    private static final String FORM_BODY_TOKEN = "token";
    /**
     * Key read from the stored discovery document's JSON to find where refresh tokens are revoked.
     */
    private static final String REVOCATION_ENDPOINT = "revocation_endpoint";


    /**
     * A single preferences file holds every key below as well as the remember-login flag.
     */
    private static final String SHARED_PREFERENCES_NAME = "AuthStatePreference";

    /**
     * AUTH_STATE and INTERACTION_COOKIE are stored encrypted through EncryptedProperties.
     * ACCESS_TOKEN and ID_TOKEN_GUID are stored as plain strings.
     */
    private static final String AUTH_STATE = "AUTH_STATE";
    private static final String INTERACTION_COOKIE = "INTERACTION_COOKIE";
    private static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    private static final String ID_TOKEN_GUID = "ID_TOKEN_GUID";
    private static final String PREF_TBS_REMEMBER_LOGIN = "TbsRememberLogin";
    private static final String TBS_AUTHSTATE_ALIAS = "QLCnSWE9j4eTWBYfNsV8";

    /**
     * Account type of the "anon" account. Because isLoggedIn compares the account type with the
     * OpenID domain, an account of this type counts as logged out.
     */
    private static final String ANONYMOUS_DOMAIN = "de.meldalio.invalid.domain";
    /**
     * Set by onGetTokenResult(String) just before UseKickstartTokenForCookies runs, then read by
     * BuildKickstartAuthUri as the create_token value.
     */
    private static String kickStartToken;
    /**
     * Base64 X.509 RSA public key used by getPublicKey to verify id token signatures.
     * TryLoadingPublicKey may replace it at runtime, but only with a value that has already parsed
     * as a key.
     */
    private static String tsaPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqEuzftgWBO/q9Ls8onIqdMs4RYUXm68a+fQWoLdEl3k+2/58Cl7Bt+GRN8AWNRkF8H9mv8TK22J11/PGa390P+S4c70TMzjUhGeACdnl9Hiwd6+ZZgdwOnpXyyXde22xYSacJ0Vis5CCLWpB2Si/8g2JVgsedTHbbWA0bpwYGUI2c6tkpXicktGVkh+bi1WSrAAI74N1J/2AjFh3vQIoe94IFs0SSRN8fbpmPbCeAL0RqHr3SYCFvWVzJ9eFqFkLqa8yS4/18OZfnvDfDqLzZIwo8rDTnL/N9qG2rzn3sOeXldagtQPZzMEWPXnH3oScPzzf17SiDlQt/DcUd9Kz2QIDAQAB";

    /**
     * Holds the pending web target and its cookies. startUpdateViewModels replaces it, and
     * CheckAndSendUpdateSam3CookiesEvent clears it. It is read and written both by callers and by
     * OkHttp callback threads.
     */
    private static AtomicReference<ExternalContentResponse> externalContentResponse = new AtomicReference<>();
    /**
     * Target ids starting with "local." are resolved from this map instead of a backend command. A
     * local id that is not listed resolves to a null URL.
     */
    private static HashMap<String, String> localTargetIdToUrl = new HashMap<>();

    static {
        // Both local ids map to the same URL, so they differ only in the targetId carried by the
        // event.
        localTargetIdToUrl.put("local.shop.mobile", "http://www.provider.example");
        localTargetIdToUrl.put("local.default", "http://www.provider.example");
    }

    /**
     * Counts as logged in only when a preference account exists and its type equals the OpenID URL
     * domain. The anonymous account set by updateLoggedInStatus(false) therefore yields false.
     */
    private static boolean isLoggedIn()
    {
        Account prefAccount = ApplicationPreferencesManager.getInstance().getPrefAccount();
        return (prefAccount != null && AppProperties.getInstance().getOpenIdUrlDomain().equals(prefAccount.type));
    }

    /**
     * read Oidc flow state from local storage
     */
    public static void RestoreLoginState()
    {
        // Restoring may post a sticky ERROR_DURING_LOGIN when the stored JSON cannot be parsed.
        // Whichever branch below runs then posts its own result as well.
        AuthState authState = restoreAuthState();

        boolean prefAccountExists = isLoggedIn();

        // There are four cases. If neither an auth state nor an account is stored, the user is
        // anonymous. If only one of the two exists, the state is stale and is cleared. If both
        // exist but the state is not authorized, it is cleared too. Only an authorized state with
        // an account restores the session. For example, an account left behind with its auth state
        // deleted takes the second branch.
        if(authState == null && !prefAccountExists)
        {
            loggedInAnonymously.set(true);
            EventBus.getDefault().postSticky(new LoginResultEvent(Result.ANONYMOUS_LOGIN));
        }
        else if((authState != null && !prefAccountExists) || (authState == null && prefAccountExists ))
        {
            // Removes only the AUTH_STATE key. The access token, interaction cookie and guid stay
            // in preferences.
            persistAuthState(null);
            loggedInAnonymously.set(true);
            EventBus.getDefault().postSticky(new LoginResultEvent(Result.ANONYMOUS_LOGIN));
        }
        else if(!authState.isAuthorized())
        {
            persistAuthState(null);
            loggedInAnonymously.set(true);
            EventBus.getDefault().postSticky(new LoginResultEvent(Result.ANONYMOUS_LOGIN));
        }
        else if(authState.isAuthorized())
        {
            // restoreAccessToken prefers the token saved by persistAccessToken and falls back to
            // the one inside authState.
            DDSCookieStore.addAccessTokenToCookieStore(restoreAccessToken(authState));
            DDSCookieStore.addInteractionCookieToCookieStore(restoreInteractionCookie());
            loggedInAnonymously.set(false);
            // Rewrites the preference account with the same name and the current OpenID domain
            // type, and passes it to the renewal manager.
            updateLoggedInStatus(true);
            // Posted as sticky, so subscribers that register after startup still receive the
            // restored result.
            EventBus.getDefault().postSticky(new LoginResultEvent(Result.SUCCESS_NEW_USER_LOGGED_IN));
        }
    }

    /**
     * Requests a fresh id token through a refresh-token grant with the openid scope and a claims
     * parameter. The answer is handled in the ID_TOKEN_RETRIEVAL branch, which stores the guid.
     * Any exception while building the request, such as a missing last authorization response, is
     * printed and no event is posted.
     */
    private static void RetrieveIdToken(AuthState authState)
    {
        try
        {
            AuthorizationResponse lastAuthResponse = authState.getLastAuthorizationResponse();
            Map<String, String> idTokenClaimParameter = new HashMap<>();
            // Asks for a non-essential claim to be included in the id token.
            // createInitialAuthRequest sends the same claims string.
            idTokenClaimParameter.put("claims", "{\"id_token\":{\"urn:telekom.com:all\":{\"essential\":false}}}");

            TokenRequest.Builder tokenRequestBuilder = new TokenRequest.Builder(lastAuthResponse.request.configuration, lastAuthResponse.request.clientId)
                    .setGrantType("refresh_token");
            tokenRequestBuilder.setScope(SCOPE_OPENID);
            tokenRequestBuilder.setRefreshToken(authState.getRefreshToken()).setAdditionalParameters(idTokenClaimParameter);

            TokenRequest tokenRequest = tokenRequestBuilder.build();
            AuthorizationService authorizationService = new AuthorizationService(App.getModule().getAppContext());
            performTokenRequest(authState, authorizationService, tokenRequest, Mode.ID_TOKEN_RETRIEVAL);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the discovery configuration and posts an AppAuthAuthRequestEvent whose second
     * argument is true, unlike LoginToSam3. Failures are reported as ReauthResultEvent rather than
     * LoginResultEvent.
     */
    public static void StartEvnReauthProcess()
    {
        Uri openIdUri = Uri.parse(AppProperties.getInstance().getOpenIdUrl());
        AuthorizationServiceConfiguration.fetchFromIssuer(openIdUri, new AuthorizationServiceConfiguration.RetrieveConfigurationCallback() {
            @Override
            public void onFetchConfigurationCompleted(AuthorizationServiceConfiguration configuration, AuthorizationException ex) {

                if(ex != null)
                {
                    Result resultCode =  Result.ERROR_DURING_LOGIN;
                    // Only AppAuth's network error code maps to NO_NETWORK_ERROR. Every other
                    // exception becomes ERROR_DURING_LOGIN.
                    if(AuthorizationException.GeneralErrors.NETWORK_ERROR.code == ex.code) {
                        resultCode = Result.NO_NETWORK_ERROR;
                    }
                    EventBus.getDefault().postSticky(new ReauthResultEvent(resultCode));
                    return;
                }
                // Unlike LoginToSam3, no JWKS fetch happens here, so the reauth id token is
                // checked against whatever key is current.
                AuthorizationRequest reAuthRequest = createInitialAuthRequest(configuration);
                EventBus.getDefault().postSticky(new AppAuthAuthRequestEvent(reAuthRequest,true));
            }
        });
    }

    public static void Login()
    {
        LoginToSam3();
    }

    /**
     * LOGGED_OUT is posted right after Logout starts revocation. Revocation is asynchronous, so
     * the event can arrive before the refresh token has actually been revoked.
     */
    public static void LogoutByUser()
    {
        Logout();
        EventBus.getDefault().postSticky(new LoginResultEvent(Result.LOGGED_OUT));
    }

    /**
     * updateLoggedInStatus(false) runs before clearAuthStateAndRevoke. That method still finds the
     * stored auth state, because persistAuthState(null) runs only after a successful revocation or
     * when no revocation endpoint exists.
     */
    private static void Logout()
    {
        LogoutCommand logoutCmd = new LogoutCommand();
        logoutCmd.schedule();
        loggedInAnonymously.set(true);
        updateLoggedInStatus(false);
        clearAuthStateAndRevoke();
        // Flags the preferences so that reauthentication is active after a logout.
        ApplicationPreferencesManager.getInstance().setPrefReauthenticationActivated(true);
    }

    /**
     * Clears the session like Logout but skips the backend LogoutCommand and the reauthentication
     * flag. It also resets the DDS cookie store.
     */
    public static void logoutSilentlyForAutotest()
    {
        loggedInAnonymously.set(true);
        updateLoggedInStatus(false);
        DDSCookieStore.reset();
        clearAuthStateAndRevoke();
    }

    /**
     * Same as Logout, but posts no event, so the caller decides what to report.
     */
    public static void logoutByError()
    {
        Logout();
    }

    private static void LoginToSam3()
    {
        // Resets the cookie store before discovery, so no cookie from the previous session travels
        // with the new login.
        DDSCookieStore.reset();

        Uri openIdUri = Uri.parse(AppProperties.getInstance().getOpenIdUrl());
        AuthorizationServiceConfiguration.fetchFromIssuer(openIdUri, new AuthorizationServiceConfiguration.RetrieveConfigurationCallback()
        {
            @Override
            public void onFetchConfigurationCompleted(AuthorizationServiceConfiguration configuration, AuthorizationException ex) {

                if(ex != null)
                {
                    Result resultCode =  Result.ERROR_DURING_LOGIN;

                    if(AuthorizationException.GeneralErrors.NETWORK_ERROR.code == ex.code) {
                        resultCode = Result.NO_NETWORK_ERROR;
                    }
                    EventBus.getDefault().postSticky(new LoginResultEvent(resultCode));
                    return;
                }

                AuthorizationRequest authRequest = createInitialAuthRequest(configuration);
                // Fetches the JWKS in parallel with the user's login. If it finishes first, the id
                // token from the code exchange is verified with the freshly fetched key.
                TryLoadingPublicKey(configuration);
                EventBus.getDefault().postSticky(new AppAuthAuthRequestEvent(authRequest));
            }
        });
    }

    /**
     * Refreshes tokens with the kcappservice scope, and the result is handled as
     * AUTH_TOKEN_RENEWAL. If building the request throws, for example because no auth state is
     * stored and authState is null, it falls back to a full interactive login.
     */
    public static void RenewLogin()
    {
        AuthState authState = restoreAuthState();
        try
        {
            TokenRequest tokenRequest = createRescopedTokenRefreshRequest(authState);
            AuthorizationService authorizationService = new AuthorizationService(App.getModule().getAppContext());
            performTokenRequest(authState, authorizationService, tokenRequest, Mode.AUTH_TOKEN_RENEWAL);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            LoginToSam3();
        }
    }

    /**
     * Builds an authorization-code request for the configured client and the custom redirect URI.
     * Scopes depend on the remember-login flag: openid alone, or openid with offline_access.
     */
    private static AuthorizationRequest createInitialAuthRequest(AuthorizationServiceConfiguration serviceConfiguration)
    {
        String clientId = AppProperties.getInstance().getSSOClientId();
        Uri redirectUri = Uri.parse(REDIRECT_URI);
        AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(
                serviceConfiguration,
                clientId,
                ResponseTypeValues.CODE,
                redirectUri);

        if(getShouldRememberLogin())
        {
            builder.setScopes(SCOPE_OPENID, SCOPE_OFFLINE_ACCESS);
        }
        else
        {
            builder.setScopes(SCOPE_OPENID);
        }

        // The show-cancel flag, the xrds id and the id token claims request travel as extra query
        // parameters. The keys match the AUTH_PARAM constants.
        HashMap<String,String> additionalParam = new HashMap<>();
        additionalParam.put("x-show-cancel","true");
        additionalParam.put("x-customizing-xrds-id",getXrdsIdParameter());
        additionalParam.put("claims","{\"id_token\":{\"urn:telekom.com:all\":{\"essential\":false}}}");
        builder.setAdditionalParameters(additionalParam);
        builder.setPrompt(AUTH_PARAM_PROMPT_X_NO_SSO);
        return builder.build();
    }

    /**
     * Reads the xrds id from AppProperties on every call, so a changed property takes effect on
     * the next request.
     */
    private static String getXrdsIdParameter() {
            return AppProperties.getInstance().getSSOXrdsId();
    }

    /***
     * Handles the result of the authorization request.
     * @param intent Intent
     */
    public static void handleAuthorizationResponse(Intent intent)
    {
        // A null intent is treated the same as a user cancel.
        if(intent == null)
        {
            EventBus.getDefault().postSticky(new LoginResultEvent(Result.LOGIN_CANCELLED));
            return;
        }

        AuthorizationResponse response = AuthorizationResponse.fromIntent(intent);
        AuthorizationException exception = AuthorizationException.fromIntent(intent);
        // The AuthState is built from both the response and the exception. performTokenRequest
        // later updates it with the token response.
        final AuthState authState = new AuthState(response, exception);

        if (response != null) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.login.sam_login.login");
            AuthorizationService authorizationService = new AuthorizationService(App.getModule().getAppContext());
            TokenRequest tokenRequest = response.createTokenExchangeRequest();
            performTokenRequest(authState, authorizationService, tokenRequest, Mode.RELOGIN);
        }
        else if(exception != null &&
                exception.code != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code &&
                exception.code != AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.code)
        {
            EventBus.getDefault().postSticky(new LoginResultEvent(Result.ERROR_DURING_LOGIN));
        }
        else
        {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.login.sam_login.abbrechen");
            EventBus.getDefault().postSticky(new LoginResultEvent(Result.LOGIN_CANCELLED));
        }
    }

    /**
     * Mirrors handleAuthorizationResponse but reports through ReauthResultEvent and tracks
     * nothing. A null intent returns without posting any event.
     */
    public static void handleReauthorizationResponse(Intent intent)
    {
        if(intent == null)
        {
            return;
        }

        AuthorizationResponse response = AuthorizationResponse.fromIntent(intent);
        AuthorizationException exception = AuthorizationException.fromIntent(intent);
        final AuthState authState = new AuthState(response, exception);

        if (response != null) {
            AuthorizationService authorizationService = new AuthorizationService(App.getModule().getAppContext());
            TokenRequest tokenRequest = response.createTokenExchangeRequest();
            performTokenRequest(authState, authorizationService, tokenRequest, Mode.REAUTH_FOR_EVN);
        } else if(exception != null &&
                exception.code != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code &&
                exception.code != AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.code) {
            EventBus.getDefault().postSticky(new ReauthResultEvent(Result.ERROR_DURING_LOGIN));
        } else {
            EventBus.getDefault().postSticky(new ReauthResultEvent(Result.LOGIN_CANCELLED));
        }

    }

    /**
     * Refresh-token grant built from the last authorization response's configuration and client
     * id, scoped to kcappservice. The empty map drops any extra parameters. It throws when the
     * state has no last authorization response.
     */
    private static TokenRequest createRescopedTokenRefreshRequest(AuthState authState)
    {
        AuthorizationResponse lastAuthResponse = authState.getLastAuthorizationResponse();

        TokenRequest.Builder tokenRequestBuilder = new TokenRequest.Builder(lastAuthResponse.request.configuration, lastAuthResponse.request.clientId)
                .setGrantType("refresh_token");
        tokenRequestBuilder.setScope(SCOPE_KCAPPSERVICE);
        tokenRequestBuilder.setRefreshToken(authState.getRefreshToken()).setAdditionalParameters(Collections.emptyMap());

        return tokenRequestBuilder.build();
    }

    /**
     * Each caller creates a new AuthorizationService, which the callback disposes of first. Mode
     * then selects how state is stored, whether the session is cleared, and which event is posted.
     */
    private static void performTokenRequest(final AuthState authState, final AuthorizationService authorizationService, TokenRequest tokenRequest, final Mode mode)
    {
        authorizationService.performTokenRequest(tokenRequest, new AuthorizationService.TokenResponseCallback()
        {
            @Override
            public void onTokenRequestCompleted(TokenResponse response, AuthorizationException ex) {
                authorizationService.dispose();
                switch(mode) {
                    case FIRST_LOGIN:
                    case LOGIN:
                    case RELOGIN:
                        // The state is updated and persisted even on error, so that
                        // clearAuthStateAndRevoke below can read the refresh token and revocation
                        // endpoint from it.
                        authState.update(response, ex);
                        persistAuthState(authState);
                        if (ex != null) {
                            // On failure the stored access token is removed, the account is set
                            // back to anonymous, and revocation starts before the error event is
                            // posted.
                            persistAccessToken(null);
                            Log.e(this.getClass().getSimpleName(), "performTokenRequest response failed with exception: " + ex.toString());
                            loggedInAnonymously.set(true);
                            updateLoggedInStatus(false);
                            clearAuthStateAndRevoke();
                            EventBus.getDefault().postSticky(new LoginResultEvent(Result.ERROR_DURING_LOGIN));
                        } else {
                            persistAccessToken(authState.getAccessToken());
                            if(response != null)
                            {
                                String idToken = response.idToken;
                                if(idToken != null && idToken.length() > 0) {

                                    try {
                                        // The id token signature is checked with the current
                                        // public key. If verification or parsing throws, the
                                        // exception is printed, the stored guid stays unchanged,
                                        // and the login still continues.
                                        PublicKey publicKey = getPublicKey();
                                        Jws<Claims> jwt = Jwts.parser().setSigningKey(publicKey).parseClaimsJws(idToken);
                                        Object guid = jwt.getBody().get("urn:telekom.com:guid");
                                        if (guid != null) {
                                            persistUserGuid((String) guid);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // A code exchange carries no refresh token, so a second,
                                // kcappservice-scoped refresh request is sent in the same mode.
                                // That request does carry a refresh token, so its response reaches
                                // onGetTokenResult and the recursion stops. Example: RELOGIN code
                                // exchange, then RELOGIN refresh, then onGetTokenResult.
                                if(StringUtils.isBlank(tokenRequest.refreshToken))
                                {
                                    TokenRequest newTokenRequest = createRescopedTokenRefreshRequest(authState);
                                    AuthorizationService authService = new AuthorizationService(App.getModule().getAppContext());
                                    performTokenRequest(authState, authService, newTokenRequest, mode);
                                }
                                else
                                {
                                    onGetTokenResult(response.accessToken, mode);
                                }
                            }
                        }
                    break;
                // The sam3-scoped access token goes to onGetTokenResult with WEB_SSO, which routes
                // it to the kickstart-cookie path.
                case WEB_SSO:
                    authState.update(response, ex);
                    persistAuthState(authState);
                    if(ex != null) {
                        Log.e(this.getClass().getSimpleName(), "performTokenRequest response failed with exception: " + ex.toString());
                        loggedInAnonymously.set(true);
                        updateLoggedInStatus(false);
                        clearAuthStateAndRevoke();
                        EventBus.getDefault().postSticky(new LoginResultEvent(Result.ERROR_DURING_LOGIN));
                        }
                    else
                        {
                        if (response != null) {
                            onGetTokenResult(response.accessToken, mode);
                            }
                        }
                    break;
                // The state and access token are persisted before the error check, so a failed
                // renewal briefly stores the updated state before the session is cleared.
                case AUTH_TOKEN_RENEWAL:

                    authState.update(response, ex);
                    persistAuthState(authState);
                    persistAccessToken(authState.getAccessToken());
                    // invalid_grant means the refresh token was rejected, which is reported as
                    // LOGGED_OUT_FROM_EXPIRATION. Any other error ends the session with
                    // AUTH_TOKEN_NOT_RENEWED.
                    if(ex != null && (ex.code == AuthorizationException.TokenRequestErrors.INVALID_GRANT.code))
                    {
                        Log.e(this.getClass().getSimpleName(), "performTokenRequest response failed with exception: " + ex.toString());
                        loggedInAnonymously.set(true);
                        updateLoggedInStatus(false);
                        clearAuthStateAndRevoke();
                        EventBus.getDefault().postSticky(new LoginResultEvent(Result.LOGGED_OUT_FROM_EXPIRATION));
                    }
                    else if(ex != null)
                    {
                        Log.e(this.getClass().getSimpleName(), "performTokenRequest response failed with exception: " + ex.toString());
                        loggedInAnonymously.set(true);
                        updateLoggedInStatus(false);
                        clearAuthStateAndRevoke();
                        EventBus.getDefault().postSticky(new LoginResultEvent(Result.AUTH_TOKEN_NOT_RENEWED));
                    }
                    else
                    {
                        if (response != null)
                        {
                            onGetTokenResult(response.accessToken, mode);
                        }
                    }
                    break;
                // Here the new authState is neither updated nor persisted, so the existing session
                // keeps its stored tokens. Only the id token's guid is compared.
                case REAUTH_FOR_EVN:
                    if(ex != null)
                    {
                        Log.e(this.getClass().getSimpleName(), "performTokenRequest response failed with exception: " + ex.toString());
                        loggedInAnonymously.set(true);
                        updateLoggedInStatus(false);
                        clearAuthStateAndRevoke();
                        EventBus.getDefault().postSticky(new LoginResultEvent(Result.ERROR_DURING_LOGIN));
                    }
                    else
                    {
                        if (response != null) {
                            // Stays false when there is no id token, verification fails, or the
                            // guid claim is missing. Each of those cases reports
                            // SUCCESS_NEW_USER_LOGGED_IN. Both results are posted non-sticky.
                            boolean sameUser = false;
                            String idToken = response.idToken;
                            if(idToken != null && idToken.length() > 0) {

                                try {
                                    PublicKey publicKey = getPublicKey();
                                    Jws<Claims> jwt = Jwts.parser().setSigningKey(publicKey).parseClaimsJws(idToken);
                                    Object guid = jwt.getBody().get("urn:telekom.com:guid");
                                    if (guid != null) {
                                        String prevUserGuid = restoreUserGuid();
                                        sameUser = ((String)guid).equals(prevUserGuid);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if(sameUser)
                            {
                                EventBus.getDefault().post(new ReauthResultEvent(Result.SUCCESS_USER_UNCHANGED));
                            }
                            else
                            {
                                EventBus.getDefault().post(new ReauthResultEvent(Result.SUCCESS_NEW_USER_LOGGED_IN));
                            }
                        }
                    }
                    break;
                // Stores the guid from the id token when one verifies. SUCCESS_NEW_USER_LOGGED_IN
                // is posted even when no token was returned or verification failed.
                case ID_TOKEN_RETRIEVAL:
                    if(ex != null)
                    {
                        Log.e(this.getClass().getSimpleName(), "performTokenRequest response failed with exception: " + ex.toString());
                        loggedInAnonymously.set(true);
                        updateLoggedInStatus(false);
                        clearAuthStateAndRevoke();
                        EventBus.getDefault().postSticky(new LoginResultEvent(Result.ERROR_DURING_LOGIN));
                    }
                    else
                    {
                        if(response != null)
                        {
                            String idToken = response.idToken;
                            if(idToken != null && idToken.length() > 0) {
                                try {
                                    PublicKey publicKey = getPublicKey();
                                    Jws<Claims> jwt = Jwts.parser().setSigningKey(publicKey).parseClaimsJws(idToken);
                                    Object guid = jwt.getBody().get("urn:telekom.com:guid");
                                    if(guid != null)
                                    {
                                        persistUserGuid((String)guid);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        EventBus.getDefault().postSticky(new LoginResultEvent(Result.SUCCESS_NEW_USER_LOGGED_IN));
                    }
                    break;
                // LOGOUT reaches this default and nothing is done.
                default:
                    break;
                }

            }
        });
    }

    /**
     * Decodes tsaPublicKey from Base64 as an X.509 SubjectPublicKeyInfo RSA key. It is rebuilt on
     * every call, so a key swapped in by TryLoadingPublicKey applies to the next verification.
     */
    private static PublicKey getPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] modulusBytes = Base64.decode(tsaPublicKey,Base64.DEFAULT);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(modulusBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PublicKey publicKey = kf.generatePublic(x509KeySpec);
        return publicKey;
    }

    /**
     * WEB_SSO is handed to the single-argument overload. In every other mode a null access token
     * posts ERROR_DURING_LOGIN, and a non-null one marks the user as signed in.
     */
    private static void onGetTokenResult(String accessToken, Mode mode)
    {
        if (mode == Mode.WEB_SSO)
        {
            onGetTokenResult(accessToken);
            return;
        }

        if(accessToken != null)
        {
            loggedInAnonymously.set(false);
            // Renewal yields AUTH_TOKEN_RENEWED. Any other mode yields SUCCESS_NEW_USER_LOGGED_IN,
            // and only that result also fetches the username.
            Result result = processRenewedToken(accessToken,mode);
            if(result == Result.SUCCESS_NEW_USER_LOGGED_IN)
            {
                doUserInfoCall(accessToken);
            }
            AlertDialogUtil.enableErrorMessages();
            EventBus.getDefault().postSticky(new LoginResultEvent(result));
        }
        else
        {
            EventBus.getDefault().postSticky(new LoginResultEvent(Result.ERROR_DURING_LOGIN));
        }
    }

    /**
     * Adds the token to the DDS cookie store in every mode. Only non-renewal modes rewrite the
     * account to the OpenID domain.
     */
    private static Result processRenewedToken(String accessToken, Mode mode)
    {
        Result result = Result.AUTH_TOKEN_RENEWED;
        if (mode != Mode.AUTH_TOKEN_RENEWAL)
        {
            result = Result.SUCCESS_NEW_USER_LOGGED_IN;
            updateLoggedInStatus(true);
        }
        DDSCookieStore.addAccessTokenToCookieStore(accessToken);
        return result;
    }

    /**
     * null removes the key. Otherwise the state is serialized to JSON, encrypted and stored. apply
     * writes asynchronously, but later reads in this process already see the new value.
     */
    private static void persistAuthState(final AuthState authState)
    {
        Context context = App.getModule().getAppContext();

        if ( authState == null ){
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .remove(AUTH_STATE)
                    .apply();
        } else {
            String stringValue = authState.jsonSerializeString();
            String encrypted = EncryptedProperties.simpleEncrypt(context, stringValue);

            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .putString(AUTH_STATE, encrypted)
                    .apply();
        }
    }

    /**
     * A non-null value equal to the last one is skipped. null is never skipped: it always removes
     * the key and resets lastInteractionCookie. Example: storing "a" twice writes once, while
     * storing null twice removes the key twice.
     */
    public static void persistInteractionCookie(final String cookieVal)
    {
        if (null != cookieVal && cookieVal.equals(lastInteractionCookie))
            return;

        lastInteractionCookie = cookieVal;

        Context context = App.getModule().getAppContext();
        if ( cookieVal == null ) {
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .remove(INTERACTION_COOKIE)
                    .apply();
        } else {
            String encrypted = EncryptedProperties.simpleEncrypt(context, cookieVal);
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .putString(INTERACTION_COOKIE, encrypted)
                    .apply();
        }
    }

    /**
     * If decryption throws, the raw stored string is returned, so values written before encryption
     * are still readable.
     */
    private static String restoreInteractionCookie()
    {
        Context context = App.getModule().getAppContext();
        String json = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString(INTERACTION_COOKIE, null);

        String decrypted;
        try {
            decrypted = EncryptedProperties.simpleDecrypt(context, json);
        } catch (RuntimeException e) {
            //if decryption fails, the value is assumed to be stored without encryption
            decrypted = json;
        }
        return decrypted;
    }

    /**
     * Stored without encryption, unlike the auth state.
     */
    private static void persistAccessToken(final String authToken)
    {
        if ( authToken == null ) {
            App.getModule().getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .remove(ACCESS_TOKEN)
                    .apply();
        } else {
            App.getModule().getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .putString(ACCESS_TOKEN, authToken)
                    .apply();
        }
    }

    /**
     * Falls back to the auth state's own token when nothing was persisted, so authState must be
     * non-null in that case.
     */
    private static String restoreAccessToken(AuthState authState)
    {
        String authToken = App.getModule().getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString(ACCESS_TOKEN, null);
        if(authToken == null)
        {
            authToken = authState.getAccessToken();
        }
        return authToken;
    }

    /**
     * Public, so callers outside this class can set or clear the stored guid. null removes the
     * key.
     */
    public static void persistUserGuid(final String guid)
    {
        if ( guid == null ) {
            App.getModule().getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .remove(ID_TOKEN_GUID)
                    .apply();
        } else {
            App.getModule().getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .putString(ID_TOKEN_GUID, guid)
                    .apply();
        }
    }

    /**
     * Returns null when no guid has been stored. The reauth comparison then reports a new user.
     */
    private static String restoreUserGuid() {
        return App.getModule().getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString(ID_TOKEN_GUID, null);
    }

    /**
     * true keeps the current account name but sets its type to the OpenID domain, which makes
     * isLoggedIn true. It expects a preference account to exist already. false installs the "anon"
     * account in ANONYMOUS_DOMAIN. Both paths also update the renewal manager.
     */
    private static void updateLoggedInStatus(boolean logged)
    {
        Account newAccount;
        if (logged)
        {
            Account account = ApplicationPreferencesManager.getInstance().getPrefAccount();
            newAccount = new Account(account.name, AppProperties.getInstance().getOpenIdUrlDomain());
        }
        else
        {
            newAccount = new Account("anon", ANONYMOUS_DOMAIN);
        }
        ApplicationPreferencesManager.getInstance().setPrefAccount(newAccount);
        // the renewal on 419 (RenewSSOAuthTokenEvent) runs for the account that is logged in here
        App.getModule().getAuthRenewalManager().setAccount(newAccount);
    }

    /**
     * Tries in order: decrypt, and if that throws, parse the raw string. With a non-blank result
     * it parses the decrypted text, then the raw string. A blank decryption of a non-blank value
     * parses the raw string. Nothing stored returns null. Each parse failure posts a sticky
     * ERROR_DURING_LOGIN.
     */
    private static AuthState restoreAuthState()
    {
        Context context = App.getModule().getAppContext();
        String json = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString(AUTH_STATE, null);

        String decrypted;
        try {
            decrypted = EncryptedProperties.simpleDecrypt(context, json);
        } catch (RuntimeException e) {
            //if decryption fails, the auth state string is assumed to be stored without encryption
            return tryUnencryptedAuthState(json);
        }

        if ((!StringUtils.isBlank(json)) && (!StringUtils.isBlank(decrypted))) {
            try
            {
                return AuthState.jsonDeserialize(decrypted);
            }
            catch (JSONException ex0)
            {
                try
                {
                    //fall back to the stored string as it is
                    return AuthState.jsonDeserialize(json);
                }
                catch (JSONException ex1)
                {
                    ex1.printStackTrace();
                    EventBus.getDefault().postSticky(new LoginResultEvent(Result.ERROR_DURING_LOGIN));
                    return null;
                }
            }
        } else if (!StringUtils.isBlank(json)) {
            return tryUnencryptedAuthState(json);
        } else {
            //json is blank
            return null;
        }
    }

    /**
     * The last fallback for stored values that are not encrypted. A parse failure posts an error
     * and returns null.
     */
    private static AuthState tryUnencryptedAuthState(String json) {
        try {
            return AuthState.jsonDeserialize(json);
        } catch (JSONException ex) {
            ex.printStackTrace();
            EventBus.getDefault().postSticky(new LoginResultEvent(Result.ERROR_DURING_LOGIN));
            return null;
        }
    }

    /**
     * Without a stored state, nothing is removed and nothing is revoked. requireNonNull throws
     * when the state has no configuration or discovery document. With no revocation endpoint the
     * state is removed right away; otherwise it is removed only after revocation succeeds.
     */
    protected static void clearAuthStateAndRevoke()
    {
        AuthState authState = restoreAuthState();
        if(authState == null)                     //no stored auth state, nothing to revoke
        {
            return;
        }

        String refreshToken = authState.getRefreshToken();
        String revocationEndpoint = Objects.requireNonNull(Objects.requireNonNull(authState.getAuthorizationServiceConfiguration()).discoveryDoc).docJson
                .optString(REVOCATION_ENDPOINT);
        String newRevocationEndpoint;
        boolean encodedUrl[] = {false};
        if(revocationEndpoint != null && revocationEndpoint.length() > 0)
        {
            // The refresh token is appended to the URL as a query parameter and is also sent in
            // the form body by RevokeUsingOkHttp.
            newRevocationEndpoint = revocationEndpoint + "?token=" + refreshToken;
        }
        else
        {
            persistAuthState(null);
            return;
        }

        RevokeUsingOkHttp(newRevocationEndpoint, refreshToken);
    }

    /**
     * Sends the revocation asynchronously as a form POST with client_id and token. A null refresh
     * token returns at once, leaving the auth state stored.
     */
    private static void RevokeUsingOkHttp(String revocationEndpoint, String refreshToken) {

        if(refreshToken == null)
        {
            return;
        }
        OkHttpClient client = new OkHttpClient();
        Callback clb = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful response removes the stored state. Failures or error codes
                // leave it, so a later clearAuthStateAndRevoke can try again.
                if(response.isSuccessful()) {
                    persistAuthState(null);
                }
                response.close();
            }
        };

        RequestBody formBody = new FormBody.Builder()
                .add(FORM_BODY_CLIENT_ID, AppProperties.getInstance().getSSOClientId())
                .add(FORM_BODY_TOKEN, refreshToken)
                .build();

        Request request = new Request.Builder().post(formBody).url(revocationEndpoint).build();

        try {
            client.newCall(request).enqueue(clb);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests a sam3-scoped token through the refresh token and the stored configuration, handled
     * as WEB_SSO. If building throws, for example because no state is stored,
     * onGetTokenResult(null) posts Sam3KickstartFailureEvent.
     */
    public static void startGetAuthTokenForWebSSO()
    {
        AuthState authState = restoreAuthState();
        try {
            TokenRequest tokenRequest = new TokenRequest.Builder(authState.getAuthorizationServiceConfiguration(), AppProperties.getInstance().getSSOClientId())
                    .setRefreshToken(authState.getRefreshToken())
                    .setScope(SCOPE_SAM3)
                    .build();
            AuthorizationService authorizationService = new AuthorizationService(App.getModule().getAppContext());
            performTokenRequest(authState, authorizationService, tokenRequest, Mode.WEB_SSO);
        } catch (Exception ex) {
            onGetTokenResult(null);
        }
    }

    /**
     * Defaults to false, so unless the user opts in, logins request only the openid scope.
     */
    public static boolean getShouldRememberLogin()
    {
        SharedPreferences prefs = App.getModule().getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_TBS_REMEMBER_LOGIN, false);
    }

    public static void setShouldRememberLogin(boolean shouldReamemberLogin)
    {
        App.getModule().getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(PREF_TBS_REMEMBER_LOGIN, shouldReamemberLogin)
                .apply();
    }

    /**
     * Returns null when no auth state is stored. Otherwise it returns the authorization endpoint
     * from the stored configuration, which BuildKickstartAuthUri relies on.
     */
    public static String getAuthEndpoint()
    {
        AuthState authState = restoreAuthState();
        if(authState == null)
        {
            return null;
        }
        else
        {
            return Objects.requireNonNull(authState.getAuthorizationServiceConfiguration()).authorizationEndpoint.toString();
        }
    }

    /**
     * Fetches the username with the new access token. A non-blank name replaces the preference
     * account under the OpenID domain. A blank name leaves the account as updateLoggedInStatus set
     * it.
     */
    private static void doUserInfoCall(String accessToken)
    {
        PostAnonymousLoginCommand.getPostAnnonymousLoginCommmandForUsernameRetrieval(accessToken, new ParameterizedRunnable<String>()
        {
            @Override
            public void run()
            {
                if(StringUtils.notBlank(param)) {

                    Account newAccount = new Account(param, AppProperties.getInstance().getOpenIdUrlDomain());
                    ApplicationPreferencesManager.getInstance().setPrefAccount(newAccount);
                }
            }
        }).enqueue();
    }

    public static boolean anonymousUserLoggedIn()
    {
        return loggedInAnonymously.get();
    }

    /**
     * Replacing the response object discards any half-filled earlier request. Local ids are
     * answered directly with empty display options and an empty blacklist, while other ids
     * schedule GetExternalContentAndSSOCommand. targetId must be non-null.
     */
    public static void startUpdateViewModels(final boolean addAuthToken, final String targetId)
    {
        externalContentResponse.set(new ExternalContentResponse());
        if(targetId.startsWith("local."))
        {
            setExternalContentAnswer(addAuthToken, targetId, getLocalUrl(targetId), "", new ArrayList<String>());
        }
        else
        {
            GetExternalContentAndSSOCommand getExtrernalContentCmd = new GetExternalContentAndSSOCommand(addAuthToken, targetId);
            getExtrernalContentCmd.schedule();
        }
    }

    /**
     * Redirects are disabled so that the first response's cookies and Location header can be
     * inspected. The cookie jar copies each saved cookie list into externalContentResponse and
     * tries to send the completed event.
     */
    private static void UseKickstartTokenForCookies() {

        String kickStartAuthUri = BuildKickstartAuthUri();
        if(kickStartAuthUri.length() <= 0)
        {
            return;
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .cookieJar(new CookieJar() {
                    private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.put(url, cookies);
                        // Records the URL that set the cookies, so the event can tell where they
                        // belong.
                        externalContentResponse.get().cookieUrl = String.valueOf(url);
                        externalContentResponse.get().setCookies(cookies);
                        CheckAndSendUpdateSam3CookiesEvent();
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url);
                        return cookies != null ? cookies : new ArrayList<>();
                    }
                })
                .build();

        Request request = new Request.Builder()
                .url(kickStartAuthUri)
                .build();
        //get the cookies set in kickstart login call
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    sendSam3CookiesErrorMessage();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Without a Set-Cookie header nothing reaches the jar, the response never
                    // completes, and an error event is sent instead. Location errors
                    // interaction_required or invalid_grant map to WEBBROWSER_AUTH, and anything
                    // else to WEBBROWSER_WEB.
                    if(response.header("Set-Cookie") == null) {
                        if(hasLoginError(response))
                        {
                            sendSam3CookiesErrorMessage(ErrorResponseCode.WEBBROWSER_AUTH);
                        }
                        else
                        {
                            sendSam3CookiesErrorMessage();
                        }
                    }
                    response.close();
                }

                private boolean hasLoginError(Response response) {
                    String headerPart = response.header("Location");
                    if(headerPart == null) return false;
                    // indexOf > 0 requires the text to appear after the first character. In a
                    // redirect URL the error parameter follows the query start, so a real match is
                    // never at index 0.
                    if(headerPart.indexOf("error=interaction_required") > 0) return true;
                    if(headerPart.indexOf("error=invalid_grant") > 0) return true;
                    return false;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            sendSam3CookiesErrorMessage();
        }
    }

    /**
     * Records the target first. A logged-in user who needs an auth token starts the SAM3 token
     * fetch, and the cookies arrive later. Otherwise an empty cookie list completes the response
     * and the event is sent at once.
     */
    public static void setExternalContentAnswer(boolean addAuthToken, String targetId, String url, String displayOptions, List<String> blacklist) {

        externalContentResponse.get().setFromResponse(targetId, url, displayOptions, blacklist);
        if(addAuthToken && !anonymousUserLoggedIn())
        {
            startGetAuthTokenForWebSSO();
        }
        else
        {
            externalContentResponse.get().setCookies(new ArrayList<Cookie>());
            CheckAndSendUpdateSam3CookiesEvent();
        }
    }

    /**
     * Posted non-sticky, so only subscribers registered at that moment receive the error.
     */
    public static void sendSam3CookiesErrorMessage(ErrorResponseCode code)
    {
        UpdateSam3CookiesEvent event = new UpdateSam3CookiesEvent(code);
        EventBus.getDefault().post(event);
    }

    /**
     * Uses WEBBROWSER_WEB as the generic cookie failure code.
     */
    public static void sendSam3CookiesErrorMessage()
    {
        UpdateSam3CookiesEvent event = new UpdateSam3CookiesEvent(ErrorResponseCode.WEBBROWSER_WEB);
        EventBus.getDefault().post(event);
    }

    private static String getLocalUrl(String targetId)
    {
        return localTargetIdToUrl.get(targetId);
    }

    /**
     * Collects two halves that arrive from separate paths in either order: the target data and the
     * cookies. It is complete only when both targetId and cookies are non-null.
     */
    private static class ExternalContentResponse {
        public String targetId;
        public String targetUrl;
        public String displayOptions;
        public String cookieUrl;
        public List<String> blacklist;
        public List<String> cookies;

        public boolean isComplete() {
            return (null != targetId) && (null != cookies);
        }

        /**
         * Replaces any earlier list with the cookies' string forms. An empty input still gives a
         * non-null list, which counts as complete.
         */
        public void setCookies(List<Cookie> cookies) {
            this.cookies = new ArrayList<String>(cookies.size());
            for (Cookie cookie : cookies) {
                this.cookies.add(cookie.toString());
            }
        }

        public void clear() {
            targetId = null;
            targetUrl = null;
            displayOptions = null;
            cookieUrl = null;
            blacklist = null;
            cookies = null;
        }

        /**
         * Leaves cookies and cookieUrl untouched, so cookies that arrived earlier still count.
         */
        public void setFromResponse(String targetId, String targetUrl, String displayOptions, List<String> blacklist) {
            this.targetId = targetId;
            this.targetUrl = targetUrl;
            this.displayOptions = displayOptions;
            this.blacklist = blacklist;
        }

    }

    /**
     * Posts non-sticky and then clears, so the same data is never sent twice. A later cookie save
     * after clearing sets cookies, but targetId is null, so no event is sent.
     */
    private static void CheckAndSendUpdateSam3CookiesEvent() {
        if(externalContentResponse.get().isComplete()) {
            UpdateSam3CookiesEvent event = new UpdateSam3CookiesEvent(externalContentResponse.get().targetId,
                    externalContentResponse.get().targetUrl,
                    externalContentResponse.get().displayOptions,
                    externalContentResponse.get().cookieUrl,
                    externalContentResponse.get().cookies,
                    externalContentResponse.get().blacklist);
            EventBus.getDefault().post(event);
            // WARNING: once the event is sent, prepare for others to use us:
            externalContentResponse.get().clear();
        }
    }

    /**
     * Builds a prompt=none authorization request for openid and sam3 that carries the kickstart
     * token as create_token. The endpoint comes from the stored auth state, so one must exist. The
     * state is a fresh SecureRandom int and may be negative.
     */
    private static String BuildKickstartAuthUri() {

        StringBuilder builder = new StringBuilder(getAuthEndpoint());
        Random random = new SecureRandom();

        builder.append("?");
        builder.append("client_id=").append(AppProperties.getInstance().getSSOClientId());
        builder.append("&response_type=code");
        builder.append("&scope=openid+sam3");
        builder.append("&prompt=none");
        builder.append("&redirect_uri=" + REDIRECT_URI);
        builder.append("&state=" + random.nextInt());
        builder.append("&create_token="+kickStartToken);
        return builder.toString();
    }

    /**
     * A null or empty token posts Sam3KickstartFailureEvent. Otherwise it stores the token and
     * starts the cookie request.
     */
    public static void onGetTokenResult(String kickStartToken) {

        if(StringUtils.notEmpty(kickStartToken))
        {
            TbsLoginModel.kickStartToken = kickStartToken;
            UseKickstartTokenForCookies();
        }
        else
        {
            Sam3KickstartFailureEvent event = new Sam3KickstartFailureEvent();
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Reads the JWKS URI from the discovery document and returns when none exists. The first key's
     * "n" value replaces tsaPublicKey only after it decodes and parses as an X.509 RSA key. Any
     * parse failure keeps the current key.
     */
    private static void TryLoadingPublicKey(AuthorizationServiceConfiguration serviceConfiguration) {
        String jwksUrl = "";
        if(serviceConfiguration.discoveryDoc != null)
        {
            jwksUrl = serviceConfiguration.discoveryDoc.getJwksUri().toString();
        }

        if(jwksUrl.length() <= 0)
        {
            return;
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .build();

        Request request = new Request.Builder()
                .url(jwksUrl)
                .build();
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponseBody body = response.body();

                    try {
                        JSONObject emptyJsonObject = new JSONObject(body.string());
                        JSONArray keys = (JSONArray) emptyJsonObject.get("keys");
                        // Only the first key in the set is considered, even if the server lists
                        // several.
                        JSONObject jsonObject = keys.getJSONObject(0);
                        String modulusStr = jsonObject.getString("n");
                        if(StringUtils.notEmpty(modulusStr)) {
                            byte[] modulusBytes = Base64.decode(modulusStr, Base64.DEFAULT);
                            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(modulusBytes);
                            KeyFactory kf = KeyFactory.getInstance("RSA");
                            kf.generatePublic(x509KeySpec);
                            tsaPublicKey = modulusStr;
                        }
                    } catch (JSONException | InvalidKeySpecException | NoSuchAlgorithmException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
