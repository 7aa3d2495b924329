/*
 * Drives a password login form from a retained fragment with no UI of its own, and talks to the
 * host activity only through SSOLoginFormCallbacks. It holds the form state (username, password,
 * countdown, error, busy) and saves it through onSaveInstanceState. That state comes back through
 * setOptions and is replayed to the UI in onActivityCreated. startLogin runs an SSORequest for a
 * refresh token, and loginSuccess then builds or upgrades the Account and stores the token on it.
 * It then either reports that response at once or chains a second SSORequest for a token with the
 * configured scope, client identifier, pin and claims. Failures reach requestError, which maps
 * error codes to messages and can start a login countdown. currentRequest keeps a second login
 * from starting while one is running.
 */
package de.meldalio.auth.sso.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;

import de.meldalio.auth.sso.AuthenticatorException;
import de.meldalio.auth.sso.AuthenticatorTools;
import de.meldalio.auth.sso.R;
import de.meldalio.auth.sso.TokenResponse;
import de.meldalio.auth.sso.Userinfo;
import de.meldalio.auth.sso.lib.SSOClientIdentifier;

/**
 * Headless fragment which performs the login requests of a login form.
 */
public class AuthenticatorLoginFormHelperFragment extends Fragment {

    /**
     * The activity hosting this fragment must implement this callbacks interface
     */
    public interface SSOLoginFormCallbacks {

        /**
         * Token request successful
         *
         * @param account
         * @param tokenResponse
         */
        public void onTokenReceived(Account account, TokenResponse tokenResponse, boolean tokenType_is_idToken_not_accessToken);

        /**
         * Simple callback to set the password field
         *
         * @param password
         */
        public void onSetPassword(String password);

        /**
         * Simple callback to set the user name field
         *
         * @param username
         */
        public void onSetUsername(String username);

        /**
         * Simple callback to enable or disable the "login" button
         *
         * @param allowed
         */
        public void onSetLoginAllowed(boolean allowed);

        /**
         * Simple callback to inform the UI that the "tarpit" time has reached zero and login is allowed again
         */
        public void onFinishTarpitTime();

        /**
         * Simple callback to inform the UI about the remaining "tarpit" time
         *
         * @param seconds
         */
        public void onSetTarpitTime(long seconds);

        /**
         * Simple callback to inform the UI to show an error message
         *
         * @param messageId
         */
        public void onSetErrorMessage(int messageId);

        /**
         * Simple callback to inform the UI to initiate/stop the use login request spinner/progress bar
         *
         * @param busy
         */
        public void onSetBusy(boolean busy);

        /**
         * Simple callback to inform the UI to change contents of the REAUTH notification layout
         *
         * @param reAuth
         */
        public void onSetReAuth(boolean reAuth);

        /**
         * Invoked when the URL requested by loadUrl has been loaded
         *
         * @param url
         */
        public void onUrlLoaded(String url);
    }

    /**
     * Host activity, cast in onAttach; until then it is null, so most UI notifications check it
     * first.
     */
    private SSOLoginFormCallbacks callbacks = null;

    /**
     * Non-null only while a countdown runs; onFinish resets it to null and onDestroy cancels it.
     */
    private CountDownTimer tarpitTimer = null;

    // the request currently running, if any
    private SSORequest currentRequest = null;

    /**
     * Application context rather than the activity, so it stays valid while this retained instance
     * outlives activity recreation.
     */
    private Context context = null;

    /**
     * When set, its name replaces the username in onAttach, and loginSuccess upgrades it instead
     * of creating a new Account.
     */
    private Account account = null;
    private String username = null;
    private String password = null;
    /**
     * Chooses whether loginSuccess reports the refresh-token response directly (true) or chains a
     * second, scoped token request (false).
     */
    private boolean addAccount = false;
    private boolean reAuth = false;
    private boolean tokenType_is_idToken_not_accessToken = false;

