/*
 * Supplies the list of phone numbers offered for a voucher recharge. startUpdate asks
 * ContractsModel to refresh and shows the header spinner. Each UpdateContractsEvent delivered on
 * the main thread rebuilds the bound contracts list from the prepaid contracts with a usable
 * display number. One synthetic entry for entering another number is always added last.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.util.ContractUtil;

import java.util.ArrayList;
import java.util.List;

public class VoucherRechargeNumberSelectionViewModel extends AbstractViewModel {
	public ObservableArrayList<ContractType> contracts = new ObservableArrayList<>();
	public ObservableBoolean useGoBack = new ObservableBoolean();

	@Override
	public void startUpdate() {
		ContractsModel.startUpdateViewModels();
		showHeaderSpinner.set(true);
	}

	public void onEventMainThread(UpdateContractsEvent data) {
		List<ContractType> prepaid = new ArrayList<>();
		for (int i = 0; i < data.contractsList.size(); i++) {
			ContractType newContract = data.contractsList.get(i);
			// Skips prepaid contracts whose display number is null, empty or the literal
			// placeholder text, so only selectable numbers are listed.
			if (ContractUtil.isPrepaid(newContract)&&newContract.displayPhoneNumber!=null&&newContract.displayPhoneNumber.length()>0&&!"Keine Telefonnummer".equals(newContract.displayPhoneNumber)) {
				prepaid.add(newContract);
			}
		}

        ContractType anotherNumberContract = new ContractType();
        anotherNumberContract.displayPhoneNumber= App.getInstance().getBaseContext().getString(R.string.voucher_recharge_another_number);

        // The -99 repositoryId marks this entry; VoucherRechargeViewModel.setEventData checks for
        // it to switch to custom-number input.
        anotherNumberContract.repositoryId = -99L;
        prepaid.add(anotherNumberContract);

		contracts.clear();
		contracts.addAll(prepaid);
		// The spinner keeps running while the event's data has not yet been confirmed by the
		// server.
		showHeaderSpinner.set(!data.answerReceivedFromServer);
	}
}
