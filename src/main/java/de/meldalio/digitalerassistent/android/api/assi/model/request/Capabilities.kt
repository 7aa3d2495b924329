/*
 * Client features sent at login; live chat defaults on, idmAuth off.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class Capabilities(
    @JsonProperty val liveChat : Boolean = true,
    @JsonProperty var idmAuth : Boolean = false
)
