/*
 * Encourage command request carrying the number of the current attempt.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class EncourageRequestBody(
    @JsonProperty("attempt")
    val attempt: Int
) : RequestBody(Command.Encourage)
