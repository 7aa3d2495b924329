/*
 * An indeterminate spinner that start shows and stop hides.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/**
 * The loading indicator: visible and spinning between start and stop.
 */
class ProgressLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        // No progress value is tracked, only visibility.
        isIndeterminate = true
    }

    fun start() {
        visibility = View.VISIBLE
    }

    fun stop() {
        // GONE rather than INVISIBLE, so the stopped loader takes no layout space.
        visibility = View.GONE
    }
}
