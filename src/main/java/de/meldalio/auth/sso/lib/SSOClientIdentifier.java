package de.meldalio.auth.sso.lib;

/**
 * This class encapsulates a pair of client identifier and client secret. For
 * public clients the client secret may be {@code null}, for confidential
 * clients the constructor is called with a pair of client identifier and
 * client secret.
 */
public class SSOClientIdentifier {
    /**
     * The client identifier.
     */
    public final String clientId;

    /**
     * The client secret. May be {@code null} for public clients.
     */
    public final String clientSecret;

    /**
     * Creates a client identifier using a client identifier and client secret.
     *
     * @param clientId     the client identifier used for requests the
     *                     authentication server.
     * @param clientSecret corresponding client secret.
     */
    public SSOClientIdentifier(String clientId, String clientSecret) {
        // No validation happens here. A null secret marks a public client, and getToken then
        // leaves the secret key out of the request extras.
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
