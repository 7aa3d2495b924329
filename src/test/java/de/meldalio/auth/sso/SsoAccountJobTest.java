/*
 * Drives the app's account authenticator through its IAccountAuthenticator binder the way the
 * account system would, against a local OpenID server started on the port of the library's
 * discovery endpoint. The response stub stores each result or error in a one-slot array, and the
 * tests read it once AppRunner.runUntil sees it set. One test signs in on the add-account screen,
 * checks the stored account and its refresh token, picks the account in the picker, requests an
 * auth token, and runs the revocation service that removal starts. The other test checks that a
 * wrong password shows the invalid-grant error and disables the login button.
 */
package de.meldalio.auth.sso;

import static de.meldalio.android.customercenter.AppRunner.TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.auth.sso.lib.ErrorCode;
import de.meldalio.auth.sso.lib.SSOClientIdentifier;
import de.meldalio.auth.sso.lib.SSOUtils;
import standin.openid.OpenIdServer;

/**
 * The SSO account authenticator as Android drives it. The system binds AuthenticatorService
 * (manifest, authenticator XML) to add an account: its screen signs in at the sign-in stand-in and
 * the account holds the refresh token; a client picks it in the library's account picker; the system's token request refreshes it; removing the
 * account revokes it. Then the rules: a wrong password starts the server's wait, the screen locks.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoAccountJobTest {

    /**
     * Passed as callerUid in every options bundle; it equals android.os.Process.SYSTEM_UID.
     */
    private static final int SYSTEM_UID = 1000;

    private OpenIdServer openId;
    private IAccountAuthenticator authenticator;
    /**
     * One slot that the response writes and the tests read. It is a final array so the anonymous
     * stub can assign into it, and the tests reset it to null before a call whose answer they wait
     * for.
     */
    private final Bundle[] answer = new Bundle[1];
    /**
     * onResult and onError both fill the slot, so a test waiting on answer[0] != null also resumes
     * on failure. An error becomes a bundle holding only KEY_ERROR_MESSAGE.
     */
    private final IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
        @Override public void onResult(Bundle value) {
            answer[0] = value;
        }

        @Override public void onRequestContinued() {
        }

        @Override public void onError(int errorCode, String errorMessage) {
            answer[0] = new Bundle();
            answer[0].putString(AccountManager.KEY_ERROR_MESSAGE, errorMessage);
        }
    };

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the library's discovery endpoint (its string resource) names the port
        openId = new OpenIdServer().start(android.net.Uri.parse(app.getString(R.string.tbs_discovery_endpoint)).getPort());
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");
        // onBind with ACTION_AUTHENTICATOR_INTENT returns the authenticator's binder. asInterface
        // wraps it, so the tests' calls go through the stub methods as a system call would.
        IBinder binder = Robolectric.setupService(AuthenticatorService.class).onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT));
        authenticator = IAccountAuthenticator.Stub.asInterface(binder);
    }

    @After
    public void stop() {
        openId.stop();
    }

    /** The system's options: the caller is the Settings app. */
    private Bundle options() {
        Bundle options = new Bundle();
        options.putInt("callerUid", SYSTEM_UID);
        return options;
    }

    private ActivityController<AuthenticatorActivity> addAccountScreen() throws Exception {
        String type = RuntimeEnvironment.getApplication().getString(R.string.sso_account_type);
        // The answer is expected to come synchronously with a KEY_INTENT for the sign-in screen,
        // which the next line reads from the slot; if the slot stays empty, that read throws a
        // NullPointerException.
        authenticator.addAccount(response, type, "openid", null, options());
        Intent screen = answer[0].getParcelable(AccountManager.KEY_INTENT);
        // setup runs create, start and resume, so the screen's views exist when signIn fills them.
        return Robolectric.buildActivity(AuthenticatorActivity.class, screen).setup();
    }

    private static void signIn(Activity screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.editTextUsername)).setText(user);
        ((EditText) screen.findViewById(R.id.editTextPassword)).setText(password);
        // The click only starts the sign-in; its outcome arrives later, so callers wait with
        // runUntil.
        screen.findViewById(R.id.buttonLogin).performClick();
    }

    @Test
    public void addAccountRefreshTokenAndRemoveIt() throws Exception {
        ActivityController<AuthenticatorActivity> screen = addAccountScreen();
        signIn(screen.get(), "kunde@example.org", "Sonne-2026");
        // The screen finishing marks the end of the sign-in; the result code then tells success
        // from failure.
        assertTrue("signed in", AppRunner.runUntil(() -> screen.get().isFinishing(), TIMEOUT));
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());

        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        // Index 0 expects this account to be there; if there are no accounts of the type, the
        // index throws.
        Account account = accounts.getAccountsByType(RuntimeEnvironment.getApplication().getString(R.string.sso_account_type))[0];
        assertEquals("kunde@example.org", account.name);
        // The account's password is the refresh token, which the server must know as one it
        // issued.
        String refreshToken = accounts.getPassword(account);
        assertTrue(openId.hasRefreshToken(refreshToken));

        Account[] picked = new Account[1];
        Activity client = Robolectric.buildActivity(Activity.class).setup().get();
        // selectAccount returns the picker dialog; the listener writes the chosen account into a
        // one-slot array for the check below.
        AccountPicker picker = new SSOUtils(client, new SSOClientIdentifier("kundencenter-app", null)).selectAccount(null, true, null,
                new SSOUtils.SelectAccountListener() {
                    @Override public void onAccountSelected(Account selected) {
                        picked[0] = selected;
                    }

                    @Override public void onSelectAccountCancelled(ErrorCode errorCode, String errorMessage, Throwable error) {
                    }
                });
        RadioGroup choices = picker.findViewById(R.id.accountPickerRadioGroup);
        assertEquals("the account and 'add account'", 2, choices.getChildCount());
        choices.getChildAt(0).performClick();
        picker.findViewById(R.id.accountPickerButtonOk).performClick();
        assertEquals("picked in the account picker", account, picked[0]);

        // Cleared so that the wait below ends only on the token request's own answer, not on the
        // earlier add-account result.
        answer[0] = null;
        Bundle tokenOptions = options();
        tokenOptions.putString(Authenticator.KEY_SCOPE, "kcappservice");
        tokenOptions.putString(Authenticator.KEY_CLIENT_ID, "kundencenter-app");
        authenticator.getAuthToken(response, account, "kcappservice", tokenOptions);
        assertTrue("refreshed", AppRunner.runUntil(() -> answer[0] != null, TIMEOUT));
        String accessToken = answer[0].getString(AccountManager.KEY_AUTHTOKEN);
        assertNotNull(openId.accessToken(accessToken));
        // The server's request log shows the token came from a refresh_token grant.
        assertTrue(openId.requests().contains("POST token refresh_token"));

        // Removal is expected to start the revocation service; the answer it gives to the response
        // is not checked.
        authenticator.getAccountRemovalAllowed(response, account);
        Intent revocation;
        // getNextStartedService pops started services in order, so this skips any others until it
        // reaches the revocation intent or the queue runs out and returns null.
        do {
            revocation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (revocation != null && !RevocationService.class.getName().equals(revocation.getComponent().getClassName()));
        assertNotNull("revocation service started", revocation);
        // The service is built and its handler called directly on this thread, so the revocation
        // has finished when the next line checks.
        Robolectric.buildIntentService(RevocationService.class, revocation).create().get().onHandleIntent(revocation);
        assertFalse("refresh token revoked", openId.hasRefreshToken(refreshToken));
    }

    @Test
    public void wrongPasswordStartsTheServersWait() throws Exception {
        ActivityController<AuthenticatorActivity> screen = addAccountScreen();
        signIn(screen.get(), "kunde@example.org", "falsch");
        TextView error = screen.get().findViewById(R.id.textViewError);
        String invalid = screen.get().getString(R.string.sso_error_invalid_grant);
        // The error text can only appear after the server replies, hence the wait.
        assertTrue("invalid grant shown", AppRunner.runUntil(() -> invalid.contentEquals(error.getText()), TIMEOUT));
        // Checked right after the error appears, while the server's wait is still running.
        assertFalse("locked while the server waits", screen.get().findViewById(R.id.buttonLogin).isEnabled());
        assertFalse(screen.get().isFinishing());
        // getAccounts covers all account types, so the failed sign-in left no account of any kind.
        assertEquals(0, AccountManager.get(RuntimeEnvironment.getApplication()).getAccounts().length);
    }
}
