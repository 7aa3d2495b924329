/*
 * A view model whose startUpdate does nothing and whose UnusedEvent handler is empty.
 */
package de.meldalio.android.customercenter.viewmodel

import de.meldalio.android.customercenter.event.UnusedEvent

class OptInSettingsSavedViewModel() : AbstractViewModel() {

    fun onEventMainThread(data: UnusedEvent) {

    }

    override fun startUpdate() {
    }
}
