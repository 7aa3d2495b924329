/*
 * Wraps a single TranslationsDefault read from the JSON field named default.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

data class Translations constructor(
        @JsonProperty("default")
        val `default`: TranslationsDefault
)
