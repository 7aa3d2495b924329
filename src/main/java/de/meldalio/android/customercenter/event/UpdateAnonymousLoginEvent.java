package de.meldalio.android.customercenter.event;

/**
 * Tells whether an anonymous user is logged in.
 */
public class UpdateAnonymousLoginEvent extends UpdateEvent {

    /**
     * The inherited UpdateEvent fields are left at their defaults by this constructor.
     */
    public boolean anonymousUserLoggedIn;

    public UpdateAnonymousLoginEvent(boolean anonymousUserLoggedIn) {
        this.anonymousUserLoggedIn = anonymousUserLoggedIn;
    }
}
