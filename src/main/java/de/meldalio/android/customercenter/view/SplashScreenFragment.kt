/*
 * Shows the splash screen. Its overrides select no tab, give no title, hide the title header and
 * mark it as not a sub-fragment. The view binds a new SplashScreenViewModel and keeps no reference
 * to it in the fragment.
 */
package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.databinding.SplashScreenLayoutBinding
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel
import de.meldalio.android.customercenter.viewmodel.SplashScreenViewModel

class SplashScreenFragment : MenuContentFragment() {

    override fun getRelatedTab(): MainActivityViewModel.TabbarState =
        MainActivityViewModel.TabbarState.NONE

    /**
     * Returns null rather than a string, and showTitleHeader also returns false, so no header text
     * is offered.
     */
    override fun getFragmentTitle(): String? =
        null

    /**
     * Unlike the settings fragments, this screen reports a fixed, non-empty tracking id.
     */
    override fun getTrackingViewId(): String =
        "kundencenter-app.splash-screen"

    override fun isSubFragment(): Boolean {
        return false
    }

    override fun showTitleHeader(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated as a plain ViewDataBinding and then cast to
        // SplashScreenLayoutBinding; the cast throws ClassCastException if the layout's generated
        // binding is of another type.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.splash_screen_layout, container, false)

        (binding as SplashScreenLayoutBinding).viewModel = SplashScreenViewModel()

        return binding.root
    }

    companion object {

        fun newInstance(): SplashScreenFragment {
            return SplashScreenFragment()
        }
    }
}
