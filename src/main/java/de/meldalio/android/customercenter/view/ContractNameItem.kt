/*
 * Item view model for one contract that shows its phone number and tariff and lets the user edit a
 * custom name. The name starts from the value stored in SharedPreferencesModel. The text watcher
 * writes every edit to the observable field and back to storage.
 */
package de.meldalio.android.customercenter.view

import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.ObservableField

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType
import de.meldalio.android.customercenter.model.SharedPreferencesModel
import de.meldalio.android.customercenter.util.ContractUtil
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel

class ContractNameItem(contract: ContractType) : AbstractItemViewModel() {
	var number = ObservableField<String>()
	var tarifname = ObservableField<String>()
	var contractUsername = ObservableField<String>()
	/**
	 * Meant to be attached to the name input so that edits flow into the field and storage.
	 */
	var watcher: TextWatcher

	init {
		// A missing number or tariff is shown as an empty string rather than null.
		number.set(contract.displayPhoneNumber ?: "")
		tarifname.set(contract.tariffName ?: "")
		contractUsername.set(SharedPreferencesModel.getContractName(contract))

		watcher = object : TextWatcher {
			override fun afterTextChanged(editable: Editable) {
				val s = editable.toString()
				contractUsername.set(s)
				// Stored on each edit, keyed by contract id and whether the contract is mobile.
				SharedPreferencesModel.setContractName(contract.contractId, s, ContractUtil.isMobile(contract))
			}

			override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
		}
	}
}
