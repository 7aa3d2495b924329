/*
 * Jackson-bound option with content text, an optional icon and a corresponding input string; icon
 * and isConfirmation are declared not required, and only isConfirmation is mutable.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

data class Option constructor(
    @JsonProperty("content")
    val content: String,

    @JsonProperty(value = "icon", required = false)
    val icon: String? = null,

    @JsonProperty("correspondingInput")
    val correspondingInput: String,

    @JsonProperty(value = "isConfirmation", required = false)
    var isConfirmation: Boolean = false,

    @JsonProperty("preferred")
    val preferred: Boolean = false
)
