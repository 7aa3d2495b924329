/*
 * Login result extending BackendResult with the user's email, a refresh token and a session ID,
 * each exposed through a getter only.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class LoginResult extends BackendResult {

    private String email;
    private String refreshToken;
    private String sessionID;

    public LoginResult() {

    }

    public String getEmail() {
        return email;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSessionID() {
        return sessionID;
    }

}
