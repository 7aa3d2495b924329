/*
 * Computes two hint flags for a consumption card from its first contract: insufficient funds, and
 * a data consumption entry with a speed step-down pass. A view is tracked for each hint found.
 * onContractAdded recomputes both, and the insufficient-funds click posts an event that shows an
 * explanatory dialog for that contract.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableBoolean;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.ShowInsufficientFoundsDialogEvent;
import de.meldalio.android.customercenter.persistence.types.ConsumptionKind;
import de.meldalio.android.customercenter.persistence.types.ConsumptionPassType;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

import java.util.List;

public class ConsumptionCardHintSectionViewModel
{
    private ConsumptionCardItemViewModel cardItemViewModel;
    public ObservableBoolean downloadBandWidthReduced = new ObservableBoolean(false);
    public ObservableBoolean hasInsufficientFunds = new ObservableBoolean(false);

    public ConsumptionCardHintSectionViewModel(ConsumptionCardItemViewModel cardItemViewModel){
        this.cardItemViewModel = cardItemViewModel;
        onContractAdded();
    }

    void onContractAdded() {
        // The first contract's list must be non-empty; the funds hint reflects that contract
        // alone.
        hasInsufficientFunds.set(cardItemViewModel.contracts.get(0).getInsufficientFunds());
        if (hasInsufficientFunds.get()) {
            App.getModule().getTrackingManager().trackView("kundencenter-app.start.hinweis_guthaben_niedrig");
        }
        setDownloadBandWidthReducedHintActive();
    }

    private void setDownloadBandWidthReducedHintActive()
    {
        // Cleared first, so a contract with no matching entry drops a hint set by an earlier
        // contract.
        downloadBandWidthReduced.set(false);
        ContractType mainContract = cardItemViewModel.contracts.get(0);
        List<ContractType.ConsumptionType> listConsumptionType = mainContract.getConsumption();
        // Null entries are skipped. Each matching entry sets the flag and tracks a view, so two
        // matches track twice. getConsumption must return a list, not null, for the loop.
        for (ContractType.ConsumptionType consumption : listConsumptionType)
        {
            if (consumption != null &&
              ConsumptionKind.get(consumption) == ConsumptionKind.DATA &&
              ConsumptionPassType.get(consumption) == ConsumptionPassType.SPEEDSTEPDOWN)
            {
                downloadBandWidthReduced.set(true);
                App.getModule().getTrackingManager().trackView("kundencenter-app.start.hinweis_ssd");
            }
        }
    }

    public void onInsufficientFundsClicked()
    {
        // One-shot tracking: the link event is recorded only while the shared flag is true, and
        // the flag is cleared right after; the dialog event is posted on every click.
        if (MainActivityViewModel.trackInsufficientFundsLinkEvent) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.guthaben_hinweis_erklaerung");
            MainActivityViewModel.trackInsufficientFundsLinkEvent = false;
        }

        EventBus.getDefault().post(new ShowInsufficientFoundsDialogEvent(cardItemViewModel.contracts.get(0)));
    }
}
