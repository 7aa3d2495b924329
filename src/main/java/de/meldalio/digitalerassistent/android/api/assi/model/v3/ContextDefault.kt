package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Class that contains the contextDefault object of the context object of config response
 */
data class ContextDefault(
    @JsonProperty("appHeadline") val appHeadline: String,
    @JsonProperty("appSubtitle") val appSubtitle: String,
)
