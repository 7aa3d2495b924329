/*
 * Confirmation screen shown after opt-in settings are saved. It stores the current StartupUtil
 * version as the data-security hint version, then waits two seconds on a background thread and
 * navigates by posting events on the default EventBus. The openedFromDeepLink flag, taken from the
 * constructor or restored from saved state, picks the route: a deep link or none. onDestroyView
 * interrupts the waiting thread, so leaving during the pause posts nothing.
 */
package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager
import de.meldalio.android.customercenter.application.DeepLinkV2
import de.meldalio.android.customercenter.databinding.OptinSettingsSavedFragmentBinding
import de.meldalio.android.customercenter.event.LaunchFragmentEvent
import de.meldalio.android.customercenter.ui.StartupUtil
import de.meldalio.android.customercenter.ui.activities.CheckInitialDeeplinkRequest
import de.meldalio.android.customercenter.viewmodel.OptInSettingsSavedViewModel
import de.meldalio.android.magentaservice.bean.DeepLinkManager

class OptInSettingsSavedFragment(var openedFromDeepLink: Boolean) : MenuContentFragment() {

    /**
     * No-arg constructor, used when the system recreates the fragment; the flag then returns
     * through onCreate's saved state.
     */
    constructor() : this(false)

    private var delayedNavigationThread: Thread? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Does nothing on a first creation, when there is no saved state; a missing key keeps the
        // current value.
        savedInstanceState?.let { openedFromDeepLink = it.getBoolean(KEY_OPENED_FROM_DEEP_LINK, openedFromDeepLink) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_OPENED_FROM_DEEP_LINK, openedFromDeepLink)
    }

    override fun onDestroyView() {
        // The interrupt only stops the thread while it sleeps; once past the sleep, the navigation
        // event is still posted.
        delayedNavigationThread?.interrupt()
        delayedNavigationThread = null
        super.onDestroyView()
    }

    override fun getFragmentTitle(): String {
        return ""
    }

    override fun getTrackingViewId() = ""

    override fun isSubFragment() = false

    private lateinit var optInSettigsSavedViewModel: OptInSettingsSavedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<OptinSettingsSavedFragmentBinding>(inflater, R.layout.optin_settings_saved_fragment, container, false)
        optInSettigsSavedViewModel = OptInSettingsSavedViewModel()
        setViewModel(optInSettigsSavedViewModel)
        binding.viewModel = optInSettigsSavedViewModel
        // Written on every view creation, not only the first.
        ApplicationPreferencesManager.getInstance().prefDataSecurityHintVersion = StartupUtil.version
        return binding.root
    }

    override fun showTitleHeader(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val handlerThread = Thread {
            try {
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                // Interrupted by onDestroyView, so no navigation event is posted.
                return@Thread
            }
            val app = App.getInstance()
            val deepLinkManager = DeepLinkManager.getInstance(app.applicationContext)

            // Example: when the first deep link's target is datenschutzhinweise,
            // ConsumptionFragment is launched and the thread returns. With any other target, or a
            // null one, the first wrapper becomes the active one and
            // CheckInitialDeeplinkRequest(false) is posted.
            if (openedFromDeepLink && deepLinkManager.hasFirstDeepLinkUriWrapper()) {
                val deeplinkUriWrapper = deepLinkManager.firstDeeplinkUriWrapper
                val deepLinkV2 = deeplinkUriWrapper.target
                if (deepLinkV2 != null) {
                    when (deepLinkV2) {
                        DeepLinkV2.einstellungen_datenschutz, DeepLinkV2.datenschutzhinweise -> {
                            (EventBus.getDefault()).post(LaunchFragmentEvent(ConsumptionFragment.newInstance(), false, false))
                            return@Thread
                        }
                        else -> {
                        }
                    }
                }
                deepLinkManager.deepLinkUriWrapper = deepLinkManager.firstDeeplinkUriWrapper
                (EventBus.getDefault()).post(CheckInitialDeeplinkRequest(false))
            } else if (openedFromDeepLink && deepLinkManager.hasDeeplinkWrapper()) {
                (EventBus.getDefault()).post(LaunchFragmentEvent(PrivacyInformationFragment.newInstance(false), true))
            } else {
                (EventBus.getDefault()).post(LaunchFragmentEvent(ConsumptionFragment.newInstance(), false, false))
            }

        }
        handlerThread.start()
        delayedNavigationThread = handlerThread
    }

    companion object {
        private const val KEY_OPENED_FROM_DEEP_LINK = "openedFromDeepLink"
    }
}
