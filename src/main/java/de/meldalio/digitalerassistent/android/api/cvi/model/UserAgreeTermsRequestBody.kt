/*
 * Request body carrying the list of agreements to save, serialized under the saveAgreements key.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UserAgreeTermsRequestBody(
    @JsonProperty("saveAgreements")
    val saveAgreements: List<SaveAgreement>? = null
)
