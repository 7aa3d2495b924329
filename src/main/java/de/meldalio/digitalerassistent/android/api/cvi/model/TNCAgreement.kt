/*
 * Keeps defaultAgreement separate from userAgreement, both false unless given, with optional
 * lastChanged, tncId and tncTexts list.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty as JsonName

data class TNCAgreement(
    @JsonName val defaultAgreement: Boolean = false,
    @JsonName val userAgreement: Boolean = false,
    @JsonName val lastChanged: String? = null,
    @JsonName val tncId: String? = null,
    @JsonName val tncTexts: List<TncText>? = null
)
