/*
 * Shows a horizontally swipeable row of cards inside a chat list item, using a ViewPager bound to
 * either a media list or a contact list. bindMediaList and bindContactList each store one model
 * and clear the other, size the view, install the matching adapter and restore the model's saved
 * page. onPageSelected writes the chosen page back into whichever model is bound, so a later bind
 * returns to the same card. Touches on the surrounding frame are forwarded to the pager.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.ContactCardPagerAdapter
import de.meldalio.digitalerassistent.android.main.adapter.MediaCardPagerAdapter
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.ContactListChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.MediaListChatModel
import de.meldalio.digitalerassistent.android.utils.LayoutUtils

internal class CardPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener, ViewPager.OnPageChangeListener {

    /**
     * At most one of these two is non-null at a time, because each bind method sets its own and
     * nulls the other.
     */
    private var mediaItem: MediaListChatModel? = null
    private var contactItem: ContactListChatModel? = null

    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_item_media_list)
        // Turned off so that neighbouring pages lying in the pager's padding stay visible instead
        // of being clipped.
        clipChildren = false
        val paddingLeft = resources.getDimensionPixelSize(R.dimen.dias_padding_start_media_card)
        val chatViewWidth = LayoutUtils.getChatViewWidth(context)
        val cardViewWidth = LayoutUtils.calculateMaxWidthForCards(context)
        // The right padding leaves exactly one card width between the two paddings. For example,
        // chat width 1000, left 40 and card 800 give right 160, so the next card peeks into that
        // space.
        val paddingRight = chatViewWidth - paddingLeft - cardViewWidth
        findViewById<ViewPager>(R.id.pager).setPadding(paddingLeft, 0, paddingRight, 0)
        findViewById<ViewPager>(R.id.pager).pageMargin = resources.getDimensionPixelOffset(R.dimen.dias_padding_side_small_12)
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(this)
        setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Events that reach the frame are fed to the pager so swiping works there too, and
        // returning true consumes every one of them.
        findViewById<ViewPager>(R.id.pager).onTouchEvent(event)
        return true
    }

    override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
    ) { // no need to do something here
    }

    override fun onPageSelected(position: Int) {
        mediaItem?.selectedPage = position
        contactItem?.selectedPage = position
    }

    override fun onPageScrollStateChanged(state: Int) { // no need to do something here
    }

    fun bindMediaList(item: MediaListChatModel, marginTop: Int, callback: ChatCallback?) {
        // The model is stored before the adapter is swapped, so any page change reported during
        // the swap lands in this model.
        mediaItem = item
        contactItem = null
        updateLayout(
                marginTop,
                resources.getDimensionPixelSize(R.dimen.dias_height_of_media_card)
        )
        val adapter = MediaCardPagerAdapter(context, item.mediaList, callback)
        findViewById<ViewPager>(R.id.pager).adapter = adapter
        findViewById<ViewPager>(R.id.pager).currentItem = item.selectedPage
    }

    fun bindContactList(
            item: ContactListChatModel,
            marginTop: Int,
            callback: ChatCallback?
    ) {
        contactItem = item
        mediaItem = null
        updateLayout(
                marginTop,
                resources.getDimensionPixelSize(R.dimen.dias_height_of_contact_card)
        )
        val adapter = ContactCardPagerAdapter(context, item.contactList, callback)
        findViewById<ViewPager>(R.id.pager).adapter = adapter
        findViewById<ViewPager>(R.id.pager).currentItem = item.selectedPage
    }

    private fun updateLayout(marginTop: Int, height: Int) {
        // Fresh margin params start with zero left, right and bottom margins, so only the passed
        // top margin takes effect. The same height is applied to both the pager and this list
        // item.
        val layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, height)
        val viewPagerLayoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height)
        findViewById<ViewPager>(R.id.pager).layoutParams = viewPagerLayoutParams
        layoutParams.setMargins(
                layoutParams.leftMargin,
                marginTop,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
        )
        setLayoutParams(layoutParams)
    }
}
