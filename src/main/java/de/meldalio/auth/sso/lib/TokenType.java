package de.meldalio.auth.sso.lib;

/**
 * Specifies the type of token.
 */
public enum TokenType {

    /**
     * Specifies an OAuth 2.0 access token.
     */
    AUTH_TOKEN,

    /**
     * Specifies an OpenID Connect id token.
     */
    ID_TOKEN;

}
