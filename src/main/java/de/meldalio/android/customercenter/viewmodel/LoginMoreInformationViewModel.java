/*
 * Handles the close button of the more-information screen: it tracks the tap, then posts
 * SimulateBackPressEvent so the screen is left as if back was pressed.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.view.View;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.SimulateBackPressEvent;

public class LoginMoreInformationViewModel
{
    public void onCloseClicked(View v)
    {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.login.info.schliessen");
        EventBus.getDefault().post(new SimulateBackPressEvent());
    }
}
