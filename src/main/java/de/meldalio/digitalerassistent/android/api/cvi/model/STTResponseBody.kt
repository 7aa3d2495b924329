/*
 * Response body holding the RecognitionResult candidates under the key "data".
 */
package de.meldalio.digitalerassistent.android.api.cvi.model

import com.fasterxml.jackson.annotation.JsonProperty as JsonName

class STTResponseBody(
    @JsonName val data: List<RecognitionResult>
)
