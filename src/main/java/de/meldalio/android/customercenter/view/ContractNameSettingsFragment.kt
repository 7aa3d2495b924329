/*
 * Settings screen for editing custom contract names. Each view creation makes a new view model,
 * registers it with the base fragment through setViewModel, binds it to the layout and only then
 * starts its update. The binding is therefore in place before the update begins.
 */
package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.databinding.ContractNameSettingsFragmentBinding
import de.meldalio.android.customercenter.viewmodel.ContractNameSettingsViewModel

class ContractNameSettingsFragment : MenuContentFragment() {
	/**
	 * Assigned only in onCreateView, so reading it before the view exists throws.
	 */
	private lateinit var contractNameSettingsViewModel: ContractNameSettingsViewModel

	override fun getFragmentTitle(): String {
		return getString(R.string.settings_fragment_header_text_contract_user_names)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val binding: ContractNameSettingsFragmentBinding =
			DataBindingUtil.inflate(inflater, R.layout.contract_name_settings_fragment, container, false)
		contractNameSettingsViewModel = ContractNameSettingsViewModel()
		setViewModel(contractNameSettingsViewModel)
		binding.viewModel = contractNameSettingsViewModel

		contractNameSettingsViewModel.startUpdate()
		return binding.root
	}

	override fun getTrackingViewId(): String? {
		// Fixed id used to identify this screen for tracking.
		return "kundencenter-app.einstellungen.eigener_vertragsname"
	}

	/**
	 * Always reported as a subfragment.
	 */
	override fun isSubFragment(): Boolean {
		return true
	}

	companion object {
		fun newInstance(): ContractNameSettingsFragment {
			return ContractNameSettingsFragment()
		}
	}
}
