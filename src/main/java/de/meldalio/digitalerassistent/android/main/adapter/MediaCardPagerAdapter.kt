/*
 * Shows one MediaCardView per Media item in a ViewPager, creating and binding each page only when
 * the pager asks for it. A tap on a page passes its Media to the optional ChatCallback. Each view
 * is added to the container when created and removed when destroyed. It is its own page key,
 * matched by reference.
 */
package de.meldalio.digitalerassistent.android.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.ui.MediaCardView

class MediaCardPagerAdapter(
    private val context: Context,
    private val mediaCardItems: List<Media>,
    private val callback: ChatCallback?
) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = MediaCardView(context)
        val media = mediaCardItems[position]
        view.bind(media)
        view.setOnClickListener {
            // A null callback leaves the tap without effect.
            callback?.onMediaElementClicked(media)
        }
        collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return mediaCardItems.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Only the exact view returned from instantiateItem matches its page.
        return view === any
    }
}
