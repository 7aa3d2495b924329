/*
 * Wraps an icon reference's fields in a nested content object.
 */
package de.meldalio.android.customercenter.shop.backend.parsertypes

data class Icon(internal val sys: IconContent) {
    /**
     * Inner class, so each instance belongs to an outer Icon; every field defaults to an empty
     * string.
     */
    inner class IconContent {
        internal val type = ""
        internal val linkType = ""
        internal val id = ""
        internal val key = ""
        internal val href = ""
        internal val self = ""
    }
}
