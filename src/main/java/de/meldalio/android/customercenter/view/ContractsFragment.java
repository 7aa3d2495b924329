/*
 * Lists the user's contracts as a menu content screen, either at top level or as a sub-screen
 * depending on which factory was used. The view model is created and registered in onCreateView,
 * and the sticky-header list and its adapter are set up in onViewCreated. Every change of the view
 * model's contracts list runs updateContracts. That method fills the list when there are several
 * contracts. With exactly one contract it opens that contract's detail screen directly, unless a
 * maintenance affects the contract's type. Picking a contract opens its detail screen, and back
 * posts an event to launch the more-tab screen.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.databinding.ContractsFragmentBinding;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.ui.adapter.ContractsListAdapter;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;
import de.meldalio.android.customercenter.viewmodel.ContractsViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContractsFragment extends MenuContentFragment implements ContractsListAdapter.OnContractSelectedListener {
    private static final String ARG_IS_SUBFRAGMENT = "ARG_IS_SUBFRAGMENT";

    private ContractsViewModel contractsViewModel;
    private ContractsListAdapter listAdapter;

    public static ContractsFragment newInstance() {
        return createFragment(false);
    }

    public static ContractsFragment newSubFragmentInstance() {
        return createFragment(true);
    }

    /**
     * Both public factories go through here, so the sub-fragment flag is always present in the
     * arguments.
     */
    private static ContractsFragment createFragment(boolean isSubFragment) {
        final ContractsFragment fragment = new ContractsFragment();

        final Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_SUBFRAGMENT, isSubFragment);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.meine_vertraege";
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_contracts);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.CONTRACTS;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.MORE;
    }

    @Override
    public boolean isSubFragment() {
        return getArguments().getBoolean(ARG_IS_SUBFRAGMENT);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // setViewModel must run before doDataBinding, which reads the view model back from the
        // base class and casts it.
        this.contractsViewModel = new ContractsViewModel();
        setViewModel(contractsViewModel);

        final ContractsFragmentBinding dataBinding = doDataBinding(inflater, container);

        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final StickyListHeadersListView contractsCollectionView = (StickyListHeadersListView) view.findViewById(R.id.contracts_fragment_list);
        this.listAdapter = new ContractsListAdapter(activity, this,
                getString(R.string.application_item_contract_button_string_contracts));
        contractsCollectionView.setAdapter(this.listAdapter);

        // The callback passes the whole current list to updateContracts rather than only the
        // changed range.
        contractsViewModel.contracts.addOnListChangedCallback(new ObservableArrayListChangeListener() {
            @Override
            protected void onListChanged(ObservableList observableList) {
                updateContracts(contractsViewModel.contracts);
            }
        });

        // Updating starts only after the callback is attached, so the first loaded contracts also
        // reach updateContracts.
        contractsViewModel.startUpdate();
    }


    private ContractsFragmentBinding doDataBinding(final LayoutInflater inflater, final ViewGroup container) {
        final ContractsFragmentBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.contracts_fragment, container, false);
        dataBinding.setViewModel((ContractsViewModel) getViewModel());
        return dataBinding;
    }

    @Override
    public void onContractSelected(ContractType contract) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meine_vertraege.uebersicht.mein_vertrag");
        // The detail screen is opened as a sub-fragment without tariff details and is added to the
        // back stack.
        FragmentUtil.showFragmentAndAddToBackStack(
                ContractDetailFragment.newInstance(contract, false, true),
                getFragmentManager(),
                true);
    }

    private void updateContracts(List<ContractType> contracts) {
        // A null or empty list changes nothing, so the adapter keeps its current rows.
        if(null != contracts && !contracts.isEmpty()) {
            if(contracts.size() == 1) {
                final ContractType contract = contracts.get(0);
                // Maintenance state is read on each call. For example, a single mobile contract
                // during a mobile maintenance keeps the user on this screen. A single fixed-line
                // contract in that same case opens its detail unless a fixed-line maintenance is
                // also active.
                final boolean isMobileMaintenance = MaintenanceModel.getMaintenancesFor(MaintenanceMode.MOBILE).size() > 0;
                final boolean isFixlineMaintenance = MaintenanceModel.getMaintenancesFor(MaintenanceMode.FIXEDLINE).size() > 0;
                if( ((isMobileMaintenance && ContractUtil.isMobile(contract))
                   ||(isFixlineMaintenance && ContractUtil.isFixline(contract)))
                ){
                    //do not navigate to the chosen subcontract fragment
                }
                else{
                    // The navigation is posted 10 ms later, outside the list-change callback. It
                    // pops the top back-stack entry and then pushes the detail screen, so the
                    // detail takes the place of that entry.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getFragmentManager().popBackStackImmediate();
                            FragmentUtil.showFragmentAndAddToBackStack(
                                    ContractDetailFragment.newInstance(contract, false, true),
                                    getFragmentManager(),
                                    true);
                        }
                    }, 10);
                }
            } else {
                // With two or more contracts only the list is refreshed; no screen is opened.
                listAdapter.updateData(contracts);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is always handled here: instead of popping the back stack, an event asks for the
        // more-tab screen, and true is reported.
        EventBus.getDefault().post(new LaunchFragmentEvent(TabbarMoreFragment.newInstance(), false, true));
        return true;
    }

    @Override
    public String getMenuTrackingId() {
        return "kundencenter-app.menue";
    }
}
