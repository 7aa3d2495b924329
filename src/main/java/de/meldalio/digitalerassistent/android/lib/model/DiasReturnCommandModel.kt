/*
 * Wraps the status, resolution and params from a returned command so callers can test its outcome
 * without reading the raw action data.
 */
package de.meldalio.digitalerassistent.android.lib.model

import de.meldalio.digitalerassistent.android.api.assi.model.v3.Action

data class DiasReturnCommandModel(
    private val status: String?,
    private val resolution: String?,
    val params: Map<String, String>?
) {

    /**
     * If the action has no data, all three fields are null and both checks return false.
     */
    constructor (action: Action) : this(
        status = action.data?.status,
        resolution = action.data?.resolution,
        params = action.data?.params
    )

    fun isSuccess(): Boolean {
        return status == "success"
    }

    fun isResolutionGiven(): Boolean {
        return resolution == "given"
    }
}
