/*
 * Sets the wrapped button to GONE when run, so it also stops taking space in the layout.
 */
package de.meldalio.digitalerassistent.android.main

import android.view.View
import android.widget.ImageButton

/**
 * Runnable to hide the arrow
 *
 */
internal class HideScrollDownArrowRunnable(private val button: ImageButton) : Runnable {

    override fun run() {
        button.visibility = View.GONE
    }
}
