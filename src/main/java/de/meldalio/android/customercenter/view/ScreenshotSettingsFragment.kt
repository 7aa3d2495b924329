/*
 * Shows the screenshot settings screen as a sub-fragment. Each time the view is created,
 * onCreateView inflates the data-binding layout and creates a new ScreenshotSettingsViewModel. It
 * passes that model to setViewModel and then binds it to the layout, so the screen's state lives
 * only in that model.
 */
package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.databinding.ScreenshotSettingsFragmentBinding
import de.meldalio.android.customercenter.viewmodel.ScreenshotSettingsViewModel

class ScreenshotSettingsFragment : MenuContentFragment() {

    override fun getFragmentTitle(): String =
        getString(R.string.settings_fragment_screenshots_header)

    override fun getTrackingViewId(): String =
        ""

    override fun isSubFragment(): Boolean {
        return true
    }

    /**
     * Assigned only in onCreateView; reading it before the first view creation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenshotSettingsViewModel: ScreenshotSettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ScreenshotSettingsFragmentBinding>(inflater, R.layout.screenshot_settings_fragment, container, false)
        // A fresh model is built on every view creation, so nothing from an earlier model instance
        // carries over when the view is recreated.
        screenshotSettingsViewModel = ScreenshotSettingsViewModel()
        setViewModel(screenshotSettingsViewModel)
        binding.viewModel = screenshotSettingsViewModel
        return binding.root
    }

    companion object {

        /**
         * Creates a new Instance of the ScreenshotSettingsFragment
         */
        fun newInstance(): ScreenshotSettingsFragment {
            // Takes no arguments, so every instance is configured the same way.
            return ScreenshotSettingsFragment()
        }
    }

}
