/*
 * Response wrapper whose tncTexts list is null when the JSON omits it.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty as JsonName

data class LegalTermsTextsResponse (
    @JsonName val tncTexts: List<TncText>? = null
)
