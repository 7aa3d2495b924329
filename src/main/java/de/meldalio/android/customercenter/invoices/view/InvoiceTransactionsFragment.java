/*
 * Shows the transactions of one customer account as a data-bound sub-fragment whose view model is
 * built from the account type and starts updating as soon as the view is created. The account type
 * is kept both as a field and as Gson JSON in the arguments, so a fragment recreated by the system
 * can rebuild it. While resumed the fragment listens for scroll-to-top events, and when destroyed
 * it clears the account model's detail errors.
 */
package de.meldalio.android.customercenter.invoices.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType;
import de.meldalio.android.customercenter.databinding.InvoiceTransactionsFragmentBinding;
import de.meldalio.android.customercenter.event.ScrollToTopEvent;
import de.meldalio.android.customercenter.invoices.model.CustomerAccountModel;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceTransactionsViewModel;
import de.meldalio.android.customercenter.view.MenuContentFragment;

import java.util.Collections;

public class InvoiceTransactionsFragment extends MenuContentFragment {

    private static final String ARG_CUSTOMER_ACCOUNT_TYPE = "customerAccountType";

    private CustomerAccountType customerAccountType;

    /**
     * The account type is stored in a field and in the arguments Bundle.
     */
    public static InvoiceTransactionsFragment newInstance(CustomerAccountType someCustomerAccountType) {
        InvoiceTransactionsFragment fragment = new InvoiceTransactionsFragment();
        fragment.customerAccountType = someCustomerAccountType;
        Bundle args = new Bundle();
        // Stored as a JSON string so the value survives in the arguments; onCreateView parses it
        // back when the field is empty.
        args.putString(ARG_CUSTOMER_ACCOUNT_TYPE, new Gson().toJson(someCustomerAccountType));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.invoice_transactions_fragment_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The field is null when the system recreated the fragment through its no-argument
        // constructor, so the type is read back from the arguments JSON.
        if (customerAccountType == null && getArguments() != null) {
            customerAccountType = new Gson().fromJson(getArguments().getString(ARG_CUSTOMER_ACCOUNT_TYPE), CustomerAccountType.class);
        }
        InvoiceTransactionsViewModel viewModel= new InvoiceTransactionsViewModel(customerAccountType);
        // The view model is set and started before binding, so doDataBinding gets this same
        // instance back from getViewModel.
        setViewModel(viewModel);
        viewModel.startUpdate();
        InvoiceTransactionsFragmentBinding binding = doDataBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events are received only between onResume and onPause.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check keeps the same subscriber from being registered twice.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private InvoiceTransactionsFragmentBinding doDataBinding(LayoutInflater inflater, final ViewGroup container) {
        InvoiceTransactionsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.invoice_transactions_fragment, container, false);
        binding.setViewModel((InvoiceTransactionsViewModel)getViewModel());

        return binding;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(ScrollToTopEvent scrollToTopEvent)
    {
        View view;

        // An event can arrive when no view exists; then there is nothing to scroll.
        if ((view = getView()) == null) {
            return;
        }

        ScrollView scroller = (ScrollView)view.findViewById(R.id.invoice_transaction_scroll_view);

        scroller.scrollTo(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the account model's detail errors to an empty list once the fragment is
        // destroyed.
        CustomerAccountModel.setDetailErrors(Collections.emptyList());
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }
}
