/*
 * Fragment for the legal information screen, shown as a sub-fragment and titled from a string
 * resource. Each time its view is created it inflates the data-binding layout, builds a fresh
 * LegalInformationViewModel, registers it with the base class through setViewModel and hands it to
 * the binding.
 */
package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.databinding.LegalInformationFragmentBinding
import de.meldalio.android.customercenter.viewmodel.LegalInformationViewModel

class LegalInformationFragment : MenuContentFragment() {

    override fun getTrackingViewId() = ""

    override fun getFragmentTitle(): String {
        return getString(R.string.fragment_title_legal_information)
    }

    private var viewModel: LegalInformationViewModel? = null

    /**
     * lateinit, so it may only be read after onCreateView has run; earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var legalInformationViewModel: LegalInformationViewModel

    companion object {
        fun newInstance() = LegalInformationFragment()
    }

    override fun isSubFragment() : Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = DataBindingUtil.inflate<LegalInformationFragmentBinding>(inflater, R.layout.legal_information_fragment, container, false)
        legalInformationViewModel = LegalInformationViewModel()
        setViewModel(legalInformationViewModel)
        binding.viewModel = legalInformationViewModel
        return binding.root
    }
}
