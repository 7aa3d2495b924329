/*
 * Request body for fetching a token: the token goes under the JSON key "val", next to authType and
 * the API key.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty as u

class GetCVITokenRequestBody(
    @u("val")
    var token: String,
    @u
    var authType: String = AuthType.Token.parameter,
    @u
    var cviApiKey: String
) {
    /**
     * parameter is the string sent as authType, and Token is the default.
     */
    enum class AuthType(val parameter: String) {
        Token("token"),
        Uuid("uuid")
    }
}
