/*
 * Feedback command request carrying the free text the user wrote.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class FeedbackRequestBody(
    @JsonProperty("text")
    val text: String
) : RequestBody(Command.Feedback)
