package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Class that defines the data contained in contacts object
 */
data class Contact(
    @JsonProperty("type") val type: String,
    @JsonProperty("title") val title: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("topic") val topic: String,
    @JsonProperty("subtopic") val subtopic: String,
    @JsonProperty("relevantPhoneNumber") val relevantPhoneNumber: String? = null,
    @JsonProperty("estimatedWaitingTime") val estimatedWaitingTime: String? = null,
)
