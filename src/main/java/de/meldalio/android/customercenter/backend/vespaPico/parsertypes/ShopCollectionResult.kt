/*
 * Keeps the parsed shop categories, answers icon-key lookups over them, and maps field names to
 * fresh empty shop objects.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

class ShopCollectionResult : AbstractDocumentResult() {
    var shopCategoriesParsed: ArrayList<ShopCategoryType> = ArrayList()

    fun containsIconKey(key: String): Boolean {
        shopCategoriesParsed.forEach {
            // A category without an icon link never matches.
            if (it.iconLink?.key.equals(key))
                return true
        }
        return false
    }

    /**
     * A null or unknown name gives null.
     */
    override fun getObject(name: String?): Any? {
        return when (name) {
            "shopCategories" -> ShopCategoryType()
            "subCategories" -> ShopSubCategoryType()
            "elements" -> ShopElementType()
            else -> null
        }
    }
}
