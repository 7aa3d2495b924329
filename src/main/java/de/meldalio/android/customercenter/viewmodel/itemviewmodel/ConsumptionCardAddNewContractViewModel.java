/*
 * Card that offers linking a new contract, shown with card styling only when the user has no
 * contracts. The card type feeds view tracking, and the click sets a shared info-card flag,
 * records an event and opens the add-contract web page via the EventBus.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.consumptions.ConsumptionViewModel;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

public class ConsumptionCardAddNewContractViewModel extends CardViewModel
{
  public ObservableField<String> title = new ObservableField<>();
  public ObservableField<String> message = new ObservableField<>();
  public ObservableBoolean isCard = new ObservableBoolean(true);

  public ConsumptionCardAddNewContractViewModel(int contractCount) 
  {
    // Zero contracts makes this a full card; any other count turns it into a plain entry, e.g.
    // contractCount 2 gives isCard false.
    isCard.set(contractCount == 0);
  }  

  @Override
  public CardType getCardType() 
  {
    // A null type makes trackCard skip tracking, so only the full-card form is counted as a view.
    return isCard.get() ? CardType.ADD_CONTRACT : null;
  }

  public void addContract()
  {
    // Set before the browser opens, so ConsumptionViewModel can show its contracts-added info card
    // afterwards.
    ConsumptionViewModel.showContractsAddedInfoCard = true;
    if (isCard.get())
    {
      App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.kein_vertrag.vertrag_verknuepfen");
    }
    else
    {
      App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.vertrag_verknuepfen");
    }
      EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.ADD_NEW_CONTRACT));
  }
}
