/*
 * Base class for request bodies that stores the given Command's id under the JSON name "command".
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

abstract class RequestBody(command: Command) {
  @JsonProperty("command")
  private var command = command.id
}
