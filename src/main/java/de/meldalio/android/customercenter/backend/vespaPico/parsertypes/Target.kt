/*
 * Models a teaser target as a nested sys object holding a URL and a title.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

data class Target (internal val sys : TargetContent){
    inner class TargetContent {
        internal val url: String = ""
        internal val title: String = ""
    }
}
