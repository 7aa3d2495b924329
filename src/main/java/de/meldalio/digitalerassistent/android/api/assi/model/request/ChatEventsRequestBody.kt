/*
 * Polling request for chat events, carrying typing state and an optional process id.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

class ChatEventsRequestBody constructor(
    @JsonProperty var visitorTyping: Boolean = false,
    @JsonProperty(required = false) var processId: String? = null
): RequestBody(Command.RequestChatEvents)
