/*
 * Receives a deeplink intent, sets the shared launch flag, forwards the link to MainActivity and
 * then finishes itself, so this activity never stays on screen. A URI that exactly matches the
 * voucher recharge result URL becomes a fresh intent carrying the OPEN_VOUCHER_RECHARGE extra. Any
 * other link is re-targeted at MainActivity and started in a cleared new task. onCreate and
 * onNewIntent run the same steps.
 */
package de.meldalio.android.customercenter.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.AppLaunchState;

public class DeeplinkActivity extends AppCompatActivity {

    private void markLaunched() {
        // The static flag is set before anything is started, so it is already true by the time
        // MainActivity runs.
        AppLaunchState.launched = true;
    }

    /**
     * Returns true only when it has started MainActivity itself. A missing URI or any URI that
     * differs returns false, and the caller then falls back to the generic forward.
     */
    private boolean handleVoucherRechargeIntent(Intent receivedIntent) {

        Uri data = receivedIntent.getData();
        if (data == null)
            return false;

        // The match is full string equality, so an extra query parameter or a trailing slash makes
        // the link take the generic path.
        if (!data.toString().equals(getString(R.string.voucher_recharge_browser_result_url)))
            return false;

        getWindow().setWindowAnimations(0);
        // A new intent is built here, so only the extra reaches MainActivity and the received URI
        // does not.
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("OPEN_VOUCHER_RECHARGE", true);
        mainIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainIntent);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Forward the received deeplink intent to MainActivity
        super.onCreate(savedInstanceState);

        markLaunched();

        Intent receivedIntent = getIntent();
        // Rewriting the component keeps the received data and extras while sending them to
        // MainActivity.
        receivedIntent.setClass(this, MainActivity.class);

        receivedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (!handleVoucherRechargeIntent(receivedIntent)) {
            // start MainActivity in a new task (once per link)
            receivedIntent.setClass(this, MainActivity.class);

            // NEW_TASK together with CLEAR_TASK empties the target task before MainActivity
            // starts, so each link opens on a fresh stack.
            receivedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(receivedIntent);
        }

        // Both branches end here, so this activity is removed even when nothing matched.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        markLaunched();

        // Stores the newest link, so later getIntent calls return it instead of the link that
        // first created the activity.
        setIntent(intent);

        Intent receivedIntent = intent;
        receivedIntent.setClass(this, MainActivity.class);

        receivedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (!handleVoucherRechargeIntent(receivedIntent)) {
            // start MainActivity in a new task (once per link)
            receivedIntent.setClass(this, MainActivity.class);

            receivedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(receivedIntent);
        }

        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Suppresses the exit transition, matching the zero window animations used for the voucher
        // hop.
        overridePendingTransition(0,0);
    }
}
