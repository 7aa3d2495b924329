/*
 * Wraps a list of Teaser objects, defaulting to an empty list.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

data class Teasers (
    val teasers: List<Teaser> = mutableListOf()
)
