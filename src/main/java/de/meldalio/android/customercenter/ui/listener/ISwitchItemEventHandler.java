/*
 * Callback contract for reporting that an item view model was checked.
 */
package de.meldalio.android.customercenter.ui.listener;

import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

public interface ISwitchItemEventHandler {

    void checked(AbstractItemViewModel abstractItemViewModel);
}
