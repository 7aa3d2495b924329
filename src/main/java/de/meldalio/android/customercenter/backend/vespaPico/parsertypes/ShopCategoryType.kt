/*
 * Holds one shop category: title, subtitle, URL, icon link and bitmap, plus raw subcategory maps
 * beside their parsed ShopSubCategoryType forms.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

import android.graphics.Bitmap

class ShopCategoryType {
    var hasSubCategory: Boolean = false
    var isSubBase: Boolean = false
    var title: String? = null
    var subtitle: String? = null
    var url: String? = null
    var iconLink: LinkType? = null
    var subCategories: ArrayList<MapType> = ArrayList()
    var subCategoriesParsed: ArrayList<ShopSubCategoryType> = ArrayList()
    var bitmap: Bitmap? = null
}
