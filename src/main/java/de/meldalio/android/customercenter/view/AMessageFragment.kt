/*
 * Shows a single message screen. Each time its view is created it builds a new view model, copies
 * in any message assigned beforehand and binds it to the inflated layout. The message, subfragment
 * flag and title must be set before the view is created, because a message assigned later is never
 * copied into the view model.
 */
package de.meldalio.android.customercenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.databinding.AMessageBinding
import de.meldalio.android.customercenter.persistence.types.AMessage
import de.meldalio.android.customercenter.viewmodel.AMessageViewModel

class AMessageFragment : MenuContentFragment() {
	private var aMessageViewModel: AMessageViewModel? = null
	var aMessage: AMessage? = null
	var subfragment: Boolean = false
	var title: String? = null

	override fun isSubFragment(): Boolean {
		return subfragment
	}

	override fun getFragmentTitle(): String {
		// Falls back to the default error title resource when no title was set.
		return title ?: getString(R.string.kek_default_error_title)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val binding: AMessageBinding =
			DataBindingUtil.inflate(inflater, R.layout.a_message, container, false)
		aMessageViewModel = AMessageViewModel()
		// A null message leaves the view model's current message untouched.
		aMessage?.let { aMessageViewModel?.currentMessage?.set(it) }
		binding.viewModel = aMessageViewModel

		return binding.root
	}

	/**
	 * No tracking id is supplied for this screen.
	 */
	override fun getTrackingViewId(): String? = null

	companion object {
		fun newInstance(): AMessageFragment {
			return AMessageFragment()
		}
	}
}
