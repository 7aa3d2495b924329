/*
 * Builds the header of a consumption card: the phone-number line, the contract-name line and
 * whether an icon appears. It reads the owning card's contract list and card type. onContractAdded
 * recomputes the number, the joined tariff names and the multiple-contract flag, and then
 * updateView derives the two visibility flags from them. Tariff names prefer a name stored via
 * SharedPreferencesModel over the contract's own tariff name.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionCardHeaderSectionViewModel extends AbstractItemViewModel 
{
  private ConsumptionCardItemViewModel cardItemViewModel;
  public List<ContractType> contracts = new ArrayList<>();
  public ObservableField<String> contractNames = new ObservableField<>();
  public ObservableField<String> displayPhoneNumber = new ObservableField<>();
  public ObservableBoolean showIcon = new ObservableBoolean();
  public ObservableBoolean showPhoneNumber = new ObservableBoolean();
  public ObservableBoolean showContractName = new ObservableBoolean();
  private boolean hasMultipleContracts;
  private boolean isSimcardLogin;

  ConsumptionCardHeaderSectionViewModel(ConsumptionCardItemViewModel cardItemViewModel) 
  {
    this.cardItemViewModel = cardItemViewModel;

    isSimcardLogin = SimcardLoginModel.simcardUserLoggedIn();
    // The icon shows for any non-anonymous login, and also for a SIM card login.
    showIcon.set(!TbsLoginModel.anonymousUserLoggedIn() || isSimcardLogin);
    onContractAdded();
  }  

  void onContractAdded()
  {
    ContractType contract = cardItemViewModel.contracts.get(0);
    // The number is shown only if it is all digits once whitespace is removed, e.g. "012 345"
    // qualifies. getDisplayPhoneNumber reads hasMultipleContracts, which is updated only further
    // down, so it still holds the previous call's value (false on the first call). If neither
    // branch applies, displayPhoneNumber keeps its earlier value.
    if (getDisplayPhoneNumber(contract).replaceAll("\\s+","").matches("\\d+"))
    {
      displayPhoneNumber.set(getDisplayPhoneNumber(contract));
    }
    else if (isSimcardLogin)
    {
      // simcard login without a numeric phone number: show replacement text
      displayPhoneNumber.set(App.getModule().getAppContext().getString(R.string.consumption_sim_info_phonenumber_replacement));
    }
    // Refers to the card's own list rather than a copy, so changes to that list show up here.
    contracts = cardItemViewModel.contracts;
    createContractNames();
    // Must be set before updateView, which hides the phone number on multi-contract cards.
    hasMultipleContracts = (contracts.size() > 1);
    updateView();
  }

  public boolean isFixedLine() {
    // Both fixed-line card types count, including the CBA variant.
    return getCardType() == CardType.FIXED_LINE || getCardType() == CardType.FIXED_LINE_CBA;
  }

  public boolean isPrePaid() {
    return getCardType() == CardType.PREPAID;
  }

  private void createContractNames()
  {
    String names = "";
    // SIM card logins always get an empty name, which hides the name line. Two contracts give "A,
    // B"; three give "<first tariff> und 2 Weitere".
    if (!isSimcardLogin)
    {
      int count = contracts.size();
      switch (count) {
      case 0:
        break;
      case 1:
      case 2:
        for (ContractType contract : contracts) {
          if (names.length() > 0) {
            names += ", ";
          }
          names += getTariffName(contract);
        }
        break;
      default:
        names = String.format("%s und %d Weitere", getTariffName(contracts.get(0)), contracts.size() - 1);
        break;
      }
    }
    contractNames.set(names);
  }

  private void updateView()
  {
    // The phone number shows only when it is non-empty and the card holds one contract.
    showPhoneNumber.set(displayPhoneNumber.get() != null && !displayPhoneNumber.get().isEmpty() && !hasMultipleContracts);
    showContractName.set(contractNames.get() != null && !contractNames.get().isEmpty());
  }

  private String getTariffName(ContractType contract)
  {
    String name = SharedPreferencesModel.getContractName(contract);
    // An empty stored name falls back to the tariff name from the contract.
    if (TextUtils.isEmpty(name))
    {
      name = contract.getTariffName();
    }
    return name;
  }

  private String getDisplayPhoneNumber(ContractType contract)
  {
    // Multi-contract cards get an empty string, so no single number is shown.
    String number = "";
    if (!hasMultipleContracts)
    {
      number = contract.displayPhoneNumber;
    }
    return number;
  }

  private CardType getCardType()
  {
    return cardItemViewModel.getCardType();
  }
}
