/*
 * Request body carrying one externalToken, serialized under its own property name.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty as JsonName

class GetSVHTokenRequestBody (
    @JsonName var externalToken: String
)
