/*
 * Maps an error body whose JSON keys include @smarthub-prefixed ids; every field is optional.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty as JsonName

data class CVIError(
    @JsonName("message") val message: String? = null,
    @JsonName("@smarthub.exceptionId") val exceptionId: String? = null,
    @JsonName("@smarthub.stacktrace") val stacktrace: String? = null,
    @JsonName("@smarthub.traceId") val traceId: String? = null,
    @JsonName("code") val code: String? = null
) {
    /**
     * Joins code, message, exceptionId and traceId in that order, skipping nulls and leaving out
     * stacktrace; each part gets a trailing space, so code "E1" and message "fail" give "E1 fail
     * ".
     */
    fun formattedMessage(): String {
        var s = ""
        code?.let { s += it + " " }
        message?.let { s += it + " " }
        exceptionId?.let { s += it + " " }
        traceId?.let { s += it + " " }
        return s
    }
}
