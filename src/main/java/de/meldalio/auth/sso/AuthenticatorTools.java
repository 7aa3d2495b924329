/*
 * Wraps a token server and the Android AccountManager for single sign-on. Token and revocation
 * calls build a list of form entries: the client id comes first, then grant type, scope and any
 * optional extras. executeRequest posts that list through getHttpConnectionResponse to an endpoint
 * taken from a discovery document, which loadConfig fetches once per instance and caches in
 * config. Responses are read as UTF-8 text and parsed into TokenResponse, while a server error
 * body becomes an AuthenticatorException carrying an ErrorResponse. The account helpers filter
 * accounts by a type prefix, keep the refresh token as the account password, and move accounts to
 * a newer type version.
 */
package de.meldalio.auth.sso;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import de.meldalio.auth.sso.lib.ErrorCode;
import de.meldalio.auth.sso.lib.SSOClientIdentifier;
import de.meldalio.auth.sso.util.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Each instance caches its own discovery config, so every new instance (such as the one
 * RevocationService creates) fetches the discovery document again.
 */
public class AuthenticatorTools
{
    /**
     * Timeouts are in milliseconds and apply to both GET and POST; a stalled connect or read fails
     * after five seconds with an IOException, which is reported as IO_ERROR.
     */
    public static final int CONNECT_TIMEOUT = 5000;

    public static final int READ_TIMEOUT = 5000;

    /**
     * Form field names for token and revocation requests; getQuery URL-encodes them together with
     * their values.
     */
    public static final String OAUTH_KEY_PASSWORD = "password";

    public static final String OAUTH_KEY_REFRESH_TOKEN = "refresh_token";

    public static final String OAUTH_KEY_GRANT_TYPE = "grant_type";

    public static final String OAUTH_KEY_CLIENT_ID = "client_id";

    public static final String OAUTH_KEY_USER_NAME = "username";

    public static final String OAUTH_KEY_SCOPE = "scope";

    public static final String OAUTH_KEY_TOKEN = "token";

    public static final String OAUTH_KEY_SID = "sid";

    public static final String OAUTH_KEY_PIN = "pin";

    /**
     * Bundle keys under which getUrls returns the two form URLs.
     */
    public static final String RECOVERY_URL = "recovery_url";

    public static final String REGISTER_MAIL_URL = "register_mail_url";

    /**
     * Grant type values. getToken sends the pin grant together with the pin and a refresh token.
     */
    public static final String OAUTH_GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    public static final String OAUTH_GRANT_TYPE_PASSWORD = "password";

    public static final String OAUTH_GRANT_TYPE_PIN = "urn:telekom:com:grant-type:pin";

    /**
     * Field names for an app-bound token. They are sent only when an SSOClientIdentifier is
     * passed, and the secret only when it is non-null.
     */
    public static final String OAUTH_KEY_APP_CLIENT_ID = "x_telekom.azp";

    public static final String OAUTH_KEY_APP_CLIENT_SECRET = "x_telekom.azp_secret";

    public static final String OAUTH_KEY_CLAIMS = "claims";

    public static final String OAUTH_CLAIMS_KEY_EMAIL = "urn:telekom.com:email";

    /**
     * Claims request marking the email claim in the id token as required. It is used in the first
     * step of the pin login, so the returned idToken carries the value that Userinfo reads.
     */
    public static final String OAUTH_CLAIMS_LOGIN = "{\"id_token\":{\"" + OAUTH_CLAIMS_KEY_EMAIL + "\":{\"required\":true}}}";

    private Context context;

    /**
     * Stays null until loadConfig first succeeds; a failed load leaves it null, so the next call
     * tries again.
     */
    private TbsConfig config;

    private String discoveryEndpoint;

    public AuthenticatorTools(Context context, String discoveryEndpoint)
    {
        this.context = context;
        // Falls back to the built-in discovery URL from resources when StringUtils.isEmpty reports
        // the argument as empty.
        this.discoveryEndpoint = StringUtils.isEmpty(discoveryEndpoint) ? getString(R.string.tbs_discovery_endpoint) : discoveryEndpoint;
    }

