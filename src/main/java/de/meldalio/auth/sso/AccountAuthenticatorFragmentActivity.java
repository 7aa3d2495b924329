/*
 * Takes the AccountManager's response from the starting intent and answers it once, in finish:
 * with the bundle set beforehand through setAccountAuthenticatorResult, or else with a cancel
 * error.
 */
package de.meldalio.auth.sso;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The platform's AccountAuthenticatorActivity as a FragmentActivity: it hands the result set with
 * setAccountAuthenticatorResult (or a cancel) to the AccountManager's response when it finishes.
 */
public class AccountAuthenticatorFragmentActivity extends FragmentActivity {

    private AccountAuthenticatorResponse accountAuthenticatorResponse;
    private Bundle resultBundle;

    public final void setAccountAuthenticatorResult(Bundle result) {
        resultBundle = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent when something other than the AccountManager started the activity; finish then
        // answers nothing.
        accountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (accountAuthenticatorResponse != null) {
            // Tells the AccountManager that this activity is now handling the request.
            accountAuthenticatorResponse.onRequestContinued();
        }
    }

    @Override
    public void finish() {
        if (accountAuthenticatorResponse != null) {
            if (resultBundle != null) {
                accountAuthenticatorResponse.onResult(resultBundle);
            } else {
                accountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so that a second call to finish doesn't answer again.
            accountAuthenticatorResponse = null;
        }
        super.finish();
    }
}
