/*
 * Base for category list items with id, name, description, a sub-base flag and an icon; the
 * cached-bitmap members default to resource id 0 unless a subclass overrides them.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes

import android.graphics.Bitmap
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.ICachedBitmapItem

abstract class ICategoryItems : ICachedBitmapItem {
    var id: String? = null

    var name: String? = null

    var description: String? = null

    var isSubBase: Boolean = false

    override val iconResId: Int
        get() = 0

    override val iconName: String
        get() = ""

    override var bitmap: Bitmap? = null

    /**
     * Default drawable; ServiceContact replaces it in its init block.
     */
    var icon: Int = R.drawable.ic_sonstige

}
