/*
 * Item with an icon name and a settable Bitmap; getIconResId defaults to 0.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

import android.graphics.Bitmap

interface ICachedBitmapItem {
    fun getIconName(): String
    fun getIconResId(): Int {
        return 0
    }
    fun getBitmap(): Bitmap?
    fun setBitmap(bitmap: Bitmap?)
}
