/*
 * Assistant action read from JSON, with optional data and content; getActionCommand passes the raw
 * action string to ActionCommand.map, and callers must handle its nullable result.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

import de.meldalio.digitalerassistent.android.api.assi.model.ActionCommand

data class Action(
  @JsonProperty("action")
  val action: String,
  @JsonProperty("data")
  val data: Data? = null,
  @JsonProperty("content")
  val content: String? = null
) {
  fun getActionCommand(): ActionCommand? {
    return ActionCommand.map(action)
  }
}
