/*
 * Gson target for the token reply, read from its act field; a reply without that field leaves the
 * token null, which TokenProvider rejects.
 */
package de.meldalio.collect.oneclient.auth;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TokenResponse {

    @SerializedName("act")
    private final String mToken;

    public TokenResponse(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * Two replies are equal exactly when their tokens match, two null tokens included.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TokenResponse that = (TokenResponse) o;
        return Objects.equals(mToken, that.mToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mToken);
    }
}
