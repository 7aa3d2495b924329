/*
 * Receives a redirect intent, passes it on to the next activity and closes itself without showing
 * any UI; both branches of onCreate end in finish().
 */
package de.meldalio.android.customercenter.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import de.meldalio.android.customercenter.ui.activities.MainActivity;

import net.openid.appauth.AuthorizationManagementActivity;

public class CustomRedirectUriReceiverActivity extends Activity {
    /**
     * Forwards registration callbacks to {@link MainActivity} as a "tsa://v2/" URI; every other
     * redirect is handed to {@link AuthorizationManagementActivity} with the intent's data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();

        if (uri.toString().startsWith("ssoformsa://tbsregister_callback")) {
            uri = Uri.parse(uri.toString().replace("ssoformsa://", "tsa://v2/"));
            Intent tsaIntent = new Intent(this, MainActivity.class);
            // With CLEAR_TOP plus SINGLE_TOP, a MainActivity already in the task is brought
            // forward and receives the URI through onNewIntent, so no second instance is created.
            tsaIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            tsaIntent.setData(uri);
            startActivity(tsaIntent);

            setIntent(null);

            finish();
        } else {
            Intent intent = AuthorizationManagementActivity.createResponseHandlingIntent(this, uri);
            startActivity(intent);
        }
        finish();
    }
}
