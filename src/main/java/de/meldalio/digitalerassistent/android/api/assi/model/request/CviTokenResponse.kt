/*
 * Response body that carries one token string, bound under its property name.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty as u

data class CviTokenResponse(
    @u
    val token: String
)
