/*
 * Holds default message texts, such as online and offline input placeholders and error texts, plus
 * a nested Context value, all bound by Jackson from a JSON object.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

data class TranslationsDefault(
    @param:JsonProperty("input_placeholder_online") val inputPlaceholderOnline: String,
    @param:JsonProperty("input_placeholder_offline") val inputPlaceholderOffline: String,
    @param:JsonProperty("connectionClosed") val connectionClosed: String,
    @param:JsonProperty("initializationError") val initializationError: String,
    @param:JsonProperty("connectionCommunicationError") val connectionCommunicationError: String,
    @param:JsonProperty("connectionCommunicationTimeout") val connectionCommunicationTimeout: String,
    @param:JsonProperty("connectionCommunicationInfoOtherLogin") val connectionCommunicationInfoOtherLogin: String,
    @param:JsonProperty("sessionLostError") val sessionLostError: String,
    @param:JsonProperty("processingError") val processingError: String,
    @param:JsonProperty("templateNotFound") val templateNotFound: String,
    @param:JsonProperty("parseError") val parseError: String,
    @param:JsonProperty("maintenance") val maintenance: String,
    @param:JsonProperty("context") val context: Context
)
