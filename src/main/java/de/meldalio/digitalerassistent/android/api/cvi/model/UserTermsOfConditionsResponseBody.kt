/*
 * Response body giving a locale, the agreements paired with their texts, and an optional error;
 * any field may be null.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UserTermsOfConditionsResponseBody(
    @JsonProperty("locale")
    val locale: String? = null,
    @JsonProperty("agreementsWithTncTextDtos")
    val agreementsWithTncTextDtos: List<TNCAgreement>? = null,
    @JsonProperty("error")
    val error: CVIError? = null
)
