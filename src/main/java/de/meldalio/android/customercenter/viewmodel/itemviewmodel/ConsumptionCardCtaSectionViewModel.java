/*
 * Decides which call-to-action buttons a consumption card shows and which one is styled as first,
 * then turns button clicks into tracking and EventBus events. Every visibility flag comes from the
 * first contract of the owning card's contract list; the FUP button also requires exactly one
 * contract. The constructor and onContractAdded run the same sequence: compute each button's flag,
 * then pick the first button, then decide whether the section shows at all. The last two steps
 * read the flags set before them, so the order must stay.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.PassType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.LaunchDatasnackEvent;
import de.meldalio.android.customercenter.event.LaunchPassListEvent;
import de.meldalio.android.customercenter.event.LaunchVoucherRechargeSelectionFragmentEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

import java.util.List;

public class ConsumptionCardCtaSectionViewModel 
{
  /**
   * Shared owner; its contracts list is read on every update and click, not copied.
   */
  private ConsumptionCardItemViewModel cardItemViewModel;

  public ObservableInt dataSnackButtonIcon = new ObservableInt();
  public ObservableInt dataSnackButtonText = new ObservableInt();
  public ObservableBoolean showDataSnackButton = new ObservableBoolean();
  public ObservableBoolean showChargeDepositButton = new ObservableBoolean();
  /**
   * After setFirstButton runs, at most one of the three IsFirst flags is true; the data snack
   * button has no such flag and counts as first whenever it is shown.
   */
  public ObservableBoolean chargeDepositButtonIsFirst = new ObservableBoolean(false);
  public ObservableBoolean showPassButton= new ObservableBoolean();
  public ObservableBoolean passButtonIsFirst = new ObservableBoolean(false);
  public ObservableBoolean showFupButton = new ObservableBoolean();
  public ObservableBoolean fupButtonIsFirst = new ObservableBoolean(false);
  public ObservableBoolean ctaSectionActive = new ObservableBoolean(true);

  ConsumptionCardCtaSectionViewModel(ConsumptionCardItemViewModel cardItemViewModel) 
  {
    this.cardItemViewModel = cardItemViewModel;

    setDataSnackButtonActive();
    setChargeDepositButtonActive();
    setPassButtonActive();
    setFupButtonActive();
    setFirstButton();
    checkIfSectionActive();
  }  

  /**
   * Same order as the constructor, so the first-button and section flags see the freshly computed
   * visibilities.
   */
  void onContractAdded()
  {
    setDataSnackButtonActive();
    setChargeDepositButtonActive();
    setPassButtonActive();
    setFupButtonActive();
    setFirstButton();
    checkIfSectionActive();
  }

  private List<ContractType> getContracts()
  {
    return cardItemViewModel.contracts;
  }

  /**
   * Priority is data snack, charge deposit, pass, FUP; e.g. with only pass and FUP shown,
   * passButtonIsFirst becomes true. If no button is shown, the flags keep their previous values.
   */
  private void setFirstButton()
  {
    if (showDataSnackButton.get())
    {
      chargeDepositButtonIsFirst.set(false);
      passButtonIsFirst.set(false);
      fupButtonIsFirst.set(false);
    }
    else if (showChargeDepositButton.get())
    {
      chargeDepositButtonIsFirst.set(true);
      passButtonIsFirst.set(false);
      fupButtonIsFirst.set(false);
    }
    else if (showPassButton.get())
    {
      passButtonIsFirst.set(true);
      chargeDepositButtonIsFirst.set(false);
      fupButtonIsFirst.set(false);
    }
    else if (showFupButton.get())
    {
      fupButtonIsFirst.set(true);
      chargeDepositButtonIsFirst.set(false);
      passButtonIsFirst.set(false);
    }
  }

  private void setupDataSnackButton()
  {
    dataSnackButtonIcon.set(R.drawable.ic_gift_outline_icon_white);
    dataSnackButtonText.set(R.string.application_item_view_datasnack_button_text);
    // The display event is tracked only while the shared MainActivityViewModel flag is true, and
    // the flag is cleared right after, so rebuilding cards does not track it again.
    if (MainActivityViewModel.trackDataSnackEvent) {
      App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.datasnack_anzeige");
      MainActivityViewModel.trackDataSnackEvent = false;
    }
  }

  private void setDataSnackButtonActive() {
    List<ContractType> contracts = getContracts();
    // Requires a non-empty contract list, since get(0) throws on an empty one; only the first
    // contract is checked.
    ContractType contract = contracts.get(0);
    if (ContractUtil.isPrepaidContractPartner(contract) || ContractUtil.isPostpaidContractPartner(contract)) {
      List<ContractType.DataSnackType> dataSnackTypes = contract.getDataSnackOfferList();
      if (dataSnackTypes != null && dataSnackTypes.size() > 0) {
        // A contract flagged as needing a consumption update gets no data snack button, even when
        // offers exist.
        if (!contract.needConsumptionUpdate) {
          setupDataSnackButton();
          // Always true at this point, because the offer list was checked to be non-empty above.
          showDataSnackButton.set(dataSnackTypes.size() > 0);
          return;
        }
      }
    }
    // Reached for non-partner contracts, missing or empty offer lists, and contracts awaiting a
    // consumption update.
    showDataSnackButton.set(false);
  }

  private void setChargeDepositButtonActive()
  {
    List<ContractType> contracts = getContracts();
    ContractType contract = contracts.get(0);
    // Only prepaid contracts can be topped up, so the button follows that check alone.
    boolean isPrepaid = ContractUtil.isPrepaid(contract);
    showChargeDepositButton.set(isPrepaid);
  }

  private void setPassButtonActive()
  {
    List<ContractType> contracts = getContracts();
    ContractType contract = contracts.get(0);
    List<PassType> passOfferList = contract.getPassOfferList();
    // A null offer list is treated like an empty one and hides the button.
    if (passOfferList != null)
    {
      showPassButton.set(passOfferList.size() > 0);
    }
    else
    {
      showPassButton.set(false);
    }
  }

  private void setFupButtonActive()
  {
    // FUP is offered only on single-contract cards; with two or more contracts it stays hidden
    // even if the first contract has isFup set.
    if (getContracts().size() == 1)
    {
      showFupButton.set(getContracts().get(0).isFup);
    }
    else
    {
      showFupButton.set(false);
    }
  }

  public void onDataSnackButtonClicked()
  {
    ContractType contractType = getContracts().get(0);
    List<ContractType.DataSnackType> dataSnackTypes = contractType.getDataSnackOfferList();
    // Rechecks the offers at click time, so a click with no offers neither tracks nor navigates.
    if (dataSnackTypes == null || dataSnackTypes.size() < 1)
    {
      return;
    }
    App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.datasnack_ansehen");
    EventBus.getDefault().post(new LaunchDatasnackEvent(contractType));
  }

  public void onChargeDepositButtonClicked()
  {
    // The tracking key depends on whether the session is a SIM card login; the recharge screen
    // then receives the first contract.
    if (SimcardLoginModel.simcardUserLoggedIn()) {
      App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.simlog.guthaben_aufladen");
    } else {
      App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.eingeloggt.guthaben_aufladen");
    }
    EventBus.getDefault().post(new LaunchVoucherRechargeSelectionFragmentEvent(getContracts().get(0)));
  }

  public void onPassButtonClicked()
  {
    // Same SIM-login split as the charge button, followed by the pass list for the first contract.
    if (SimcardLoginModel.simcardUserLoggedIn()) {
      App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.simlog.datenvolumen_buchen");
    } else {
      App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.eingeloggt.datenvolumen_buchen");
    }
    EventBus.getDefault().post(new LaunchPassListEvent(getContracts().get(0)));
  }

  public void onFupButtonClicked()
  {
    if (getContracts() != null)
    {
      // Tracked before the volume check, so the event is recorded in both outcomes.
      App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.verbrauch_kolumbus");
      // If the first contract's toid passes ContractsModel.isVolumeCheckAllowed, the FUP web page
      // opens; otherwise an INVALID_TOID backend error event is posted.
      if (ContractsModel.isVolumeCheckAllowed(getContracts().get(0).toid))
      {
        EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.CONTRACT_FUP));
      }
      else
      {
        EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.INVALID_TOID));
      }

    }
  }

  /**
   * Hides the whole section only when all four buttons are hidden, so it must run after the four
   * setters.
   */
  private void checkIfSectionActive()
  {
    if (!showDataSnackButton.get() &&
      !showChargeDepositButton.get() &&
      !showFupButton.get() &&
      !showPassButton.get())
      ctaSectionActive.set(false);
    else
      ctaSectionActive.set(true);
  }

}
