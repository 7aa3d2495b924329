package de.meldalio.auth.sso;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import de.meldalio.auth.sso.lib.ErrorCode;
import de.meldalio.auth.sso.lib.SSOClientIdentifier;
import de.meldalio.auth.sso.util.StringUtils;

/**
 * Account authenticator of the Single Sign On module.
 * 
 */
public class Authenticator extends AbstractAccountAuthenticator {
	public static final String ACTION_UPDATE_ACCOUNT = "de.meldalio.auth.sso.UPDATE_ACCOUNT";

	/**
	 * iff true, show the 'addAccount' view
	 */
	public static final String KEY_ADD_ACCOUNT = "de.meldalio.sso.addAccount";

	/**
	 * {@link #REAUTH_CASE} case key for username
	 */
	public static final String KEY_USERNAME = "de.meldalio.sso.username";
	/**
	 * {@link #REAUTH_CASE} case key for password
	 */
	public static final String KEY_PASSWORD = "de.meldalio.sso.password";
	/**
	 * Key for the account passed to {@link AuthenticatorActivity}
	 */
	public static final String KEY_ACCOUNT = "de.meldalio.auth.sso.account";
	/**
	 * sso discovery endpoint key
	 */
	public static final String KEY_DISCOVERY_ENDPOINT = "de.meldalio.sso.discoveryEndpoint";
	/**
	 * KEY for auth token type
	 */
	public static final String KEY_AUTH_TOKEN_TYPE = "de.meldalio.auth.sso.tokenType";
	/**
	 * Key for scope
	 */
	public static final String KEY_SCOPE = "de.meldalio.auth.sso.scope";
	/**
	 * Key for pin
	 */
	public static final String KEY_PIN = "de.meldalio.auth.sso.pin";
	/**
	 * Key to specify client id to be used with authentication.
	 */
	public static final String KEY_CLIENT_ID = "de.meldalio.auth.sso.clientId";
	/**
	 * Key to specify client secret to be used with authentication.
	 */
	public static final String KEY_CLIENT_SECRET = "de.meldalio.auth.sso.clientSecret";
	/**
	 * Key for claims
	 */
	public static final String KEY_CLAIMS = "de.meldalio.auth.sso.claims";
	/**
	 * Key whether id_token should be returned as auth token
	 */
	public static final String KEY_IDTOKEN = "de.meldalio.auth.sso.idToken";
	/**
	 * Key for the orientation lock to be applied while the SSO dialog is shown, one of the ORIENTATION_ constants.
	 */
	public static final String KEY_ORIENTATION = "de.meldalio.sso.orientation";
	/**
	 * lock device orientation to landscape while dialog is opened
	 */
	public static final int ORIENTATION_LOCK_LANDSCAPE = 2;
	/**
	 * lock device orientation to portrait while dialog is opened
	 */
	public static final int ORIENTATION_LOCK_PORTRAIT = 1;
	/**
	 * Do not change any orientation at all.
	 */
	public static final int ORIENTATION_UNSPECIFIED = 0;

	/**
	 * updated account via 'ACTION_UPDATE_ACCOUNT'
	 */
	public static final String KEY_UPDATED_ACCOUNT = "de.meldalio.sso.updatedAccount";
	public static final int AID_SYSTEM = 1000;
	/**
	 * Key for boolean extra which indicates an already existing account shall be re-authenticated rather than allowing to create a new one
	 */
	public static final String REAUTH_CASE = "de.meldalio.auth.sso.reAuth";
	private Context context;

	public Authenticator(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Called if an application requests to create a new account.
	 * 
	 * @param response
	 *            to be invoked in case result isn't given immediately
	 * @param accountType
	 *            relevant account type
	 * @param authTokenType
	 *            relevant authentication token type
	 * @return Bundle with an error or with the intent that starts the {@link AuthenticatorActivity}
	 */
	@Override
	public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
		if (!isCallerAccessAllowed(options)) {
			return getErrorBundle(ErrorCode.ACCESS_VIOLATION, "The caller is not allowed to access this service.");
		}

		Bundle activityOptions = (options != null) ? options : new Bundle();
		activityOptions.putBoolean(KEY_ADD_ACCOUNT, true);

		final Intent intent = new Intent(context, AuthenticatorActivity.class);
		intent.putExtras(activityOptions);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
		intent.putExtra(KEY_AUTH_TOKEN_TYPE, authTokenType);
		intent.putExtra(KEY_ACCOUNT, (Parcelable) null);
		intent.putExtra(REAUTH_CASE, false);

		final Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;
	}

	/**
	 * Helper to get a bundle that holds error code and error message.
	 * 
	 * @return Bundle that holds error code and error message
	 */
	private Bundle getErrorBundle(ErrorCode errorCode, String errorMessage) {
		Bundle result = new Bundle();
		result.putString("errorCode", errorCode.name());
		result.putString("errorMessage", errorMessage);

		return result;
	}

