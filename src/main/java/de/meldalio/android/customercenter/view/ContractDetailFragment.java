/*
 * Shows one contract's details as a menu content screen. The factory stores the contract's
 * repository id, backend contract id and source id in the fragment arguments. onCreateView reads
 * them back to build a ContractDetailsViewModel, which it binds, registers with the base class and
 * starts updating. Whenever the screen pauses, the view model is asked to save the contract name.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.databinding.ContractDetailFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.ContractDetailsViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class ContractDetailFragment extends MenuContentFragment {

    private static final String ARG_CONTRACT_ID = "contractId";
    private static final String ARG_CONTRACT_SOURCE = "contractSource";
    private static final String ARG_CONTRACT_BACKEND_ID = "contractBackendId";
    private static final String ARG_IS_SUBFRAGMENT = "isSubFragment";
    private static final String ARG_SHOW_TARIFF_DETAILS = "showTariffDetails";

    ContractDetailsViewModel contractDetailsViewModel;

    /**
     * showTariffDetails is unboxed when stored, so passing null throws a NullPointerException.
     * Only the three contract values and the two flags are kept, never the contract object itself.
     */
    public static ContractDetailFragment newInstance(final ContractType contract, final Boolean showTariffDetails, boolean isSubFragment) {
        final ContractDetailFragment contractDetailFragment = new ContractDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SUBFRAGMENT, isSubFragment);
        args.putBoolean(ARG_SHOW_TARIFF_DETAILS, showTariffDetails);

        args.putLong(ARG_CONTRACT_ID, contract.repositoryId);
        args.putString(ARG_CONTRACT_BACKEND_ID, contract.contractId);
        args.putInt(ARG_CONTRACT_SOURCE, contract.contractSourceId);

        contractDetailFragment.setArguments(args);

        return contractDetailFragment;
    }

    private String getContractBackendId() {
        return getArguments().getString(ARG_CONTRACT_BACKEND_ID);
    }

    /**
     * getLong yields a primitive that is boxed here; a missing key gives 0.
     */
    private Long getContractId() {
        return getArguments().getLong(ARG_CONTRACT_ID);
    }

    private int getContractSource() {
        return getArguments().getInt(ARG_CONTRACT_SOURCE);
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.meine_vertraege.detail";
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_contracts);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.CONTRACT_DETAILS;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.MORE;
    }

    /**
     * Taken from the arguments written by newInstance; a missing key reads as false.
     */
    @Override
    public boolean isSubFragment() {
        return getArguments().getBoolean(ARG_IS_SUBFRAGMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ContractDetailFragmentBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.contract_detail_fragment, container, false);

        // A new view model is created and started on each view creation, so coming back from the
        // back stack starts a fresh update.
        contractDetailsViewModel = new ContractDetailsViewModel(
                this.getContractId(),
                this.getContractSource(),
                this.getContractBackendId());
        dataBinding.setViewModel(contractDetailsViewModel);

        setViewModel(contractDetailsViewModel);
        contractDetailsViewModel.startUpdate();

        return dataBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saving on every pause stores an edited contract name whenever the user leaves or
        // backgrounds this screen.
        contractDetailsViewModel.saveContractName();
    }
}
