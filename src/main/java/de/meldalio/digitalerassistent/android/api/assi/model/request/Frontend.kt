/*
 * Frontend description for login, typed "native" by default, with a nullable version.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class Frontend(
    @JsonProperty("type")
    val type: String = "native",
    @JsonProperty("version")
    val version: String?
)
