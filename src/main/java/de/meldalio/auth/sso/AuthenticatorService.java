package de.meldalio.auth.sso;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service exposing the binder of a new {@link Authenticator} to the Android accounts system.
 */
public class AuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new Authenticator and returns its binder.
        return new Authenticator(this).getIBinder();
    }
}
