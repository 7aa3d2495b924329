/*
 * Lists the kinds of logged event, each with a text prefix.
 */
package de.meldalio.digitalerassistent.android.api.logger.model

/**
 * Every logMessage ends with a colon and a space, so detail text can follow it.
 */
enum class LogType(val logMessage: String) {
    WebApiNotReached("Web API not reached: "),
    WebApiError("Web API error response: "),
    ParsingError("Parsing error for response: "),
    ApplicationError("Application error: "),
    UnknownType("Received unknown type: "),
    EmptyQuickReply("Received empty option list for presentAnswer: "),
    EmptyResponse("Received empty response: "),

    Debug("Debug log type for testing: ")
}
