/*
 * Mirrors the static login flags of TbsLoginModel into bindable booleans for the logged-out info
 * section of a consumption card. updateStatus has to be called to refresh these values, because
 * nothing here observes the flags. Both button handlers clear the two logout flags before posting
 * an event, so the next updateStatus hides the section. Closing triggers a dashboard reload, and
 * logging in opens the account picker.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableBoolean;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.ReloadDashboardEvent;
import de.meldalio.android.customercenter.model.TbsLoginModel;

public class ConsumptionCardLogoutInfoSectionViewModel
{
    public ObservableBoolean shouldBeVisible = new ObservableBoolean(false);
    public ObservableBoolean loggedOutByUser = new ObservableBoolean(false);
    public ObservableBoolean usedOfflineAccess = new ObservableBoolean(false);

    public void updateStatus()
    {
        // Visible only while an anonymous user is active and either the user just logged out or
        // the session expired without remembered login; for example, expiration with remembered
        // login on stays hidden.
        shouldBeVisible.set((TbsLoginModel.anonymousUserLoggedIn() && (TbsLoginModel.userJustLoggedOut ||
                (TbsLoginModel.userJustLoggedOutFromExpiration && !TbsLoginModel.getShouldRememberLogin()))));
        loggedOutByUser.set(TbsLoginModel.userJustLoggedOut);
        usedOfflineAccess.set(TbsLoginModel.getShouldRememberLogin());
    }

    public void onCloseClicked()
    {
        // Clearing both flags is what hides the section once the reloaded dashboard calls
        // updateStatus again.
        TbsLoginModel.userJustLoggedOut = false;
        TbsLoginModel.userJustLoggedOutFromExpiration = false;
        EventBus.getDefault().post(new ReloadDashboardEvent());
    }

    public void onLoginClicked()
    {
        TbsLoginModel.userJustLoggedOut = false;
        TbsLoginModel.userJustLoggedOutFromExpiration = false;
        EventBus.getDefault().post(new Bus.UI.ShowLoginAccountPicker());
    }
}
