/*
 * Backs the welcome screen's buttons and reacts to data updates. Clicks post navigation or login
 * events and record a tracking event, and startUpdate refreshes notifications. For a SIM-card
 * user, a completed consumption update triggers a contracts update, and a completed contracts
 * update with at least one contract opens the consumption menu, so the two handlers form a chain.
 * Both handlers follow the EventBus naming for main-thread delivery and run only while the object
 * is registered.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.content.Context;
import android.view.View;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.consumptions.event.UpdateConsumptionsAndCostsEvent;
import de.meldalio.android.customercenter.event.LaunchMenuItemEvent;
import de.meldalio.android.customercenter.event.StartSimUserLoginEvent;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.NotificationsModel;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.persistence.data.MenuItem;
import de.meldalio.android.customercenter.util.LogoutUtils;

/**
 * The view model for the welcome fragment with some static texts and buttons.
 */
public class WelcomeViewModel extends AbstractViewModel {
    /**
     * Set by WelcomeFragment to its activity right after construction.
     */
    public Context context;

    public void onWelcomeItemClick(final MenuItem menuItem) {
        // The navigation event is posted before the click is tracked, and both use the same menu
        // item.
        EventBus.getDefault().post(new LaunchMenuItemEvent(menuItem));
        App.getModule().getTrackingManager().trackMenuEvent(menuItem);
    }

    public void onLoginClick(View v) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.willkommen.zum_login");
        LogoutUtils.startLogin();
    }

    public void onLoginSimClick(View v) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.willkommen.verbrauchsdaten_anzeigen");
        EventBus.getDefault().post(new StartSimUserLoginEvent());
    }

    /**
     * Triggers an update of the notification view models.
     */
    @Override
    public void startUpdate() {
        NotificationsModel.startUpdateViewModels();
    }

    public void onEventMainThread(UpdateConsumptionsAndCostsEvent eventParameter) {
        // Only SIM-card sessions move on to a contracts update, and only when the event reports an
        // answer from the server.
        if (SimcardLoginModel.simcardUserLoggedIn()) {
            if (eventParameter.answerReceivedFromServer) {
                ContractsModel.startUpdateViewModels();
            }
        }
    }

    public void onEventMainThread(UpdateContractsEvent eventParameter) {
        if (!eventParameter.answerReceivedFromServer)
            return;

        if (SimcardLoginModel.simcardUserLoggedIn()) {
            if (eventParameter.answerReceivedFromServer) {
                // An empty contract list keeps the user on the welcome screen, while a non-empty
                // one switches to the CONSUMPTION menu item.
                if (eventParameter.contractsList.size() > 0) {
                    EventBus.getDefault().post(new LaunchMenuItemEvent(MenuItem.CONSUMPTION));
                }
            }
        }
    }

}
