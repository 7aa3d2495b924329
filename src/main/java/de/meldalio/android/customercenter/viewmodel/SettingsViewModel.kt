/*
 * Backs a settings screen by exposing observable visibility flags for data binding and turning a
 * tapped settings entry into a request to open the matching fragment. The init block shows the
 * contract-name entry only when TbsLoginModel reports that no anonymous user is logged in. Each
 * click posts a LaunchFragmentEvent carrying a new fragment instance on the default EventBus, and
 * whichever subscriber handles that event does the actual navigation.
 */
package de.meldalio.android.customercenter.viewmodel

import androidx.databinding.ObservableBoolean

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.event.LaunchFragmentEvent
import de.meldalio.android.customercenter.event.UnusedEvent
import de.meldalio.android.customercenter.model.TbsLoginModel
import de.meldalio.android.customercenter.view.ContractNameSettingsFragment
import de.meldalio.android.customercenter.view.InfoFlashSettingsFragment
import de.meldalio.android.customercenter.view.MenuContentFragment
import de.meldalio.android.customercenter.view.PrivacySettingsFragment
import de.meldalio.android.customercenter.view.ScreenshotSettingsFragment

class SettingsViewModel: AbstractViewModel(){

    /* -- Properties -- */
    var infoflashVisible: ObservableBoolean = ObservableBoolean(false)
    /**
     * Starts hidden, and in this class only the init block changes it, setting it to true once at
     * construction.
     */
    var contractNameVisible: ObservableBoolean = ObservableBoolean(false)


    /* -- Initialization -- */
    init
    {
        if (!TbsLoginModel.anonymousUserLoggedIn()) { this.contractNameVisible.set(true) }
    }


    /* -- Events processing -- */
    fun onEventMainThread(event: UnusedEvent) {}

    override fun startUpdate() {}



    enum class SettingsServicesId {
        INFOFLASH,
        CONTRACT_NAME,
        PRIVACY,
        SCREENSHOT
    }
    /**
     * This is the single entry point for taps: each id maps to one private handler, and each
     * handler builds a fresh fragment on every click.
     */
    fun onClick(item: SettingsServicesId)
    {
        when (item)
        {
            SettingsServicesId.INFOFLASH -> this.onClickInfoflash()
            SettingsServicesId.CONTRACT_NAME -> this.onClickContractName()
            SettingsServicesId.PRIVACY -> this.onClickPrivacy()
            SettingsServicesId.SCREENSHOT -> this.onClickScreenShot()
            else -> {}
        }
    }

    private fun onClickInfoflash()
    {
        // The cast throws ClassCastException if newInstance returns something that is not a
        // MenuContentFragment, and all four handlers pass true unchanged into LaunchFragmentEvent.
        EventBus.getDefault().post(LaunchFragmentEvent(
                InfoFlashSettingsFragment.newInstance() as MenuContentFragment, true))
    }

    private fun onClickContractName()
    {
        EventBus.getDefault().post(LaunchFragmentEvent(
                ContractNameSettingsFragment.newInstance() as MenuContentFragment, true))
    }

    private fun onClickPrivacy()
    {
        EventBus.getDefault().post(LaunchFragmentEvent(
            PrivacySettingsFragment.newInstance() as MenuContentFragment, true))
    }

    private fun onClickScreenShot() {
        EventBus.getDefault().post(LaunchFragmentEvent(
            ScreenshotSettingsFragment.newInstance() as MenuContentFragment, true))
    }
}
