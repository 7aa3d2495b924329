/*
 * Request announcing the end of a chat transfer, with an empty default status.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

class ChatTransferEndedRequestBody : RequestBody(Command.ChatTransferEnded) {

    @JsonProperty("status")
    var status: String = ""

}
