package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The [IsAliveResponse] contains the status information of the chatbot service.
 *
 * @property status     Contains a status with the value "success" if the chatbot service is available,
 *                      empty by default.
 */
class IsAliveResponse {
    /**
     * Stays empty when the response has no status, so isSuccess is false. The match is exact and
     * case-sensitive.
     */
    @JsonProperty("status")
    val status = ""

    /**
     * Returns true if the server is available.
     */
    fun isSuccess() = status == "success"
}
