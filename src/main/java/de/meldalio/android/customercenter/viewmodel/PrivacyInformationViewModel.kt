/*
 * Backs the privacy information screen; closing posts SimulateHeaderBackPressEvent, so the screen
 * is left the same way as a press on the header back button.
 */
package de.meldalio.android.customercenter.viewmodel

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent
import de.meldalio.android.customercenter.event.UnusedEvent

class PrivacyInformationViewModel(val startedFromDeepLink: Boolean) : AbstractViewModel() {

    override fun startUpdate() {
        //Unused
    }

    fun onCloseButton() {
        EventBus.getDefault().post(SimulateHeaderBackPressEvent())
    }

    fun onEventMainThread(unusedEvent: UnusedEvent) {

    }

}
