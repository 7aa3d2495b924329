/*
 * String key-value store where TokenProvider keeps the token and request ID.
 */
package de.meldalio.collect.oneclient.auth;

public interface TokenCache {

    void putString(String key, String token);

    String getString(String key, String defaultValue);
}
