/*
 * Draws one assistant message bubble whose background drawable and shadow outline both follow an
 * AssistantBubble.Position. bind stores the callback, installs a ViewOutlineProvider from
 * createShadowFor and fills the response text through replaceMediaLinks. The provider builds a
 * path from the view's current size whenever the outline is requested, leaving out a strip on the
 * left and curving only the corners the Position marks as rounded. calculateMeasuredViewHeight is
 * a separate path that measures just the response text view at the bubble's maximum width to
 * predict the height, and it overwrites the text when given content.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.graphics.Outline
import android.graphics.Path
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.AssistantChatModel
import de.meldalio.digitalerassistent.android.utils.FontUtils
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import de.meldalio.digitalerassistent.android.utils.px
import de.meldalio.digitalerassistent.android.utils.replaceMediaLinks

/**
 * Part of the solution to have a non-stretching 9-patch with maximum width used together with [AssistantBubble]
 **/
class BubbleContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private var callback: ChatCallback? = null

    init {
        // Attaches the layout to this view, so findViewById below finds tvResponse9patch among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_bubble_container, this, true)

        // to have no cut off of shadow
        clipChildren = false
        clipToPadding = false

        // The elevation casts the shadow whose shape createShadow supplies through the outline
        // provider.
        elevation = resources.getDimension(R.dimen.dias_bubble_elevation)

        // calculateMeasuredViewHeight adds paddingTop and paddingBottom from here to the measured
        // text height.
        setPadding(19.px, 10.px, 13.px, 10.px)

        //to recognize click on links inside the tv_response
        findViewById<AssistantTextView>(R.id.tvResponse9patch).movementMethod =
            LinkMovementMethod.getInstance()

        //to give the bubble a max width
        findViewById<AssistantTextView>(R.id.tvResponse9patch).maxWidth =
            LayoutUtils.calculateMaxWidthForBubble(context) - 28.px
    }

    fun bind(
        assistantChatItem: AssistantChatModel,
        position: AssistantBubble.Position,
        chatCallback: ChatCallback?
    ) {

        this.callback = chatCallback

        val bubbleView = this
        // The outline provider below reads width and height when the outline is built, not at bind
        // time.
        invalidateOutline() // after every change
        createShadowFor(position)
        background =
            context?.let { ContextCompat.getDrawable(it, position.backgroundResourceId) }

        // The text is set from the item here, not through setText, which only
        // calculateMeasuredViewHeight uses.
        bubbleView.findViewById<TextView>(R.id.tvResponse9patch).replaceMediaLinks(
            assistantChatItem,
            chatCallback
        )
    }

    /**
     * Only the text view is measured, not this container; for example paddingTop 30, text height
     * 120, paddingBottom 30 and topMargin 16 give 196. With a null content the text already shown
     * is measured.
     */
    fun calculateMeasuredViewHeight(content: String? = null, topMargin: Int) : Int {
        content?.let {
            setText(content)
        }

        val widthMeasureSpec =
            MeasureSpec.makeMeasureSpec(LayoutUtils.calculateMaxWidthForBubble(context), MeasureSpec.AT_MOST)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
            0, MeasureSpec.UNSPECIFIED
        ) // here this is not the limit, but only wrap_content
        findViewById<AssistantTextView>(R.id.tvResponse9patch)?.measure(
            widthMeasureSpec, heightMeasureSpec
        )
        // If the text view is not found the height counts as 0, leaving padding plus margin.
        val heightTextView = findViewById<AssistantTextView>(R.id.tvResponse9patch)?.measuredHeight ?: 0

        return paddingTop + heightTextView + paddingBottom + topMargin
    }

    private fun setText(text: String?) {

        // Null and empty text both hide the view; non-empty text is turned into a Spanned by
        // FontUtils.fromHtml.
        if (text.isNullOrEmpty()) { // so do not break the layout because of an empty tvResponse
            findViewById<AssistantTextView>(R.id.tvResponse9patch).visibility = View.GONE
            findViewById<AssistantTextView>(R.id.tvResponse9patch).text = text
        } else {
            val response: Spanned = FontUtils.fromHtml(text)
            val builder = SpannableStringBuilder(response)
            findViewById<AssistantTextView>(R.id.tvResponse9patch).text = builder
        }
    }

    private fun createShadowFor(position: AssistantBubble.Position) {

        val cornerRadius =
            resources.getDimension(R.dimen.dias_bubble_corner_radius).toInt().toFloat()

        // part on the left that is left out of the outline
        val leftDistance = resources.getDimension(R.dimen.dias_bubble_padding_left).toInt().toFloat()

        createShadow(
            cornerRadius, cornerRadius, leftDistance, position
        )
    }

    private fun createShadow(
        cornerRadiusX: Float,
        cornerRadiusY: Float,
        leftMargin: Float,
        position: AssistantBubble.Position
    ) {

        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val path = Path()
                val width = this@BubbleContainerView.width.toFloat()
                val height = this@BubbleContainerView.height.toFloat()

                // For example before the first layout, when width and height are 0, or when the
                // view is no wider than the left strip; the outline then gets no path.
                if (width - leftMargin <= 0 || height <= 0) {
                    // no outline without a positive size
                    return
                }

                // x and y-Radius of every corner is maximum the half width or height to prevent errors
                val correctCornerRadiusX =
                    correctCornerRadiusXIfNecessary(cornerRadiusX, width - leftMargin)
                // Clamping keeps opposite corners from overlapping: a radius of 12 on a height of
                // 20 becomes 10.
                val correctCornerRadiusY = correctCornerRadiusYIfNecessary(cornerRadiusY, height)

                // use (width - leftMargin) instead of width for the straight horizontal edges
                val usedWidth = (width - leftMargin) - correctCornerRadiusX * 2
                // Example: width 200, leftMargin 8, radius 12, height 50 give usedWidth 200 - 8 -
                // 24 = 168 and usedHeight 50 - 24 = 26.
                val usedHeight = height - correctCornerRadiusY * 2

                // The path starts on the right edge just below the top-right corner and runs along
                // the top, down the left edge at x = leftMargin, along the bottom and back up.
                path.moveTo(width, correctCornerRadiusY)// move start point

                // top
                if (position.hasTopRightRoundedCorner()) {
                    // A quadratic curve whose control point is the corner itself stands in for the
                    // rounded corner; the else branch draws a square corner.
                    path.rQuadTo(0.0f, -correctCornerRadiusY, -correctCornerRadiusX, -correctCornerRadiusY)
                } else {
                    path.rLineTo(0.0f, -correctCornerRadiusY)
                    path.rLineTo(-correctCornerRadiusX, 0.0f)
                }

                // After the corner the x position is width - radius; this edge ends at leftMargin
                // + radius.
                path.rLineTo(-usedWidth, 0.0f)

                if (position.hasTopLeftRoundedCorner()) {
                    // This corner ends at x = leftMargin, so the strip left of it stays outside
                    // the outline.
                    path.rQuadTo(-correctCornerRadiusX, 0.0f, -correctCornerRadiusX, correctCornerRadiusY)
                } else {
                    path.rLineTo(-correctCornerRadiusX, 0.0f)
                    path.rLineTo(0.0f, correctCornerRadiusY)
                }

                // With a radius clamped to half the height, usedHeight is 0 and the corners meet.
                path.rLineTo(0.0f, usedHeight)

                // bottom
                if (position.hasBottomLeftRoundedCorner()) {
                    path.rQuadTo(0.0f, correctCornerRadiusY, correctCornerRadiusX, correctCornerRadiusY)
                } else {
                    path.rLineTo(0.0f, correctCornerRadiusY)
                    path.rLineTo(correctCornerRadiusX, 0.0f)
                }

                path.rLineTo(usedWidth, 0.0f)

                if (position.hasBottomRightRoundedCorner()) {
                    path.rQuadTo(correctCornerRadiusX, 0.0f, correctCornerRadiusX, -correctCornerRadiusY)
                } else {
                    path.rLineTo(correctCornerRadiusX, 0.0f)
                    path.rLineTo(0.0f, -correctCornerRadiusY)
                }

                // Ends back at the start point (width, correctCornerRadiusY) before closing.
                path.rLineTo(0.0f, -usedHeight)
                path.close()

                try {
                    // setConvexPath throws IllegalArgumentException for a path it does not accept
                    // as convex; the message goes to L.e and the outline stays without this path.
                    outline.setConvexPath(path)
                } catch (e: IllegalArgumentException) {
                    L.e(e.message)
                }
            }
        }
    }

    /**
     * Clamps the radius to the range 0 to width / 2; for example 12 with a width of 20 gives 10,
     * and -3 gives 0.
     */
    private fun correctCornerRadiusXIfNecessary(cornerRadius: Float, width: Float): Float {
        val halfWidth = width / 2
        return when {
            cornerRadius > halfWidth -> halfWidth
            cornerRadius < 0 -> 0.0f
            else -> cornerRadius
        }
    }

    /**
     * Same clamp as for x, applied to the height.
     */
    private fun correctCornerRadiusYIfNecessary(cornerRadius: Float, height: Float): Float {
        val halfHeight = height / 2
        return when {
            cornerRadius > halfHeight -> halfHeight
            cornerRadius < 0 -> 0.0f
            else -> cornerRadius
        }
    }
}
