/*
 * Shows the current costs of one contract as a sub-screen of the start tab. newInstance copies the
 * contract's repository id, backend id, source id and the month of its current cost into the
 * arguments. onCreateView builds a CurrentCostViewModel from those ids, binds it, registers it
 * with the base class and starts its update. The title is formatted from the stored month, and
 * back presses are tracked before the base class handles them.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.databinding.CurrentCostFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.CurrentCostViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class CurrentCostFragment extends MenuContentFragment {

    private static final String ARG_CONTRACT_ID = "contractId";
    private static final String ARG_CONTRACT_SOURCE = "contractSource";
    private static final String ARG_CONTRACT_BACKEND_ID = "contractBackendId";
    private static final String ARG_MONTH = "month";

    private CurrentCostViewModel currentCostViewModel;

    /**
     * Needed because the platform recreates fragments through this constructor, so all state must
     * live in the arguments.
     */
    public CurrentCostFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param contract ContractType whose current costs are shown
     * @return A new instance of fragment CurrentCostFragment.
     */
    public static CurrentCostFragment newInstance(ContractType contract) {
        final CurrentCostFragment fragment = new CurrentCostFragment();

        final Bundle args = new Bundle();
        args.putLong(ARG_CONTRACT_ID, contract.repositoryId);
        args.putString(ARG_CONTRACT_BACKEND_ID, contract.contractId);
        args.putInt(ARG_CONTRACT_SOURCE, contract.contractSourceId);

        final ContractType.CurrentCostType currentCostType = contract.getCurrentCost();
        // When the contract has no current cost entry, the month falls back to an empty string
        // rather than null.
        args.putString(ARG_MONTH, currentCostType != null ? currentCostType.month : "");

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        // The month from the arguments fills the title's format string, so the title is fixed at
        // creation and does not follow later cost updates.
        return getString(R.string.fragment_title_current_cost_format, getArguments().getString(ARG_MONTH));
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.CURRENT_COSTS;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.START;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final CurrentCostFragmentBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.current_cost_fragment, container, false);

        // A new view model is built from the stored arguments and started on each view creation.
        this.currentCostViewModel = new CurrentCostViewModel(
                this.getContractId(),
                this.getContractSource(),
                this.getContractBackendId());

        dataBinding.setViewModel(currentCostViewModel);
        setViewModel(currentCostViewModel);
        currentCostViewModel.startUpdate();

        return dataBinding.getRoot();
    }

    @Override
    public boolean onBackPressed() {
        // The back event is tracked first; the base class then decides whether back is consumed.
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.aktuelle_kosten.zurueck");
        return super.onBackPressed();
    }

    private String getContractBackendId() {
        return getArguments().getString(ARG_CONTRACT_BACKEND_ID);
    }

    private int getContractSource() {
        return getArguments().getInt(ARG_CONTRACT_SOURCE);
    }

    private long getContractId() {
        return getArguments().getLong(ARG_CONTRACT_ID);
    }

    @Override
    public boolean isSubFragment() {
        // Always true, unlike the contract screens, which read this flag from their arguments.
        return true;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.verbrauch_und_kosten.aktuelle_kosten";
    }
}
