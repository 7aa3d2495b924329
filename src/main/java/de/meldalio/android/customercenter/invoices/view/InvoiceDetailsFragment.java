/*
 * Shows the details of one invoice as a sub-screen of the bill tab. It is created through one of
 * two factories, from a document object or from a numeric id, and onCreateView builds the matching
 * view model, binds it to the layout and starts its update. The fragment is registered on the
 * default EventBus only while it is resumed. Title, help context, tracking id and tab are fixed
 * values returned through overrides of MenuContentFragment.
 */
package de.meldalio.android.customercenter.invoices.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.databinding.InvoiceDetailsFragmentBinding;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDetailsViewModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

/**
 *	<h1>InvoiceDetailsFragment</h1>
 *	<div>
 *  	Display details about an invoice
 *  </div>
 *  
 */

public class InvoiceDetailsFragment extends MenuContentFragment {

	private ReoDocumentType reoDocumentType;
	/**
	 * 0 means no id was given; the id is only used when no document object was passed.
	 */
	private long invoiceId = 0L;

	public static InvoiceDetailsFragment newInstance(ReoDocumentType reoDocPosition) {
		InvoiceDetailsFragment fragment = new InvoiceDetailsFragment();
		// When a document object is set, onCreateView uses it in preference to any id.
		fragment.reoDocumentType = reoDocPosition;
		return fragment;
	}

	public static InvoiceDetailsFragment newInstance(long id) {
		InvoiceDetailsFragment fragment = new InvoiceDetailsFragment();
		fragment.invoiceId = id;
		return fragment;
	}

	@Override
	public String getFragmentTitle() {
		return getString(R.string.fragment_title_invoice_details);
	}

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.INVOICE_DETAILS;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		InvoiceDetailsFragmentBinding invoiceDetailsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.invoice_details_fragment, container, false);

		InvoiceDetailsViewModel vm;
		// A document object wins; otherwise the id path runs, even if invoiceId is still 0.
		if(reoDocumentType != null)
			vm = new InvoiceDetailsViewModel(reoDocumentType);
		else
			vm = new InvoiceDetailsViewModel(invoiceId);
		
		invoiceDetailsFragmentBinding.setViewModel(vm);
		setViewModel(vm);

		// The update starts only after the view model is bound to the layout and handed to the
		// base class.
		vm.startUpdate();

		return invoiceDetailsFragmentBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); }
	@Override
	public void onResume() { super.onResume(); EventBus.getDefault().register(this); }
	@Override
	public void onPause() { super.onPause(); EventBus.getDefault().unregister(this); }

	@Override
	public MainActivityViewModel.TabbarState getRelatedTab() { return MainActivityViewModel.TabbarState.BILL; }

	@Override
	protected String getTrackingViewId() {
		return "kundencenter-app.rechnungsdetails";
	}

	@Override
	public boolean isClosableFragment() {
		return false;
	}

	@Override
	public boolean isSubFragment() {
		return true;
	}
}
