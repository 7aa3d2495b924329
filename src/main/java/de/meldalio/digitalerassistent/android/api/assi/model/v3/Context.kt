package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Contains the context object of the config response that defines the configuration
 */
data class Context(
    @JsonProperty("default") val default: ContextDefault,
)
