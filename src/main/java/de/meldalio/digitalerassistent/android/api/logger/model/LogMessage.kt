/*
 * Holds one log entry for Jackson serialization, with level, message and timestamp required.
 */
package de.meldalio.digitalerassistent.android.api.logger.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Field visibility ANY lets Jackson read the fields directly; the four trailing ones default to
 * null.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class LogMessage(
        @JsonProperty val level: String,
        @JsonProperty val message: String,
        @JsonProperty val timestamp: Long,
        @JsonProperty val url: String? = null,
        @JsonProperty val application: String? = null,
        @JsonProperty val cId: String? = null,
        @JsonProperty val version: String? = null
)
