package de.meldalio.digitalerassistent.android.main.adapter

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.debug.DebugData
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStageChangedModel
import de.meldalio.digitalerassistent.android.main.ui.ChatStateView
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.px

/**
 * ItemDecoration implementation that applies an overlaying sticky ui icon item for RecyclerView.
 */
internal class StickyItemDecoration(
    private val chatCallback: ChatCallback?,
    recyclerView: RecyclerView,
    private val mListener: StickyHeaderInterface,
    private val stickyUi: ChatStateView
) : RecyclerView.ItemDecoration() {

    private var lastChatModel: ChatStageChangedModel? = null

    /**
     * Y position in pixels, measured from the list top. The child crossing this line decides
     * whether the sticky UI stays or is pushed up.
     */
    private var contactPoint: Int? = null

    private var mStickyHeaderHeight: Int = 0
    private var mStickyHeaderWidth = 0

    init {
        contactPoint =
            recyclerView.context.resources.getDimensionPixelSize(R.dimen.dias_height_of_section_header_with_margin)

        // prepare sticky ui
        stickyUi.updateLayoutForStickyUsage()

        // handle touches on sticky ui
        val touchListener = object : RecyclerView.OnItemTouchListener {

            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                // Only a finger lift inside the header height and within getPx(40) of its right
                // edge counts.
                if (motionEvent.action == MotionEvent.ACTION_UP &&
                    motionEvent.y <= mStickyHeaderHeight && mStickyHeaderWidth - motionEvent.x < 40.px
                ) {
                    if (lastChatModel?.correspondingInput != null) {
                        L.d("Trigger SendLiveChatStateEvent from Item Decoration")
                        chatCallback?.onSendReplyCommand(lastChatModel!!.correspondingInput!!)
                    }
                    // Returning true consumes the gesture even when no input is sent. Later events
                    // then go to the empty onTouchEvent.
                    return true
                }
                return false
            }

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        recyclerView.addOnItemTouchListener(touchListener)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // Throws if the list's adapter is not an AssistantAdapter.
        val adapter = parent.adapter as AssistantAdapter
        if (!adapter.hasStickyHeader()) {
            logInfo("No sticky headers found")
            return
        }
        val topChild = parent.getChildAt(0)

        if (topChild == null) {
            logInfo("Top child is null")
            return
        }

        // Views are recycled, so visibility is set both ways on every draw. A tagged top child
        // stays hidden under the sticky UI.
        if (topChild.tag != null) {
            logInfo("Set top child visibility to invisible")
            topChild.visibility = View.INVISIBLE
        } else {
            logInfo("Set top child visibility to visible")
            topChild.visibility = View.VISIBLE
        }

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // No position, for example while the item is being removed. Drawing is skipped for this
        // frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            logInfo("Top child has no position")
            return
        }

        val currentHeader = createAndBindStickyHeaderView(topChildPosition, parent)
        // Set in init, so never null here.
        contactPoint!!.let {
            val childInContact = getChildInContact(parent, it)
            // Re-shown in case an earlier pass hid it as the top child.
            childInContact?.visibility = View.VISIBLE

            if (currentHeader == null) {
                logInfo("Current header is null")
                return
            }

            if (childInContact == null) {
                logInfo("No child in contact")

                showStickyHeader()
            } else {
                val contactPosition = parent.getChildAdapterPosition(childInContact)
                if (mListener.isHeader(contactPosition)) {
                    // The first header in the list is never pushed upward.
                    if (adapter.stickyHeaderIndexList.isNotEmpty() && contactPosition == adapter.stickyHeaderIndexList[0]
                    ) {
                        logInfo("Header is first header. do not move!")
                    } else {
                        // In case of a new pointing header move this one upwards.
                        moveStickyHeader(adapter, childInContact, contactPosition)
                        logInfo("Move Header")
                    }
                } else {
                    showStickyHeader()
                }
            }
        }
    }

    private fun createAndBindStickyHeaderView(itemPosition: Int, parent: RecyclerView): View? {
        val headerPosition = mListener.getHeaderPositionForItem(itemPosition)
        // A negative position means no header precedes the item, so the sticky UI is hidden.
        if (headerPosition < 0) {
            stickyUi.visibility = View.GONE
            mStickyHeaderHeight = 0
            return null
        }
        // Throws if the header position does not hold a ChatStageChangedModel.
        val adapterItem = (parent.adapter as AssistantAdapter).adapterItemList[headerPosition] as ChatStageChangedModel
        lastChatModel = adapterItem
        logInfo("bind sticky for: ${adapterItem.content}")
        stickyUi.bind(chatCallback, adapterItem, true, null)
        return stickyUi
    }

    private fun showStickyHeader() {
        logInfo("Show Header")
        // Resets any upward offset left by moveStickyHeader.
        stickyUi.y = 0f
        stickyUi.visibility = View.VISIBLE
        mStickyHeaderHeight = stickyUi.height
        mStickyHeaderWidth = stickyUi.width
    }

    private fun moveStickyHeader(adapter: AssistantAdapter, nextHeader: View, headerPosition: Int) {
        // Move the sticky ui upwards, directly above the next header.
        val newY = (nextHeader.top - stickyUi.height).toFloat()
        stickyUi.y = newY
        mStickyHeaderHeight = nextHeader.top
        mStickyHeaderWidth = stickyUi.width

        // Avoid that our new header is too early assigned because we moved the whole sticky ui nearly
        // up to the list ui and this could trigger multiple setups of this header before it is near to
        // the top ui.
        if (newY - 10 <= stickyUi.height * -1) {
            val newHeaderItem = adapter.adapterItemList[headerPosition] as ChatStageChangedModel
            lastChatModel = newHeaderItem
            stickyUi.bind(chatCallback, newHeaderItem, true, null)
        }
    }

    //  get the first child that crosses the contact point
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        // Only a child with top <= contactPoint < bottom matches, in layout order. Returns null
        // when no child spans the line.
        var childInContact: View? = null
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            if (child.bottom > contactPoint) {
                if (child.top <= contactPoint) {
                    // This child crosses the contactPoint
                    childInContact = child
                    break
                }
            }
        }
        return childInContact
    }

    private fun logInfo(info: String) {
        // Logs only when the debug flag is on, because this runs on every draw.
        if (DebugData.detailedLogStickyHeadersEnabled) {
            L.d("Sticky: $info")
        }
    }

    interface StickyHeaderInterface {
        /**
         * This method is used to get the position of the header item in the data set for a given
         * list item position.
         *
         * @param itemPosition Adapter's position of the item for which to do the search of the
         * position of the header item.
         * @return Position of the header item in the data set.
         */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        /**
         * This method determines whether an item is a sticky header.
         *
         * @param itemPosition Position of the item to check.
         * @return true if the item at the specified position is a sticky header, false otherwise.
         */
        fun isHeader(itemPosition: Int): Boolean
    }
}
