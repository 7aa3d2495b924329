/*
 * Holds one shop element's title, URL and sub-base flag.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

class ShopElementType {
    var title: String? = null
    var isSubBase: Boolean = false
    var url: String? = null
}
