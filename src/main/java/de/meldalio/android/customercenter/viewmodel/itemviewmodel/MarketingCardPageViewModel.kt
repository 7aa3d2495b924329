/*
 * One page of the marketing card, built for a single teaser with its position and top flag.
 * onClick reads the first target's URL and opens it in one of three ways. URLs with a deeplink
 * prefix go to DeepLinkManager. URLs starting with "http" are posted as a WebBrowserStartEvent on
 * the default EventBus. Anything else goes to the system as an ACTION_VIEW intent. A click event
 * is tracked on every call, unlike the view events, which are deduplicated.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.Teaser
import de.meldalio.android.customercenter.event.SkipNextDashboardReloadEvent
import de.meldalio.android.customercenter.event.WebBrowserStartEvent
import de.meldalio.android.customercenter.model.TbsLoginModel
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint
import de.meldalio.android.magentaservice.bean.DeepLinkManager

class MarketingCardPageViewModel(private val teaser: Teaser, private val isTop: Boolean, private val position: Int) : AbstractItemViewModel() {

    val image: Bitmap?
        get() = teaser.image

    fun onClick() {
        val target = teaser.targets
        // Only the first target is read, so the targets list must hold at least one entry.
        val clickUrl = target[0].sys.url
        // An empty URL opens nothing, but the click is still tracked below.
        if(!clickUrl.equals("")) {
            if(clickUrlIsDeeplink(clickUrl)) {
                DeepLinkManager.startDeeplink(clickUrl)
            } else if(isHttpScheme(clickUrl)) {
                // Posted before the browser start event.
                EventBus.getDefault().post(SkipNextDashboardReloadEvent())
                val webBrowserStartPoint = WebBrowserStartPoint.MARKETING_CARD
                webBrowserStartPoint.primaryUrl = clickUrl
                // Web SSO is requested only when the logged-in user is not anonymous.
                webBrowserStartPoint.useWebSSO = !TbsLoginModel.anonymousUserLoggedIn()
                EventBus.getDefault().post(WebBrowserStartEvent(webBrowserStartPoint))
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(clickUrl)
                // The activity is started from the application context rather than from an
                // Activity, and Android requires NEW_TASK in that case.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    App.getModule().appContext.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this scheme; nothing is opened.
                }
            }
        }

        /*saving click event*/
        val map = mutableMapOf<String, String>()
        map["teaserId"] = teaser.key
        val eventId = if (isTop) {
            "kundencenter-app.marketingbanner.click.oben.${position}"
        } else {
            "kundencenter-app.marketingbanner.click.unten.${position}"
        }
        // Runs even when the URL was empty or no app could handle it.
        App.getModule().trackingManager.trackEvent(eventId, map)
    }

    private fun clickUrlIsDeeplink(clickUrl: String): Boolean {
        // A plain prefix match with no check for a scheme separator, so any URL beginning with
        // these letters counts as a deeplink.
        return clickUrl.startsWith("tsa") || clickUrl.startsWith("meinetelekom")
    }

    private fun isHttpScheme(url: String) : Boolean {
        return url.startsWith("http") || url.startsWith("https")
    }

}
