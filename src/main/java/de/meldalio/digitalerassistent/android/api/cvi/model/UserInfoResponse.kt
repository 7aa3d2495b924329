/*
 * Read-only user profile filled from the JSON fields id, anonymizedId, email and name, each of
 * which may be null.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty

class UserInfoResponse {
    @JsonProperty("id")
    var id: String? = null
        /**
         * The setter is private, so code outside this class can only read these values.
         */
        private set
    @JsonProperty("anonymizedId")
    var anonymizedId: String? = null
        private set
    @JsonProperty("email")
    var email: String? = null
        private set
    @JsonProperty("name")
    var name: String? = null
        private set
}
