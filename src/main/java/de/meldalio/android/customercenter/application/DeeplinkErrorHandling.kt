package de.meldalio.android.customercenter.application

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.event.LaunchFragmentEvent
import de.meldalio.android.customercenter.event.OpenTabEvent
import de.meldalio.android.customercenter.persistence.types.AMessage
import de.meldalio.android.customercenter.ui.listener.AMessageActionListener
import de.meldalio.android.customercenter.view.AMessageFragment
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel
import de.meldalio.android.magentaservice.util.AndroidUtil

/**
 * This Object should be used to display Informative Errors when the Deeplink is not valid, the user has no matching contract or the Network Requests were no success.
 */

object DeeplinkErrorHandling {

    /**
     * This is a message that should be displayed during maintenance; error messages are disabled for it.
     */
    fun showMaintenance() {
        val aMessage = AMessage()
        aMessage.iconResourceId = R.drawable.ic_warning_icon
        aMessage.titleResourceId = R.string.deeplink_maintenance_header
        aMessage.messageResourceId = R.string.deeplink_maintenance_message
        aMessage.negativeButtonTextResourceId = R.string.deeplink_v2_not_allowed_button
        // Every negative button in this object returns the user to the START tab.
        aMessage.aMessageActionListener = object : AMessageActionListener() {
            override fun onNegativeButton() {
                EventBus.getDefault().post(OpenTabEvent(MainActivityViewModel.TabbarState.START))
            }
        }
        // false turns off error messages on the fragment during maintenance; the other methods
        // keep the default true.
        postMessage(aMessage, false)
    }
    /**
     * This is a message that should be displayed, when the app is offline
     */
    fun showNoNetwork() {
        val aMessage = AMessage()
        aMessage.iconResourceId = R.drawable.ic_warning_icon
        aMessage.titleResourceId = R.string.no_network_error_title
        aMessage.messageResourceId = R.string.no_network_error_message
        aMessage.negativeButtonTextResourceId = R.string.deeplink_v2_not_allowed_button
        aMessage.aMessageActionListener = object : AMessageActionListener() {
            override fun onNegativeButton() {
                EventBus.getDefault().post(OpenTabEvent(MainActivityViewModel.TabbarState.START))
            }
        }
        postMessage(aMessage)
    }

    /**
     * This should be displayed, when the User has no valid contract according to the deeplink-configuration
     */
    fun showNotAllowed() {
        val aMessage = AMessage()
        aMessage.iconResourceId = R.drawable.ic_warning_icon
        aMessage.titleResourceId = R.string.deeplink_v2_not_allowed_headline
        aMessage.messageResourceId = R.string.deeplink_v2_not_allowed_copytext
        aMessage.negativeButtonTextResourceId = R.string.deeplink_v2_not_allowed_button
        aMessage.aMessageActionListener = object : AMessageActionListener() {
            override fun onNegativeButton() {
                EventBus.getDefault().post(OpenTabEvent(MainActivityViewModel.TabbarState.START))
            }
        }
        postMessage(aMessage)
    }

    /**
     * This should be displayed, when the deeplink target could not be found; it offers a link to the store.
     */
    fun showNotFound() {
        val aMessage = AMessage()
        aMessage.iconResourceId = R.drawable.ic_magnifier_outline
        aMessage.titleResourceId = R.string.deeplink_v2_not_found_headline
        aMessage.messageResourceId = R.string.deeplink_v2_not_found_copytext
        aMessage.positiveButtonTextResourceId = R.string.deeplink_v2_not_found_button
        aMessage.negativeButtonTextResourceId = R.string.deeplink_v2_not_found_button2
        aMessage.aMessageActionListener = object : AMessageActionListener() {
            // Tracks the store redirect, then opens the store listing for this app's own package
            // name.
            override fun onPositiveButton() {
                //track the deeplink fail tracking
                App.getModule().trackingManager.trackEvent("kundencenter-app.deeplink-fehler.zum-store")
                //link to store
                AndroidUtil.openAppInPlayStore(App.getModule().appContext.packageName, App.getInstance().applicationContext)
            }
            override fun onNegativeButton() {
                EventBus.getDefault().post(OpenTabEvent(MainActivityViewModel.TabbarState.START))
            }
        }
        postMessage(aMessage)
    }

    /**
     * Each call builds a new AMessageFragment and posts it as a LaunchFragmentEvent.
     * errorMessagesEnabled defaults to true.
     */
    private fun postMessage(aMessage: AMessage, errorMessagesEnabled: Boolean=true) {
        val aMessageFragment = AMessageFragment.newInstance()
        aMessageFragment.aMessage = aMessage
        aMessageFragment.errorMessagesEnabled=errorMessagesEnabled
        EventBus.getDefault().post(LaunchFragmentEvent(aMessageFragment))
    }
}
