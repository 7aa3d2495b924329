/*
 * Holds a teaser parsed by Gson. url is filled in after parsing, and icon and image are mutable
 * and nullable.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

import android.graphics.Bitmap

data class Teaser (
    var url : String = "",
    val type: String ="",
    val headline: String = "",
    val description : String = "",
    var icon : Icon?,
    val targets: List<Target>,
    val key: String = "",
    var image: Bitmap?
)
