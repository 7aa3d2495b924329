/*
 * Item view model for one switchable category row, exposing title, key and checked state as
 * observable fields so that bound layouts refresh when they change.
 */
package de.meldalio.android.customercenter.view

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel

class InfoflashCategoryItem(title: String, key: String, checked: Boolean,
                            var eventHandler: ISwitchItemEventHandler) : AbstractItemViewModel() {

    /**
     * Each observable wraps the constructor value, so later set() calls reach bound views.
     */
    var title: ObservableField<String> = ObservableField(title)
    var key: ObservableField<String> = ObservableField(key)
    var checked: ObservableBoolean = ObservableBoolean(checked)

    fun switchClicked() {
    }

}
