/*
 * Request body that sends free question text under Command.SendQuestion.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class QuestionRequestBody(
  @JsonProperty("text")
  val text: String
) : RequestBody(Command.SendQuestion)
