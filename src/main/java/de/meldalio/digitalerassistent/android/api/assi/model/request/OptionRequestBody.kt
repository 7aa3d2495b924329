/*
 * Request body that sends a chosen option's identifier under Command.Reply.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class OptionRequestBody(
  @JsonProperty("identifier")
  val identifier: String
) : RequestBody(Command.Reply)
