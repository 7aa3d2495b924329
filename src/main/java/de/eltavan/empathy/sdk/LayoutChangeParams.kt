/*
 * Reduces online state and two mode flags to a single LayoutChanged value.
 */
package de.eltavan.empathy.sdk

data class LayoutChangeParams(
    private val isOnline:Boolean,
    private val videoIdentMode : Boolean,
    private val mediaMode : Boolean
) {
    val isMediaMode : Boolean
        get() { return !isOffline && mediaMode }
    val isOffline : Boolean
        get() { return !isOnline }
    val isVideoIdentMode : Boolean
        get() { return !isOffline && videoIdentMode }
    /**
     * Video is the fallback when online and neither mode flag is set.
     */
    val isVideoMode : Boolean
        get() { return !isOffline && !videoIdentMode && !mediaMode }

    /**
     * Offline wins over any flag; if both videoIdentMode and mediaMode are true, isVideoMode is
     * false and VideoIdent is returned before Media.
     */
    fun toLayoutChanged() : LayoutChanged {
        if (isOffline) {
            return LayoutChanged.Offline
        }
        if (isVideoMode) {
            return LayoutChanged.Video
        }
        if (isVideoIdentMode) {
            return LayoutChanged.VideoIdent
        }
        return LayoutChanged.Media
    }
}
