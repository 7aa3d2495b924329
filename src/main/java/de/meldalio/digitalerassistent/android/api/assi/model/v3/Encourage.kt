package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The [Encourage] contains the parameters which control the encourage message on no answer from the user.
 *
 * @property encourageTimeout   Time after which the encourage message is sent.
 * @property maxCount           Maximum number of encourage messages.
 */
data class Encourage(
    @JsonProperty("encourageTimeout")
    val encourageTimeout: Int? = null,

    @JsonProperty("maxCount")
    val maxCount: Int? = null
)
