/*
 * Request body combining a Tnc with its Agreement; either is null when absent.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty as JsonName

data class SingleTnCAcceptedInfoRequestBody (
    @JsonName val tnc: Tnc? = null,
    @JsonName val agreement: Agreement? = null
)
