package de.meldalio.android.customercenter.event;

/**
 * Called by tasks obtaining a new SSOToken. True SSO token was updated<br/>
 * False there was no way to get a new SSO token. Logout.
 */
public class UpdateSSOTokenRenewedEvent {

    /**
     * Public and not final, so receivers can change it after posting.
     */
    public boolean success;

    public UpdateSSOTokenRenewedEvent(boolean success) {
        this.success = success;
    }
}
