/*
 * Draws a pinned header over a RecyclerView whose adapter is AssistantAdapter, built from the
 * ChatStageChangedModel that mListener maps to the top visible item. Each onDrawOver rebinds one
 * reused ChatStateView, measures and lays it out, then draws it at the top or pushes it up as the
 * next header reaches contactPoint. The touch listener added in init reads the size and
 * lastChatModel stored while drawing, so header taps only work after a header has been drawn. Top
 * children are hidden or shown by their tag to avoid overlap.
 */
package de.meldalio.digitalerassistent.android.main.adapter

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStageChangedModel
import de.meldalio.digitalerassistent.android.main.ui.ChatStateView
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.px

/**This class is responsible to draw a custom Sticky Header from [ChatStateView].
 * It changes the Visibility of other ViewHolder for preventing overlapping.*/
class StickyItemDecorationBackUp(
    private val chatCallback: ChatCallback?,
    recyclerView: RecyclerView,
    private val mListener: StickyHeaderInterface
) : RecyclerView.ItemDecoration() {

    /**
     * Measured header size from fixLayoutSize, reset to 0 when no header applies; the touch check
     * uses it as the tappable area.
     */
    private var mStickyHeaderHeight = 0
    private var mStickyHeaderWidth = 0
    /**
     * Pixel row, read from a dimension resource, where a child counts as touching the header's
     * bottom edge.
     */
    private var contactPoint: Int? = null
    /**
     * One view reused across frames; created lazily and cleared when no header applies.
     */
    private var chatStateView: ChatStateView? = null
    private val isLogActive = false
    /**
     * Model behind the header last drawn; its correspondingInput is sent when the header is
     * tapped.
     */
    private var lastChatModel: ChatStageChangedModel? = null

    init {
        val displayContext = recyclerView.context
        contactPoint =
            displayContext.resources.getDimensionPixelSize(R.dimen.dias_height_of_section_header_with_margin)

        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
                recyclerView: RecyclerView, motionEvent: MotionEvent
            ): Boolean {
                // A release counts as a header tap when y lies within the header height and x is
                // within 40.px of its right edge; e.g. if 40.px is 120 and the width is 1080, x
                // must exceed 960.
                if (motionEvent.action == MotionEvent.ACTION_UP
                    && motionEvent.y <= mStickyHeaderHeight
                    && mStickyHeaderWidth - motionEvent.x < 40.px
                ) {

                    (lastChatModel?.correspondingInput
                        ?.also { L.d("Trigger SendLiveChatStateEvent from Item Decoration") }
                        ?.run { chatCallback?.onSendReplyCommand(this) })
                    // Returning true intercepts the gesture so the list's children do not also
                    // handle it; this happens even when no model or callback exists.
                    return true
                }

                return false
            }

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // The cast throws if the list uses another adapter type.
        val assistantAdapter = parent.adapter as AssistantAdapter

        if (!assistantAdapter.hasStickyHeader()) {
            logInfo("No sticky headers found")
            return
        }
        val topChild = parent.getChildAt(0)
        if (topChild == null) {
            logInfo("Top child is null")
            return
        }
        // A tagged top child is hidden so it does not show under the drawn copy; an untagged one
        // is made visible again, since a recycled view may have been hidden earlier.
        if (topChild.tag != null) {
            logInfo("Set top child visibility to invisible")
            topChild.visibility = View.INVISIBLE
        } else {
            logInfo("Set top child visibility to visible")
            topChild.visibility = View.VISIBLE
        }

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            logInfo("Top child has no position")
            return
        }

        // Called for its side effects on chatStateView and lastChatModel; the returned view is not
        // used.
        createStickyHeaderView(topChildPosition, parent)
        val headerView = chatStateView

        // contactPoint is set in init, so the non-null assertion holds.
        val childInContact = getChildInContact(parent, contactPoint!!)
        // The child crossing contactPoint is shown again, even if it is the top child hidden just
        // above.
        childInContact?.visibility = View.VISIBLE

        if (headerView == null) {
            logInfo("Current header is null")
            return
        }

        // Measuring here also refreshes the size the touch listener relies on.
        fixLayoutSize(parent, headerView)
        if (childInContact == null) {
            logInfo("No child in contact")
            drawHeader(c, chatStateView)
            return
        }

        val adapterPosition = parent.getChildAdapterPosition(childInContact)
        // A header touching contactPoint pushes the pinned one up, except the first entry of
        // stickyHeaderIndexList, in which case nothing is drawn this frame.
        if (mListener.isHeader(adapterPosition)) {
            if (assistantAdapter.stickyHeaderIndexList.isNotEmpty()) {
                if (adapterPosition == assistantAdapter.stickyHeaderIndexList[0]) {
                    logInfo("Header is first header. do not move!")
                    return
                }
            }
            moveHeader(c, chatStateView!!, childInContact)
            logInfo("Move Header")
            return
        }
        logInfo("Draw Header")
        drawHeader(c, chatStateView)
    }

    private fun createStickyHeaderView(position: Int, parent: RecyclerView): View? {
        // A negative result means no header precedes this item; all state is cleared, so nothing
        // is drawn and taps are ignored.
        val headerPosition = mListener.getHeaderPositionForItem(position)
        if (headerPosition < 0) {
            chatStateView = null
            lastChatModel = null
            mStickyHeaderHeight = 0
            mStickyHeaderWidth = 0
            return null
        }

        val adapter = parent.adapter
        val assistantAdapterItemList = (adapter as AssistantAdapter).adapterItemList
        // The cast throws if the item at headerPosition is not a ChatStageChangedModel.
        val header = assistantAdapterItemList[headerPosition] as ChatStageChangedModel
        lastChatModel = header
        chatStateView = chatStateView ?: ChatStateView(parent.context, null, 0)
        chatStateView?.bind(chatCallback, header, true, null)

        return chatStateView
    }

    private fun drawHeader(c: Canvas, header: View?) {
        c.save()
        c.translate(0.0F, 0.0F)
        header?.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // Places the header so its bottom meets the next header's top; e.g. next top 50 and height
        // 120 draws it at -70.
        c.translate(0.0F, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        var childInContact: View? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Takes the first child spanning contactPoint, top inclusive and bottom exclusive;
            // with contactPoint 100 a child from 80 to 130 matches, one ending at 100 does not.
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                childInContact = child
                break
            }
        }
        return childInContact
    }

    /**
     * Supplied by the owner to map an adapter position to its header position, negative when none,
     * and to tell whether a position is a header.
     */
    interface StickyHeaderInterface {
        fun getHeaderPositionForItem(position: Int): Int
        fun isHeader(position: Int): Boolean
    }

    /**
     * Width is forced to the parent's width and height left unspecified so the header takes its
     * own height, both minus the parent's padding via getChildMeasureSpec.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            parent.height,
            View.MeasureSpec.UNSPECIFIED
        )

        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )

        view.measure(childWidthSpec, childHeightSpec)
        mStickyHeaderHeight = view.measuredHeight
        mStickyHeaderWidth = view.measuredWidth

        // Laid out at the origin; drawHeader and moveHeader position it by translating the canvas.
        view.layout(0, 0, mStickyHeaderWidth, mStickyHeaderHeight)
    }

    private fun logInfo(message: String) {
        if (isLogActive)
            L.d("Sticky: $message")
    }
}
