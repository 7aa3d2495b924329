/*
 * Makes the wrapped button VISIBLE when run; HideScrollDownArrowRunnable sets it back to GONE.
 */
package de.meldalio.digitalerassistent.android.main

import android.view.View
import android.widget.ImageButton

/**
 * Runnable to show the arrow
 *
 */
internal class ShowScrollDownArrowRunnable(private val button: ImageButton) : Runnable {

    override fun run() {
        button.visibility = View.VISIBLE
    }
}
