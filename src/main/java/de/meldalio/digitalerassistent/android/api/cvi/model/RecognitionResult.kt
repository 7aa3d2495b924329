/*
 * One recognition candidate: text and its confidence, both required in JSON.
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty as JsonName

class RecognitionResult(
    @JsonName val text: String,
    @JsonName val confidence: Double,
)
