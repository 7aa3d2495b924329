/*
 * Mirrors the stored screenshot-allowed preference in a switch; each click flips the switch,
 * stores the new value and posts ScreenshotOptionChangedEvent.
 */
package de.meldalio.android.customercenter.viewmodel

import androidx.databinding.ObservableBoolean

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.event.ScreenshotOptionChangedEvent
import de.meldalio.android.customercenter.event.UnusedEvent
import de.meldalio.android.customercenter.model.SharedPreferencesModel

class ScreenshotSettingsViewModel : AbstractViewModel() {

    var switchChecked = ObservableBoolean(false)

    init {
        switchChecked.set(SharedPreferencesModel.getPrefScreenshotsAllowed())
    }

    override fun startUpdate() {
        //Unused
    }

    fun onSwitchClicked() {
        // The preference is saved before the event is posted, so subscribers that read it see the
        // new value.
        switchChecked.set(!switchChecked.get())
        SharedPreferencesModel.setPrefScreenshotsAllowed(switchChecked.get())
        EventBus.getDefault().post(ScreenshotOptionChangedEvent())
    }

    fun onEventMainThread(unusedEvent: UnusedEvent) {}
}
