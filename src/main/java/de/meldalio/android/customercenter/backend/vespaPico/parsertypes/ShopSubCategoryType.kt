/*
 * Holds a subcategory headline with raw element maps and their parsed ShopElementType forms.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

class ShopSubCategoryType {
    var subHeadline: String? = null
    var isSubBase: Boolean = false
    var elements: ArrayList<MapType> = ArrayList()
    var elementsParsed: ArrayList<ShopElementType> = ArrayList()
}
