package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableBoolean;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.LaunchContractDetailsEvent;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.view.ContractsFragment;

// Represents the "alles zum vertag" or "einloggen" link in the bill card, depending on whether a user is logged in
public class ConsumptionCardLinkSectionViewModel
{
    /**
     * Stays null with the CardType constructor. onContractAdded and a logged-in onClick both need
     * the other constructor.
     */
    private ConsumptionCardItemViewModel cardItemViewModel;

    private boolean isUserLogin;
    public ObservableBoolean hasMultipleContracts = new ObservableBoolean();

    public ConsumptionCardLinkSectionViewModel(CardType cardType)
    {
        // Login state is read once at construction. A later login or logout is not seen until the
        // section is rebuilt.
        isUserLogin = !TbsLoginModel.anonymousUserLoggedIn();
    }

    public ConsumptionCardLinkSectionViewModel(ConsumptionCardItemViewModel cardItemViewModel)
    {
        this.cardItemViewModel = cardItemViewModel;
        isUserLogin = !TbsLoginModel.anonymousUserLoggedIn();
    }

    public void onContractAdded()
    {
        hasMultipleContracts.set(cardItemViewModel.contracts.size() > 1);
    }

    /**
     * Tracking happens before navigation. The checks run in order, so at most one event is sent. A
     * logged-in master matching none of the three types is not tracked.
     */
    public void onClick()
    {
        // Track the event based on the state of the contract
        if(!isUserLogin)
        {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.simlog.alles_zum_vertrag");
        }
        else if(ContractUtil.isPrepaid(cardItemViewModel.contracts.get(0)))
        {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.alles_zum_vertrag_prepaid");
        }
        else if(ContractUtil.isMobile(cardItemViewModel.contracts.get(0)))
        {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.alles_zum_vertrag_postpaid");
        }
        else if(ContractUtil.isFixline(cardItemViewModel.contracts.get(0)))
        {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.alles_zum_vertrag_fn");
        }

        // If the user is not logged in, then launch the login screen

        if(!isUserLogin)
        {
            // Anonymous users only get the login picker, never contract screens.
            EventBus.getDefault().post(new Bus.UI.ShowLoginAccountPicker());
            return;
        }

        // Decides between the contract list and the master's details, based on the flag set in
        // onContractAdded.
        if(hasMultipleContracts.get())
        {
            // Launch the contract overview list, since there are multiple contracts having billing information
            EventBus.getDefault().post(new LaunchFragmentEvent(ContractsFragment.newSubFragmentInstance(), true));
        }
        else
        {
            // Launch contract details directly
            EventBus.getDefault().post(new LaunchContractDetailsEvent(cardItemViewModel.contracts.get(0)));
        }
    }
}
