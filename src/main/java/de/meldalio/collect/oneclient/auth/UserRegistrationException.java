/*
 * Wraps the HTTP failure of a rejected user-creation call.
 */
package de.meldalio.collect.oneclient.auth;

public class UserRegistrationException extends Exception {
    public UserRegistrationException(Throwable cause) {
        super(cause);
    }
}
