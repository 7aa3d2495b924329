/*
 * Lists existing bank infos for a contract as one step of changing bank data. newInstance stores
 * the old bank info id, its contract id and the More menu flag in the arguments. onCreateView
 * reads them back, builds BankDataExistingBankInfosViewModel from the two ids and binds its item
 * list to a RecyclerView. While the fragment is resumed, EventBus events lead either to entering
 * new bank info or to the summary of a chosen one.
 */
package de.meldalio.android.customercenter.bankdata.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.event.BankDataCreateNewBankDataEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataNewBankInfoSummaryEvent;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataExistingBankInfosViewModel;
import de.meldalio.android.customercenter.databinding.BankdataExistingBankInfosFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.view.ContractsFragment;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;

public class BankDataExistingBankInfosFragment extends MenuContentFragment {

    private static final String ARG_OLD_BANK_INFO_ID = "oldBankInfoId";
    private static final String ARG_OLD_BANK_INFO_CONTRACT_ID = "oldBankInfoContractId";
    private static final String ARG_OPENED_FROM_MORE_MENU = "openedFromMoreMenu";

    private RecyclerView recyclerView;
    /**
     * Public, and set both by newInstance and from the arguments in onCreateView. It picks the
     * close target and is passed on to the new bank info screen.
     */
    public boolean openedFromMoreMenu;

    /**
     * The ids and the More menu flag go into the arguments bundle.
     */
    public static BankDataExistingBankInfosFragment newInstance(long bankInfoId, long bankInfoContractId, boolean openedFromMoreMenu) {
        BankDataExistingBankInfosFragment fragment = new BankDataExistingBankInfosFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_OLD_BANK_INFO_ID, bankInfoId);
        arguments.putLong(ARG_OLD_BANK_INFO_CONTRACT_ID, bankInfoContractId);
        arguments.putBoolean(ARG_OPENED_FROM_MORE_MENU, openedFromMoreMenu);
        fragment.setArguments(arguments);
        fragment.openedFromMoreMenu = openedFromMoreMenu;
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.bankdata_fragment_title);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    /**
     * Both branches track the same close event; only the target differs. It goes to the contracts
     * screen as a sub fragment, or to the More tab when opened from the More menu. Either way the
     * back stack is cleared and true is returned.
     */
    @Override
    public boolean onClosePressed() {
        if(!openedFromMoreMenu){
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.bankverbindung_uebernehmen.schliessen");
            FragmentUtil.showFragmentAndClearBackStackAnimated(ContractsFragment.newSubFragmentInstance(), getFragmentManager());
        } else {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.bankverbindung_uebernehmen.schliessen");
            FragmentUtil.showFragmentAndClearBackStackAnimated(TabbarMoreFragment.newInstanceWithoutTrackView(), getFragmentManager());
        }
        return true;
    }

    /**
     * Tracks the back event, then leaves navigation to the base class.
     */
    @Override
    public boolean onBackPressed() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.bankverbindung_uebernehmen.zurueck");
        return super.onBackPressed();
    }

    @Override
    protected String getTrackingViewId() {
        // The view id is fixed and does not depend on how the screen was opened.
        return "kundencenter-app.bankdaten_aendern.bankverbindung_uebernehmen";
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Expects the arguments set by newInstance. A missing id key yields -1.
        long bankInfoId = getArguments().getLong(ARG_OLD_BANK_INFO_ID, -1);
        long bankInfoContractId = getArguments().getLong(ARG_OLD_BANK_INFO_CONTRACT_ID, -1);
        openedFromMoreMenu = getArguments().getBoolean(ARG_OPENED_FROM_MORE_MENU, openedFromMoreMenu);

        BankdataExistingBankInfosFragmentBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.bankdata_existing_bank_infos_fragment, container, false);

        // The view model gets only the two ids, not the More menu flag.
        BankDataExistingBankInfosViewModel viewModel = new BankDataExistingBankInfosViewModel(bankInfoId, bankInfoContractId);

        // Follows the same order as the contracts screen. The item list is bound first, the
        // RecyclerView is found here for onViewCreated, and the view model is registered before
        // startUpdate.
        binding.setViewModelItemList(viewModel.getItemModelList());
        binding.setViewModel(viewModel);
        recyclerView = (RecyclerView) binding.getRoot().findViewById(R.id.bankdata_existing_bank_infos_list);
        setViewModel(viewModel);
        viewModel.startUpdate();

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Depends on recyclerView having been set in onCreateView, which runs first.
        this.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events reach the handlers below only while this fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BankDataCreateNewBankDataEvent event) {
        // Passes on the More menu flag held in openedFromMoreMenu. The class-name tag
        // lets the result screen return here.
        FragmentUtil.showFragmentAndAddToBackStackWithTag(BankDataNewBankInfoFragment.newInstance(event.bankInfoId, event.bankInfoContractId, openedFromMoreMenu), getFragmentManager(), true, BankDataNewBankInfoFragment.class.getName());
    }

    /**
     * Opens the summary with the ids, new IBAN, account holder, target change date and bank name
     * taken from the event. The More menu flag is not passed on.
     */
    public void onEventMainThread(BankDataNewBankInfoSummaryEvent event) {
        FragmentUtil.showFragmentAndAddToBackStack(BankDataSummaryFragment.newInstance(event.bankDataInfoId, event.bankDataContractId, event.newIban, event.newAccountHolder, event.targetChangeDate, event.bankName), getFragmentManager(), true);
    }
}
