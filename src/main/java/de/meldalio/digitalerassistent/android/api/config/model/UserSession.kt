/*
 * Mutable holder for a user's login state: claims token and status, login parameters, session
 * flags and client id, all defaulting to empty.
 */
package de.meldalio.digitalerassistent.android.api.config.model

data class UserSession(
    var debugUserId: String? = null,
    var xClaimsJwsToken: String? = null,
    var xClaimsJwsStatus: String? = null,
    var loginParams: Map<String, String>? = null,
    var isIdmAuthSupported: Boolean = false,
    var restoreSession: Boolean = false,
    var deleteSessionCookies: Boolean = false,
    var clientId: String? = null
)
