/*
 * Background service that revokes the refresh token passed in the intent extra named
 * refresh_token. The work runs on the IntentService worker thread, so the blocking network call is
 * allowed there. An empty token is skipped, and a failed revocation is only logged.
 */
package de.meldalio.auth.sso;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import de.meldalio.auth.sso.util.StringUtils;

public class RevocationService extends IntentService
{
    public RevocationService()
    {
        super("de.meldalio.auth.sso.revocationService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        String refreshToken = intent.getStringExtra(AuthenticatorTools.OAUTH_KEY_REFRESH_TOKEN);

        if (!StringUtils.isEmpty(refreshToken))
        {
            try
            {
                new AuthenticatorTools(this, null).revoke(refreshToken);
            }
            catch (AuthenticatorException exception)
            {
                Log.d(this.getClass().getName(), this.getString(R.string.sso_error_ignored_revoke_token), exception);
            }
        }
    }
}
