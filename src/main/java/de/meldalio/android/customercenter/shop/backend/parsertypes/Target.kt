/*
 * Wraps a link target's url and optional title in a nested content object.
 */
package de.meldalio.android.customercenter.shop.backend.parsertypes

data class Target(internal val sys: TargetContent) {
    inner class TargetContent {
        internal val url = ""
        internal val title: String? = ""
    }
}
