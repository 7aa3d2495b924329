/*
 * Request body sending one text string, serialized under the key "text".
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty as JsonName

data class TTSRequestBody (
    @JsonName var text: String
)
