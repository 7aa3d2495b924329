/*
 * Fragment for the licenses screen with an empty tracking view id. Each time its view is created
 * it inflates the licenses binding layout without attaching it, builds a new LicensesViewModel,
 * registers it with the base class via setViewModel and binds it to the layout's viewModel
 * variable.
 */
package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.databinding.LicensesFragmentBinding
import de.meldalio.android.customercenter.viewmodel.LicensesViewModel

class LicensesFragment : MenuContentFragment() {

    override fun getFragmentTitle(): String {
        TODO("not implemented")
    }

    override fun isSubFragment() : Boolean {
        TODO("not implemented")
    }

    override fun getTrackingViewId() = ""

    private var viewModel: LicensesViewModel? = null

    /**
     * lateinit, so it holds a value only once onCreateView has run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var licensesViewModel: LicensesViewModel

    companion object {
        fun newInstance() = LicensesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<LicensesFragmentBinding>(inflater, R.layout.licenses_fragment, container, false)
        // A new view model per view creation, so no state carries over when the view is rebuilt.
        licensesViewModel = LicensesViewModel()
        setViewModel(licensesViewModel)
        binding.viewModel = licensesViewModel
        return binding.root
    }
}
