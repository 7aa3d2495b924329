package de.meldalio.collect.oneclient.auth;

/**
 * Thrown when a problem occurs during the token request process.
 */
public class TokenRequestException extends Exception {

    /**
     * Only code in this package can create it; TokenProvider wraps an HttpException.
     */
    TokenRequestException(Throwable throwable) {
        super(throwable);
    }
}
