/*
 * Runs the start-up steps for the main activity. It first decides whether the intent is a real
 * start, then records the install or update state, consumes any incoming deeplink, and triggers
 * anonymous login and guided-tour preparation. The companion holds the process-wide hasDeepLink
 * flag: checkForDeeplink sets it, and prepareAppStart clears it before each real start. The
 * companion also reads the privacy version from a bundled HTML asset and compares it with the
 * stored version to choose an opt-in state. It sends an opt-in status event whenever the
 * month/year of the stored timestamp differs from the current one.
 */
package de.meldalio.android.customercenter.ui

import android.content.Intent
import com.adjust.sdk.Adjust
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager
import de.meldalio.android.customercenter.application.GuidedTourManager
import de.meldalio.android.customercenter.application.TrackingManager
import de.meldalio.android.customercenter.mockup.MockupUtil
import de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionRulesModel
import de.meldalio.android.customercenter.ui.activities.MainActivity
import de.meldalio.android.customercenter.util.AppLifecycleHandler
import de.meldalio.android.customercenter.util.PackageInfoUtil
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserActivity
import de.meldalio.android.magentaservice.bean.DeepLinkManager
import de.meldalio.android.magentaservice.bean.InfoFlashClient
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

class StartupUtil(val activity: MainActivity) {
    private val deepLinkManager: DeepLinkManager = DeepLinkManager.getInstance(activity)

    fun prepareAppStart() {
        val intent = activity.intent
        // Skips the start steps when there is no deeplink and either there are no extras with
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT set, or there are extras and the web browser activity was
        // the last one resumed.
        if (intent.data == null
            && ((intent.extras == null && intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0)
                    || (intent.extras != null && AppLifecycleHandler.lastResumedActiveActivity == WebBrowserActivity::class.java))
        ) {
            // The activity was only brought back to front (or returned from the web browser)
            // without a new deeplink - skip the real start behavior
            return
        }
        // Runs before the deeplink, login and tour steps, so the app state and any repository
        // clearing from an update are done first.
        checkVersion()
        // A new start drops the deeplink of an earlier start in this process; resumes keep it.
        hasDeepLink = false
        checkForDeeplink()
        MockupUtil.doAnonymousLoginIfNeeded(activity)
        GuidedTourManager(App.getModule().appContext).prepareGuidedTour()
    }

    /**
     * Checks if the start intent has a deeplink
     */
    fun checkForDeeplink() {
        val intent: Intent = activity.intent
        val data = activity.intent.data
        // A launch from the recents list can carry the old intent data again, so data is only
        // taken when FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY is absent.
        if (data != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
            // If this branch is skipped, hasDeepLink keeps its earlier value, which is false after
            // prepareAppStart.
            hasDeepLink = deepLinkManager.initialize(data)
            // consume the deeplink so it is not handled again
            activity.intent.data = null
        }

        // Reset first so the flag is true only when a deeplink is handled on this call.
        InfoFlashClient.appWasOpenedWithDeepLink = false
        if (hasDeepLink) {
            // data is the local taken before the intent's data was cleared, so the original URI is
            // passed on.
            Adjust.appWillOpenUrl(data, activity)
            InfoFlashClient.appWasOpenedWithDeepLink = true

            // Guided Tour is skipped on Deep Link
            GuidedTourManager.skip = true
        }
    }

    private fun checkVersion() {
        // A stored value of -1 means no version was ever saved, which marks a first start.
        val lastVersionNumber = ApplicationPreferencesManager.getInstance().prefVersionCode
        val packageInfo = PackageInfoUtil.getPackageInfo(activity)

        // Update App State Info
        if (lastVersionNumber == -1) {
            App.getModule().trackingManager.trackPageType("erststart")
            App.currentAppState = App.AppState.NEW_INSTALLED
        } else if (lastVersionNumber != packageInfo.versionCode) {
            App.getModule().trackingManager.trackPageType("update")
            // On an update the repository is cleared before the new version code is saved.
            App.getModule().repository.clear()
            App.currentAppState = App.AppState.UPDATED
        }
        // Always saved, so a later start with the same version code takes neither branch and
        // leaves currentAppState unchanged here.
        ApplicationPreferencesManager.getInstance().setPrefVersionCode(packageInfo.versionCode)
    }

    enum class OptInState {
        NOOPTIN,
        FIRSTOPTIN,
        UPDATEOPTIN
    }

