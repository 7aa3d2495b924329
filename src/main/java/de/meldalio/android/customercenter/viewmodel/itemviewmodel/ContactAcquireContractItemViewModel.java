/*
 * List item for choosing a contract on the contact screen. It shows a name saved for the contract
 * in shared preferences, or the tariff name when none is saved, with the display phone number, and
 * passes the selection back to the contact screen view model.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;

public class ContactAcquireContractItemViewModel extends AbstractItemViewModel
{
	private final ContractType contract;
	private final ContactActivityViewModel contactActivityViewModel;

	public ObservableField<String> contractDisplayName;
	public ObservableField<String> contractPhoneNumber;

	public ContactAcquireContractItemViewModel( ContractType contract, ContactActivityViewModel contactActivityViewModel )
	{
		this.contract = contract;
		this.contactActivityViewModel = contactActivityViewModel;

		this.contractDisplayName = new ObservableField<>();
		this.contractPhoneNumber = new ObservableField<>( contract.displayPhoneNumber );

		String customName = SharedPreferencesModel.getContractName( contract );

		// An empty or missing saved name falls back to the tariff name.
		if ( !StringUtils.isEmpty( customName ) )
		{
			contractDisplayName.set( customName );
		}
		else
		{
			contractDisplayName.set( contract.getTariffName() );
		}
	}

	/**
	 * The unformatted phoneNumber is passed on, not displayPhoneNumber, which is only shown.
	 */
	public void onContractClick( View view )
	{
		final String phoneNumber = contract.phoneNumber;
		contactActivityViewModel.onContractSelection( phoneNumber );
	}
}