    /**
     * Whole seconds left on the countdown, updated on every tick so it can be saved and the timer
     * restarted after recreation.
     */
    private long tarpitRemaining = 0L;
    private int errorMessageId = 0;

    /**
     * Built in onAttach from discoveryEndpoint, so an endpoint only takes effect if setOptions
     * supplied it before attachment.
     */
    private AuthenticatorTools authenticatorTools = null;

    private String scope = null;
    private SSOClientIdentifier clientIdentifier = null;
    private String pin  = null;
    private String claims = null;

    /**
     * Both setOptions and onSaveInstanceState use these keys; the other keys are literal strings
     * that must match exactly in both methods.
     */
    private static final String KEY_TARPIT_REMAINING = "de.meldalio.auth.sso.tarpitRemaining";
    private static final String KEY_ERROR_MESSAGE_ID = "de.meldalio.auth.sso.errorMessageId";
    private static final String KEY_BUSY             = "de.meldalio.auth.sso.busy";

    private boolean busy = false;


    /**
     * Alternative discovery endpoint
     */
    private String discoveryEndpoint = null;



    // ---------------------------- APP LifeCycle related Methods ---------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so running AsyncTasks and the timer keep
        // writing into the same fields, while onAttach rebinds callbacks to the new activity.
        setRetainInstance(true);
        if (savedInstanceState != null) {
            // Saved state uses the same keys as the option arguments, so one reader serves both.
            setOptions(savedInstanceState);
        }
    }

    /**
     * Reads the options of this fragment from the given bundle.
     *
     * @param arguments
     */
    public void setOptions(Bundle arguments) {
        // A missing key yields false, null or 0; the tarpit, error and busy entries pass their
        // defaults explicitly.
        this.addAccount = arguments.getBoolean("de.meldalio.sso.addAccount");
        this.account = arguments.getParcelable("de.meldalio.auth.sso.account");
        this.tarpitRemaining = arguments.getLong(KEY_TARPIT_REMAINING, 0);
        this.errorMessageId = arguments.getInt(KEY_ERROR_MESSAGE_ID, 0);
        this.username = arguments.getString("de.meldalio.sso.username");
        this.password = arguments.getString("de.meldalio.sso.password");
        this.scope = arguments.getString("de.meldalio.auth.sso.scope");
        this.pin = arguments.getString("de.meldalio.auth.sso.pin");
        this.claims = arguments.getString("de.meldalio.auth.sso.claims");
        this.busy = arguments.getBoolean(KEY_BUSY, false);
        this.reAuth = arguments.getBoolean("de.meldalio.auth.sso.reAuth", false);
        this.discoveryEndpoint = arguments.getString("de.meldalio.sso.discoveryEndpoint");

        // whether an id_token is requested instead of an access token
        this.tokenType_is_idToken_not_accessToken = arguments.getBoolean("de.meldalio.auth.sso.idToken");

        // Only when a client id is present is an identifier built; otherwise the field keeps its
        // previous value, and the secret may be null.
        if (arguments.containsKey("de.meldalio.auth.sso.clientId")) {
            this.clientIdentifier = new SSOClientIdentifier(
                    arguments.getString("de.meldalio.auth.sso.clientId"),
                    arguments.getString("de.meldalio.auth.sso.clientSecret"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each value written here must be read back in setOptions under an identical key; note
        // that addAccount, username, password and discoveryEndpoint use the "de.meldalio.sso."
        // prefix while the others use "de.meldalio.auth.sso.".
        outState.putParcelable("de.meldalio.auth.sso.account", this.account);
        outState.putString("de.meldalio.sso.username", this.username);
        outState.putString("de.meldalio.sso.password", this.password);
        outState.putBoolean("de.meldalio.sso.addAccount", this.addAccount);
        outState.putInt(KEY_ERROR_MESSAGE_ID, this.errorMessageId);
        outState.putLong(KEY_TARPIT_REMAINING, this.tarpitRemaining);
        outState.putString("de.meldalio.auth.sso.scope", this.scope);
        outState.putString("de.meldalio.auth.sso.pin", this.pin);
        outState.putString("de.meldalio.auth.sso.claims", this.claims);
        outState.putBoolean(KEY_BUSY, this.busy);
        outState.putBoolean("de.meldalio.auth.sso.reAuth", this.reAuth);
        outState.putString("de.meldalio.sso.discoveryEndpoint",this.discoveryEndpoint);
        outState.putBoolean("de.meldalio.auth.sso.idToken", this.tokenType_is_idToken_not_accessToken);

        // Client keys are written only when an identifier exists, which matches the containsKey
        // check in setOptions.
        if (this.clientIdentifier != null) {
            outState.putString("de.meldalio.auth.sso.clientId", clientIdentifier.clientId);
            outState.putString("de.meldalio.auth.sso.clientSecret", clientIdentifier.clientSecret);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.context = activity.getApplicationContext();

        this.authenticatorTools = new AuthenticatorTools(this.context, this.discoveryEndpoint);

        // Throws ClassCastException if the host activity does not implement SSOLoginFormCallbacks.
        this.callbacks = (SSOLoginFormCallbacks) activity;

        if (this.account != null) {
            this.username = this.account.name;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (this.callbacks != null) {
            // Replays the stored state so a recreated activity shows the same form; the login
            // button state is sent first.
            checkLoginAllowed();

            this.callbacks.onSetUsername(this.username);
            this.callbacks.onSetPassword(this.password);
            this.callbacks.onSetTarpitTime(this.tarpitRemaining);
            this.callbacks.onSetErrorMessage(this.errorMessageId);
            this.callbacks.onSetBusy(this.busy);
            this.callbacks.onSetReAuth(this.reAuth);
        }

        // A saved countdown with no running timer (for example, restored from a bundle) is
        // restarted from the remaining seconds; a timer still running in the retained instance is
        // left alone.
        if (this.tarpitRemaining > 0 && this.tarpitTimer == null) {
            startTarpitTimer(this.tarpitRemaining);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops tick callbacks from reaching a host that is going away.
        if (this.tarpitTimer != null) {
            this.tarpitTimer.cancel();
            this.tarpitTimer = null;
        }
        super.onDestroy();
    }

    private void checkLoginAllowed() {
        if (this.callbacks != null) {
            this.callbacks.onSetLoginAllowed(isLoginAllowed());
        }
    }

    public boolean isLoginAllowed() {
        // Both fields must be non-empty; whitespace-only values count as filled.
        return !StringUtils.isEmpty(this.username) && !StringUtils.isEmpty(this.password);
    }


    // ---------------------------- Token Request related Methods ---------------------------------

    public void startLogin() {
        // Calls are ignored while a request is in flight; SSORequest clears this field in
        // onPostExecute before dispatching the result.
        if (this.currentRequest != null) {
            return;
        }

        // If login is not allowed, nothing happens and no error is shown.
        if (isLoginAllowed()) {
            setBusy(true);


            // This first request uses the login scope resource and a fixed claims request; the
            // configured scope, client identifier, pin and claims are used only by the chained
            // request in loginSuccess.
            this.currentRequest = new SSORequest() {
                @Override
                protected TokenResponse doRequest() throws AuthenticatorException {
                    // request an id_token which contains the user's email
                    return authenticatorTools.getRefreshToken(username, password,getString(R.string.tbs_login_scope), null, null, "{\"id_token\":{\"urn:telekom.com:email\":{\"required\":true}}}");
                }

                @Override
                protected void success(TokenResponse token) {
                    loginSuccess(token);
                }
            };
            this.currentRequest.execute();
        }
    }

    /**
     * Get the Email of the User aka. "Username"
     *
     * @param refreshToken
     */
    private void loginSuccess(TokenResponse refreshToken) {
        String email = null;

        Userinfo userInfo = refreshToken.getUserinfo(this.context);

        if (userInfo != null && !StringUtils.isEmpty(userInfo.email)) {
            email = userInfo.email;
        } else {
            email = this.username.trim().toLowerCase();
        }

        // upgrade returns the Account to use from now on, which replaces the stored one.
        if (this.account != null) {
            // change type of old user/account
            this.account = this.authenticatorTools.upgrade(account, email);
        } else {
            this.account = new Account(email, getString(R.string.sso_account_type));
        }

        // The refresh-token response is stored on the account before any result is reported.
        this.authenticatorTools.setAccountData(this.account, refreshToken);

        AccountManager.get(this.context);
        // For addAccount the refresh-token response is the final result; otherwise the refresh
        // token is exchanged for a token with the configured parameters.
        if (this.addAccount) {
            this.callbacks.onTokenReceived(this.account, refreshToken, this.tokenType_is_idToken_not_accessToken);
        } else {
            currentRequest = new SSORequest() {
                @Override
                protected TokenResponse doRequest() throws AuthenticatorException {
                    return authenticatorTools.getToken(
                            AuthenticatorLoginFormHelperFragment.this.scope,
                            refreshToken.refreshToken,
                            AuthenticatorLoginFormHelperFragment.this.clientIdentifier,
                            AuthenticatorLoginFormHelperFragment.this.pin,
                            AuthenticatorLoginFormHelperFragment.this.claims);
                }

                @Override
                protected void success(TokenResponse token) {
                    // The second token is also stored on the same account before it is reported to
                    // the host.
                    authenticatorTools.setAccountData(AuthenticatorLoginFormHelperFragment.this.account, token);
                    tokenRequestSuccess(token);
                }
            };
            currentRequest.execute();
        }
    }

    private void tokenRequestSuccess(TokenResponse token) {
        // Runs on the main thread from onPostExecute and calls the host without a null check.
        this.callbacks.onTokenReceived(this.account, token,this.tokenType_is_idToken_not_accessToken);
    }

    /**
     * Reached from SSORequest.onPostExecute when doRequest returned null, with the exception it
     * caught.
     */
    protected void requestError(AuthenticatorException e) {
        setBusy(false);

        // Invalid grant may carry a countdown; network and IO failures share one message; every
        // other code gets the general fallback.
        switch (e.getErrorResponse().getErrorCode()) {
            case INVALID_GRANT:
                handleInvalidGrantWithTarpit(e.getMessage());
                break;
            case NO_NETWORK:
            case IO_ERROR:
                setError(R.string.sso_error_no_network);
                break;
            default:
                setError(R.string.sso_error_general_fallback);
                break;
        }
    }

    /**
     * Kept in a field so the spinner state survives save and restore.
     */
    private void setBusy(boolean busy) {
        this.busy = busy;
        if (this.callbacks != null) {
            this.callbacks.onSetBusy(busy);
        }
    }

    private void setError(int messageId) {
        this.errorMessageId = messageId;
        if (this.callbacks != null) {
            this.callbacks.onSetErrorMessage(messageId);
        }
    }

    // -------------------------------- server side limit -----------------------------------------

    private void handleInvalidGrantWithTarpit(String message) {
        // The number of parts decides the case. Java's split drops trailing empty parts, so "a;b;"
        // gives 2 parts and counts as locked, while "a;b;30" gives 3 parts and a 30-second
        // countdown.
        String[] parts = message.split(";");

        switch (parts.length) {
            case 1:
            case 2:
                // user got blocked
                setError(R.string.sso_error_account_locked);
                break;
            case 3:
                // Set first, then replaced with the fallback message if the third part is not a
                // number.
                setError(R.string.sso_error_invalid_grant);

                Long tarpitTime = null;
                try {
                    // trim lets a value such as " 30" parse.
                    tarpitTime = Long.valueOf(parts[2].trim());
                } catch (NumberFormatException e) {
                    // show general error message, because of a unsuccessful password match,
                    // but with unsuccessfully extracted tarpit time
                    setError(R.string.sso_error_general_fallback);
                }
                if (tarpitTime != null) {
                    startTarpitTimer(tarpitTime);
                }
                break;
            default:
                setError(R.string.sso_error_general_fallback);
                break;
        }
    }

    private void startTarpitTimer(long seconds) {

        // A new countdown replaces any running one instead of running beside it.
        if (this.tarpitTimer != null) {
            this.tarpitTimer.cancel();
        }
        // Runs for seconds × 1000 ms and ticks every second; tick values are floored, e.g. 29500
        // ms left reports 29.
        this.tarpitTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AuthenticatorLoginFormHelperFragment.this.tarpitRemaining = millisUntilFinished / 1000;
                if (AuthenticatorLoginFormHelperFragment.this.callbacks != null) {
                    AuthenticatorLoginFormHelperFragment.this.callbacks.onSetTarpitTime(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                // Zeroed so saved state does not restart a countdown that has finished.
                AuthenticatorLoginFormHelperFragment.this.tarpitRemaining = 0L;
                if (AuthenticatorLoginFormHelperFragment.this.callbacks != null) {
                    AuthenticatorLoginFormHelperFragment.this.callbacks.onSetTarpitTime(0);
                    AuthenticatorLoginFormHelperFragment.this.callbacks.onFinishTarpitTime();
                }
                // Clearing the reference lets onActivityCreated or a later invalid grant start a
                // fresh timer.
                AuthenticatorLoginFormHelperFragment.this.tarpitTimer = null;
            }
        };
        this.tarpitTimer.start();
    }

    // ---------------------------- TBS Login Form Helper -----------------------------------------

    /**
     * Load the URL stored under the given key in the URLs provided by the authenticator tools.
     *
     * @param configurationKey
     */
    public void loadUrl(final String configurationKey) {
        // The URL lookup runs in the background and the result is handled on the main thread in
        // onPostExecute.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                Bundle discoveryCache = AuthenticatorLoginFormHelperFragment.this.authenticatorTools.getUrls();
                String url = null;
                if (discoveryCache != null) {
                    url = discoveryCache.getString(configurationKey);
                }
                return url;
            }

            @Override
            protected void onPostExecute(String url) {
                // A missing URL map or a missing key both show the general error.
                if (url == null) {
                    setError(R.string.sso_error_general_fallback);
                } else {
                    AuthenticatorLoginFormHelperFragment.this.callbacks.onUrlLoaded(url);
                }
                // Busy is cleared on both paths.
                setBusy(false);
            }

        }.execute();
    }

    /**
     * Each change to a field re-evaluates whether the login button is enabled.
     */
    public void setUsername(String username) {
        this.username = username;
        checkLoginAllowed();
    }

    public void setPassword(String password) {
        this.password = password;
        checkLoginAllowed();
    }

    // ---------------------------- Helper Classes ------------------------------------------------

    /**
     * Base class for all SSO requests
     * Failed requests are passed to requestError
     */
    private abstract class SSORequest extends AsyncTask<Void, Void, TokenResponse> {

        /**
         * Set only when doRequest throws; onPostExecute passes it to requestError when no token
         * came back.
         */
        private AuthenticatorException error = null;

        @Override
        protected TokenResponse doInBackground(Void... uris) {
            TokenResponse token = null;

            try {
                token = doRequest();
            } catch (AuthenticatorException e) {
                this.error = e;
            }
            return token;
        }

        @Override
        protected void onPostExecute(TokenResponse token) {
            // Cleared before dispatch so success can assign the chained request and startLogin
            // accepts new calls.
            AuthenticatorLoginFormHelperFragment.this.currentRequest = null;
            // A null token is treated as failure whatever the reason.
            if (token == null) {
                requestError(this.error);
            } else {
                success(token);
            }
        }

        protected abstract TokenResponse doRequest() throws AuthenticatorException;

        protected abstract void success(TokenResponse token);
    }
}
