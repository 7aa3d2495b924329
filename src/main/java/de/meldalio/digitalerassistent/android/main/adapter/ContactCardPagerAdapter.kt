/*
 * Shows one contact card per Contact in a ViewPager. Each page view is created on demand, bound to
 * its contact and given a tap handler that reports to the optional ChatCallback. The view is added
 * to the pager container in instantiateItem and removed in destroyItem. It also serves as the page
 * key that isViewFromObject checks.
 */
package de.meldalio.digitalerassistent.android.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Contact
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.ui.ContactCardItemView

class ContactCardPagerAdapter(
    private val context: Context,
    private val contactCardItems: List<Contact>,
    private val callback: ChatCallback?
) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = ContactCardItemView(context)
        val contact = contactCardItems[position]
        view.bind(contact)
        // With a null callback the tap is simply ignored.
        view.setOnClickListener { callback?.onContactClicked(contact) }
        collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return contactCardItems.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Identity comparison works because instantiateItem returns the very view it added as the
        // page key.
        return view === any
    }
}
