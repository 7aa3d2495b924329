/*
 * Holds one terms-and-conditions text as mapped from JSON; every field is optional and defaults to
 * null when absent.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TncText(
    @JsonProperty("displayName")
    val displayName: String? = null,
    @JsonProperty("lastChanged")
    val lastChanged: String? = null,
    @JsonProperty("purpose")
    val purpose: String? = null,
    @JsonProperty("text")
    val text: String? = null
)
