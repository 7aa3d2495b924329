/*
 * Shows a login form and passes what the user types and taps to a helper fragment added without a
 * container view. The fragment reports back through the callback methods, which enable or disable
 * fields, show errors, run a spinner, and finally return a token or a cancellation as the activity
 * result. Input goes out through text watchers and click listeners. State comes back through the
 * onSet callbacks, which update the busy, locked and reAuth flags and recompute the form in
 * updateFormState. The requested orientation comes from the saved state or the launching intent,
 * and it is saved again whenever the activity is recreated.
 */
package de.meldalio.auth.sso;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import de.meldalio.auth.sso.lib.ErrorCode;
import de.meldalio.auth.sso.util.AnimationUtils;
import de.meldalio.auth.sso.util.AuthenticatorLoginFormHelperFragment;
import de.meldalio.auth.sso.view.SSOCustomizedTextView;

/**
 * Activity for showing the SSO login form.
 * <p>
 * This activity implements the {@link AuthenticatorLoginFormHelperFragment.SSOLoginFormCallbacks} interface
 * in order to react to state changes reported by its backend fragment.
 * </p>
 */
public class AuthenticatorActivity extends AccountAuthenticatorFragmentActivity
        implements AuthenticatorLoginFormHelperFragment.SSOLoginFormCallbacks {

    /**
     * The fragment is added under this tag so that a recreated activity finds the existing
     * instance instead of creating a second one.
     */
    private static final String BUSINESS_LOGIC_FRAGMENT_TAG = "de.meldalio.auth.sso.backgroundTaskFragment";

    private Button loginButton;
    private EditText usernameInput;
    private EditText passwordInput;
    private ImageButton usernameInfoButton;
    private ImageButton backButton;
    private SSOCustomizedTextView forgotPasswordTextView;
    private SSOCustomizedTextView noAccountTextView;
    // view for the busy animation
    private ImageView spinner;
    private AuthenticatorLoginFormHelperFragment backend = null;
    private Dialog usernameInfoDialog = null;
    /**
     * This holds a Configuration.ORIENTATION_* value and is written to the saved state so it
     * survives recreation.
     */
    private int orientation = 0;
    private TextView errorTextView;
    private View errorStroke;
    /**
     * updateFormState combines these three flags: busy or locked disables the inputs, and reAuth
     * keeps the username field disabled.
     */
    private boolean busy = false;
    private boolean locked = false;
    private boolean reAuth = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sso_activity_authenticator);
        setupUi(savedInstanceState);
        setupActivityBackendFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This uses the same key as the launching intent's extra, so setupUi reads it back in the
        // same way from either source.
        outState.putInt("de.meldalio.sso.orientation", orientation);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // A dialog that is still showing is dismissed so its window is not left attached to the
        // destroyed activity.
        if (usernameInfoDialog != null && usernameInfoDialog.isShowing()) {
            usernameInfoDialog.dismiss();
        }
        usernameInfoDialog = null;
        super.onDestroy();
    }

    private void setupUi(Bundle savedInstanceState) {
        loginButton = (Button) findViewById(R.id.buttonLogin);
        usernameInput = (EditText) findViewById(R.id.editTextUsername);
        passwordInput = (EditText) findViewById(R.id.editTextPassword);
        errorTextView = (TextView) findViewById(R.id.textViewError);
        errorStroke = findViewById(R.id.strokeError);
        usernameInfoButton = (ImageButton) findViewById(R.id.imageButtonUsernameInfo);
        backButton = (ImageButton) findViewById(R.id.imageButtonBack);
        forgotPasswordTextView = (SSOCustomizedTextView) findViewById(R.id.textViewForgotPassword);
        noAccountTextView = (SSOCustomizedTextView) findViewById(R.id.textViewNoAccount);
        spinner = (ImageView) findViewById(R.id.imageViewSpinner);
        // Saved state takes priority over the intent extra. A missing value falls back to
        // Authenticator.ORIENTATION_UNSPECIFIED.
        if (savedInstanceState != null) {
            setOrientation(savedInstanceState.getInt("de.meldalio.sso.orientation", Authenticator.ORIENTATION_UNSPECIFIED));
        } else {
            setOrientation(getIntent().getIntExtra("de.meldalio.sso.orientation", Authenticator.ORIENTATION_UNSPECIFIED));
        }

        setupInputFields();
        setupButtons();
        setupLinks();
    }

    private void setOrientation(int orientation) {
        this.orientation = orientation;
        // Only tablets honour the value, using sensor variants so the device can still flip within
        // portrait or landscape; phones are always fixed to portrait. For example, a tablet given
        // ORIENTATION_LANDSCAPE gets SCREEN_ORIENTATION_SENSOR_LANDSCAPE, and any unknown value
        // becomes unspecified.
        if (getResources().getBoolean(R.bool.isTablet)) {
            switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void setupActivityBackendFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Pending transactions are flushed so that a previously committed fragment is visible to
        // findFragmentByTag; otherwise a duplicate could be added.
        fm.executePendingTransactions();
        backend = (AuthenticatorLoginFormHelperFragment) fm.findFragmentByTag(BUSINESS_LOGIC_FRAGMENT_TAG);
        if (backend == null) {
            backend = new AuthenticatorLoginFormHelperFragment();
            // Only a newly created fragment receives the intent extras as options; a found
            // fragment keeps its own state.
            backend.setOptions(getIntent().getExtras());
            fm.beginTransaction().add(backend, BUSINESS_LOGIC_FRAGMENT_TAG).commit();
        }
    }

    private void setupLinks() {
        // Both link views share this one listener. The backend handles the URL, and onUrlLoaded
        // later opens the result.
        SSOCustomizedTextView.LinkOnClickListener onClickListener = new SSOCustomizedTextView.LinkOnClickListener() {
            @Override
            public void onClick(View view, String url) {
                backend.loadUrl(url);
            }
        };

        forgotPasswordTextView.attachClickable(onClickListener);
        noAccountTextView.attachClickable(onClickListener);
    }

    private void setupButtons() {
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backend.startLogin();
            }
        });

        usernameInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new dialog, and only the latest one is kept in the field that
                // onDestroy dismisses.
                usernameInfoDialog = new UsernameInfoDialog(AuthenticatorActivity.this);
                usernameInfoDialog.show();

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelActivity();
            }
        });
    }

    private void setupInputFields() {
        usernameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is pushed to the backend, because startLogin takes no arguments and
                // reads nothing from these views.
                backend.setUsername(s.toString());
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                backend.setPassword(s.toString());
            }
        });

        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The mask strips the flag bits so only the action id is compared. The event is
                // consumed for every action, so other IME actions do nothing.
                if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
                    backend.startLogin();
                }

                return true;
            }
        });
    }

    private void cancelActivity() {
        Intent result = new Intent();
        // The error code is stored by its enum name alongside a localized message, and the same
        // extras go to both the account authenticator result and the activity result.
        result.putExtra("errorCode", ErrorCode.CANCELLED_BY_USER.name());
        result.putExtra("errorMessage", getString(R.string.sso_error_cancelled_by_user));
        this.setAccountAuthenticatorResult(result.getExtras());
        setResult(RESULT_CANCELED, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancelActivity();
    }

    @Override
    public void onSetLoginAllowed(boolean loginAllowed) {
        // An enable request from the backend is overridden while busy, so the button stays
        // disabled during a running login.
        loginButton.setEnabled(loginAllowed && !busy);
    }

    @Override
    public void onSetUsername(String username) {
        usernameInput.setText(username);
    }

    @Override
    public void onSetPassword(String password) {
        passwordInput.setText(password);
    }

    @Override
    public void onFinishTarpitTime() {
        // Clearing the field triggers the password watcher, which pushes an empty password to the
        // backend.
        passwordInput.setText(null);
    }


    @Override
    public void onSetBusy(boolean isBusy) {
        busy = isBusy;
        updateFormState();
    }

    @Override
    public void onSetReAuth(boolean reAuth) {
        this.reAuth = reAuth;
        updateFormState();
    }

    @Override
    public void onSetErrorMessage(int id) {
        // An id of 0 means no error: the text is cleared and both the message and its stroke are
        // hidden. Any other value is used as a string resource id.
        if (id == 0) {
            errorTextView.setText(null);
        } else {
            errorTextView.setText(id);
        }
        int visibility = id == 0 ? View.GONE : View.VISIBLE;
        errorStroke.setVisibility(visibility);
        errorTextView.setVisibility(visibility);
    }

    @Override
    public void onSetTarpitTime(long remainingMillis) {
        // Any nonzero remaining time locks the form, and zero unlocks it.
        locked = (remainingMillis != 0);
        updateFormState();
    }

    @Override
    public void onTokenReceived(Account account, TokenResponse tokenResponse, boolean reAuth) {
        Intent intent = new Intent();
        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        // A re-authentication returns the ID token as the auth token, while a first login returns
        // the access token. The account name and type are included in both cases.
        if (reAuth) {
            intent.putExtra(AccountManager.KEY_AUTHTOKEN, tokenResponse.idToken);
        } else {
            intent.putExtra(AccountManager.KEY_AUTHTOKEN, tokenResponse.accessToken);
        }
        setAccountAuthenticatorResult(intent.getExtras());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUrlLoaded(String url) {
        // A null URL is ignored. Otherwise the URL is handed to whichever activity handles
        // ACTION_VIEW.
        if (url != null) {
            Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
            openUrlIntent.setData(Uri.parse(url));
            startActivity(openUrlIntent);
        }
    }

    private void updateFormState() {
        boolean enabled = !busy && !locked;
        usernameInput.setEnabled(enabled);
        passwordInput.setEnabled(enabled);
        // The button needs both an enabled form and the backend's approval. For example, if the
        // form is not busy and not locked but isLoginAllowed is false, the fields stay editable
        // and the button stays disabled.
        loginButton.setEnabled(enabled && backend.isLoginAllowed());
        // In re-auth mode the username stays disabled even when the form is enabled, and the
        // password field is marked as selected.
        if (reAuth) {
            usernameInput.setEnabled(false);
            passwordInput.setSelected(true);
        }
        if (busy) {
            // The visibility check keeps repeated busy updates from restarting the rotation. When
            // not busy, clearing the animation stops it as the spinner is hidden.
            if (spinner.getVisibility() != View.VISIBLE) {
                spinner.setVisibility(View.VISIBLE);
                spinner.startAnimation(AnimationUtils.ROTATE_ANIMATION);
            }
        } else {
            if (spinner.getVisibility() == View.VISIBLE) {
                spinner.setVisibility(View.GONE);
                spinner.setAnimation(null);
            }
        }
    }

}
