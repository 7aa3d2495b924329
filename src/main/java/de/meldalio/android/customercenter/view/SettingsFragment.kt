/*
 * Shows the general settings screen as a sub-fragment. onCreateView inflates the settings layout,
 * builds a new SettingsViewModel, registers it through setViewModel and binds it to the layout. No
 * arguments or saved state are read, so every instance behaves the same.
 */
package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.databinding.SettingsFragmentBinding
import de.meldalio.android.customercenter.viewmodel.SettingsViewModel

class SettingsFragment : MenuContentFragment() {

    override fun getFragmentTitle(): String =
        getString(R.string.fragment_title_settings)

    override fun getTrackingViewId(): String =
        ""

    override fun isSubFragment(): Boolean {
        return true
    }

    /**
     * Holds the model made by the latest onCreateView; it is unset until the first view is
     * created.
     */
    private lateinit var settingsViewModel: SettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<SettingsFragmentBinding>(inflater, R.layout.settings_fragment, container, false)
        // A new model replaces the previous one whenever the view is recreated.
        settingsViewModel = SettingsViewModel()
        setViewModel(settingsViewModel)
        binding.viewModel = settingsViewModel
        return binding.root
    }

    companion object {

        /**
         * Creates a new Instance of the SettingsFragment
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

}
