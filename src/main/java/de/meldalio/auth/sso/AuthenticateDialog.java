/*
 * Shows a password prompt for one fixed account and turns the entered password into a scoped auth
 * token for the calling client. doAuthenticate runs an SSORequest in the background to get a
 * refresh token, stores it on the account, then asks SSOUtils for the token of the requested scope
 * and passes the result to tokenResultListener. An invalid-grant error is split on ';' to tell a
 * wrong password, which starts a countdown timer, from a locked account. The fields busy and
 * locked are shared by the request and the timer, and both feed updateFormState, which enables or
 * disables the input and runs the spinner.
 */
package de.meldalio.auth.sso;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import de.meldalio.auth.sso.lib.ErrorCode;
import de.meldalio.auth.sso.lib.SSOClientIdentifier;
import de.meldalio.auth.sso.lib.SSOUtils;
import de.meldalio.auth.sso.util.AnimationUtils;
import de.meldalio.auth.sso.util.StringUtils;
import de.meldalio.auth.sso.view.SSOCustomizedTextView;

/**
 * A dialog which shall be displayed from the client when asking the user for his password.
 * 
 */
public class AuthenticateDialog extends Dialog {
	private String displayName, scope;
	private Bundle options;

	private Account account;
	private Context context;

	private TextView textViewError;
	private ImageView imageViewSpinner;
	private View strokeError;

	private Button accountPickerButtonOk;
	private EditText editTextPassword;

	private SSOUtils.TokenResultListener tokenResultListener;
	private SSOUtils.SelectAccountListener selectAccountListener;
	private SSOUtils ssoUtils;

	private AuthenticatorTools authenticatorTools;

	/**
	 * Countdown for the wait after a wrong password; null when no wait is running. Cancel and back
	 * both cancel it before dismissing.
	 */
	private CountDownTimer tarpitTimer = null;
	/**
	 * Resource id of the error text shown now, or 0 when none is shown. It is kept in step by
	 * showErrorText.
	 */
	private int errorMessageId = 0;
	/**
	 * True while the countdown still has at least one whole second left. It disables input
	 * together with busy.
	 */
	private boolean locked = false;

	/**
	 * True from the OK click until a request error comes back. A successful request is not
	 * followed by a reset, because the dialog is then dismissed by the token callbacks.
	 */
	private boolean busy = false;

	/**
	 * 
	 * @param context
	 *            current context
	 * @param account
	 *            relevant account
	 * @param scope
	 *            requested scope
	 * @param displayName
	 *            of client application
	 * @param options
	 *            additional arbitrary options
	 * @param ssoClientIdentifier
	 *            authentication data
	 * @param tokenResultListener
	 *            receives the final result
	 * @param selectAccountListener
	 *            receives call if user requests account change
	 * @param discoveryEndpoint
	 *            discovery endpoint to use
	 */
	public AuthenticateDialog(Context context, Account account, String scope, String displayName, Bundle options,
			SSOClientIdentifier ssoClientIdentifier, SSOUtils.TokenResultListener tokenResultListener, SSOUtils.SelectAccountListener selectAccountListener, String discoveryEndpoint) {
		super(context, R.style.TIMAppTheme_DialogTheme);
		this.context = context;
		this.account = account;
		this.scope = scope;
		this.displayName = displayName;
		this.options = options;
		this.ssoUtils = new SSOUtils(context, ssoClientIdentifier);
		ssoUtils.setDiscoveryEndpoint(discoveryEndpoint);
		this.tokenResultListener = tokenResultListener;
		this.selectAccountListener = selectAccountListener;

		// Built after setDiscoveryEndpoint so that it gets the endpoint as SSOUtils holds it, not
		// the raw argument.
		this.authenticatorTools = new AuthenticatorTools(context, ssoUtils.getDiscoveryEndpoint());

		init();
	}

