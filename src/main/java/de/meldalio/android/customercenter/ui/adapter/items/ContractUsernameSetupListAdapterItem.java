/*
 * Binds an editable custom name for one contract and shows its phone number and tariff name beside
 * the input field. The item itself is the field's TextWatcher. Every text change is written
 * straight to SharedPreferencesModel under the contract id, with ContractUtil.isMobile passed
 * along. When the field loses focus, a focus listener compares its text with the last known name.
 * If they differ, it sends a tracking event and remembers the new name.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.TextView;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.util.ContractUtil;

public class ContractUsernameSetupListAdapterItem extends AbstractListAdapterItem implements TextWatcher {

	private Activity activity;
	private ContractType contract;
	/**
	 * Points at the input from the most recent bind and is replaced on each getView, so the focus
	 * listener reads whichever field this item was last bound to.
	 */
	private EditText editText;
	private String contractUsername;
	
	public ContractUsernameSetupListAdapterItem(Activity c, ContractType contract) {
		this.activity = c;
		this.contract = contract;
	}
	
	@Override
	public View getView(LayoutInflater inflater, View convertView) {
        View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.application_item_contract_username_setup, null);
		}
		
		TextView phoneNumberTxtView = (TextView) view.findViewById(R.id.application_item_contract_username_setup_number);
		phoneNumberTxtView.setText(contract.displayPhoneNumber);
		
		TextView tariffnameTxtView = (TextView) view.findViewById(R.id.application_item_contract_username_setup_tariffname);
		tariffnameTxtView.setText(contract.getTariffName());
		
		editText = (EditText) view.findViewById(R.id.application_item_contract_username_setup_input);
		// Remove the earlier item's watcher and this one before setText, so loading the stored
		// name does not write it back. This also keeps a recycled EditText from getting the
		// watcher twice.
		Object previousWatcher = editText.getTag(R.id.application_item_contract_username_setup_input);
		if (previousWatcher instanceof TextWatcher) {
			editText.removeTextChangedListener((TextWatcher) previousWatcher);
		}
		editText.removeTextChangedListener(this);
		// The stored name is reloaded on every bind, so the field and contractUsername reflect
		// what onTextChanged last saved.
		contractUsername = SharedPreferencesModel.getContractName(contract);
		editText.setText(contractUsername);
		editText.addTextChangedListener(this);
		editText.setTag(R.id.application_item_contract_username_setup_input, this);
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String eventString = editText.getText().toString();
					
					if (!eventString.equals(contractUsername)) {
						// Tracking happens on focus loss, not on each keystroke. contractUsername
						// is updated so that leaving the field again without changes sends
						// nothing.
						App.getModule().getTrackingManager().trackEvent("kundencenter-app.einstellungen.eigener_vertragsname");
						
						contractUsername = eventString;
					}
				}
			}
		});
		
		View contract_divider = view.findViewById(R.id.application_item_contract_username_setup_contract_divider);
		if(showDivider){
			contract_divider.setVisibility(View.VISIBLE);
		}else{
			contract_divider.setVisibility(View.GONE);
		}
		
		View element_divider = view.findViewById(R.id.application_item_contract_username_setup_element_divider);
		if(showElementDivider){
			element_divider.setVisibility(View.VISIBLE);
		}else{
			element_divider.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This fires on each keystroke, so every intermediate value is saved at once, including an
		// empty string when the field is cleared.
		SharedPreferencesModel.setContractName(contract.contractId, s.toString(), ContractUtil.isMobile(contract));
	}
}