    companion object {
        var hasDeepLink = false

        /**
         * Requires both the stored fragment manager and a fragment in fragment_content_frame to be
         * present; otherwise the !! throws.
         */
        fun hardDestroyCurrentFragment() {
            val fragmentManager = RankingPromotionRulesModel.fragmentManager
            fragmentManager!!.beginTransaction().
            remove(fragmentManager.findFragmentById(R.id.fragment_content_frame)!!).commit()
        }

        // Get Version of Privacy from HTML
        val version: String
            get() {
                // Reads the asset line by line. The first line matching the version meta tag is
                // returned with every character except digits and dots stripped. For example,
                // <meta name="version" content="3.4"> gives "3.4". Any other digits on that line
                // would also remain.
                var stringOfPrivacyHTML = StringBuilder()
                try {
                    val iS: InputStream = App.getInstance().assets.open("imprint_privacy/mma_privacy.html")
                    val iSR = InputStreamReader(iS)
                    val bR = BufferedReader(iSR)
                    bR.use {
                        var line = bR.readLine()
                        val pattern: Pattern = Pattern.compile("<meta +name=\"version\" +content=\"")
                        while (line != null) {
                            stringOfPrivacyHTML.append(line)
                            val matcher: Matcher = pattern.matcher(line)
                            if (matcher.find()) {
                                return line.replace("[^0-9.]".toRegex(), "")
                            }
                            line = bR.readLine()
                        }
                    }
                } catch (e: IOException) {
                }
                // Reached only when no line matched or reading failed. It returns the concatenated
                // lines read so far, with no line breaks.
                return stringOfPrivacyHTML.toString()
            }

        /**
         * Returns Optin State
         * @return OptInState: NOOPTIN, FIRSTOPTIN or UPDATEOPTIN
         */
        fun checkOptin(): OptInState {
            // The asset is read again on every call.
            val privacyVersion: String = version
            if (ApplicationPreferencesManager.getInstance().prefDataSecurityHintVersion.equals(privacyVersion)) {
                // Last saved SecurityHint equals current:
                // Do nothing
                return OptInState.NOOPTIN
            } else if (ApplicationPreferencesManager.getInstance().prefDataSecurityHintVersion.equals("0.0")) {
                // Last saved SecurityHint equals 0.0: (first optin)
                return OptInState.FIRSTOPTIN
            } else {
                // Last saved SecurityHint differs from current
                return OptInState.UPDATEOPTIN
            }
        }

        /**
         * Sends a once a month Tracking Request of the User's Opt-In Status
         */
        fun sendMonthlyUAUPixel() {
            val trackingManager = TrackingManager()
            //get Tracking Variables
            val prefIsTrackingAnalyticsEnabled = ApplicationPreferencesManager.getInstance().prefIsTrackingAnalyticsEnabled
            val prefIsTrackingMarketingEnabled = ApplicationPreferencesManager.getInstance().prefIsTrackingMarketingEnabled

            //Date Constants
            val dateOfLastAppStart = ApplicationPreferencesManager.getInstance().prefLastAppStart
            // Compares month and year as strings. A stored time in month 03 and a current time in
            // month 04 of the same year give different strings, so an event is sent.
            val sdf = SimpleDateFormat("MM/yyyy")
            if (sdf.format(dateOfLastAppStart) != sdf.format(System.currentTimeMillis())) {
                // The four branches cover every combination of the two flags, so exactly one event
                // is sent.
                if (prefIsTrackingMarketingEnabled && !prefIsTrackingAnalyticsEnabled) {
                    // Only Marketing
                    trackingManager.trackEvent("kundencenter-app.opt-in-status.marketing")
                } else if (!prefIsTrackingMarketingEnabled && prefIsTrackingAnalyticsEnabled) {
                    // Only Analytics
                    trackingManager.trackEvent("kundencenter-app.opt-in-status.analytics")
                } else if (prefIsTrackingMarketingEnabled && prefIsTrackingAnalyticsEnabled) {
                    // Analytics & Marketing
                    trackingManager.trackEvent("kundencenter-app.opt-in-status.analytics_marketing")
                } else {
                    // No-Consent
                    trackingManager.trackEvent("kundencenter-app.opt-in-status.no-consent")
                }
                // Written only after an event is sent, so it holds the time of the last send
                // rather than of every start.
                ApplicationPreferencesManager.getInstance().setPrefLastAppStart(System.currentTimeMillis())
            }
        }
    }
}