	/**
	 * Binds the layout views and wires every listener. It runs once, from the constructor, so
	 * every field used by the click handlers is set before the dialog can be shown.
	 */
	private void init() {
		setContentView(R.layout.sso_auth_dialog);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		textViewError = (TextView) findViewById(R.id.textViewError);
		strokeError = findViewById(R.id.strokeError);
		imageViewSpinner = (ImageView) findViewById(R.id.imageViewSpinner);

		findViewById(R.id.accountPickerButtonCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tarpitTimer != null) {
					tarpitTimer.cancel();
				}

				dismiss();
				// The dialog is dismissed before the listener is told, which matches
				// onBackPressed.
				tokenResultListener.onGetTokenCancelled(ErrorCode.CANCELLED_BY_USER, context.getString(R.string.sso_error_cancelled_by_user), null);
			}
		});

		accountPickerButtonOk = (Button) findViewById(R.id.accountPickerButtonOk);

		EditText editTextUsername = (EditText) findViewById(R.id.editTextUsername);
		editTextUsername.setText(account.name);
		editTextPassword = (EditText) findViewById(R.id.editTextPassword);

		editTextPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The OK button follows the trimmed length. With a MINIMUM_PWD_LENGTH of 4, typing
				// "  ab " leaves it disabled.
				if (filterLongEnough()) {
					accountPickerButtonOk.setEnabled(true);
				} else {
					accountPickerButtonOk.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			private boolean filterLongEnough() {
				return editTextPassword.getText().toString().trim().length() >= SSOUtils.MINIMUM_PWD_LENGTH;
			}

		});

		accountPickerButtonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The untrimmed password is checked here, so only a truly empty field shows this
				// message. The raw, untrimmed text is what gets sent.
				if (StringUtils.isEmpty(editTextPassword.getText().toString())) {
					showErrorText(R.string.sso_error_password_empty);
				} else {
					showErrorText(0);
					// busy must be set before updateFormState so that the form locks and the
					// spinner starts while the request is running.
					busy = true;

					updateFormState();
					doAuthenticate();
				}
			}
		});

		findViewById(R.id.textViewChangeAccount).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// Hands control to account selection. This dialog does not report a result to
				// tokenResultListener on this path.
				ssoUtils.selectAccount(account, true, null, selectAccountListener);
			}
		});

		SSOCustomizedTextView textViewForgotPassword = (SSOCustomizedTextView) findViewById(R.id.textViewForgotPassword);
		// The token given to the link is used as a key into the URL bundle from discovery. That
		// lookup runs off the UI thread, and the browser intent is sent only if a URL is found.
		textViewForgotPassword.attachClickable(new SSOCustomizedTextView.LinkOnClickListener() {
			@Override
			public void onClick(final View v, final String token) {
				new AsyncTask<Void, Void, String>() {
					@Override
					protected String doInBackground(Void... voids) {
						Bundle urls = authenticatorTools.getUrls();
						if (urls != null) {
							return urls.getString(token);
						} else {
							return null;
						}
					}

					@Override
					protected void onPostExecute(String tibXsUrl) {
						if (tibXsUrl != null) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(tibXsUrl));
							context.startActivity(intent);
						}
					}
				}.execute();
			}
		});
	}

	/**
	 * Requests a refresh token with the entered password, then fetches the auth token for the requested scope.
	 */
	public void doAuthenticate() {
		new SSORequest() {
			@Override
			protected TokenResponse doRequest() throws AuthenticatorException {
				// The refresh token is requested with the login scope from resources, not the
				// client's scope. The client's scope is only used afterwards in getAuthToken.
				return authenticatorTools.getRefreshToken(account.name, editTextPassword.getText().toString(), context.getString(R.string.tbs_login_scope), null, null,
						"{\"id_token\":{\"urn:telekom.com:email\":{\"required\":true}}}");
			}

			@Override
			protected void onSuccess(TokenResponse result) {
				// The account must hold the new refresh token before getAuthToken runs, because
				// that call builds the scoped token from the stored account data.
				authenticatorTools.setAccountData(account, result);

				ssoUtils.getAuthToken(account, scope, displayName, options, new SSOUtils.TokenResultListener() {
					@Override
					public void onGetTokenResult(Account account, String token) {
						tokenResultListener.onGetTokenResult(account, token);
						// The outer listener is told first and the dialog is dismissed afterwards,
						// in both the result and the cancel case.
						dismiss();
					}

					@Override
					public void onGetTokenCancelled(ErrorCode errorCode, String errorMessage, Throwable cause) {
						tokenResultListener.onGetTokenCancelled(errorCode, errorMessage, cause);
						dismiss();
					}
				});
			}

			@Override
			protected void onError(AuthenticatorException e) {
				// busy is cleared first so the form unlocks for a retry. Even so, the tarpit timer
				// may lock it again right away.
				busy = false;
				updateFormState();

				switch (e.getErrorResponse().getErrorCode()) {
				case IO_ERROR:
				case NO_NETWORK:
					showErrorText(R.string.sso_error_no_network);
					break;

				case INVALID_GRANT:
					handleInvalidGrantWithTarpit(e.getMessage());
					break;

				default:
					showErrorText(R.string.sso_error_general_fallback);
					// An unexpected error ends the dialog, and the listener gets a result with a
					// null token, not a cancellation.
					dismiss();
					tokenResultListener.onGetTokenResult(account, null);
					break;
				}
			}
		}.execute();
	}

	@Override
	public void onBackPressed() {
		if (tarpitTimer != null) {
			tarpitTimer.cancel();
		}

		dismiss();
		tokenResultListener.onGetTokenCancelled(ErrorCode.CANCELLED_BY_USER, context.getString(R.string.sso_error_cancelled_by_user), null);
	}

	/**
	 * Reads the server's error description split on ';'. For example, "a;b;30" gives three parts,
	 * so the invalid-password text is shown and input is locked for 30 seconds. One or two parts
	 * mean the account is locked. Any other count shows the general message.
	 */
	private void handleInvalidGrantWithTarpit(String errorDescription) {
		String[] errorDescriptionParts = errorDescription.split(";");

		switch (errorDescriptionParts.length) {
		case 3:
			showErrorText(R.string.sso_error_invalid_password);

			Long tarpitDuration = null;
			try {
				tarpitDuration = Long.valueOf(errorDescriptionParts[2].trim());
			} catch (NumberFormatException e) {
				// If the third part is not a number, the general message replaces the
				// invalid-password text and no timer starts.
				showErrorText(R.string.sso_error_general_fallback);
			}

			if (tarpitDuration != null) {
				startTarpitTimer(tarpitDuration);
			}
			break;

		case 1:
		case 2:
			showErrorText(R.string.sso_error_account_locked);
			break;

		default:
			showErrorText(R.string.sso_error_general_fallback);
			break;
		}
	}

	/**
	 * The duration is in seconds. Any running timer is cancelled first so that only one countdown
	 * can change locked at a time.
	 */
	private void startTarpitTimer(long duration) {
		if (tarpitTimer != null) {
			tarpitTimer.cancel();
		}

		tarpitTimer = new CountDownTimer(duration * 1000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// Input stays locked while a whole second is left. For example, 30 seconds gives
				// 30000 ms, and a tick at 800 ms left gives 800/1000 = 0, which unlocks the form
				// about a second early.
				locked = millisUntilFinished / 1000 != 0;
				updateFormState();
			}

			@Override
			public void onFinish() {
				// Clearing the timer, the error text and the password on finish lets the user
				// retry from an empty field.
				locked = false;
				tarpitTimer = null;
				updateFormState();
				showErrorText(0);
				editTextPassword.setText(null);

			}
		};
		tarpitTimer.start();
	}

	/**
	 * Display given error message. Pass 0 to hide the error message.
	 * 
	 * @param resId
	 *            resId of an error string resource
	 */
	private void showErrorText(int resId) {
		this.errorMessageId = resId;

		if (resId == 0) {
			textViewError.setText(null);
		} else {
			textViewError.setText(resId);
		}

		// The stroke and the text share one visibility, so a blank error still hides the stroke as
		// well.
		int visibility = (resId == 0 ? View.GONE : View.VISIBLE);
		strokeError.setVisibility(visibility);
		textViewError.setVisibility(visibility);
	}

	private void updateFormState() {
		// Either a running request or a running countdown is enough to disable the button and the
		// password field.
		boolean enabled = !busy && !locked;

		accountPickerButtonOk.setEnabled(enabled);
		editTextPassword.setEnabled(enabled);

		if (busy) {
			// The visibility checks make repeated calls safe: the animation is only started or
			// cleared when the state actually changes.
			if (imageViewSpinner.getVisibility() != View.VISIBLE) {
				imageViewSpinner.setBackgroundColor(0x00FFFFFF);
				imageViewSpinner.setVisibility(View.VISIBLE);
				imageViewSpinner.startAnimation(AnimationUtils.ROTATE_ANIMATION);
			}
		} else {
			if (imageViewSpinner.getVisibility() == View.VISIBLE) {
				imageViewSpinner.setVisibility(View.GONE);
				imageViewSpinner.setAnimation(null);
			}
		}
	}

	/**
	 * Enhanced AsyncTask wrapper to return token response or exception, respectively.
	 */
	private abstract class SSORequest extends AsyncTask<Void, Void, TokenResponse> {
		/**
		 * Set on the background thread and read in onPostExecute, after AsyncTask has passed
		 * control back to the UI thread.
		 */
		private AuthenticatorException exception = null;

		protected abstract TokenResponse doRequest() throws AuthenticatorException;

		protected abstract void onSuccess(TokenResponse result);

		protected abstract void onError(AuthenticatorException exception);

		@Override
		protected TokenResponse doInBackground(Void... voids) {
			try {
				return doRequest();
			} catch (AuthenticatorException e) {
				exception = e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(TokenResponse tokenResponse) {
			// A null result sends the task to onError with whatever exception doInBackground
			// caught. Any non-null response counts as success.
			if (tokenResponse == null) {
				onError(exception);
			} else {
				onSuccess(tokenResponse);
			}
		}
	}
}
