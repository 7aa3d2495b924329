/*
 * Lays out RecyclerView items horizontally and forces every child's layout params to one fixed
 * card size, computed once at construction. The width is the screen width minus a side padding,
 * capped at a dimension limit. The height is 0.81 times that capped width, and both then get
 * content padding added. All three layout-params factories go through applyCardSize. After each
 * layout pass the shadow child of item 0 is looked up once and cached.
 */
package de.meldalio.android.customercenter.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R

/**
 * Horizontal layout manager that sizes each card from the screen width.
 */
class CardSliderLargeLinearLayoutManager(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read from the application context's resources, not the context passed to the constructor.
     */
    private val sidePadding: Int
    /**
     * Set on the first layout pass that has items and never cleared, so later passes keep the
     * first view found.
     */
    private var shadowView: View? = null
    private var cardScale = 0f
    private var cardWidth = 0
    private var cardHeight = 0

    init {
        val app = App.getInstance()
        sidePadding = app.applicationContext.resources.getDimensionPixelSize(R.dimen.bu4)
        initSizes(context)
    }

    private fun initSizes(context: Context) {
        orientation = HORIZONTAL
        cardScale = 0.81f
        // For example, a 1080 px wide screen with a 40 px side padding gives 1040 px before the
        // cap is applied.
        cardWidth = context.resources.displayMetrics.widthPixels - sidePadding
        if (cardWidth > App.getInstance().applicationContext.resources.getDimensionPixelSize(R.dimen.bu27_25)) {
            cardWidth = App.getInstance().applicationContext.resources.getDimensionPixelSize(R.dimen.bu27_25)
        }
        // Height comes from the capped width before padding is added, so the padding is not
        // scaled; a 1000 px width gives 810 px.
        cardHeight = (cardWidth * cardScale).toInt()
        cardWidth += App.getInstance().applicationContext.resources.getDimensionPixelSize(R.dimen.card_slider_large_content_padding_horizontal)
        cardHeight += App.getInstance().applicationContext.resources.getDimensionPixelSize(R.dimen.card_slider_large_content_padding_vertical)
    }

    private fun applyCardSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Only horizontal orientation gets the fixed size; with any other orientation the params
        // are returned unchanged.
        if (orientation == HORIZONTAL) {
            layoutParams.width = cardWidth
            layoutParams.height = cardHeight
        }
        return layoutParams
    }

    fun updateShadowView(recycler: RecyclerView.Recycler, itemCount: Int) {
        if (itemCount > 0 && shadowView == null) {
            // Gets or binds the view for position 0 from the recycler; the lookup yields null if
            // that view has no child with this id.
            shadowView = recycler.getViewForPosition(0).findViewById(R.id.schattenkante_l)
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return applyCardSize(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return applyCardSize(super.generateLayoutParams(lp))
    }

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return applyCardSize(super.generateLayoutParams(context, attrs))
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // Runs after the base layout so position 0 exists in the adapter's current data.
        updateShadowView(recycler, state.itemCount)
    }
}
