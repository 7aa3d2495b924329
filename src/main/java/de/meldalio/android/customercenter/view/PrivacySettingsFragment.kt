package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.databinding.PrivacySettingsFragmentBinding
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel
import de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel

class PrivacySettingsFragment : MenuContentFragment() {

    /**
     * Set only through newInstance(Boolean), in the arguments, so it survives recreation. It
     * defaults to false, so the no-argument factory gives the variant reached from the tab bar.
     */
    private val startFromDeepLink: Boolean
        get() = arguments?.getBoolean(ARG_START_FROM_DEEP_LINK) ?: false

    private lateinit var privacySettingsViewModel: PrivacySettingsViewModel

    override fun getFragmentTitle(): String =
        getString(R.string.settings_fragment_privacy)

    override fun getTrackingViewId(): String =
        ""

    /**
     * Overrides the getRelated tab information for correct tab deselection and selection
     */
    override//show no tab
    /**
     * A deep-link start highlights no tab. Otherwise the MORE tab stays selected.
     */
    fun getRelatedTab(): MainActivityViewModel.TabbarState =
        if (startFromDeepLink) {
            MainActivityViewModel.TabbarState.NONE
        } else {
            MainActivityViewModel.TabbarState.MORE
        }

    // hide the header title if started by deep link
    override fun showTitleHeader(): Boolean {
        return if (startFromDeepLink) {
            false
        } else {
            true
        }
    }

    /**
     * Only a deep-link start makes the screen closable, the reverse of showTitleHeader.
     */
    override fun isClosableFragment(): Boolean {
        return if (startFromDeepLink) {
            true
        } else {
            false
        }
    }

    override fun isSubFragment(): Boolean {
        return true
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<PrivacySettingsFragmentBinding>(inflater, R.layout.privacy_settings_fragment, container, false)
        // The flag is handed over when the view model is built, so it must already be set before
        // onCreateView runs.
        privacySettingsViewModel = PrivacySettingsViewModel(startFromDeepLink)
        setViewModel(privacySettingsViewModel)
        binding.viewModel = privacySettingsViewModel
        return binding.root
    }

    companion object {

        private const val ARG_START_FROM_DEEP_LINK = "startFromDeepLink"

        /**
         * Creates a new PrivacySettingsFragment
         */
        fun newInstance(): PrivacySettingsFragment {
            return PrivacySettingsFragment()
        }


        /**
         * Creates a new Instance of the PrivacySettingsFragment
         * and sets the given information into the instance
         * so the fragment can check if it was started from a deeplink
         */
        fun newInstance(startOfDeeplink: Boolean): PrivacySettingsFragment {

            val fragment = PrivacySettingsFragment()
            // Stored right after construction, before the fragment is attached or its view is
            // created.
            fragment.arguments = Bundle().apply { putBoolean(ARG_START_FROM_DEEP_LINK, startOfDeeplink) }
            return fragment
        }
    }

}
