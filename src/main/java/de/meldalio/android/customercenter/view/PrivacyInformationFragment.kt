/*
 * Privacy information screen with two modes, chosen by a boolean in the fragment arguments. The
 * derived startFromDeepLink flag is re-read on each call and drives the tab, the sub-fragment
 * status, the title header, closability and back handling. It is also passed into the
 * PrivacyInformationViewModel created in onCreateView.
 */
package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.databinding.PrivacyInformationFragmentBinding
import de.meldalio.android.customercenter.event.dslhilfe.ShowFromBackstackEvent
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel
import de.meldalio.android.customercenter.viewmodel.PrivacyInformationViewModel

class PrivacyInformationFragment : MenuContentFragment() {

    override fun getFragmentTitle(): String {
        return getString(R.string.more_menu_item_title_privacy_information)
    }

    override fun getTrackingViewId() = ""

    override fun getRelatedTab() : MainActivityViewModel.TabbarState {
        // Example: newInstance(true) yields NONE; newInstance() sets no arguments, so the getter
        // falls back to false and MORE is returned.
        if(startFromDeepLink)
            return MainActivityViewModel.TabbarState.NONE
        else
            return MainActivityViewModel.TabbarState.MORE;
    }

    override fun isSubFragment() : Boolean {
        return !startFromDeepLink;
    }

    private var viewModel: PrivacyInformationViewModel? = null

    private lateinit var privacyInformationViewModel: PrivacyInformationViewModel

    /**
     * Deep-link mode has no tab, no title header and is closable, and it is not a sub-fragment.
     * Otherwise the screen belongs to the MORE tab. Kept in the arguments, so it survives
     * recreation.
     */
    private val startFromDeepLink: Boolean
        get() = arguments?.getBoolean(ARG_START_FROM_DEEP_LINK) ?: false

    companion object {
        private const val ARG_START_FROM_DEEP_LINK = "startFromDeepLink"

        /**
         * Leaves arguments null, so startFromDeepLink reads false through the elvis fallback.
         */
        fun newInstance() = PrivacyInformationFragment()
        /**
         * The flag is stored in the arguments. The parameterless newInstance keeps the default
         * menu mode.
         */
        fun newInstance(startOfDeeplink: Boolean) : PrivacyInformationFragment {
            var fragment = PrivacyInformationFragment()
            fragment.arguments = Bundle().apply { putBoolean(ARG_START_FROM_DEEP_LINK, startOfDeeplink) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<PrivacyInformationFragmentBinding>(inflater, R.layout.privacy_information_fragment, container, false)
        // The view model receives the flag as it is at view creation.
        privacyInformationViewModel = PrivacyInformationViewModel(startFromDeepLink)
        setViewModel(privacyInformationViewModel)
        binding.viewModel = privacyInformationViewModel
        return binding.root
    }

    override fun showTitleHeader() : Boolean {
        return !startFromDeepLink
    }

    /**
     * In deep-link mode it posts ShowFromBackstackEvent on the default EventBus and returns true
     * without calling the base class; otherwise the base class decides.
     */
    override fun onBackPressed(): Boolean {
        if(startFromDeepLink) {
            (EventBus.getDefault()).post(ShowFromBackstackEvent())
            return true
        }else {
            return super.onBackPressed()
        }
    }

    /**
     * Equivalent to returning startFromDeepLink.
     */
    override fun isClosableFragment() : Boolean {
        if(startFromDeepLink)
            return true
        else
            return false
    }
}
