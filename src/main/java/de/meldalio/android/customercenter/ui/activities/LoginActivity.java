package de.meldalio.android.customercenter.ui.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleren.sdk.D360;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.BuildConfig;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.backend.dds.DDSCookieStore;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.mockup.MockupUtil;
import de.meldalio.android.customercenter.ui.dialog.LogoutDialogFragment;
import de.meldalio.android.customercenter.util.AlertDialogUtil;
import de.meldalio.android.customercenter.util.AnonymousUserUtil;
import de.meldalio.android.magentaservice.bean.DeepLinkManager;
import de.meldalio.auth.sso.lib.ErrorCode;
import de.meldalio.auth.sso.lib.SSOClientIdentifier;
import de.meldalio.auth.sso.lib.TokenType;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends SSOActivity implements AdapterView.OnItemClickListener {

    public enum Mode {
        /**
         * Login after the app installation, before any user interaction is possible
         */
        FIRST_LOGIN,
        /**
         * Login when the app requires authentication
         */
        LOGIN,
        /**
         * Logout, offering to terminate the app or to relogin
         */
        LOGOUT,
        /**
         * Relogin with an account chosen in the account picker
         */
        RELOGIN,
        /**
         * Renewal of an expired access token
         */
        AUTH_TOKEN_RENEWAL
    }

    /**
     * The ordinal of each constant is the activity result code (see setActivityResult), so
     * inserting or reordering constants changes the codes callers receive.
     */
    public enum Result {
        /**
         * User cancelled the logout.
         */
        LOGOUT_CANCELLED,
        /**
         * A valid auth-token was successfully received.
         */
        SUCCESS_USER_UNCHANGED,
        /**
         * A valid auth-token was successfully received for a different user than the one currently logged into the
         * application.
         */
        SUCCESS_USER_CHANGED,
        /**
         * Anonymous user.
         */
        ANONYMOUS_LOGIN,
        /**
         * Auth-token could not be obtained. An abnormal termination has occurred.
         */
        ERROR_DURING_LOGIN,
        /**
         * User terminated the applications
         */
        TERMINATE_APP,
        /**
         * Error during sso library
         */
        SSO_LIBRARY_ERROR,
        /**
         * Auth-token renewed
         */
        AUTH_TOKEN_RENEWED,
        /**
         * Auth-token not renewed
         */
        AUTH_TOKEN_NOT_RENEWED
    }

    /**
     * String constant to access the intent data: how did we get here?
     */
    public static final String KEY_LOGOUT_MODE = "key_logout_mode";
    public static final String KEY_ADDITIONAL_INFO = "additional_info";
    public static final String KEY_ERROR_CODE = "key_error_code";

    /**
     * Two-pass token flag. While false, the next valid token is invalidated and a fresh one
     * requested. Once true, the next valid token is accepted and the activity finishes.
     */
    private boolean accessTokenWasInvalidated;
    /**
     * Account type of the recorded (mockup) accounts
     */
    public static final String RECORDED_ACCOUNT_TYPE = "de.meldalio.no.authenticator";
    /**
     * Account user data key marking an account as logged out
     */
    public static final String ACCOUNT_LOGOUT_KEY = "logout";
    /**
     * Only set when a token request is cancelled. Otherwise it is null in the result extra.
     */
    ErrorCode errorCode;

    @Override
    protected SSOClientIdentifier getClientIdentifier() {
        return new SSOClientIdentifier(AppProperties.getInstance().getSSOClientId(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPause unregisters and onResume registers again, so logout dialog events are received
        // only while the activity is in the foreground.
        EventBus.getDefault().registerSticky(this);

        // Set first so the caller gets a mode-specific result even if the activity finishes before
        // terminateActivity runs.
        setDefaultActivityResult();

        if (BuildConfig.FLAVOR.equals("mockup")) {
            setContentView(R.layout.login_activity_mockup);
            setupMockupAccountList();
        } else {
            setContentView(getApplicableContentView());
            // On recreation the account picker is restored by SSOActivity.onRestoreInstanceState
            // instead of being started again.
            if (savedInstanceState == null) { // If we are starting for the first time
                startAccountSelection();
            }
        }
    }

    /**
     * MOCKUP: login with the clicked recorded account or anonymously.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View accountNameView = view.findViewById(R.id.application_item_mockup_account_name);
        if (accountNameView != null) {
            TextView accountNameTextView = (TextView) accountNameView;
            // The anonymous row is the label appended last by setupMockupAccountList. Every other
            // row is a recorded account name.
            if (accountNameTextView.getText().equals(getString(R.string.account_label_anonymous_login))) {
                MockupUtil.doAnonymousLogin(this);
                LoginActivity.this.doAnonymousLogin();
            } else {
                String userName = (String) accountNameTextView.getText();
                MockupUtil.doLogin(this, userName);
                LoginActivity.this.selectRecordedAccount(userName);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already registered before the first onResume, so this check prevents a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
        AlertDialogUtil.setCurrrentActivity(this);
        // Push payloads are handled from the launch intent on every resume. Later intents are
        // handled in onNewIntent.
        D360.push().handlePushPayload(getIntent().getExtras(), "Activity.getIntent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        D360.push().handlePushPayload(intent.getExtras(), "Activity.getIntent");
    }

    @Override
    public void onAccountSelected(Account account) {
        // A null account, or one no longer known to the SSO library, falls back to anonymous
        // login.
        if (account == null || !accountExists(account)) { // No account selected
            doAnonymousLogin();
        } else { // User selected an account
            // Reset so the first token for this account goes through the invalidate-and-refetch
            // pass. The cookie store is cleared before the new user's token is added.
            accessTokenWasInvalidated = false;
            App.getModule().getAuthRenewalManager().setAccount(account);
            DDSCookieStore.reset();
            getAccessToken(account);
        }
    }

    @Override
    public void onSelectAccountCancelled(ErrorCode errorCode, String message, Throwable throwable) {
        // A user cancel means anonymous use and drops any pending deep link. Any other picker
        // error ends the login with an error.
        if (errorCode.equals(ErrorCode.CANCELLED_BY_USER)) {
            DeepLinkManager.getInstance(App.getModule().getAppContext()).clearDeeplink();
            doAnonymousLogin();
        } else {
            terminateActivity(Result.ERROR_DURING_LOGIN);
        }
    }

    @Override
    protected void onGetTokenResult(Account account, String token, TokenType tokenType) {
        if (isValidToken(token, tokenType)) {
            // Second pass: this token was fetched after invalidation or re-authentication, so it
            // is accepted.
            if (accessTokenWasInvalidated) {
                Result resultCode = processRenewedToken(account, token);
                AlertDialogUtil.enableErrorMessages();
                terminateActivity(resultCode);
            } else {
                // First pass: the token may be a cached one, so it is discarded and a new one
                // requested for the same account.
                invalidateToken(token);
                accessTokenWasInvalidated = true;
                startGetAuthToken(account);
            }
        } else { // No valid auth-token obtained
            terminateActivity(Result.ERROR_DURING_LOGIN);
        }
    }

    @Override
    protected void onGetTokenCancelled(final Account account, TokenType tokenType, ErrorCode errorCode,
                                       String message, Throwable throwable) {
        this.errorCode = errorCode;
        // A user cancel leads to anonymous login in every mode, including token renewal.
        if(errorCode == ErrorCode.CANCELLED_BY_USER){
            doAnonymousLogin();

        }else{
            if (getMode() == Mode.AUTH_TOKEN_RENEWAL) {
                terminateActivity(Result.AUTH_TOKEN_NOT_RENEWED);
            } else {
                terminateActivity(Result.ERROR_DURING_LOGIN);
            }
        }
    }

    public void onEventMainThread(Bus.UI.LogoutDialogResult logoutResult) {
        LogoutDialogFragment.Result result = logoutResult.getData();
        // Both logout options flag the stored account before removing the preference; in the other
        // order the account could no longer be read. The flag forces re-authentication on the next
        // login with that account.
        switch (result) {
            case LOGOUT_TERMINATE_APP:
                addToLoggedOutAccounts(getStoredAccount(false));
                ApplicationPreferencesManager.getInstance().removePrefAccount();
                terminateActivity(Result.TERMINATE_APP);
                break;
            case LOGOUT_RELOGIN:
                addToLoggedOutAccounts(getStoredAccount(false));
                ApplicationPreferencesManager.getInstance().removePrefAccount();
                // The anonymous account is set before the picker opens, so the app stays anonymous
                // if the picker is left without a choice.
                AnonymousUserUtil.setAnonymousAccount();
                startSelectAccount(null, true, null);
                break;
            case RELOGIN:
                startSelectAccount(null, true, null);
                break;
            case CANCEL:
                terminateActivity(Result.LOGOUT_CANCELLED);
                break;
        }
    }

    /**
     * Utility method to determine if a token is an auth-token (with scope).
     */
    private boolean isValidToken(String token, TokenType tokenType) {
        boolean valid = false;
        if (token != null && tokenType != null) {
            if (tokenType == TokenType.AUTH_TOKEN) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Determines if the login activity has or not a visual component, based on how it was invoked
     */
    private int getApplicableContentView() {
        // Modes with no user interaction get a transparent layout. terminateActivity also
        // suppresses the finish animation for them.
        int contentView = R.layout.login_activity;
        switch (getMode()) {
            case FIRST_LOGIN:
            case AUTH_TOKEN_RENEWAL:
                contentView = R.layout.login_activity_transparent;
                break;
            case LOGIN:
            case RELOGIN:
            case LOGOUT:
                contentView = R.layout.login_activity;
                break;
        }
        return contentView;
    }

    /**
     * Starts the account picker, if applicable
     */
    private void startAccountSelection() {
        Account account;
        switch (getMode()) {
            case RELOGIN:
                startSelectAccount(null, true, null);
                break;
            case FIRST_LOGIN:
            case LOGIN:
                // The anonymous placeholder is returned when no stored account exists, which
                // routes to anonymous login.
                account = getStoredAccount(true);
                if (AnonymousUserUtil.isLoggedInAccount(account)) { // Get the auth-token directly
                    onAccountSelected(account);
                } else { // Either first login or anonymous
                    doAnonymousLogin();
                }
                break;
            case AUTH_TOKEN_RENEWAL:
                // The auth-token can only be renewed for a logged in account.
                account = getStoredAccount(true);
                if (AnonymousUserUtil.isLoggedInAccount(account)) { // Get renewed auth token
                    // This bypasses onAccountSelected, so the flag keeps its initial false. The
                    // first token is therefore invalidated and a second one fetched.
                    startGetAuthToken(account);
                } else {
                    terminateActivity(Result.AUTH_TOKEN_NOT_RENEWED); // anonymous accounts don't
                    // have tokens
                }
                break;
            case LOGOUT:
                displayLogoutOptionsDialog();
                break;
        }
    }

    /**
     * Starts the access token acquiring.
     * <p/>
     * If the user logged out from this account before, the token is requested with
     * re-authentication; otherwise it is requested directly.
     *
     * @param account the new account.
     */
    private void getAccessToken(Account account) {
        // The logged-out flag is set by addToLoggedOutAccounts during logout and cleared after a
        // successful login.
        if (isLoggedOut(account)) { // The user performed a logout from this account
            startGetAuthTokenWithAuthentication(account);
        } else { // The user is logged in
            startGetAuthToken(account);
        }
    }

    /**
     * Starts the auth-token acquiring with re-authentication of the user.
     */
    private void startGetAuthTokenWithAuthentication(Account account) {
        // Set before the request so the token obtained by re-authenticating is accepted without
        // another invalidate pass.
        accessTokenWasInvalidated = true;
        startGetAuthTokenWithAuthentication(account, AppProperties.getInstance().getSSOScope(),
            account.name, null);
    }

    /**
     * Starts the auth-token acquiring.
     *
     * @param account the account picked by the user.
     */
    private void startGetAuthToken(Account account) {
        startGetAuthToken(account, AppProperties.getInstance().getSSOScope(), account.name, null);
    }

    @NonNull
    private Result processRenewedToken(Account account, String token) {
        Result resultCode;
        // Renewal keeps the stored account and its logout flag untouched. Only the cookie token is
        // replaced.
        if (getMode() == Mode.AUTH_TOKEN_RENEWAL) {
            resultCode = Result.AUTH_TOKEN_RENEWED;
        } else {
            // Compared before setStoredAccount. After storing, the names would always match.
            resultCode = accountNameChanged(account) ?
                Result.SUCCESS_USER_CHANGED :
                Result.SUCCESS_USER_UNCHANGED;
            setStoredAccount(account);
            removeFromLoggedOutAccounts(account);
        }
        addAccessTokenToCookieStore(token);
        return resultCode;
    }

    private void setDefaultActivityResult() {
        switch (getMode()) {
            case FIRST_LOGIN:
                setActivityResult(Result.SSO_LIBRARY_ERROR);
                break;
            case LOGIN:
                setActivityResult(Result.SSO_LIBRARY_ERROR);
                break;
            case AUTH_TOKEN_RENEWAL:
                setActivityResult(Result.AUTH_TOKEN_RENEWED);
                break;
            case LOGOUT:
                setActivityResult(Result.SUCCESS_USER_UNCHANGED);
                break;
            case RELOGIN:
                // A RELOGIN that ends without a terminateActivity call reports anonymous login.
                setActivityResult(Result.ANONYMOUS_LOGIN);
        }
    }

    /**
     * Terminates the activity with the given result.
     */
    private void terminateActivity(Result resultCode) {
        getMode();
        EventBus.getDefault().unregister(this);
        setActivityResult(resultCode);
        // These modes show no UI, so the finish runs without a transition.
        if (getMode() == Mode.AUTH_TOKEN_RENEWAL
            || getMode() == Mode.FIRST_LOGIN) {  // Both FIRST_LOGIN and AUTH_TOKEN_RENEWAL don't show up the UI
            overridePendingTransition(R.anim.do_nothing,
                R.anim.do_nothing); // No transition animation
        }
        finish();
    }

    /**
     * Sets the activity result.
     */
    private void setActivityResult(Result resultCode) {
        Intent data = new Intent();
        data.putExtra(KEY_ERROR_CODE, errorCode);
        // Example: ANONYMOUS_LOGIN is sent as result code 3, with errorCode under KEY_ERROR_CODE.
        setResult(resultCode.ordinal(), data);
    }

    /**
     * Back is ignored, so the activity finishes only through terminateActivity.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * MOCKUP
     */
    private void setupMockupAccountList() {
        List<String> accounts = new ArrayList<>();
        accounts.addAll(MockupUtil.getRecordedAccountsList(this));
        accounts.add(getString(R.string.account_label_anonymous_login)); // anonymous login option
        ListView accountListView = (ListView) findViewById(R.id.login_activity_mockup_account_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
            R.layout.list_item_mockup_account,
            R.id.application_item_mockup_account_name,
            accounts);
        accountListView.setAdapter(adapter);
        accountListView.setOnItemClickListener(this);
    }

    private void selectRecordedAccount(String userName) {
        Account account = new Account(userName, RECORDED_ACCOUNT_TYPE);
        setStoredAccount(account);
        addAccessTokenToCookieStore("");
        AlertDialogUtil.enableErrorMessages();
        terminateActivity(Result.SUCCESS_USER_CHANGED);
    }

    private boolean accountNameChanged(Account account) {
        // Compares against the preference directly, without substituting the anonymous account.
        return (!account.name.equals(getStoredAccount(false).name));
    }

    //****** ACCOUNT MANAGEMENT - START ************************************************************//
    private Mode getMode() {
        // Read from the launching intent on every call, so the mode is fixed for the activity's
        // lifetime.
        return (Mode) getIntent().getSerializableExtra(KEY_LOGOUT_MODE);
    }

    private void setStoredAccount(Account account) {
        ApplicationPreferencesManager.getInstance().setPrefAccount(account);
    }

    private Account getStoredAccount(boolean useAnonymousAccount) {
        Account account = ApplicationPreferencesManager.getInstance().getPrefAccount();
        // With useAnonymousAccount, a missing or unknown account becomes the anonymous
        // placeholder. Without it, the raw preference is returned.
        return useAnonymousAccount && !accountExists(account) ?
            AnonymousUserUtil.ANONYMOUS_ACCOUNT : account;
    }

    private void doAnonymousLogin() {
        // Cookies of a previous user are cleared before switching to the anonymous account.
        DDSCookieStore.reset();
        AnonymousUserUtil.setAnonymousAccount();
        AlertDialogUtil.enableErrorMessages();
        terminateActivity(Result.ANONYMOUS_LOGIN);
    }

    //****** ACCOUNT MANAGEMENT - END **************************************************************//

    //****** LOGOUT - START ************************************************************************//
    private void displayLogoutOptionsDialog() {
        LogoutDialogFragment dialog = LogoutDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), "logout_dialog");
    }

    private boolean isLoggedOut(Account account) {
        String isLoggedOut = AccountManager.get(this).getUserData(account, ACCOUNT_LOGOUT_KEY);
        // Only the exact string "true" counts. Never-set user data means not logged out.
        return "true".equals(isLoggedOut);
    }

    private void removeFromLoggedOutAccounts(Account account) {
        AccountManager.get(this).setUserData(account, ACCOUNT_LOGOUT_KEY, "false");
    }

    private void addToLoggedOutAccounts(Account account) {
        // The anonymous account never receives the logout flag.
        if (AnonymousUserUtil.isAnonymousAccount(account)) {
            return;
        }
        AccountManager.get(this).setUserData(account, ACCOUNT_LOGOUT_KEY, "true");
    }
    //****** LOGOUT - END **************************************************************************//

    //****** COOKIE MANAGEMENT - START *************************************************************//

    private void addAccessTokenToCookieStore(String accessToken) {
        DDSCookieStore.addAccessTokenToCookieStore(accessToken);
    }

    //****** COOKIE MANAGEMENT - END ***************************************************************//

}
