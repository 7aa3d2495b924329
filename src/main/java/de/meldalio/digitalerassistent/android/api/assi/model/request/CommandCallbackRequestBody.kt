/*
 * Callback command request carrying the process id, empty until set.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

class CommandCallbackRequestBody: RequestBody(Command.Callback) {

    @JsonProperty
    var processId: String = ""

}
