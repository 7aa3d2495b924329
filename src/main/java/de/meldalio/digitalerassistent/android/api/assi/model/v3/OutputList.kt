/*
 * Jackson-bound container for a list of Action entries with an optional outputId and version;
 * isHistory has a Kotlin default of false.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

data class OutputList constructor(
    @JsonProperty(value = "outputId", required = false)
    val outputId: String? = null,

    @JsonProperty(value = "version", required = false)
    val version: String? = null,

    @JsonProperty("actions")
    val actions: List<Action>,

    @JsonProperty("isHistory")
    val isHistory: Boolean = false

)
