/*
 * Holds the state of a swipeable marketing card: a pager adapter fed with one page view model per
 * teaser, the observable current page and page count, and a top or bottom flag. onTeasersLoaded
 * rebuilds the pages and reports the first page as shown. The pageListener then keeps
 * currentPosition in step and reports each newly selected page. trackCardShown sends each view
 * event id at most once for the lifetime of this object, using the tracked list.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.viewpager.widget.ViewPager

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.Teaser
import de.meldalio.android.customercenter.model.MarketingModel
import de.meldalio.android.customercenter.view.MarketingCardPagerAdapter

class ConsumptionMarketingCardViewModel : CardViewModel() {

    var marketingCardPagerAdapter = MarketingCardPagerAdapter()

    var currentPosition = ObservableInt()
    var numberOfPages = ObservableInt()
    var isTop = ObservableBoolean(false)
    var teasers: List<Teaser> = emptyList()
    var itemModelList = ObservableArrayList<AbstractItemViewModel>()

    /**
     * Event ids already sent. The list is never cleared, even when teasers reload, so a page index
     * reported once is not reported again for new teasers.
     */
    private val tracked = mutableListOf<String>()

    fun startUpdate() {
        MarketingModel.startUpdateViewModels()
    }

    /**
     * The getter builds a new listener on every access, but every listener writes to the same
     * currentPosition.
     */
    val pageListener: ViewPager.OnPageChangeListener
        get() = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentPosition.set(position)
                trackCardShown(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }

    override fun getCardType(): CardType {
        return CardType.MARKETING
    }

    /**
     * For example, three teasers give pages at positions 0, 1 and 2 and a numberOfPages of 3.
     * isTop is set before trackCardShown(0) so that the first view event uses the new flag.
     */
    fun onTeasersLoaded(teasers: List<Teaser>, isTop: Boolean) {
        this.teasers = teasers
        itemModelList.clear()

        for (currentPos in teasers.indices) {
            val teaser = teasers[currentPos]
            itemModelList.add(MarketingCardPageViewModel(teaser, isTop, currentPos))
        }
        numberOfPages.set(teasers.size)
        marketingCardPagerAdapter.setData(itemModelList)
        this.isTop.set(isTop)
        trackCardShown(0)
    }

    fun trackCardShown(currentPage: Int) {
        // Guards against indexes beyond the list; with no teasers, the call trackCardShown(0)
        // returns without tracking.
        if (currentPage >= teasers.size) return
        val teaserId = teasers[currentPage].key
        val map = mutableMapOf<String, String>()
        map["teaserId"] = teaserId
        // The id depends only on the top flag and the page index, for example ending in ".oben.2"
        // for page 2 of a top card. The teaser key goes only into the map, so deduplication is per
        // position, not per teaser.
        val eventId = if (isTop.get()) {
            "kundencenter-app.marketingbanner.view.oben.${currentPage}"
        } else {
            "kundencenter-app.marketingbanner.view.unten.${currentPage}"
        }
        if (eventId !in tracked) {
            App.getModule().trackingManager.trackEvent(eventId, map)
            tracked.add(eventId)
        }
    }

    fun getIsTop() : Boolean {
        return isTop.get()
    }
}
