package de.meldalio.digitalerassistent.android.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import de.meldalio.digitalerassistent.android.R

/**
 * Sizes of the chat's items and the inflation of the custom views' layouts.
 */
object LayoutUtils {

    /**
     * Inflates the layout into the given view, which becomes its parent.
     */
    fun inflateLayout(context: Context, parent: ViewGroup, layoutId: Int) {
        LayoutInflater.from(context).inflate(layoutId, parent, true)
    }

    fun getAlphaForEnabled(enabled: Boolean): Float = if (enabled) 1f else 0.5f

    /**
     * The chat list is as wide as the device, at most dias_list_maxWidth.
     */
    fun getChatViewWidth(context: Context): Int = minOf(
        SystemUtils.getDeviceWidth(context),
        context.resources.getDimensionPixelSize(R.dimen.dias_list_maxWidth)
    )

    /**
     * Cards start at the media card padding and leave the same space at the end.
     */
    fun calculateMaxWidthForCards(context: Context): Int =
        getChatViewWidth(context) - 2 * context.resources.getDimensionPixelSize(R.dimen.dias_padding_start_media_card)

    /**
     * A bubble takes at most four fifths of the chat width.
     */
    fun calculateMaxWidthForBubble(context: Context): Int = getChatViewWidth(context) * 4 / 5
}
