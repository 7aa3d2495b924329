/*
 * Request body reporting an authorization result status under the AuthorizationEnded command.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

class AuthorizationEndedRequestBody constructor(
    @JsonProperty()
    val status: String
) : RequestBody(Command.AuthorizationEnded)
