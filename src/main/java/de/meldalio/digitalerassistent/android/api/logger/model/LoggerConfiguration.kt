/*
 * Holds a log token plus a status code and description read from JSON.
 */
package de.meldalio.digitalerassistent.android.api.logger.model

import com.fasterxml.jackson.annotation.JsonProperty

class LoggerConfiguration {
    /**
     * Absent keys leave a field null; private setters keep all three read-only to other code.
     */
    @JsonProperty(required = false)
    var logToken: String? = null
        private set
    @JsonProperty(required = false)
    var status: Int? = null
        private set
    @JsonProperty(required = false)
    var statusDescription: String? = null
        private set
}
