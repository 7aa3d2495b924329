/*
 * Agreement flag plus a lastChanged string; absent JSON keys default to false and null.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty as JsonName

data class Agreement(
    @JsonName val agreed: Boolean = false,
    @JsonName val lastChanged: String? = null
)
