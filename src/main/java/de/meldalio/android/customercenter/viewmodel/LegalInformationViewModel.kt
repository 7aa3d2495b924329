/*
 * A view model with only a startUpdate override and an empty handler for UnusedEvent.
 */
package de.meldalio.android.customercenter.viewmodel

import de.meldalio.android.customercenter.event.UnusedEvent

class LegalInformationViewModel() : AbstractViewModel() {
    override fun startUpdate() {
        TODO("not implemented")
    }

    fun onEventMainThread(data: UnusedEvent) {

    }

}
