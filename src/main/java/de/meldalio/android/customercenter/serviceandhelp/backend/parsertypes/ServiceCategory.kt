/*
 * Maps a service category parsed from the backend to a known category kind and to an icon name for
 * the bitmap cache. Reading iconName classifies name through Category.valueOf and stores the
 * result in categoryType. It then returns either that kind's drawable entry name with the prefix
 * removed or, for unmatched names, the id as text.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes

import android.graphics.Bitmap
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.ICachedBitmapItem

class ServiceCategory : ICategoryItems() {

    var categoryType: ServiceCategory.Category = Category.UNKNOWN

    override val iconName: String
        get() {
            // categoryType is only updated here, so it stays UNKNOWN until iconName has been read
            // at least once.
            categoryType = Category.Companion.valueOf(name)
            return if (categoryType == Category.UNKNOWN) {
                id.toString()
            } else {
                categoryType.iconName
            }
        }


    // --- helper enum
    enum class Category(var categoryName: String, var icon: Int, var subHeadline: Int) : ICachedBitmapItem {

        CONTRACT("vertrag", R.drawable.ic_108056, R.string.service_dashboard_contract_subcategories), ORDER("auftrag", R.drawable.ic_108046, R.string.service_dashboard_order_subcategories), INVOICE("rechnung", R.drawable.ic_108064, R.string.service_dashboard_invoice_subcategories), MOBILE("mobilfunk", R.drawable.ic_108040, R.string.service_dashboard_mobile_subcategories), FIXEDLINE("festnetz", R.drawable.ic_108072, R.string.service_dashboard_fixedline_subcategories), DEVICE("ger\u00e4te", R.drawable.ic_108060, R.string.service_dashboard_devices_subcategories),
        TROUBLE_SHOOTING("st\u00f6rung", R.drawable.ic_108068, R.string.service_dashboard_touble_subcategories), UNKNOWN("-1", R.drawable.ic_sonstige, R.string.service_dashboard_contract_others);

        override var bitmap: Bitmap? = null

        override val iconResId: Int
            get() = this.icon

        override val iconName: String
            get() {
                // Drops the first three characters of the entry name, so ic_108056 becomes 108056.
                return App.getModule().appContext.resources.getResourceEntryName(this.icon).substring(3) // ic_iconname => ONLY iconname
            }

        companion object {
            /**
             * Scans the constants in declaration order and returns the first whose categoryName
             * occurs, ignoring case, anywhere inside name. For example, "Mobilfunk und Festnetz"
             * yields MOBILE, not FIXEDLINE. A null or unmatched name gives UNKNOWN.
             */
            fun valueOf(name: String?): ServiceCategory.Category {
                for (category in values()) {
                    if (name != null && name.toLowerCase().contains(category.categoryName.toLowerCase())) {
                        return category
                    }
                }
                return UNKNOWN
            }
        }
    }
}
