/*
 * Pairs content text with an optional list of Media entries, null by default.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

data class Paragraph constructor(

    @JsonProperty("content")
    val content: String,

    @JsonProperty("media")
    val media: List<Media>? = null

)