    /**
     * Fetches the discovery document with a GET only while config is null, so later calls reuse
     * it. A JSON failure, including a missing required key, is reported as INTERNAL_ERROR.
     */
    private void loadConfig() throws AuthenticatorException
    {
        if (config == null)
        {
            try
            {
                config = new TbsConfig(getHttpConnectionResponse(discoveryEndpoint, HTTP_METHOD.GET, null));
            }
            catch (JSONException exception)
            {
                throw new AuthenticatorException(ErrorCode.INTERNAL_ERROR, exception.getLocalizedMessage(), exception);
            }
        }
    }

    /**
     * Sends one request and returns the response body as a string. The network state is checked
     * first, so an offline device fails with NO_NETWORK before any connection is opened.
     */
    private String getHttpConnectionResponse(String endpoint, HTTP_METHOD method, List<Map.Entry> params) throws AuthenticatorException
    {
        checkOnlineStatus();

        try
        {
            InputStream istream;
            HttpURLConnection connection = null;

            switch (method)
            {
            case POST:
                connection = sendPost(endpoint, params);
                break;
            case GET:
                connection = sendGet(endpoint, params);
                break;
            }

            connection.connect();

            try
            {
                istream = connection.getInputStream();
            }
            catch (IOException exception)
            {
                // An HTTP error status makes getInputStream throw, so the error body is read
                // instead. With no body, the original IOException reaches the outer handler and
                // becomes IO_ERROR. With a body, it is parsed as an error reply and thrown; a body
                // that is not JSON becomes INTERNAL_ERROR.
                istream = connection.getErrorStream();
                if (istream == null)
                {
                    connection.disconnect();
                    throw exception;
                }
                try
                {
                    throw new AuthenticatorException(new ErrorResponse(readInputStream(istream)));
                }
                finally
                {
                    connection.disconnect();
                }
            }

            String responseAsString = readInputStream(istream);
            connection.disconnect();
            return responseAsString;
        }
        catch (IOException exception)
        {
            throw new AuthenticatorException(ErrorCode.IO_ERROR, "IO problem during token request", exception);
        }
        catch (JSONException exception)
        {
            throw new AuthenticatorException(ErrorCode.INTERNAL_ERROR, exception.getLocalizedMessage(), exception);
        }
    }

    /**
     * Writes the entries as a UTF-8 form body before getHttpConnectionResponse calls connect,
     * because the body must be sent before the response is read. An empty list writes nothing.
     */
    private HttpURLConnection sendPost(String url, List<Map.Entry> params) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setRequestMethod(HTTP_METHOD.POST.toString());
        connection.setDoInput(true);
        connection.setDoOutput(true);

