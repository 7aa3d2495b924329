/*
 * Immutable holder for a list of Teaser objects plus an isTop flag.
 */
package de.meldalio.android.customercenter.event

import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.Teaser

class UpdateMarketingCardEvent(
        val teasers: List<Teaser>,
        val isTop: Boolean
)
