/*
 * Chat card that asks for a rating from 0 to 10 on a pie chart. A tap on a slice calls
 * onItemSelected, which stores the value in the bound NPSRatingChatModel. The send button disables
 * the model, rebinds from it, and reports the rating through ChatCallback. The selection and the
 * enabled state live in the model, so bind rebuilds both whenever the view is reused.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.NPSRatingChatModel
import de.meldalio.digitalerassistent.android.main.ui.ratingchart.PieChartConfig
import de.meldalio.digitalerassistent.android.main.ui.ratingchart.PieData
import de.meldalio.digitalerassistent.android.main.ui.ratingchart.PieRatingChart
import de.meldalio.digitalerassistent.android.utils.FontUtils
import de.meldalio.digitalerassistent.android.utils.LayoutUtils

class NPSRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), PieRatingChart.PieChartCallback {

    /**
     * The model is held by reference, so onItemSelected writes the chosen value straight into the
     * caller's object.
     */
    private var ratingModel: NPSRatingChatModel? = null
    private var callback: ChatCallback? = null

    /**
     * Each list index equals its slice's label (index 3 is "3"), so bind can mark ratingValue as a
     * direct index.
     */
    private lateinit var pieDataList: MutableList<PieData>

    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_nps_rating_item)

        // The width is capped by LayoutUtils, and only the start and top margins are set.
        layoutParams = RecyclerView
            .LayoutParams(LayoutUtils.calculateMaxWidthForCards(context), ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                this.setMargins(
                    context.resources.getDimensionPixelOffset(R.dimen.dias_padding_start_media_card),
                    context.resources.getDimensionPixelOffset(R.dimen.dias_list_default_item_padding),
                    0,
                    0
                )
            }

        orientation = VERTICAL

        background = ContextCompat.getDrawable(context, R.drawable.bg_feedback)

        elevation = resources.getDimension(R.dimen.dias_card_media_elevation)
        // Setting translationZ to zero leaves the elevation as the card's only depth.
        translationZ = 0f

        findViewById<TextView>(R.id.tvNPSContent).text = FontUtils.fromHtml(
            context.getText(R.string.dias_nps_rating_content).toString()
        )

        initNPSRatingCircle()
    }

    /**
     * A null value is ignored. Any other value also re-enables the card through the setEnabled
     * override, which turns on the send button.
     */
    override fun onItemSelected(value: Int?) {
        value?.let {
            ratingModel?.ratingValue = value
            isEnabled = true
        }
    }

    private fun initNPSRatingCircle() {
        pieDataList = mutableListOf()

        // This builds eleven slices labelled 0 to 10, one for each possible rating.
        pieDataList.add(PieData("0", Color.parseColor("#76060F")))
        pieDataList.add(PieData("1", Color.parseColor("#960614")))
        pieDataList.add(PieData("2", Color.parseColor("#AB0316")))
        pieDataList.add(PieData("3", Color.parseColor("#D6001D")))
        pieDataList.add(PieData("4", Color.parseColor("#FF2122")))
        pieDataList.add(PieData("5", Color.parseColor("#FF8500")))
        pieDataList.add(PieData("6", Color.parseColor("#FFB000")))
        pieDataList.add(PieData("7", Color.parseColor("#FFDD00")))
        pieDataList.add(PieData("8", Color.parseColor("#FFFA03")))
        pieDataList.add(PieData("9", Color.parseColor("#AEFB00")))
        pieDataList.add(PieData("10", Color.parseColor("#3DE000")))

        // The chart starts at 30 × 4 = 120 degrees and sweeps 360 − 60 = 300 degrees, which leaves
        // a 60-degree gap in the ring.
        val pieConfig = object : PieChartConfig {
            override fun pieDataList(): List<PieData> {
                return pieDataList
            }

            override fun startAngle(): Float {
                return 30f * 4f
            }

            override fun sweepAngle(): Float {
                return 360f - 2 * 30f
            }
        }

        // The config is bound first, and then this view is registered to receive slice selections.
        findViewById<PieRatingChart>(R.id.pieChart).bind(pieConfig)
        findViewById<PieRatingChart>(R.id.pieChart).pieChartCallback = this
    }

    fun bind(npsModel: NPSRatingChatModel, callback: ChatCallback? = null) {
        this.ratingModel = npsModel
        // The stored callback is replaced only when a non-null one is passed. The plain bind(it)
        // in sendRating therefore keeps the existing callback.
        callback?.apply {
            this@NPSRatingView.callback = callback
        }

        // Every slice is cleared first, so a recycled view never shows a stale selection from
        // another model.
        pieDataList.forEach {
            it.isSelected = false
        }
        // ratingValue must lie between 0 and 10. Any other value is out of range for the
        // eleven-entry list and throws.
        npsModel.ratingValue?.let { selectedRating ->
            pieDataList[selectedRating].isSelected = true
        }

        // A disabled model disables both the send button and the chart through the setEnabled
        // override.
        if (!npsModel.isEnabled) {
            isEnabled = false
        } else {
            isEnabled = true

            findViewById<Button>(R.id.btnSendRating).setOnClickListener {
                sendRating()
            }

            // This has to follow isEnabled = true, which has just enabled the button. It keeps the
            // button off until a rating exists.
            findViewById<Button>(R.id.btnSendRating)
                .isEnabled = npsModel.ratingValue != null
        }
    }

    /**
     * Toggling the card also toggles the send button and the chart, so one call locks or unlocks
     * all input.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        findViewById<Button>(R.id.btnSendRating).isEnabled = enabled

        findViewById<PieRatingChart>(R.id.pieChart).isEnabled = enabled
    }

    /**
     * The model is disabled and rebound before the callback runs, so the card already shows its
     * locked state when the callback is called.
     */
    private fun sendRating() {
        ratingModel?.let {
            it.isEnabled = false

            bind(it)

            callback?.apply {
                // A null rating is reported as 0.
                onSendRatingClicked(it.ratingValue ?: 0, it.apiIdentifier)
            }
        }
    }
}