	@Deprecated
	private Bundle getActivityIntentBundle(final AccountAuthenticatorResponse response, final String authTokenType, final Bundle options, final Account account, boolean reAuthCase) {
		final Intent intent = new Intent(context, AuthenticatorActivity.class);
		intent.putExtras(options);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
		intent.putExtra(KEY_AUTH_TOKEN_TYPE, authTokenType);
		intent.putExtra(KEY_ACCOUNT, account);
		if (account != null && !StringUtils.isEmpty(account.name)) {
			intent.putExtra(REAUTH_CASE, reAuthCase);
		}

		final Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);

		return bundle;
	}

	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
		if (!isCallerAccessAllowed(options)) {
			return getErrorBundle(ErrorCode.ACCESS_VIOLATION, "The caller is not allowed to access this service.");
		}

		if (options == null) {
			return getErrorBundle(ErrorCode.INVALID_SCOPE, "No scope provided");
		}

		AccountManager am = AccountManager.get(context);
		final AuthenticatorTools authenticatorTool = new AuthenticatorTools(context, options.getString(KEY_DISCOVERY_ENDPOINT));
		String scope = options.getString(KEY_SCOPE);
		String claims = options.getString(KEY_CLAIMS);
		SSOClientIdentifier ssoClientIdentifier = new SSOClientIdentifier(options.getString(KEY_CLIENT_ID), options.getString(KEY_CLIENT_SECRET));
		Bundle result = new Bundle();

		String authToken = am.peekAuthToken(account, authTokenType);
		if (TextUtils.isEmpty(authToken)) {
			String refreshToken = am.getPassword(account);
			if (refreshToken != null) {
				try {
					TokenResponse tokenResponse = authenticatorTool.getToken(scope, refreshToken, ssoClientIdentifier, options.getString(KEY_PIN), claims);
					authToken = options.getBoolean(KEY_IDTOKEN) ? tokenResponse.idToken : tokenResponse.accessToken;

					if (tokenResponse.refreshToken != null) {
						authenticatorTool.setAccountData(account, tokenResponse);
					}
				} catch (AuthenticatorException e) {
					if (ErrorCode.INVALID_GRANT.equals(e.getErrorResponse().getErrorCode())) {
						Log.d(getClass().getName(), "Refresh token for "+account.name + " has expired.");
					} else {
						return getErrorBundle(e.getErrorResponse().getErrorCode(), e.getErrorResponse().errorDescription);
					}
				}
			}
		}

		if (authToken != null) {
			result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
			result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
			result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
			result.putString(KEY_SCOPE, scope);
		} else {
			// we don't have an auth token. login manually
			final Intent intent = new Intent(context, AuthenticatorActivity.class);
			intent.putExtras(options);
			intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
			intent.putExtra(KEY_AUTH_TOKEN_TYPE, authTokenType);
			intent.putExtra(KEY_ACCOUNT, account);
			intent.putExtra(REAUTH_CASE, true);
			result.putParcelable(AccountManager.KEY_INTENT, intent);
		}

		return result;
	}

	/**
	 * Check system to check if the caller is 1) a system process: allow access or 2) the same application as the SSO module: allow access
	 * 
	 * @param options
	 *            Bundle with options parameters from the method calling this indirectly (containing "callerUid" if this is a call from a system process)
	 * @return true or false
	 */
	private boolean isCallerAccessAllowed(final Bundle options) {
		boolean allowed = false;
		if (options == null) {
			allowed = true;
		} else {
			int callerUid = options.getInt("callerUid", 0);
			if (callerUid <= AID_SYSTEM) {
				allowed = true;
			} else { // if uid is not a system uid
				PackageManager pm = context.getPackageManager();
				try {
					PackageInfo callerPackageInfo = pm.getPackageInfo(pm.getNameForUid(callerUid), PackageManager.GET_SIGNATURES);
					PackageInfo ownPackageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
					for (Signature sig1 : callerPackageInfo.signatures) {
						for (Signature sig2 : ownPackageInfo.signatures) {
							allowed |= sig2.equals(sig1);
						}
					}
				} catch (PackageManager.NameNotFoundException e) {
					Log.e(getClass().getSimpleName(), "Unable to determine package information for non-system uid " + callerUid);
					allowed = false;
				}
			}
		}
		return allowed;
	}

	/**
	 * Overridden method to place a call to revoke the refresh token.
	 */
	@NonNull
	@Override
	public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account) throws NetworkErrorException {
		AccountManager am = AccountManager.get(context);
		String refreshToken = am.getPassword(account);
		if (!StringUtils.isEmpty(refreshToken)) {
			Intent intent = new Intent(context, RevocationService.class);
			intent.putExtra("refresh_token", refreshToken);
			context.startService(intent);
		}

		return super.getAccountRemovalAllowed(response, account);
	}

	@Override
	public String getAuthTokenLabel(String authTokenType) {
		return null;
	}

	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
		return null;
	}

	@Override
	public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
		return null;
	}

	@Override
	public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
		return null;
	}

	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
		return null;
	}
}
