/*
 * Request body pairing an agreed flag with a tncId; omitted values become false and null.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty as JsonName

data class SaveAgreement(
    @JsonName val agreed: Boolean = false,
    @JsonName val tncId: String? = null
)
