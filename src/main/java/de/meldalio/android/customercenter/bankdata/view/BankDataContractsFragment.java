/*
 * Shows the contracts list as the first step of changing bank data. onCreateView builds
 * BankDataContractsViewModel, binds its item list to a RecyclerView and starts its update;
 * onViewCreated then gives that list a layout manager. While the fragment is resumed, EventBus
 * events push the new bank info screen, the existing bank infos selection or the change result
 * screen onto the back stack. openedFromMoreMenu travels in the arguments and is handed on, so
 * later screens know where to return.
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
import de.meldalio.android.customercenter.bankdata.event.BankDataContractOpenExistingBankDataSelectionEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataCreateNewBankDataEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataShowChangeResultEvent;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataContractsViewModel;
import de.meldalio.android.customercenter.databinding.BankdataContractsFragmentBinding;
import de.meldalio.android.customercenter.event.SimulateBackPressEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;

public class BankDataContractsFragment extends MenuContentFragment {

    private static final String ARG_OPENED_FROM_MORE_MENU = "openedFromMoreMenu";

    private RecyclerView recyclerView;
    private boolean openedFromMoreMenu;

    /**
     * launchAsSubFragment is set on the instance only. openedFromMoreMenu also goes into the
     * arguments, so onCreateView can read it back.
     */
    public static BankDataContractsFragment newInstance(boolean isSubFragment, boolean openedFromMoreMenu) {
        BankDataContractsFragment fragment = new BankDataContractsFragment();
        fragment.launchAsSubFragment = isSubFragment;
        fragment.openedFromMoreMenu = openedFromMoreMenu;
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_OPENED_FROM_MORE_MENU, openedFromMoreMenu);
        fragment.setArguments(arguments);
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
     * Both paths track the same close event first and then return true. When opened from the More
     * menu it clears the back stack to the More tab; otherwise it posts a SimulateBackPressEvent
     * instead of navigating itself.
     */
    @Override
    public boolean onClosePressed() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.vertragsauswahl.schliessen");
        if (!openedFromMoreMenu) {
            EventBus.getDefault().post(new SimulateBackPressEvent());
        } else {
            FragmentUtil.showFragmentAndClearBackStackAnimated(TabbarMoreFragment.newInstanceWithoutTrackView(), getFragmentManager());
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.vertragsauswahl.zurueck");
        return super.onBackPressed();
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

    @Override
    public boolean isSubFragment() {
        return this.launchAsSubFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Keeps the value set by newInstance when the key is missing.
            openedFromMoreMenu = getArguments().getBoolean(ARG_OPENED_FROM_MORE_MENU, openedFromMoreMenu);
        }
        BankdataContractsFragmentBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.bankdata_contracts_fragment, container, false);

        BankDataContractsViewModel viewModel =  new BankDataContractsViewModel(openedFromMoreMenu);

        // The item list is bound before the view model. The RecyclerView is looked up here because
        // onViewCreated, which runs after this method returns, needs it to set the layout manager.
        binding.setViewModelItemList(viewModel.getItemModelList());
        binding.setViewModel(viewModel);
        recyclerView = (RecyclerView) binding.getRoot().findViewById(R.id.bankdata_contract_list);
        // The view model is registered with the base fragment before startUpdate begins loading.
        setViewModel(viewModel);
        viewModel.startUpdate();

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so the handlers run only while this
        // fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds the new bank info screen with its class name as tag, so BankDataChangeResultFragment
     * can later go back to it by that tag. The flag comes from this fragment's field.
     */
    public void onEventMainThread(BankDataCreateNewBankDataEvent event) {
        FragmentUtil.showFragmentAndAddToBackStackWithTag(BankDataNewBankInfoFragment.newInstance(event.bankInfoId, event.bankInfoContractId,openedFromMoreMenu), getFragmentManager(), true, BankDataNewBankInfoFragment.class.getName());
    }

    /**
     * Unlike the other handlers, this one takes the More menu flag from the event.
     */
    public void onEventMainThread(BankDataContractOpenExistingBankDataSelectionEvent event) {
        FragmentUtil.showFragmentAndAddToBackStack(BankDataExistingBankInfosFragment.newInstance(event.bankDataInfoId, event.bankDataContractId, event.openedFromMoreMenu), getFragmentManager(), true);
    }

    public void onEventMainThread(BankDataShowChangeResultEvent event) {
        String titleText = event.titleText;

        // When the event carries no title, the return code's title resource fills it in. A
        // resource id of 0 means there is no such resource, and the empty title is then passed on
        // as is.
        if (StringUtils.isEmpty(titleText) && event.returnCode.titleResourceId != 0) {
            titleText = getString(event.returnCode.titleResourceId);
        }
        String messageText = event.messageText;

        // The message gets the same fallback through the code's default message resource.
        if (StringUtils.isEmpty(messageText) && event.returnCode.defaultMessageResourceId != 0) {
            messageText = getString(event.returnCode.defaultMessageResourceId);
        }
        FragmentUtil.showFragmentAndAddToBackStack(BankDataChangeResultFragment.newInstance(event.returnCode, titleText, messageText, event.openedFromMoreMenu), getFragmentManager(), true);
    }
}
