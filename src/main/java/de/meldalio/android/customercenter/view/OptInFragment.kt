/*
 * Fragment for the opt-in screen, shown without tab, title text or title header. The
 * firstTimeOptIn flag, set only through the one-argument newInstance, is passed into the
 * OptInViewModel built in onCreateView. Once the view exists, the shared alreadyShownOptInScreen
 * flag is set. onBackPressed returns true unconditionally.
 */
package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.databinding.OptinFragmentBinding
import de.meldalio.android.customercenter.ui.views.TelekomTextView
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel
import de.meldalio.android.customercenter.viewmodel.OptInViewModel

class OptInFragment : MenuContentFragment() {



    override fun getFragmentTitle(): String {
        return ""
    }

    override fun getTrackingViewId() = ""

    override fun isSubFragment() = false


    private lateinit var optInViewModel: OptInViewModel

    /**
     * Plain field, kept neither in arguments nor in saved state, so a fragment recreated by the
     * system through its no-arg constructor starts with false.
     */
    private var firstTimeOptIn: Boolean = false


    companion object {
        /**
         * Companion property: one value shared by all instances for the life of the process; this
         * file only ever sets it to true.
         */
        var alreadyShownOptInScreen: Boolean = false
        fun newInstance() = OptInFragment()
        /**
         * The parameterless newInstance leaves firstTimeOptIn at false.
         */
        fun newInstance(firstTimeOptIn: Boolean) : OptInFragment {
            val instance = OptInFragment()
            instance.firstTimeOptIn = firstTimeOptIn
            return instance
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<OptinFragmentBinding>(inflater, R.layout.optin_fragment, container, false)
        this.optInViewModel = OptInViewModel(firstTimeOptIn)
        setViewModel(optInViewModel)
        binding.viewModel = optInViewModel
        return binding.root
    }

    // Makes the links in the body text clickable.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textView: TelekomTextView = view.findViewById(R.id.optIn_body_text)
        textView.movementMethod = LinkMovementMethod.getInstance()

        // Becomes true as soon as any view of this fragment has been created.
        alreadyShownOptInScreen = true
    }

    override fun getRelatedTab(): MainActivityViewModel.TabbarState {
        return MainActivityViewModel.TabbarState.NONE;
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun showTitleHeader(): Boolean {
        return false;
    }

}
