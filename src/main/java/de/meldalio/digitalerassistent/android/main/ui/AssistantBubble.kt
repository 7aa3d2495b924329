/*
 * Lays out one assistant message row for a RecyclerView: an icon, an online-status view and a
 * BubbleContainerView that carries the message. bind is the entry point and sends items flagged as
 * loading to bindLoading, which shows a spinner in a fixed-height bubble. Other items get a
 * weighted frame, an icon only where their Position allows it, and a container bound with that
 * Position and chatCallback. bindAnimationState keeps the icon but hides bubble and spinner, and
 * each path sets the visibility of the views it touches itself.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.AssistantChatModel
import de.meldalio.digitalerassistent.android.utils.px

/**
 * AssistantBubble includes a dynamic header part with a flexible height to display
 * an icon if needed and a view [BubbleContainerView] for each
 * assistant message.
 */
class AssistantBubble @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Callback for handling events
    var chatCallback: ChatCallback? = null

    init {
        // Attaches the inflated layout to this view, so every findViewById below searches its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_item_bubble_assistant, this, true)

        // to have no cut off of shadow
        clipChildren = false
        clipToPadding = false

        orientation = VERTICAL
        // updateMarginTop casts layoutParams to RecyclerView.LayoutParams with as, so these params
        // must stay of that type or the cast throws a ClassCastException.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each position selects the bubble background. The icon shows only for STAND_ALONE and
     * BOTTOM_WITH_HANDLE. Top-left corners are rounded only for STAND_ALONE_WITHOUT_HANDLE, TOP and
     * STAND_ALONE, bottom-left ones only for STAND_ALONE_WITHOUT_HANDLE, BOTTOM_WITHOUT_HANDLE and
     * STAND_ALONE; right corners always are.
     */
    enum class Position(val backgroundResourceId: Int) {
        STAND_ALONE_WITHOUT_HANDLE(R.drawable.bubble_round_edges),

        TOP(R.drawable.bubble_top),

        MIDDLE(R.drawable.bubble_middle),

        BOTTOM_WITHOUT_HANDLE(R.drawable.bubble_bottom_no_handle),

        STAND_ALONE(R.drawable.bubble_stand_alone),

        BOTTOM_WITH_HANDLE(R.drawable.bubble_bottom_handle);

        fun showIcon() = this == STAND_ALONE || this == BOTTOM_WITH_HANDLE
        fun hasTopLeftRoundedCorner() = this == STAND_ALONE_WITHOUT_HANDLE || this == TOP || this == STAND_ALONE
        fun hasBottomLeftRoundedCorner() = this == STAND_ALONE_WITHOUT_HANDLE || this == BOTTOM_WITHOUT_HANDLE || this == STAND_ALONE
        fun hasBottomRightRoundedCorner() = true
        fun hasTopRightRoundedCorner() = true
    }
    /**
     * Loading path: a fixed 36.px frame, the STAND_ALONE background whatever the row's position, a
     * visible icon and spinner, and an emptied, hidden response text.
     */
    fun bindLoading(item: AssistantChatModel, marginTop: Int, isLastAssistantBubble: Boolean) {
        updateMarginTop(marginTop)
        val bubbleFrameLayout: FrameLayout = findViewById(R.id.bubbleFrameLayout)
        // Stops any animation still attached to the frame, so a reused row does not carry it into
        // this state; bind does the same.
        bubbleFrameLayout.clearAnimation()
        // LinearLayout.LayoutParams with a fixed height; bind swaps in height 0 with weight 1, so
        // each state has to set its own params.
        bubbleFrameLayout.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 36.px)

        findViewById<ImageView>(R.id.ivIcon).visibility = View.VISIBLE

        updateBubbleIcon(item)
        updateOnlineStatus(item, isLastAssistantBubble)

        // This path never calls BubbleContainerView.bind, so the container keeps the outline
        // provider and callback of any earlier bind while showing the STAND_ALONE drawable.
        findViewById<BubbleContainerView>(R.id.bubbleContainer).background = context?.let {
            ContextCompat.getDrawable(
                it,
                AssistantBubble.Position.STAND_ALONE.backgroundResourceId
            )
        }
        findViewById<ProgressBar>(R.id.loadingProgress).visibility = View.VISIBLE
        findViewById<BubbleContainerView>(R.id.bubbleContainer).visibility = View.VISIBLE
        findViewById<AssistantTextView>(R.id.tvResponse9patch).text = null
        findViewById<AssistantTextView>(R.id.tvResponse9patch).visibility = View.GONE
    }

   /**
    * Touches neither margin nor frame params, so both stay as the last bind or bindLoading left
    * them.
    */
   fun bindAnimationState(item: AssistantChatModel, isLastAssistantBubble: Boolean) {
            updateBubbleIcon(item)
            updateOnlineStatus(item, isLastAssistantBubble)
            findViewById<ImageView>(R.id.ivIcon).visibility = View.VISIBLE
            findViewById<BubbleContainerView>(R.id.bubbleContainer).visibility = View.GONE
            findViewById<ProgressBar>(R.id.loadingProgress).visibility = View.GONE
    }

    fun bind(assistantChatItem: AssistantChatModel, position: Position, marginTop: Int, isLastAssistantBubble: Boolean) {
        // Only an isLoading equal to true takes the loading path; the return skips all content
        // binding below.
        if(assistantChatItem.isLoading == true){
            bindLoading(assistantChatItem, marginTop, isLastAssistantBubble)
            return
        }
        val bubbleFrameLayout: FrameLayout = findViewById(R.id.bubbleFrameLayout)
        bubbleFrameLayout.clearAnimation()
        bubbleFrameLayout.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply { weight = 1f }
        updateMarginTop(marginTop)
        // Both are hidden first and the icon comes back only if showIcon allows it, so a TOP row
        // reusing a loading view loses the icon it had.
        findViewById<ImageView>(R.id.ivIcon).visibility = View.GONE
        findViewById<ProgressBar>(R.id.loadingProgress).visibility = View.GONE

        if (position.showIcon()) {
            updateBubbleIcon(assistantChatItem)
            findViewById<ImageView>(R.id.ivIcon).visibility = View.VISIBLE
        }

        updateOnlineStatus(assistantChatItem, isLastAssistantBubble)

        // The container takes background, outline and text for this position plus chatCallback, so
        // chatCallback must be assigned before bind to reach replaceMediaLinks.
        findViewById<BubbleContainerView>(R.id.bubbleContainer).bind(
                assistantChatItem,
                position,
                chatCallback
        )
        findViewById<BubbleContainerView>(R.id.bubbleContainer).visibility = View.VISIBLE
    }

    /**
     * Changes only the top margin; assigning layoutParams again makes the view request a new
     * layout so the margin takes effect.
     */
    private fun updateMarginTop(marginTop: Int) {
        val params = layoutParams as RecyclerView.LayoutParams
        params.setMargins(params.leftMargin, marginTop, params.rightMargin, params.bottomMargin)
        layoutParams = params
    }

    private fun updateOnlineStatus(
        assistantChatItem: AssistantChatModel,
        isLastAssistantBubble: Boolean
    ) {
        // Shown only on the last assistant bubble of an agent-sourced item; every other case hides
        // it, clearing what a reused row showed.
        if (isLastAssistantBubble && assistantChatItem.isAgentSource()) {
            findViewById<LiveChatAgentOnlineItemView>(R.id.llOnlineStatus).bind(assistantChatItem.by)
            findViewById<LiveChatAgentOnlineItemView>(R.id.llOnlineStatus).visibility = View.VISIBLE
        } else {
            findViewById<LiveChatAgentOnlineItemView>(R.id.llOnlineStatus).visibility = View.GONE
        }
    }

    private fun updateBubbleIcon(assistantChatItem: AssistantChatModel) {

        // Runs in both the loading and the content path, so the icon always matches the item's
        // source.
        if (assistantChatItem.isAgentSource()) {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icn_contact_hotline)
        } else {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icn_magenta)
        }
    }
}