        if (params.size() > 0)
        {
            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

            writer.write(getQuery(params));
            writer.flush();
            writer.close();
            os.close();
        }
        return connection;
    }

    /**
     * Appends the encoded entries as a query string; for example, endpoint E with the entry
     * scope=a b gives E?scope=a+b. A null or empty list leaves the URL unchanged.
     */
    private HttpURLConnection sendGet(String endpoint, List<Map.Entry> params) throws IOException
    {
        String url;

        if ((params != null) && (params.size() > 0))
        {
            url = endpoint + "?" + getQuery(params);
        }
        else
        {
            url = endpoint;
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setRequestMethod(HTTP_METHOD.GET.toString());
        connection.setDoInput(true);

        return connection;
    }

    /**
     * Reads the whole stream as UTF-8 line by line and joins the lines without separators, so line
     * breaks in the body are dropped. The reader is closed even if reading fails.
     */
    private String readInputStream(InputStream istream) throws IOException
    {
        BufferedReader bufferReader = new BufferedReader(new InputStreamReader(istream, "UTF-8"));

        StringBuilder builder = new StringBuilder();
        String line;

        try
        {
            while ((line = bufferReader.readLine()) != null)
            {
                builder.append(line);
            }
        }
        finally
        {
            bufferReader.close();
        }
        return builder.toString();
    }

    /**
     * From API 14 on, the proxy comes from the http.proxyHost and http.proxyPort system
     * properties, with the port defaulting to -1 when unset; before that it comes from the older
     * android.net.Proxy calls. A non-numeric port property throws NumberFormatException, and an
     * empty or null host returns null.
     */
    private Proxy getSystemProxy()
    {
        String proxyHost = null;
        int proxyPort = -1;

        boolean separateProxies = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

        if (separateProxies)
        {
            proxyHost = System.getProperty("http.proxyHost");
            String proxyPortString = System.getProperty("http.proxyPort");

            if (proxyPortString == null)
            {
                proxyPortString = "-1";
            }

            proxyPort = Integer.parseInt(proxyPortString);
        }
        else
        {
            proxyHost = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }

        if ((proxyHost != null) && (!proxyHost.equals("")))
        {
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
        }

        return null;
    }

    private String getString(int resourceId)
    {
        return context.getResources().getString(resourceId);
    }

    /**
     * The refresh token is stored as the account password. An account that already exists under
     * its type only gets a new password, and only when the response carries a refresh token, so a
     * response without one keeps the stored token. A new account is added with the token, possibly
     * null, and empty user data.
     */
    public void setAccountData(Account account, TokenResponse token)
    {
        AccountManager am = AccountManager.get(context);

        Account[] accounts = am.getAccountsByType(account.type);
        boolean exists = false;

        for (Account existingAccount : accounts)
        {
            if (existingAccount.equals(account))
            {
                exists = true;
                break;
            }
        }

        if (exists)
        {
            if (token.refreshToken != null)
            {
                am.setPassword(account, token.refreshToken);
            }
        }
        else
        {
            Bundle userdata = new Bundle();
            am.addAccountExplicitly(account, token.refreshToken, userdata);
        }
    }

    /**
     * Picks the desktop URLs on tablets (per the isTablet resource) and the mobile ones otherwise,
     * then appends sid to each. Any AuthenticatorException from loading the discovery document is
     * logged and turned into a null result, so callers must handle null.
     */
    public Bundle getUrls()
    {
        try
        {
            loadConfig();
            Bundle bundle = null;
            boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);

            String registerMailUrl;
            String recoveryUrl;
            String mailUrlWithoutSid;
            String recoveryUrlWithoutSid;

            if (isTablet)
            {
                mailUrlWithoutSid = config.registerMailUrl;
                recoveryUrlWithoutSid = config.recoveryUrl;
            }
            else
            {
                mailUrlWithoutSid = config.registerMailMobileUrl;
                recoveryUrlWithoutSid = config.recoveryMobileUrl;
            }

            registerMailUrl = appendSid(mailUrlWithoutSid);
            recoveryUrl = appendSid(recoveryUrlWithoutSid);

            bundle = new Bundle();
            bundle.putString(REGISTER_MAIL_URL, registerMailUrl);
            bundle.putString(RECOVERY_URL, recoveryUrl);
            return bundle;
        }
        catch (AuthenticatorException exception)
        {
            Log.d(this.getClass().getName(), getString(R.string.sso_error_ignored_load_form_urls), exception);
            return null;
        }
    }

    /**
     * Adds sid, with its value taken from resources, as a query parameter and keeps existing
     * parameters; for example, a URL ending in ?a=1 ends in ?a=1&sid=value afterwards.
     */
    private String appendSid(String urlToAppendSid)
    {
        Uri uri = Uri.parse(urlToAppendSid);
        return uri.buildUpon().appendQueryParameter(OAUTH_KEY_SID,
        getString(R.string.sso_sid_parameter)).build().toString();
    }

    /**
     * Every token and revocation request goes through here as a POST.
     */
    private String executeRequest(String endpoint, List<Map.Entry> params) throws AuthenticatorException
    {
        return getHttpConnectionResponse(endpoint, HTTP_METHOD.POST, params);
    }

    /**
     * Get a new refresh token for passed userName and password
     * @param userName userName
     * @param password password associated with userName
     * @param scope requested scope
     * @param appIdentifier Give appIdentifier to receive a application bound token. Pass null if not needed.
     * @param pin optional pin; if set, a login token is requested first and then exchanged with the pin
     * @param claims optional claims
     * @return Token response
     * @throws AuthenticatorException
     */
    public TokenResponse getRefreshToken(String userName, String password, String scope, SSOClientIdentifier appIdentifier, String pin, String claims) throws AuthenticatorException
    {
        // With a pin, login takes two steps. The first is a password grant that uses the login
        // scope, the email claims request and no app identifier, and sends the pin, username and
        // password. Its refresh token is then exchanged by getToken for the requested scope and
        // app identifier.
        if (!StringUtils.isEmpty(pin))
        {
            // get refreshtoken
            List<Map.Entry> params = getTokenRequestOptions(OAUTH_GRANT_TYPE_PASSWORD, getString(R.string.tbs_login_scope), null, OAUTH_CLAIMS_LOGIN);
            params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_PIN, pin));
            params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_USER_NAME, userName));
            params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_PASSWORD, password));
            TokenResponse tokenResponse = executeTokenRequest(params);

            // now get a accesstoken with pin
            TokenResponse accessToken = getToken(scope, tokenResponse.refreshToken, appIdentifier, null, null);
            // The exchange may return no refresh token, in which case the first step's token is
            // kept so the caller can store it. The id token is taken from the first step, because
            // only that request asked for the email claim.
            if(StringUtils.isEmpty(accessToken.refreshToken)) {
                accessToken.refreshToken = tokenResponse.refreshToken;
            }
            accessToken.idToken = tokenResponse.idToken;
            return accessToken;
        }
        else
        {
            // Without a pin, a single password grant is made using the caller's scope, app
            // identifier and claims.
            List<Map.Entry> params = getTokenRequestOptions(OAUTH_GRANT_TYPE_PASSWORD, scope, appIdentifier, claims);
            params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_USER_NAME, userName));
            params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_PASSWORD, password));
            return executeTokenRequest(params);
        }
    }

    /**
     * Request a token with the given refresh token, or with a pin if one is given
     * @return Token response
     * @throws AuthenticatorException
     */
    public TokenResponse getToken(String scope, String refreshToken, SSOClientIdentifier appIdentifier, String pin, String claims) throws AuthenticatorException
    {
        List<Map.Entry> params;
        // An empty pin means a plain refresh-token grant; otherwise the pin grant type is used and
        // the pin is sent with it. In both cases the refresh token is added last.
        if(StringUtils.isEmpty(pin))
        {
            params = getTokenRequestOptions(OAUTH_GRANT_TYPE_REFRESH_TOKEN, scope, appIdentifier, claims);
        }
        else
        {
            // pin login
            params = getTokenRequestOptions(OAUTH_GRANT_TYPE_PIN, scope, appIdentifier, claims);
            params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_PIN, pin));
        }
        params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_REFRESH_TOKEN, refreshToken));
        return executeTokenRequest(params);
    }

    /**
     * Loads the discovery document first so that tokenEndpoint is known. A body that is not JSON
     * is reported as INVALID_RESPONSE, while a JSON body without tokens still parses, with null
     * fields.
     */
    private TokenResponse executeTokenRequest(List<Map.Entry> params) throws AuthenticatorException
    {
        loadConfig();
        try
        {
            return new TokenResponse(executeRequest(config.tokenEndpoint, params));
        }
        catch (JSONException exception)
        {
            throw new AuthenticatorException(ErrorCode.INVALID_RESPONSE, "Malformed JSON response", exception);
        }
    }

    /**
     * Joins the entries as key=value pairs separated by &, with both sides URL-encoded in UTF-8;
     * for example, (client_id, c) and (scope, a b) give client_id=c&scope=a+b. A null key or value
     * throws NullPointerException.
     */
    private String getQuery(List<Map.Entry> params) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry pair : params)
        {
            if (first)
            {
                first = false;
            }
            else
            {
                result.append("&");
            }

            result.append(URLEncoder.encode(pair.getKey().toString(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue().toString(), "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Order of the entries: client_id, grant_type, scope, then the app client id and secret when
     * given, then claims when non-empty. A null grant type or blank scope is rejected before
     * anything is sent.
     */
    private List<Map.Entry> getTokenRequestOptions(String grantType, String scope, SSOClientIdentifier identifier, String claim)
    {
        if (grantType == null)
        {
            throw new IllegalArgumentException("Grant type must not be null.");
        }
        if ((scope == null) || (scope.trim().length() == 0))
        {
            throw new IllegalArgumentException("Scope must not be empty.");
        }

        List<Map.Entry> params = getBaseRequestOptions();
        params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_GRANT_TYPE, grantType));
        params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_SCOPE, scope));

        if (identifier != null)
        {
            params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_APP_CLIENT_ID, identifier.clientId));
            if(identifier.clientSecret != null)
            {
                params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_APP_CLIENT_SECRET, identifier.clientSecret));
            }
        }
        if(!StringUtils.isEmpty(claim))
        {
            params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_CLAIMS, claim));
        }
        return params;
    }

    /**
     * Every request list starts with the library's client_id from resources. The list is new and
     * mutable, so callers can append to it.
     */
    private List<Map.Entry> getBaseRequestOptions()
    {
        List<Map.Entry> params = new ArrayList<Map.Entry>();
        String clientId = getString(R.string.telekom_sso_client_id);
        params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_CLIENT_ID, clientId));
        return params;
    }

    /**
     * Keeps the device accounts that pass the type-prefix check, in AccountManager order. When
     * none match, the result is empty rather than null.
     */
    public Account[] getAccounts()
    {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();

        List<Account> telekomAccounts = new ArrayList<Account>();

        for (Account account : accounts)
        {
            if (isTelekomAccount(account))
            {
                telekomAccounts.add(account);
            }
        }

        return telekomAccounts.toArray(new Account[telekomAccounts.size()]);
    }

    /**
     * Returns the first matching account, or null when there is none.
     */
    public Account getFirstAccount()
    {
        if (getAccounts().length > 0)
        {
            return getAccounts()[0];
        }

        return null;
    }

    /**
     * The version is the part of the type after its last dot; for example, type x.y.3 gives 3,
     * while a non-numeric tail such as x.y.z gives 0.
     */
    private int getAccountVersion(String type)
    {
        String typeVersion = type.substring(type.lastIndexOf(".") + 1);
        int version = 0;

        if (typeVersion.matches("^\\d+$"))
        {
            version = Integer.parseInt(typeVersion);
        }

        return version;
    }

    /**
     * Version of the account type that this library creates.
     */
    private int getLibraryAccountVersion()
    {
        String type = getString(R.string.sso_account_type);
        return getAccountVersion(type);
    }

    /**
     * Migrate an account to the current library version
     *
     * @param account Account to migrate
     * @param accountName set new account name (set null or empty string to take the original account name)
     * @return Migrated account
     */
    @SuppressWarnings("deprecation")
    public Account upgrade(Account account, String accountName)
    {
        if (account == null)
        {
            throw new IllegalArgumentException("Account must not be null.");
        }

        if (!this.isTelekomAccount(account))
        {
            throw new IllegalArgumentException("Invalid account type.");
        }

        // An account is moved when its type version is older than the library's, or when a
        // non-empty name different from the current one is given. Otherwise the same object is
        // returned untouched.
        boolean versionHasChanged = getAccountVersion(account.type) < getLibraryAccountVersion();
        boolean titleHasChanged = !StringUtils.isEmpty(accountName) && !account.name.equals(accountName);

        if (versionHasChanged || titleHasChanged)
        {
            String newAccountName = titleHasChanged ? accountName : account.name;
            // The new account gets the current type and the old account's refresh token as its
            // password. The token is cleared on the old account, which is then removed, and the
            // change is broadcast.
            Account newAccount = new Account(newAccountName, getString(R.string.sso_account_type));
            AccountManager accountManager = AccountManager.get(context);
            String refreshToken = accountManager.getPassword(account);
            accountManager.setPassword(account, null);
            accountManager.addAccountExplicitly(newAccount, refreshToken, null);
            accountManager.removeAccount(account, null, null);

            broadcastAccountUpdate(account, newAccount);

            return newAccount;
        }

        return account;
    }

    /**
     * Sends the old and the new Account as Parcelable extras, so that receivers can replace an
     * account reference they hold.
     */
    private void broadcastAccountUpdate(Account oldAccount, Account newAccount)
    {
        Intent intent = new Intent("de.meldalio.auth.sso.UPDATE_ACCOUNT");
        intent.putExtra("de.meldalio.auth.sso.account", oldAccount);
        intent.putExtra("de.meldalio.sso.updatedAccount", newAccount);
        context.sendBroadcast(intent);
    }

    /**
     * Revoke the given token
     *
     * @param refreshToken Token
     */
    public void revoke(String refreshToken) throws AuthenticatorException
    {
        // Sends client_id and the token to the revocation endpoint. The response body is read but
        // discarded, and server errors still surface as AuthenticatorException.
        loadConfig();
        List<Map.Entry> params = getBaseRequestOptions();
        params.add(new java.util.AbstractMap.SimpleEntry<String, String>(OAUTH_KEY_TOKEN, refreshToken));
        executeRequest(config.revocationEndpoint, params);
    }

    /**
     * Throws NO_NETWORK when there is no active network or it is neither connected nor connecting.
     * A network that is still connecting passes this check.
     */
    public void checkOnlineStatus() throws AuthenticatorException
    {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        if ((info == null) || (!info.isConnectedOrConnecting()))
        {
            throw new AuthenticatorException(ErrorCode.NO_NETWORK, getString(R.string.sso_error_no_network), null);
        }
    }

    /**
     * Compares against every account on the device, of any type, using Account.equals.
     */
    public boolean accountExists(Account account)
    {
        Account[] accounts = AccountManager.get(context).getAccounts();
        boolean exists = false;

        for (Account existingAccount : accounts)
        {
            if (existingAccount.equals(account))
            {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * The prefix is the library's account type up to and including its last dot, so every version
     * of the type matches; for example, prefix a.b. matches both a.b.1 and a.b.2. A null account
     * gives false.
     */
    private boolean isTelekomAccount(Account account)
    {
        String accountTypePrefix = getString(R.string.sso_account_type);
        accountTypePrefix = accountTypePrefix.substring(0, accountTypePrefix.lastIndexOf(".") + 1);
        return (account != null) && account.type.startsWith(accountTypePrefix);
    }

    /**
     * Find an account by the given account name
     *
     * @param accountName Name of the account
     */
    public Account findAccountByName(String accountName)
    {
        // Searches only the accounts that pass the prefix check and returns the first one with an
        // equal name, or null. A null name never matches.
        Account[] accounts = getAccounts();

        for (Account account : accounts)
        {
            if (account.name.equals(accountName))
            {
                return account;
            }
        }

        return null;
    }


    /**
     * Finds the account that replaced the given one after upgrade, by name. Returns null for an
     * account outside the type prefix or when no account has that name.
     */
    public Account findUpgradedAccount(Account account)
    {
        if (isTelekomAccount(account))
        {
            return findAccountByName(account.name);
        }

        return null;
    }

    /**
     * toString returns the plain method name that setRequestMethod expects.
     */
    public enum HTTP_METHOD
    {
        GET("GET"),
        POST("POST");

        private String value;

        HTTP_METHOD(String value)
        {
            this.value = value;
        }

        @Override
        public String toString()
        {
            return this.value;
        }
    }
}
