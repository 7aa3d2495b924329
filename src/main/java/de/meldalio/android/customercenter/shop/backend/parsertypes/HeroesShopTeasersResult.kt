/*
 * Backend result carrying a list of shop teasers next to the error codes from its base class.
 */
package de.meldalio.android.customercenter.shop.backend.parsertypes

import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResultWithErrorCodes

class HeroesShopTeasersResult : BackendResultWithErrorCodes() {

    private val teaserList: List<ShopTeaser> = listOf()

    /**
     * Exposes the private list read-only; it is empty unless filled elsewhere.
     */
    val shopTeasers: List<ShopTeaser>
        get() = this.teaserList
}
