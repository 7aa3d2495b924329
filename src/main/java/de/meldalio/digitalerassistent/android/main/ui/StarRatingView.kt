/*
 * A rating card whose first five children in llRatingContainer act as stars, plus a send button.
 * bind reads the rating and enabled state from a StarRateChatModel, and every star tap and send
 * writes back into that same model object. That way a later bind with the same model shows the
 * chosen stars and, once sent, a locked card. Sending disables the card and reports the number of
 * selected stars with the model's apiIdentifier.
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
import de.meldalio.digitalerassistent.android.main.adapter.model.StarRateChatModel
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import kotlinx.android.synthetic.main.view_rating_item.view.*

class StarRatingView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Every loop reads children 0 to 4 of llRatingContainer, so the layout must provide at least
    // this many star views there.
    private val maxStars = 5
    private var starRateModel: StarRateChatModel? = null

    private var callback: ChatCallback? = null

    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_rating_item)
        // Width comes from LayoutUtils.calculateMaxWidthForCards, with start and top margins from
        // dimensions, and the card is then shaped as a vertical, elevated card with the feedback
        // background.
        layoutParams = RecyclerView.LayoutParams(LayoutUtils.calculateMaxWidthForCards(context), ViewGroup.LayoutParams.WRAP_CONTENT)
            .also {
                it.setMargins(context.resources.getDimensionPixelOffset(R.dimen.dias_padding_start_media_card),
                    context.resources.getDimensionPixelOffset(R.dimen.dias_list_default_item_padding),
                    0, 0
                )
            }
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.bg_feedback)
        elevation = resources.getDimension(R.dimen.dias_card_media_elevation)
        translationZ = 0f
    }

    fun bind(starRateChatItem: StarRateChatModel, callback: ChatCallback?) {
        this.starRateModel = starRateChatItem
        this.callback = callback
        // A null title leaves whatever text the view already shows.
        starRateChatItem.title?.let {
            tvRatingTitle.text = it
        }
        setRatingValue(starRateChatItem.ratingValue)
        // A disabled model locks the card and returns before any listeners are attached.
        if (!starRateChatItem.isEnabled) {
            isEnabled = false
            return
        }
        // Enabling also turns the send button on, so it is switched off again afterwards for
        // rating 0, e.g. a fresh card with no star tapped cannot be sent.
        isEnabled = true
        addClickListener()
        if (starRateChatItem.ratingValue == 0) {
            btnSendRating.isEnabled = false
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        btnSendRating.isEnabled = enabled
        (0 until maxStars).forEach { index ->
            llRatingContainer.getChildAt(index).isEnabled = enabled
        }
    }

    // Stars with index below value are selected: value 3 selects indices 0, 1 and 2. Any call,
    // including a tap, turns sending on.
    private fun setRatingValue(value: Int) {
        starRateModel?.ratingValue = value
        (0 until maxStars).forEach { index ->
            llRatingContainer.getChildAt(index).isSelected = index < value
        }
        btnSendRating.isEnabled = true
    }

    // The result is counted from the selected stars, not read from the model, so it matches what
    // the user sees.
    private fun getRatingValue(): Int {
        var ret = 0
        (0 until maxStars).forEach { index ->
            llRatingContainer.getChildAt(index).also {
                if (it.isSelected) {
                    ret++
                }
            }
        }
        return ret
    }

    private fun addClickListener() {
        (0 until maxStars).forEach { index ->
            llRatingContainer.getChildAt(index).also { child ->
                child.setOnClickListener {
                    // Indices start at 0, so tapping the first star gives a rating of 1.
                    setRatingValue(index+1)
                }
            }
        }
        btnSendRating.setOnClickListener {
            sendRating()
        }
    }

    private fun sendRating() {
        // The card and the model are both locked before reporting, so the rating can be sent only
        // once, even after the view is recycled and bound again.
        isEnabled = false
        starRateModel?.isEnabled = false
        starRateModel?.let { itStarRateModel ->
            callback?.onSendRatingClicked(getRatingValue(), itStarRateModel.apiIdentifier)
        }
    }
}
