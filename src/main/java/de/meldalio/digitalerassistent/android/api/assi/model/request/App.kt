/*
 * Request model of an app's name and version, both optional JSON fields.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class App(
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("version")
    val version: String?
)
