/*
 * Wraps an SSO helper in an abstract activity base, so that subclasses only supply a client
 * identifier and react to callbacks. Each start method hands the helper a listener that forwards
 * results to the abstract hooks, and token results always arrive tagged as AUTH_TOKEN. One helper
 * instance is created lazily and shared by all requests. If the activity is recreated while the
 * account picker is showing, the picker's state is saved and the picker is shown again.
 */
package de.meldalio.android.customercenter.ui.activities;

import android.accounts.Account;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import de.meldalio.auth.sso.AccountPicker;
import de.meldalio.auth.sso.lib.ErrorCode;
import de.meldalio.auth.sso.lib.SSOClientIdentifier;
import de.meldalio.auth.sso.lib.SSOUtils;
import de.meldalio.auth.sso.lib.TokenType;

public abstract class SSOActivity extends FragmentActivity {

    /**
     * Holds the picker returned by startSelectAccount or showAccountPicker; onSaveInstanceState
     * reads it to decide whether picker state must be kept.
     */
    protected AccountPicker accountPicker;
    private SSOUtils ssoUtils;


    protected abstract SSOClientIdentifier getClientIdentifier();

    protected abstract void onAccountSelected(Account account);

    protected abstract void onSelectAccountCancelled(ErrorCode errorCode, String message,
                                                     Throwable throwable);

    protected abstract void onGetTokenResult(Account account, String accessToken,
                                             TokenType tokenType);

    protected abstract void onGetTokenCancelled(Account account, TokenType tokenType,
                                                ErrorCode errorCode, String message,
                                                Throwable throwable);

    /**
     * getClientIdentifier is called only once, on first use, and the same helper is reused
     * afterwards, so a subclass's identifier must be ready by the time the first request runs.
     */
    private SSOUtils getSsoUtils() {
        if (ssoUtils == null) {
            ssoUtils = new SSOUtils(SSOActivity.this, getClientIdentifier());
        }
        return ssoUtils;
    }

    protected void startSelectAccount(Account selectedAccount, boolean allowAnonymousLogin,
                                      Bundle additionalInfo) {
        accountPicker = getSsoUtils().selectAccount(selectedAccount, allowAnonymousLogin, additionalInfo,
            new SelectAccountListener());
    }

    protected boolean accountExists(Account account) {
        return getSsoUtils().accountExists(account);
    }

    /**
     * Passes both picker outcomes to the activity's abstract hooks; startSelectAccount, the
     * re-authentication request and a restored picker each get a fresh instance.
     */
    private class SelectAccountListener extends SSOUtils.SelectAccountListener {
        public void onAccountSelected(Account account) {
            SSOActivity.this.onAccountSelected(account);
        }

        public void onSelectAccountCancelled(ErrorCode errorCode, String message,
                                             Throwable throwable) {
            SSOActivity.this.onSelectAccountCancelled(errorCode, message, throwable);
        }
    }

    /**
     * The anonymous listener captures the final account parameter, because the cancel callback
     * receives no account but onGetTokenCancelled needs one.
     */
    protected void startGetAuthToken(final Account account, String correlationId,
                                     String authToken, Bundle additionalInfo) {
        getSsoUtils().getAuthToken(account, correlationId, authToken, additionalInfo,
            new SSOUtils.TokenResultListener() {
                public void onGetTokenResult(Account account, String accessToken) {
                    SSOActivity.this.onGetTokenResult(account, accessToken, TokenType.AUTH_TOKEN);
                }
                public void onGetTokenCancelled(ErrorCode errorCode, String message,
                                                Throwable throwable) {
                    SSOActivity.this.onGetTokenCancelled(account, TokenType.AUTH_TOKEN, errorCode,
                        message, throwable);
                }});
    }

    protected void startGetAuthTokenWithAuthentication(Account account, String correlationId,
                                                       String ownerId, Bundle additionalInfo) {
        getSsoUtils().getAuthTokenWithAuthentication(account, correlationId, ownerId, additionalInfo,
            new TokenResultListener(account), new SelectAccountListener());
    }

    /**
     * Stores the account for the same reason as the anonymous listener, for use by the
     * re-authentication request.
     */
    private class TokenResultListener extends SSOUtils.TokenResultListener {

        private Account account;

        public TokenResultListener(Account account) {
            this.account = account;
        }

        public void onGetTokenResult(Account account, String accessToken) {
            SSOActivity.this.onGetTokenResult(account, accessToken, TokenType.AUTH_TOKEN);
        }

        public void onGetTokenCancelled(ErrorCode errorCode, String message, Throwable throwable) {
            // During re-authentication, a user cancel is sent to onSelectAccountCancelled, not
            // onGetTokenCancelled, so the subclass treats it as abandoning account selection; any
            // other error code goes to onGetTokenCancelled with the stored account.
            if(errorCode.equals(ErrorCode.CANCELLED_BY_USER)){
                SSOActivity.this.onSelectAccountCancelled(errorCode, message, throwable);
            }else {
                SSOActivity.this.onGetTokenCancelled(account, TokenType.AUTH_TOKEN, errorCode,
                    message, throwable);
            }
        }
    }

    protected void invalidateToken(String accessToken) {
        // Uses getSsoUtils, so ssoUtils is created here if no request has run yet.
        getSsoUtils().invalidateToken(accessToken);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The flag exists only if onSaveInstanceState saw a showing picker; the picker is then
        // rebuilt from the same bundle with a new listener.
        if (savedInstanceState.getBoolean("de.meldalio.auth.sso.SSOActivity.accountPickerShown")) {
            showAccountPicker(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Picker state is written into outState before super runs, and only when the picker is
        // visible, so a dismissed picker is never reopened.
        if (accountPicker != null && accountPicker.isShowing()) {
            outState.putBoolean("de.meldalio.auth.sso.SSOActivity.accountPickerShown", true);
            accountPicker.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    private void showAccountPicker(Bundle savedInstanceState) {
        accountPicker = getSsoUtils().showAccountPicker(savedInstanceState,
            new SelectAccountListener());
    }

}
