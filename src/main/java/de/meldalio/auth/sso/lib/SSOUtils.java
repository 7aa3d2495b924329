package de.meldalio.auth.sso.lib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.meldalio.auth.sso.AccountPicker;
import de.meldalio.auth.sso.AuthenticateDialog;
import de.meldalio.auth.sso.AuthenticatorTools;
import de.meldalio.auth.sso.R;
import de.meldalio.auth.sso.util.StringUtils;

import java.io.IOException;

/**
 * Entry point for account selection and token requests against the Authenticator. Results arrive
 * through SelectAccountListener or TokenResultListener, mostly from an AccountManager callback
 * rather than as return values.
 */
public class SSOUtils {
    public static int MINIMUM_PWD_LENGTH = 1;

    private final AccountManager accountManager;

    private Context context;

    private String discoveryEndpoint;

    private SSOClientIdentifier clientIdentifier;

    /**
     * Creates an SSO utils object. The specified client identifier will be used
     * for all requests in this instance of SSO utilities.
     *
     * @param context          the context which is used for account manager calls.
     * @param clientIdentifier the SSO client identifier.
     */
    public SSOUtils(Context context, SSOClientIdentifier clientIdentifier) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }

        this.context = context;
        this.clientIdentifier = clientIdentifier;
        this.accountManager = AccountManager.get(context);
        // This must come after the context assignment, because setDiscoveryEndpoint reads the
        // default endpoint from the context's resources. Null here selects that default.
        setDiscoveryEndpoint(null);
    }

    /**
     * Creates an SSO utils object. The specified client identifier will be used
     * for all requests in this instance of SSO utilities.
     *
     * @param context           the context which is used for account manager calls.
     * @param clientIdentifier  the SSO client identifier.
     * @param discoveryEndpoint the discovery endpoint used for the Authenticator. If {@code null} or
     *                          an empty string is passed, the discovery endpoint from
     *                          R.string.tbs_discovery_endpoint is used.
     */
    public SSOUtils(Context context, SSOClientIdentifier clientIdentifier, String discoveryEndpoint) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }

        this.context = context;
        this.clientIdentifier = clientIdentifier;
        this.accountManager = AccountManager.get(context);
        // The same ordering rule applies here; a null or empty endpoint falls back to the resource
        // value.
        setDiscoveryEndpoint(discoveryEndpoint);
    }

    /*
     * Helper methods that do not require interaction with the user.
     */

    /**
     * Checks if the given account currently exists on the Tablet and is managed by the Authenticator.
     *
     * @param account an {@link Account} object that represents a (potential) TBS account.
     * @return {@code true} if the instance of the account stored on the Tablet equals {@code account}.
     */
    public boolean accountExists(Account account) {
        // A fresh AuthenticatorTools is built on every call, so a later setDiscoveryEndpoint
        // affects every following lookup.
        return new AuthenticatorTools(context, getDiscoveryEndpoint()).accountExists(account);
    }

    /**
     * Returns the TBS account with the given name currently stored on the Tablet.
     *
     * @param name the TBS e-mail address of the account.
     * @return an {@link Account} object or {@code null} if no such TBS account is found on the Tablet.
     */
    public Account getAccountByName(String name) {
        return new AuthenticatorTools(context, getDiscoveryEndpoint()).findAccountByName(name);
    }

    /**
     * Returns the first TBS account currently stored on the Tablet.
     *
     * @return an {@link Account} object or {@code null} if no TBS account is found on the Tablet.
     */
    public Account getFirstAccount() {
        return new AuthenticatorTools(context, getDiscoveryEndpoint()).getFirstAccount();
    }

    /*
     * Account selection methods. Use these methods if you do not have an account yet
     * (e.g. at app startup). Depending on the account validity the application may need
     * to start a new Activity for user input. Make sure to call the respective callback
     * method when you receive account selection results.
     */

    /**
     * Selects the account to proceed with authentication.
     *
     * @param currentAccount the currently selected account or {@code null} if no account was yet
     *                       selected. If the account instance is not current any more the account
     *                       will be updated automatically if possible.
     * @param userSelection  if {@code true} a {@link AccountPicker} dialog will be shown to the User.
     *                       If {@code false} and {@code currentAccount} is available, the account
     *                       is selected automatically. If no current account is available, the
     *                       {@link AccountPicker} dialog is shown as well.
     * @param extras         the extras passed to the Authenticator in case the process cannot
     *                       continue silently. See {@link AccountManager#getAuthToken(Account,
     *                       String, Bundle, Activity, AccountManagerCallback, Handler)} for details.
     * @param listener       the callback for receiving the results.
     * @return the created {@link AccountPicker} instance or {@code null} if no such dialog is
     * shown.
     */
    public AccountPicker selectAccount(Account currentAccount, boolean userSelection, Bundle extras,
                                       final SelectAccountListener listener) {

        // Checked first, because every path below, including the asynchronous add-account flow,
        // reports only through the listener.
        if (listener == null) {
            throw new IllegalArgumentException("Result listener must not be null.");
        }

        //Update account (if necessary) before selecting account
        if (currentAccount != null && !accountExists(currentAccount)) {
            // This may yield null if the account is gone; the picker below then opens even when
            // userSelection is false.
            currentAccount = findUpgradedAccount(currentAccount);
        }

        final Account[] accounts = new AuthenticatorTools(context, getDiscoveryEndpoint()).getAccounts();

        //Accounts have to be created.
        if (accounts.length == 0) {
            // With no accounts, go straight to the system add-account flow. Its result comes later
            // through the listener, so there is no picker to return.
            addAccount(extras, listener);
            return null;
        }

        //Let user decide which account should be selected
        if (userSelection || currentAccount == null) {
            return showAccountPicker(accounts, currentAccount, extras, listener);
        }

        //Automatically select account
        if (currentAccount != null) {
            // On the automatic path, accountSelected upgrades the account before the listener sees
            // it.
            accountSelected(currentAccount, listener);
        } else {
            accountSelected(accounts[0], listener);
        }

        return null;
    }

    /**
     * Returns the latest version of an account. This method may be used to check if the UI must
     * supply additional information on the account before proceeding.
     *
     * @param account the account.
     * @return an upgraded account instance or {@code null} if the account does not exist.
     */
    public Account findUpgradedAccount(Account account) {
        return new AuthenticatorTools(context, getDiscoveryEndpoint()).findUpgradedAccount(account);
    }

    /**
     * Creates a new instance of {@link AccountPicker} that lets the user select an {@link Account}
     * from the {@code accounts} passed to the constructor.
     *
     * @param accounts        the list of accounts the user can choose from.
     * @param selectedAccount the currently selected account.
     * @param extras          the extras passed to the Authenticator in case the process cannot
     *                        continue silently. See {@link AccountManager#getAuthToken(Account,
     *                        String, Bundle, Activity, AccountManagerCallback, Handler)} for details.
     * @param listener        the callback for receiving the results.
     * @return the created {@link AccountPicker} instance.
     */
    public AccountPicker showAccountPicker(Account[] accounts, Account selectedAccount,
                                           Bundle extras, SelectAccountListener listener) {
        if (accounts == null || accounts.length == 0) {
            throw new IllegalArgumentException("Account list must not be empty.");
        }

        if (listener == null) {
            throw new IllegalArgumentException("Listener must not be null.");
        }

        AccountPicker accountPicker = new AccountPicker(context, this, accounts, selectedAccount, extras, listener);
        accountPicker.show();

        return accountPicker;
    }

    /**
     * Restores a previous instance state. This will restore a previously shown {@link
     * AccountPicker} instance from the saved state and show it.
     *
     * @param savedInstanceState the previous Activity instance state.
     * @param listener           the callback for receiving the results.
     * @return the restored {@link AccountPicker} instance.
     */
    public AccountPicker showAccountPicker(Bundle savedInstanceState, SelectAccountListener listener) {

        if (savedInstanceState == null) {
            throw new IllegalArgumentException("Saved state must not be null.");
        }

        if (listener == null) {
            throw new IllegalArgumentException("Listener must not be null.");
        }

        AccountPicker accountPicker = new AccountPicker(context, this, savedInstanceState, listener);
        accountPicker.show();

        return accountPicker;
    }

    /**
     * Shows the system dialog for creating new accounts.
     *
     * @param extras   the extras passed to the Authenticator.
     * @param listener the callback for receiving the results.
     */
    public void addAccount(Bundle extras, final SelectAccountListener listener) {

        if (listener == null) {
            throw new IllegalArgumentException("Listener must not be null.");
        }

        Activity activity = getActivity();
        // No token type or required features are requested. With a null activity, AccountManager
        // does not start the login UI itself but returns it as KEY_INTENT. A null handler runs the
        // callback on the main thread.
        accountManager.addAccount(context.getString(R.string.sso_account_type), null, null, extras, activity, new AccountManagerCallback<Bundle>() {

            @Override
            public void run(AccountManagerFuture<Bundle> future) {
                if (future.isDone()) {
                    if (future.isCancelled()) {
                        listener.onSelectAccountCancelled(ErrorCode.CANCELLED_BY_USER, null, null);
                        return;
                    }

                    try {
                        Bundle result = future.getResult();
                        if (result.containsKey(AccountManager.KEY_INTENT)) {
                            // The caller must start this intent. The default onLoginIntent does
                            // nothing, so a listener that does not override it never gets a
                            // selection result.
                            listener.onLoginIntent((Intent) result.getParcelable(AccountManager.KEY_INTENT));
                        } else {
                            // The bundle carries either an error code or the new account's name
                            // and type.
                            handleSelectAccountResult(result, listener);
                        }
                    } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                        // Failures from getResult are reported as INTERNAL_ERROR with the
                        // exception attached.
                        listener.onSelectAccountCancelled(ErrorCode.INTERNAL_ERROR, e.getLocalizedMessage(), e);
                    }
                }
            }
        }, null);
    }

    private Activity getActivity() {
        // Returns null when the context is not an Activity; AccountManager then hands back an
        // intent instead of showing its UI.
        return (context instanceof Activity) ? (Activity) context : null;
    }

    /**
     * Handles the result from a dialog. The listener is called for the result.
     *
     * @param result   the result data.
     * @param listener the callback listener.
     */
    public void handleSelectAccountResult(Bundle result, final SelectAccountListener listener) {
        if (result == null) {
            throw new IllegalArgumentException("Result bundle must not be null.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Listener must not be null");
        }

        if (result.containsKey(AccountManager.KEY_ERROR_CODE)) {
            // The code string must equal an ErrorCode constant name; otherwise valueOf throws
            // instead of the listener being called.
            ErrorCode errorCode = ErrorCode.valueOf(result.getString(AccountManager.KEY_ERROR_CODE));
            listener.onSelectAccountCancelled(errorCode, result.getString(AccountManager.KEY_ERROR_MESSAGE), null);
        } else {
            // Built from the name and type in the bundle, then upgraded by accountSelected before
            // delivery.
            Account account = new Account(result.getString(AccountManager.KEY_ACCOUNT_NAME), result.getString(AccountManager.KEY_ACCOUNT_TYPE));
            accountSelected(account, listener);
        }
    }

    /*
     * Authentication token request methods. These methods either start a new Activity (if required)
     * or authentication is performed on an extra Thread. Upon return the specified callback method
     * will be called with the requested result data.
     */

    /**
     * Requests an access token.
     *
     * @param account           the account to be used.
     * @param scope             the scope to be requested. Must not be empty.
     * @param authTokenDispName the name displayed for the token to be requested on the authenticator
     *                          activity. Please use meaningful names like "OpenIdConnectSample". The
     *                          authenticator activity may need to start a new activity to proceed with
     *                          authentication. The resulting intent will be delivered to {@link
     *                          TokenResultListener#onLoginIntent(Intent)}. See {@link
     *                          AccountManager#KEY_AUTHTOKEN} to check the access token result
     *                          structure.
     * @param extras            extras to pass to the authenticator or {@code null}. If the PIN key
     *                          is present, the received token is invalidated in the account manager
     *                          cache.
     * @param listener          the callback for receiving the result data.
     */
    public void getAuthToken(Account account, String scope, String authTokenDispName, Bundle extras, TokenResultListener listener) {
        // Validation runs before extras are touched, so a rejected call leaves the caller's bundle
        // unchanged.
        checkParameters(account, scope, authTokenDispName, listener);

        if (extras == null) {
            // A caller-supplied bundle is modified in place: the scope and client keys are added
            // to it.
            extras = new Bundle();
        }

        // Overwrites any scope already present in extras.
        extras.putString("de.meldalio.auth.sso.scope", scope);
        // Only a request that carries the PIN key has its received token invalidated in the cache
        // after delivery.
        getToken(account, authTokenDispName, extras, extras.containsKey("de.meldalio.auth.sso.pin"), listener);
    }

    /**
     * Requests an access token and performs authentication, if necessary.
     *
     * @param account           the account to be used.
     * @param scope             the scope to be requested. Must not be empty.
     * @param authTokenDispName the name displayed for the token to be requested on the authenticator
     *                          activity. Please use meaningful names like "OpenIdConnectSample". The
     *                          authenticator activity may need to start a new activity to proceed with
     *                          authentication. The resulting intent will be delivered to {@link
     *                          TokenResultListener#onLoginIntent(Intent)}. See {@link
     *                          AccountManager#KEY_AUTHTOKEN} to check the access token result
     *                          structure.
     * @param extras            extras to pass to the authenticator or {@code null}.
     * @param tokenListener     the callback for receiving the results.
     * @param accountListener   the callback in case the user updates the account. (Optional)
     */
    public void getAuthTokenWithAuthentication(Account account, String scope, String authTokenDispName, Bundle extras, TokenResultListener tokenListener, SelectAccountListener accountListener) {
        checkParameters(account, scope, authTokenDispName, tokenListener);

        if (extras == null) {
            extras = new Bundle();
        }

        // Unlike getAuthToken, the scope goes to the dialog as an argument and is not written into
        // extras. The dialog also receives the client identifier and the current discovery
        // endpoint.
        AuthenticateDialog dlg = new AuthenticateDialog(context, account, scope, authTokenDispName, extras, clientIdentifier, tokenListener, accountListener, getDiscoveryEndpoint());
        dlg.show();
    }

    private void checkParameters(Account account, String scope, String authTokenDispName, TokenResultListener listener) {
        if (account == null) {
            throw new IllegalArgumentException("Account must not be null.");
        }
        if (StringUtils.isEmpty(scope)) {
            throw new IllegalArgumentException("Scope must not be empty.");
        }
        // Only null is rejected; an empty display name passes.
        if (authTokenDispName == null) {
            throw new IllegalArgumentException("Display name must not be null.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Result listener must not be null.");
        }
    }

    /**
     * Requests an id token. The Authenticator Activity may need to start a new Activity if
     * user input is required.
     *
     * @param account           the account to be used.
     * @param authTokenDispName the display name of the token.
     * @param claims            the requested claims passed to the authenticator, or {@code null}.
     * @param extras            extras to pass to the authenticator or {@code null}. The id token
     *                          flag is set to {@code true} in order to notify the authenticator that
     *                          a new id token is to be requested.
     * @param listener          the callback for receiving the results.
     */
    public void getIdToken(Account account, String authTokenDispName, String claims, Bundle extras, TokenResultListener listener) {
        if (account == null) {
            throw new IllegalArgumentException("Account must not be null.");
        }
        if (authTokenDispName == null) {
            throw new IllegalArgumentException("Display name must not be null.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Result listener must not be null.");
        }

        if (extras == null) {
            extras = new Bundle();
        }

        // Marks the request as an id token request; claims are stored even when null.
        extras.putBoolean("de.meldalio.auth.sso.idToken", true);
        extras.putString("de.meldalio.auth.sso.claims", claims);
        // Id token requests always use the fixed scope "openid", replacing any scope the caller
        // put in extras.
        extras.putString("de.meldalio.auth.sso.scope", "openid");
        // Always invalidate, so each id token is removed from the AccountManager cache once handed
        // out and the next request is not answered from that cache.
        getToken(account, authTokenDispName, extras, true, listener);
    }

    /**
     * Requests a token. (internal)
     */
    private void getToken(Account account, String authTokenType, Bundle extras, final boolean invalidateToken, final TokenResultListener listener) {
        //Token request can only be issued for accounts that exist on the device.
        if (!accountExists(account)) {
            // Reported synchronously on the caller's thread before any AccountManager call; all
            // other outcomes arrive in the callback.
            listener.onGetTokenCancelled(ErrorCode.INVALID_ACCOUNT, null, null);
            return;
        }

        //Add client identifier parameters as extras
        extras.putString("de.meldalio.auth.sso.clientId", clientIdentifier.clientId);

        if (clientIdentifier.clientSecret != null) {
            extras.putString("de.meldalio.auth.sso.clientSecret", clientIdentifier.clientSecret);
        }

        Activity activity = getActivity();
        // The display name is passed as the AccountManager token type. As in addAccount, a null
        // activity may cause an intent to come back, and the callback runs on the main thread.
        accountManager.getAuthToken(account, authTokenType, extras, activity, new AccountManagerCallback<Bundle>() {

            @Override
            public void run(AccountManagerFuture<Bundle> future) {
                if (future.isDone()) {
                    if (future.isCancelled()) {
                        // Unlike addAccount, this cancellation carries a localized message.
                        listener.onGetTokenCancelled(ErrorCode.CANCELLED_BY_USER, context.getString(R.string.sso_error_cancelled_by_user), null);
                        return;
                    }

                    //Check result
                    try {
                        Bundle result = future.getResult();
                        if (result.containsKey(AccountManager.KEY_INTENT)) {
                            listener.onLoginIntent((Intent) result.getParcelable(AccountManager.KEY_INTENT));
                        } else {
                            // invalidateToken is fixed when the request is made and applied only
                            // once the token arrives.
                            handleTokenResult(result, listener, invalidateToken);
                        }
                    } catch (AuthenticatorException | OperationCanceledException | IOException e1) {
                        listener.onGetTokenCancelled(ErrorCode.INTERNAL_ERROR, e1.getLocalizedMessage(), e1);
                    }
                }
            }
        }, null);
    }

    /**
     * Returns the discovery endpoint which is used to load the discovery document and to get discovery specific parameters.
     * Discovery endpoint is either set by the constructor or {@link #setDiscoveryEndpoint(String)}; if none
     * was given, a default endpoint is used.
     *
     * @return the discovery endpoint
     */
    public String getDiscoveryEndpoint() {
        return discoveryEndpoint;
    }

    /**
     * Set the discovery endpoint. This method should only be used, if the discovery endpoint isn't set via
     * constructor. If this method is called with a null or empty string, a default endpoint is used here.
     *
     * @param discoveryEndpoint the discovery endpoint
     */
    public void setDiscoveryEndpoint(String discoveryEndpoint) {
        // The fallback reads the context's resources, so context must already be assigned when
        // this runs.
        this.discoveryEndpoint = StringUtils.isEmpty(discoveryEndpoint) ? context.getResources().getString(R.string.tbs_discovery_endpoint) : discoveryEndpoint;
    }

    /**
     * Handles a token result bundle and calls the listener with the token or the error.
     *
     * @param result          the result data.
     * @param listener        the callback listener.
     * @param invalidateToken whether the received token is invalidated in the account manager cache.
     */
    public void handleTokenResult(Bundle result, final TokenResultListener listener, final boolean invalidateToken) {
        if (result == null) {
            throw new IllegalArgumentException("Result bundle must not be null.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Listener must not be null.");
        }

        // Error results return early; the account and token keys are not read.
        if (result.containsKey(AccountManager.KEY_ERROR_CODE)) {
            listener.onGetTokenCancelled(ErrorCode.valueOf(result.getString(AccountManager.KEY_ERROR_CODE)), result.getString(AccountManager.KEY_ERROR_MESSAGE), null);
            return;
        }

        Account account = new Account(result.getString(AccountManager.KEY_ACCOUNT_NAME), result.getString(AccountManager.KEY_ACCOUNT_TYPE));
        String token = result.getString(AccountManager.KEY_AUTHTOKEN);

        if (invalidateToken) {
            // Only the cached copy is removed; the same token is still passed to the listener
            // below.
            accountManager.invalidateAuthToken(account.type, token);
        }

        listener.onGetTokenResult(account, token);
    }

    /**
     * Invalidates the given access token in the account manager cache.
     *
     * @param authToken the access token to invalidate.
     */
    public void invalidateToken(String authToken) {
        if (authToken == null) {
            throw new IllegalArgumentException("Token must not be null.");
        }

        // Uses the configured SSO account type, so only tokens cached under that type are
        // affected.
        accountManager.invalidateAuthToken(context.getString(R.string.sso_account_type), authToken);
    }

    private void accountSelected(Account account, SelectAccountListener listener) {
        // The listener receives the upgraded account, not the instance passed in.
        listener.onAccountSelected(new AuthenticatorTools(context, getDiscoveryEndpoint()).upgrade(account, null));
    }

    /**
     * onLoginIntent is optional. The default ignores the intent, so flows that need user input
     * stop there unless it is overridden.
     */
    public static abstract class SelectAccountListener {
        public abstract void onAccountSelected(Account account);

        public abstract void onSelectAccountCancelled(ErrorCode errorCode, String errorMessage, Throwable error);

        /**
         * Callback for changing activities in order to process the login.
         *
         * @param intent intent with user action.
         */
        public void onLoginIntent(Intent intent) {

        }
    }

    /**
     * Same contract as SelectAccountListener: override onLoginIntent when a token request may need
     * interactive login.
     */
    public static abstract class TokenResultListener {
        public abstract void onGetTokenResult(Account account, String token);

        public abstract void onGetTokenCancelled(ErrorCode errorCode, String errorMessage, Throwable error);

        /**
         * Callback for changing activities in order to process the login.
         *
         * @param intent intent with user action.
         */
        public void onLoginIntent(Intent intent) {

        }
    }
}
