/*
 * Builds the opt-in screen's body text with three tappable deeplink ranges and handles its
 * buttons. onAcceptOptIn turns both tracking preferences on, then configureAdjustAndTealium reads
 * them back to set the Tealium consent value and Adjust; onOk skips that step. Both buttons then
 * either post CheckInitialDeeplinkRequest when a deeplink wrapper is pending, or launch
 * ConsumptionFragment and destroy the current fragment. Both finally store StartupUtil.version as
 * the data-security hint version. The body text is built once in init and published through the
 * bodyText observable.
 */
package de.meldalio.android.customercenter.viewmodel

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.databinding.ObservableField

import com.adjust.sdk.Adjust
import com.tealium.library.Tealium

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager
import de.meldalio.android.customercenter.event.LaunchFragmentEvent
import de.meldalio.android.customercenter.event.UnusedEvent
import de.meldalio.android.customercenter.ui.StartupUtil
import de.meldalio.android.customercenter.ui.activities.CheckInitialDeeplinkRequest
import de.meldalio.android.customercenter.view.ConsumptionFragment
import de.meldalio.android.magentaservice.bean.DeepLinkManager

class OptInViewModel(var firstTimeOptIn: Boolean) : AbstractViewModel() {

    /**
     * Observable so that bound views redraw when initBodyText sets the styled string.
     */
    var bodyText = ObservableField<SpannableString>()

    init {
        initBodyText()
    }

    override fun startUpdate() {
        //Unused
    }

    /**
     * When a deeplink wrapper is pending, the initial deeplink check runs instead of the fixed
     * deeplink.
     */
    fun onPrivacyInformation() {
        if (DeepLinkManager.getInstance(App.getInstance().applicationContext).hasDeeplinkWrapper()) {
            EventBus.getDefault().post(CheckInitialDeeplinkRequest(false))
        } else {
            DeepLinkManager.startDeeplink("tsa://v2/datenschutzhinweise")
        }
    }

    /**
     * Records the hint version without changing either tracking preference.
     */
    fun onOk() {
        if (DeepLinkManager.getInstance(App.getInstance().applicationContext).hasDeeplinkWrapper()) {
            EventBus.getDefault().post(CheckInitialDeeplinkRequest(false))
        } else {
            val launchFragmentEvent = LaunchFragmentEvent(ConsumptionFragment.newInstance(), false, true)
            EventBus.getDefault().post(launchFragmentEvent)

            StartupUtil.hardDestroyCurrentFragment()
        }
        // Written after either branch, so the version is stored whichever way navigation goes.
        ApplicationPreferencesManager.getInstance().prefDataSecurityHintVersion = StartupUtil.version
    }

    fun onAcceptOptIn() {
        // Both flags must be written before configureAdjustAndTealium, because it reads them back
        // from the preferences rather than taking parameters.
        ApplicationPreferencesManager.getInstance().prefIsTrackingMarketingEnabled = true
        ApplicationPreferencesManager.getInstance().prefIsTrackingAnalyticsEnabled = true
        configureAdjustAndTealium()

        // Send an UAU pixel
        StartupUtil.sendMonthlyUAUPixel()

        if (DeepLinkManager.getInstance(App.getInstance().applicationContext).hasDeeplinkWrapper()) {
            EventBus.getDefault().post(CheckInitialDeeplinkRequest(false))
        } else {
            val launchFragmentEvent = LaunchFragmentEvent(ConsumptionFragment.newInstance(), false, true)
            EventBus.getDefault().post(launchFragmentEvent)

            StartupUtil.hardDestroyCurrentFragment()
        }

        ApplicationPreferencesManager.getInstance().prefDataSecurityHintVersion = StartupUtil.version
    }

    /**
     * The four conditions are mutually exclusive, so exactly one consent value is written per
     * call; for example, analytics on and marketing off writes "analytics". Adjust follows the
     * analytics flag alone.
     */
    private fun configureAdjustAndTealium() {
        val isTrackingAnalyticsEnabled = ApplicationPreferencesManager.getInstance().prefIsTrackingAnalyticsEnabled
        val isTrackingMarketingEnabled = ApplicationPreferencesManager.getInstance().prefIsTrackingMarketingEnabled

        val tealium = Tealium.getInstance("tealium_main")
        val dataSources = tealium.dataSources
        val persistentDataSources = dataSources.persistentDataSources

        if (isTrackingAnalyticsEnabled && isTrackingMarketingEnabled) {
            persistentDataSources.edit().putString("tealium_consent_pref", "analytics,marketing").apply()
        }

        if (!isTrackingAnalyticsEnabled && !isTrackingMarketingEnabled) {
            persistentDataSources.edit().putString("tealium_consent_pref", "").apply()
        }

        if (isTrackingAnalyticsEnabled && !isTrackingMarketingEnabled) {
            persistentDataSources.edit().putString("tealium_consent_pref", "analytics").apply()
        }

        if (!isTrackingAnalyticsEnabled && isTrackingMarketingEnabled) {
            persistentDataSources.edit().putString("tealium_consent_pref", "marketing").apply()
        }

        Adjust.setEnabled(isTrackingAnalyticsEnabled)
    }

    /**
     * Offsets are character positions in the string resource, start inclusive and end exclusive,
     * so 468 to 488 covers 20 characters. They must lie within the resource text, or setSpan
     * throws IndexOutOfBoundsException.
     */
    fun initBodyText() {
        var spannableBodyText: SpannableString
        spannableBodyText = SpannableString(App.getInstance().getString(R.string.optin_fragment_body_text_firstTimeOptIn))

        initBodyTextLink(
            spannableBodyText,
            "tsa://v2/datenschutzhinweise",
            468,
            488,
            R.color.telekom_link_color
        )
        initBodyTextLink(
            spannableBodyText,
            "tsa://v2/start?optIn",
            526,
            534,
            R.color.telekom_magenta_color
        )
        initBodyTextLink(
            spannableBodyText,
            "tsa://v2/einstellungen_datenschutz",
            560,
            573,
            R.color.telekom_link_color
        )

        bodyText.set(spannableBodyText)
    }

    /**
     * Attaches two spans over the same range with flags 0: a ClickableSpan that opens the deeplink
     * on tap, and a ForegroundColorSpan with the resource colour.
     */
    fun initBodyTextLink(text: SpannableString, deeplink: String, start: Int, end: Int, color: Int) {
        val effectTermsClickableSpan = object : ClickableSpan() {
            // Overridden without calling super, so the text keeps the colour from the foreground
            // span and is drawn with no underline.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                DeepLinkManager.startDeeplink(deeplink)
            }
        }

        text.setSpan(
            effectTermsClickableSpan,
            start,
            end,
            0
        )
        text.setSpan(
            ForegroundColorSpan(App.getInstance().getResources().getColor(color)),
            start,
            end,
            0)
    }

    /**
     * Empty handler; greenrobot EventBus finds subscriber methods by the onEventMainThread name,
     * so this gives the class a main-thread subscriber for UnusedEvent.
     */
    fun onEventMainThread(unusedEvent: UnusedEvent) {}
}
