/*
 * Describes one shop teaser: its text, icon, link targets, settings and a bitmap image.
 */
package de.meldalio.android.customercenter.shop.backend.parsertypes

import android.graphics.Bitmap

/**
 * Only type, headline, description and key have defaults; icon, targets, image and settings must
 * always be passed.
 */
data class ShopTeaser(
        val type: String? = null,
        val headline: String? = null,
        val description: String? = null,
        var icon:Icon?,
        val targets:List<Target>,
        val key: String = "",
        var image: Bitmap?,
        var settings:List<ShopTeaserSetting>
)
