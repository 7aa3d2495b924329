/*
 * Device description for login; type and os have defaults, while osVersion has none and must be
 * passed.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class Device(
    @JsonProperty("type")
    val type: String = "mobile",
    @JsonProperty("os")
    val os: String = "Android",
    @JsonProperty("osVersion")
    var osVersion: String?
)
