/*
 * Models a teaser icon whose link metadata sits in a nested sys object, with every field
 * defaulting to empty.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

data class Icon (internal val sys : IconContent){
    inner class IconContent {
        internal val type: String = ""
        internal val linkType: String = ""
        internal val id: String = ""
        internal val href: String = ""
        internal val self: String = ""
    }
}
