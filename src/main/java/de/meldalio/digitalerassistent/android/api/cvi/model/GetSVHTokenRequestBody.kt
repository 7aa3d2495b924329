package de.meldalio.digitalerassistent.android.api.cvi.model

import f.c.a.a.u as JsonName

/**
 * externalToken has no default, so it must be given when building the body.
 */
class GetSVHTokenRequestBody (
    @JsonName var externalToken: String
)
