package de.meldalio.digitalerassistent.android.api.cvi.model

import f.c.a.a.u as JsonName

/**
 * data has no default and cannot be null, so it must be given.
 */
class STTResponseBody(
    @JsonName val data: List<RecognitionResult>
)
