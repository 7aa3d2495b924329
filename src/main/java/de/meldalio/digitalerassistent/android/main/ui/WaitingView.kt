/*
 * A chat-list card that shows a headline, formatted paragraphs and one action button for a
 * WaitingChatModel. bind stores the model and the callback, fills the views and restores the
 * enabled state from the model. Tapping the button disables both the model and this view, then
 * reports the item click and sends the option's corresponding input through the callback.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.WaitingChatModel
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import de.meldalio.digitalerassistent.android.utils.setTextOrHide
import kotlinx.android.synthetic.main.view_waiting_item.view.*

class WaitingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var callback: ChatCallback? = null
    private var model: WaitingChatModel? = null

    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_waiting_item)
        val marginStart = context.resources.getDimensionPixelOffset(R.dimen.dias_padding_start_media_card)
        // Width comes from LayoutUtils.calculateMaxWidthForCards and height wraps the content; the
        // start margin matches media cards.
        layoutParams = RecyclerView.LayoutParams(LayoutUtils.calculateMaxWidthForCards(context), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(marginStart, context.resources.getDimensionPixelOffset(R.dimen.dias_list_default_item_padding), 0, 0)
        }
        orientation = LinearLayout.VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.bg_feedback)
        elevation = resources.getDimension(R.dimen.dias_card_media_elevation)
        // Zero translationZ leaves the shadow depth to the elevation alone.
        translationZ = 0f
    }

    fun bind(model: WaitingChatModel, callback: ChatCallback?) {
        this.callback = callback
        this.model = model
        tvWaitingHeadline.setTextOrHide(model.data.headlineText)
        tvWaitingContent.text = model.data.getFormattedParagraphs()
        // Only the first option gets a button. With no options, the button's text and listener
        // are cleared.
        model.data.options?.getOrNull(0)?.let { option ->
            btnSendAction.text = option.content
            btnSendAction.setOnClickListener {
                // The flag is stored on the model so that a later bind of the same model, through
                // the isEnabled call at its end, keeps the card disabled.
                this.model?.isEnabled = false
                this.isEnabled = false
                // The click is reported before the reply command is sent.
                this.callback?.onChatItemClicked(model)
                this.callback?.onSendReplyCommand(option.correspondingInput)
            }
        } ?: run {
            btnSendAction.text = null
            btnSendAction.setOnClickListener(null)
        }
        // Applied last, through the override below, so the button matches the model's stored
        // state.
        isEnabled = model.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled button ignores taps, so its listener cannot fire twice.
        btnSendAction.isEnabled = enabled
    }
}
