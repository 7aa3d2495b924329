/*
 * Wraps an AppAuth AuthorizationRequest with a flag marking it as a reauthentication.
 */
package de.meldalio.android.customercenter.event;

import net.openid.appauth.AuthorizationRequest;

@SuppressWarnings("PublicField")
public class AppAuthAuthRequestEvent {
    public AuthorizationRequest authRequest;
    /**
     * Both constructors overwrite this initializer, and the one-argument form passes false
     * explicitly.
     */
    public boolean isForReauth = false;

    public AppAuthAuthRequestEvent(AuthorizationRequest authRequest, boolean isForReauth) {
        this.authRequest = authRequest;
        this.isForReauth = isForReauth;
    }

    public AppAuthAuthRequestEvent(AuthorizationRequest authRequest) {
        this(authRequest, false);
    }
}
