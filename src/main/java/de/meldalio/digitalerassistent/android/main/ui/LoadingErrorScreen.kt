/*
 * Overlay that switches between a running progress loader and an error panel with retry and close
 * buttons. showLoadingState hides the panel, starts the loader and shows the overlay at once.
 * showErrorState waits one second, then stops the loader, fills in the texts and reveals the
 * panel. setOnClickActions wires both buttons and can be called at any time after construction.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.utils.LayoutUtils

/**
 * Screen that shows a progress loader while loading and,
 * after `loadingDuration`, an error message with retry and close actions.
 */

class LoadingErrorScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The fallback texts are read once, when the view is constructed.
     */
    private val defaultTitle: String = resources.getString(R.string.hint_title_general_error)

    private val defaultMessage: String =
        resources.getString(R.string.hint_no_network_screen_label)

    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_loading_error_screen)
    }

    fun setOnClickActions(
        onRetryClick: () -> Unit,
        onCloseClick: () -> Unit
    ) {

        findViewById<Button>(R.id.btnRetry).setOnClickListener {
            onRetryClick()
        }

        findViewById<Button>(R.id.btnClose).setOnClickListener {
            onCloseClick()
        }
    }


    /**
     * This does not cancel an error block already posted by showErrorState, so that block still
     * runs when its delay ends.
     */
    fun showLoadingState() {

        findViewById<LinearLayout>(R.id.errorScreenContainer).visibility = View.GONE

        findViewById<ProgressLoader>(R.id.progressLoader).start()

        this.visibility = View.VISIBLE
    }


    /**
     * A null title or message falls back to the default text, but an empty string is shown as it
     * is.
     */
    fun showErrorState(title: String? = null, message: String? = null) {

        // The loader stays visible for this 1000 ms before the error replaces it, even if the
        // failure came sooner.
        val loadingDuration = 1000L

        // The no-argument Handler binds to the calling thread's Looper, so this method must be
        // called on a thread that has one, such as the main thread.
        Handler().postDelayed({
            findViewById<ProgressLoader>(R.id.progressLoader)?.stop()

            // The safe calls let the delayed block run without failing if one of these views is
            // not found.
            findViewById<TextView>(R.id.tvErrorTitle)?.text = title ?: defaultTitle
            findViewById<TextView>(R.id.tvErrorMessage)?.text =
                message ?: defaultMessage

            findViewById<LinearLayout>(R.id.errorScreenContainer)?.visibility =
                View.VISIBLE
            this@LoadingErrorScreen.visibility = View.VISIBLE
        }, loadingDuration)
    }
}
