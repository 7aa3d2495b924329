/*
 * Shows bank data info for one account number. newInstance puts the number into the arguments.
 * onCreateView passes it to BankDataInfoViewModel, binds the view model, registers it with the
 * base fragment and starts loading. The screen belongs to the BILL tab, is a sub fragment and
 * cannot be closed.
 */
package de.meldalio.android.customercenter.bankdata.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataInfoViewModel;
import de.meldalio.android.customercenter.databinding.BankdataInfoFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class BankDataInfoFragment extends MenuContentFragment {

    /**
     * Public argument key for the account number, read back in onCreateView.
     */
    public static final String ARG_ACCOUNT_NUMBER = "ACCOUNT_NUMBER";

    /**
     *
     * @return a new instance of BankDataInfoFragment
     */
    public static BankDataInfoFragment newInstance(String accountNumber) {
        BankDataInfoFragment fragment = new BankDataInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ACCOUNT_NUMBER, accountNumber);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_bankdata_info);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        BankdataInfoFragmentBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.bankdata_info_fragment, container, false);

        // Reads the arguments without a null check, so it needs the bundle set by newInstance. A
        // missing key gives a null account number.
        BankDataInfoViewModel viewModel = new BankDataInfoViewModel(getArguments().getString(ARG_ACCOUNT_NUMBER));

        binding.setViewModel(viewModel);
        // The view model is registered before startUpdate, the same order the other bank data
        // screens use.
        setViewModel(viewModel);

        // loading data
        viewModel.startUpdate();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.BILL;
    }

    @Override
    protected String getTrackingViewId() {
        // Returns an empty string rather than null as its view id.
        return "";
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
