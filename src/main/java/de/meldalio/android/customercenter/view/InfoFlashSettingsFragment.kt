/*
 * Shows the InfoFlash custom-message settings as a sub-screen of the menu. It inflates the layout,
 * creates InfoFlashSettingsViewModel with the hosting activity, and registers that model with both
 * the base class and the binding. It then forwards onResume to the model.
 */
package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.databinding.InfoflashSettingsFragmentBinding
import de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel

class InfoFlashSettingsFragment : MenuContentFragment() {
    /**
     * Set in onCreateView. The lifecycle runs onCreateView before onResume, so the forward at
     * onResume finds it initialized.
     */
    private lateinit var infoFlashSettingsViewModel: InfoFlashSettingsViewModel
    override fun getFragmentTitle(): String {
        return getString(R.string.settings_fragment_infoflash_custom_messages)
    }

    override fun isSubFragment(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: InfoflashSettingsFragmentBinding = DataBindingUtil.inflate(inflater
                , R.layout.infoflash_settings_fragment, container, false)
        infoFlashSettingsViewModel = InfoFlashSettingsViewModel(activity)
        setViewModel(infoFlashSettingsViewModel)
        binding.viewModel = infoFlashSettingsViewModel
        return binding.root
    }

    override fun getTrackingViewId(): String? {
        // Returns an empty string, unlike classes whose override returns null.
        return ""
    }

    override fun onResume() {
        super.onResume()
        infoFlashSettingsViewModel.onResume()
    }

    companion object {
        fun newInstance() = InfoFlashSettingsFragment()
    }
}
