/*
 * Drives the privacy settings screen with three categories, of which only analytics and marketing
 * can be toggled. Each toggle stores StartupUtil.version as the hint version, flips the stored
 * preference, and then re-derives the Tealium consent value and Adjust state from both
 * preferences. Because toggles persist at once, the save button only sends the monthly pixel and
 * opens OptInSettingsSavedFragment. The expand state of each category lives in its own observable
 * boolean for the layout.
 */
package de.meldalio.android.customercenter.viewmodel

import android.content.SharedPreferences

import androidx.databinding.ObservableBoolean

import com.adjust.sdk.Adjust
import com.tealium.library.Tealium

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager
import de.meldalio.android.customercenter.event.LaunchFragmentEvent
import de.meldalio.android.customercenter.event.UnusedEvent
import de.meldalio.android.customercenter.ui.StartupUtil
import de.meldalio.android.customercenter.view.OptInSettingsSavedFragment

class PrivacySettingsViewModel(var startedFromDeepLink: Boolean) : AbstractViewModel() {

    var necessaryShowMore = ObservableBoolean(false)
    var analyticShowMore = ObservableBoolean(false)
    var marketingShowMore = ObservableBoolean(false)

    /**
     * Read once at construction. The toggle methods change the preferences, not these fields, so
     * getCheckStatus reports the values from when the model was created.
     */
    private var analyticChecked = ApplicationPreferencesManager.getInstance().prefIsTrackingAnalyticsEnabled
    private var marketingChecked = ApplicationPreferencesManager.getInstance().prefIsTrackingMarketingEnabled

    enum class Categories { NECESSARY, ANALYTIC, MARKETING }

    override fun startUpdate() {
        //Unused
    }

    /**
     * NECESSARY is shown but cannot be edited.
     */
    fun getPrivacySettingsAccessable(category: Categories) = when (category) {
        Categories.NECESSARY -> false
        Categories.ANALYTIC -> true
        Categories.MARKETING -> true
    }

    /**
     * NECESSARY falls to the else branch and always reports checked.
     */
    fun getCheckStatus(category: Categories) = when (category) {
        Categories.ANALYTIC -> analyticChecked
        Categories.MARKETING -> marketingChecked
        else -> true
    }

    fun showMoreClicked(category: Categories) {
        when (category) {
            Categories.NECESSARY -> necessaryShowMore.set(!necessaryShowMore.get())
            Categories.ANALYTIC -> analyticShowMore.set(!analyticShowMore.get())
            Categories.MARKETING -> marketingShowMore.set(!marketingShowMore.get())
        }
    }

    fun onSaveButton() {
        // Send an UAU pixel
        StartupUtil.sendMonthlyUAUPixel()

        // The deeplink flag is passed unchanged to OptInSettingsSavedFragment.
        if (startedFromDeepLink) {
            EventBus.getDefault().post(LaunchFragmentEvent(OptInSettingsSavedFragment(true), true))
        } else {
            EventBus.getDefault().post(LaunchFragmentEvent(OptInSettingsSavedFragment(false), true))
        }
    }

    /**
     * Taps on NECESSARY are ignored.
     */
    fun onClick(category: Categories) {
        when (category) {
            Categories.ANALYTIC -> onAnalyticClicked()
            Categories.MARKETING -> onMarketingClicked()
            else -> {}
        }
    }

    private fun onAnalyticClicked() {
        ApplicationPreferencesManager.getInstance().prefDataSecurityHintVersion = StartupUtil.version
        // The flip reads the stored value, not analyticChecked, so repeated taps alternate on,
        // off, on.
        ApplicationPreferencesManager.getInstance().prefIsTrackingAnalyticsEnabled = !ApplicationPreferencesManager.getInstance().prefIsTrackingAnalyticsEnabled
        configureAdjustAndTealium()
    }

    private fun onMarketingClicked() {
        ApplicationPreferencesManager.getInstance().prefDataSecurityHintVersion = StartupUtil.version
        ApplicationPreferencesManager.getInstance().prefIsTrackingMarketingEnabled = !ApplicationPreferencesManager.getInstance().prefIsTrackingMarketingEnabled
        configureAdjustAndTealium()
    }

    /**
     * Exactly one branch runs per call. For example, with analytics on and marketing off, tapping
     * analytics leaves both off, writes "consent-none" and disables Adjust.
     */
    private fun configureAdjustAndTealium() {
        val isTrackingAnalyticsEnabled = ApplicationPreferencesManager.getInstance().prefIsTrackingAnalyticsEnabled
        val isTrackingMarketingEnabled = ApplicationPreferencesManager.getInstance().prefIsTrackingMarketingEnabled

        val tealium = Tealium.getInstance("tealium_main")
        val dataSources = tealium.dataSources
        val persistentDataSources: SharedPreferences = dataSources.persistentDataSources

        if (isTrackingAnalyticsEnabled && isTrackingMarketingEnabled) {
            persistentDataSources.edit().putString("tealium_consent_pref", "analytics,marketing").apply()
        }

        if (!isTrackingAnalyticsEnabled && !isTrackingMarketingEnabled) {
            persistentDataSources.edit().putString("tealium_consent_pref", "consent-none").apply()
        }

        if (isTrackingAnalyticsEnabled && !isTrackingMarketingEnabled) {
            persistentDataSources.edit().putString("tealium_consent_pref", "analytics").apply()
        }

        if (!isTrackingAnalyticsEnabled && isTrackingMarketingEnabled) {
            persistentDataSources.edit().putString("tealium_consent_pref", "marketing").apply()
        }

        // The marketing flag has no effect on Adjust.
        Adjust.setEnabled(isTrackingAnalyticsEnabled)
    }

    /**
     * Empty handler picked up by its onEventMainThread name as a main-thread subscriber for
     * UnusedEvent.
     */
    fun onEventMainThread(unusedEvent: UnusedEvent) {}
}
