package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.debug.DebugData
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStageChangedModel
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.LayoutUtils

/**
 * Special view to show the current state of the chat in the form of a text and an icon.
 * It is for example used for the sticky header view and to show the current state in the chat list between chat messages.
 */
internal class ChatStateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * These are RecyclerView params because this view is normally a list row.
     * updateLayoutForStickyUsage replaces them.
     */
    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_item_live_chat_info)
        val layoutParams =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)
        clipChildren = false
        clipToPadding = false
    }

    fun bind(
            callback: ChatCallback?,
            item: ChatStageChangedModel,
            isLiveChat: Boolean,
            marginTop: Int? = null
    ) {
        // Get the image for the respective state.
        val icon = item.imageResource
        findViewById<ImageView>(R.id.ivIcon).setImageResource(icon)

        // Check if the current state comes with a button.
        findViewById<ImageButton>(R.id.btnInfoAction).visibility = View.GONE
        // The button is hidden first so a recycled view never keeps a previous item's button. It
        // shows again only for live chats whose state has an input.
        val input = item.correspondingInput
        if (input != null && isLiveChat) {
            findViewById<ImageButton>(R.id.btnInfoAction).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnInfoAction).setOnClickListener {
                L.d("Trigger SendLiveChatStateEvent from ChatStateChangeItemView")
                // The state's input is sent as a reply command. Nothing is sent when callback is
                // null.
                callback?.onSendReplyCommand(input)
            }
        }

        // Adapt the top margin if needed
        marginTop?.let {
            // This needs the RecyclerView.LayoutParams set in init. After
            // updateLayoutForStickyUsage the params are FrameLayout ones and this cast fails, so
            // pass no marginTop in that case.
            val layoutParams = this.getLayoutParams() as RecyclerView.LayoutParams
            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    it,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
            )
            setLayoutParams(layoutParams)
        }

        // Set the actual state value and trigger a new layout pass for the label.
        findViewById<TextView>(R.id.tvLabel).text = item.content
        findViewById<TextView>(R.id.tvLabel).requestLayout()
    }

    /**
     * Updates the layout so that it can be used as sticky header
     */
    fun updateLayoutForStickyUsage() {
        // As a sticky header the view has the chat width and is centered, instead of matching the
        // list width.
        val layoutParams = LayoutParams(
                LayoutUtils.getChatViewWidth(context),
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        setLayoutParams(layoutParams)
        clipChildren = false
        clipToPadding = false

        // Display the debug text when the label is clicked
        findViewById<TextView>(R.id.tvLabel).setOnClickListener {
            // Tapping the sticky label replaces the state text with debug text until the next bind
            // sets item.content again.
            findViewById<TextView>(R.id.tvLabel).text = DebugData.getDebugText()
            findViewById<TextView>(R.id.tvLabel).requestLayout()
        }
    }
}
