/*
 * Shows the invoice overview under the bill tab. The view model is created and its update started
 * in onCreate, before any view exists. onCreateView then binds the layout to the instance stored
 * through setViewModel, so a recreated view reuses the same model. The fragment is registered on
 * the default EventBus only between onResume and onPause, and each resume also calls the view
 * model's register.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewFragmentBinding;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class InvoiceOverviewFragment extends MenuContentFragment {

    private InvoiceOverviewViewModel invoiceOverviewViewModel;

    public static InvoiceOverviewFragment newInstance() {
        return new InvoiceOverviewFragment();
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_invoices);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.INVOICE_OVERVIEW_MAGENTA1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so the update starts once per fragment
        // instance, not once per view.
        invoiceOverviewViewModel = new InvoiceOverviewViewModel();
        invoiceOverviewViewModel.startUpdate();
        setViewModel(invoiceOverviewViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return doDataBinding(inflater, container).getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the register call in onResume, so the fragment gets bus events only while it is
        // resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Runs on every resume, after the fragment itself is on the bus.
        getViewModel().register();
    }

    private InvoiceOverviewFragmentBinding doDataBinding(LayoutInflater inflater, ViewGroup container) {
        InvoiceOverviewFragmentBinding binding = DataBindingUtil.inflate(inflater, R
                .layout.invoice_overview_fragment, container, false);
        // Reads the model back through the base class; this relies on onCreate having stored an
        // InvoiceOverviewViewModel there.
        InvoiceOverviewViewModel viewModel = (InvoiceOverviewViewModel) this.getViewModel();
        binding.setViewModel(viewModel);
        return binding;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.BILL;
    }

    @Override
    public String getMenuTrackingId() {
        return "kundencenter-app.menue";
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.rechnung";
    }

    @Override
    public boolean isSubFragment() {
        return false;
    }
}
