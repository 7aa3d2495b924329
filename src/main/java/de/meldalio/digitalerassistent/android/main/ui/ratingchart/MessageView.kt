/*
 * Shows one message row in a RecyclerView. The layout is inflated once, and bind sets the message
 * type and the label text.
 */
package de.meldalio.digitalerassistent.android.main.ui.ratingchart

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.ui.MessageContainerView
import de.meldalio.digitalerassistent.android.utils.LayoutUtils

class MessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Unset until bind runs, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var type: MessageContainerView.MessageType

    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_message)
        // RecyclerView layout params let the row fill the list width and grow in height with its
        // text.
        setLayoutParams(RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val tvErrorLabel = findViewById<TextView>(R.id.tvErrorLabel)
        tvErrorLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Stores the type for later reads and replaces the label text, so a reused view can be bound
     * again.
     */
    fun bind(type: MessageContainerView.MessageType, text: String) {
        this.type = type
        findViewById<TextView>(R.id.tvErrorLabel).text = text
    }
}
