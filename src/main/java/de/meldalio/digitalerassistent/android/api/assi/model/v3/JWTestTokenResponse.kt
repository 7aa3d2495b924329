/*
 * Models a token response read from JSON; each field stays null when its key is absent, and
 * outside code cannot set them.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

class JWTestTokenResponse {

    @JsonProperty("status")
    var status: String? = null
        private set

    @JsonProperty("statusDescription")
    var statusDescription: String? = null
        private set

    @JsonProperty("token")
    var token: String? = null
        private set
}
