/*
 * Lists the contracts that offer call forwarding and opens the number chooser for the one tapped.
 * onViewCreated wires a ContractsListAdapter that reports taps back to this fragment. It
 * subscribes to the view model's callForwardingContracts list and only then starts the update. On
 * each list change, the whole list goes to updateContracts, which passes it to the adapter only
 * when it is non-empty.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableList;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.ui.adapter.ContractsListAdapter;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.viewmodel.CallForwardingViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CallForwardingFragment extends MenuContentFragment implements ContractsListAdapter.OnContractSelectedListener
{
	private ContractsListAdapter listAdapter;
	private CallForwardingViewModel callForwardingViewModel;

	public static CallForwardingFragment newInstance(boolean launchAsSubFragment)
	{
		CallForwardingFragment result = new CallForwardingFragment();
		// The flag is kept in the inherited field rather than in arguments, and isSubFragment
		// returns it directly.
		result.launchAsSubFragment = launchAsSubFragment;
		return result;
	}

	@Override
	public String getFragmentTitle()
	{
		return getString(R.string.fragment_title_call_forwarding);
	}

	@Override
	public HelpContext getHelpContext()
	{
		return HelpContext.CALL_FORWARDING;
	}

	@Override
	public boolean isSubFragment()
	{
		return launchAsSubFragment;
	}

	@Override
	public void onContractSelected(ContractType contract)
	{
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.anrufweiterleitungen.mein_vertrag");
		// Pushed with the sub-fragment flag set to true and onto the back stack, so
		// CallForwardingChooseNumberFragment never auto-jumps to setup from here, even for a
		// single number.
		FragmentUtil.showFragmentAndAddToBackStack(CallForwardingChooseNumberFragment.newInstance(contract, true), getFragmentManager(), true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.call_forwarding_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		StickyListHeadersListView content = (StickyListHeadersListView) view.findViewById(R.id.callforwarding_fragment_list);

		// This fragment is passed as the selection listener, so a tap on a row lands in
		// onContractSelected.
		listAdapter = new ContractsListAdapter(activity, this, getString(R.string.application_item_contract_button_string_call_forwardings));
		content.setAdapter(listAdapter);

        callForwardingViewModel = new CallForwardingViewModel();

		// Whatever the change, the callback hands the complete current list to updateContracts.
		callForwardingViewModel.callForwardingContracts.addOnListChangedCallback(new ObservableArrayListChangeListener()
		{
			@Override
			protected void onListChanged(ObservableList observableObjectList)
			{
				updateContracts(callForwardingViewModel.callForwardingContracts);
			}
		});

		setViewModel(callForwardingViewModel);

        // Started after the callback is attached so the first loaded list reaches the adapter.
        callForwardingViewModel.startUpdate();
	}

    @Override
    protected String getTrackingViewId()
    {
        return "kundencenter-app.anrufweiterleitung.vertraege";
    }
    

	@Override
	public boolean onBackPressed()
	{
		App.getModule().getTrackingManager().trackEvent("kundencenter-app.anrufweiterleitung.vertraege.zurueck");
		return super.onBackPressed();
	}

	private void updateContracts(List<ContractType> callForwardingContracts)
	{
		// A null or empty list keeps the adapter's previous rows in place.
		if ((callForwardingContracts == null) || (callForwardingContracts.isEmpty()))
		{
			return;
		}

		listAdapter.updateData(callForwardingContracts);
	}
	
	@Override
    public MainActivityViewModel.TabbarState getRelatedTab()
    {
        // Associates this screen with the MORE tab of the main activity's tab bar.
        return MainActivityViewModel.TabbarState.MORE;
    }
	
    @Override
    public String getMenuTrackingId()
    {
        return "kundencenter-app.anrufweiterleitungen.menue";
    }
}
