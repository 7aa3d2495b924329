/*
 * Shows one contract's fixed-line numbers so the user can pick one to set up call forwarding.
 * newInstance packs the sub-fragment flag, the contract's repository id and its phone number into
 * the arguments. onViewCreated reads them back to build the view model, subscribes to its
 * fixedLineContract property and only then starts the update. Each change reaches updateContract.
 * For a top-level launch with exactly one number, it jumps straight to the setup screen. Otherwise
 * it renders a contract row, a detail header and the number list.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.Observable;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.persistence.types.account.FixedLineNumber;
import de.meldalio.android.customercenter.ui.adapter.CallForwardingChooseNumberListAdapter;
import de.meldalio.android.customercenter.ui.adapter.items.ContractDetailHeaderListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.ContractListAdapterItem;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.viewmodel.CallForwardingChooseNumberViewModel;

import java.util.List;

public class CallForwardingChooseNumberFragment extends MenuContentFragment
{
	/**
	 * Argument keys written by newInstance and read by the getters below, which all call
	 * getArguments(), so instances are expected to come from newInstance.
	 */
	private static final String ARG_IS_SUBFRAGMENT = "isSubFragment";
	private static final String ARG_CONTRACT_ID = "contractId";
	private static final String ARG_CONTRACT_PHONE_NUMBER = "phoneNumber";

	/**
	 * headerView and detailView are hidden on the single-number jump; contractContainer holds one
	 * freshly built contract row per update.
	 */
	private View headerView;
	private LinearLayout contractContainer;
	private View detailView;
	private ListView list;
	
	private CallForwardingChooseNumberViewModel callForwardingChooseNumberViewModel;
	private CallForwardingChooseNumberListAdapter listAdapter;

	/**
	 * contract must be non-null; only its repositoryId and phoneNumber are stored, so later work
	 * starts from these two values, not from the passed object.
	 */
	public static CallForwardingChooseNumberFragment newInstance(ContractType contract, boolean launchAsSubFragment)
	{
		CallForwardingChooseNumberFragment result = new CallForwardingChooseNumberFragment();

		Bundle bundle = new Bundle();
		bundle.putBoolean(CallForwardingChooseNumberFragment.ARG_IS_SUBFRAGMENT, launchAsSubFragment);
        bundle.putLong(CallForwardingChooseNumberFragment.ARG_CONTRACT_ID, contract.repositoryId);
        bundle.putString(CallForwardingChooseNumberFragment.ARG_CONTRACT_PHONE_NUMBER, contract.phoneNumber);
		result.setArguments(bundle);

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
		return HelpContext.CALL_FORWARDING_CHOOSE_NUMBER;
	}
	
	private String getPhoneNumber()
    {
        return getArguments().getString(CallForwardingChooseNumberFragment.ARG_CONTRACT_PHONE_NUMBER);
    }

	@Override
	public boolean isSubFragment() 
	{
		return getArguments().getBoolean(ARG_IS_SUBFRAGMENT);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		return inflater.inflate(R.layout.call_forward_choose_number_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		headerView = view.findViewById(R.id.callforwarding_choose_number_fragment_header);
		
		contractContainer = (LinearLayout) view.findViewById(R.id.callforwarding_choose_number_fragment_contract_container);
		
		detailView = view.findViewById(R.id.callforwarding_choose_number_fragment_detail_header);
		
		list = (ListView) view.findViewById(R.id.callforwarding_choose_number_fragment_list);
		
		// The adapter starts empty and gets rows only when updateContract reaches
		// listAdapter.updateData.
		listAdapter = new CallForwardingChooseNumberListAdapter(activity, getFragmentManager());
		list.setAdapter(listAdapter);
        
		// Built from the argument values each time the view is created, so a recreated view gets a
		// fresh view model.
		callForwardingChooseNumberViewModel = new CallForwardingChooseNumberViewModel(getContractId(), getPhoneNumber());

        // Registered before startUpdate so the first change of fixedLineContract is seen; the
        // callback ignores the property id and rereads the current value.
        callForwardingChooseNumberViewModel.fixedLineContract.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable observable, int i)
            {
                updateContract(callForwardingChooseNumberViewModel.fixedLineContract.get());
            }
        });        
        
		setViewModel(callForwardingChooseNumberViewModel);
        
        callForwardingChooseNumberViewModel.startUpdate();
	}
	
    @Override
    protected String getTrackingViewId()
    {
        return "kundencenter-app.anrufweiterleitung.uebersicht";
    }
	
		
	@Override
	public boolean onBackPressed()
	{
		App.getModule().getTrackingManager().trackEvent("kundencenter-app.anrufweiterleitung.uebersicht.zurueck");
		return super.onBackPressed();
	}
	
	private Long getContractId()
    {
        // getLong yields 0 when the key is absent; the primitive is autoboxed into the Long return
        // type.
        return getArguments().getLong(CallForwardingChooseNumberFragment.ARG_CONTRACT_ID);
    }

	
	private void updateContract(final ContractType contract)
    {
        // A null contract leaves the current views untouched until a real one arrives.
        if (contract == null)
        {
            return;
        }

        List<FixedLineNumber> fixedLineNumbers = contract.getFixedLineNumbers();

        // With no numbers nothing is redrawn, so any earlier content stays as it was.
        if ((fixedLineNumbers == null) || (fixedLineNumbers.isEmpty()))
        {
            return;
        }

        // A single number needs no choice: open its setup directly
        if ((fixedLineNumbers.size() == 1) && (!isSubFragment()))
        {
            // Applies only to a top-level launch; as a sub-fragment even a single number is shown
            // as a one-row list.
            headerView.setVisibility(View.GONE);
            detailView.setVisibility(View.GONE);
            final FixedLineNumber fixedLineNumber = fixedLineNumbers.get(0);

            // The switch is posted 10 ms later on a Handler bound to the current thread's looper,
            // so it runs after this callback has returned; the setup fragment then replaces this
            // one and the back stack is cleared.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    FragmentUtil.showFragmentAndClearBackStack(CallForwardingSetupFragment.newInstance(contract, fixedLineNumber, false), getFragmentManager());
                    
                }
            }, 10);
            
            return;
        }

        ContractListAdapterItem creator = createContractsCreator(contract);
        
        // Cleared first so repeated updates leave exactly one contract row instead of stacking
        // rows.
        contractContainer.removeAllViews();
        View contractView = creator.getView(activity.getLayoutInflater(), null);
        contractContainer.addView(contractView);

        String detailString = activity.getString(R.string.choose_number_detail_header_string);
        ContractDetailHeaderListAdapterItem detailHeaderAdapterItem = new ContractDetailHeaderListAdapterItem(detailString);
        detailView.setVisibility(View.VISIBLE);
        // Binds the header text into the existing detailView rather than inflating a new view.
        detailHeaderAdapterItem.getView(null, detailView);
        
        listAdapter.updateData(contract);
    }
	
	
	/**
	 * Chooses row texts by the saved contract name: with none, title is the display number and
	 * secondary the tariff, no description; with a name such as "Home", title is "Home", secondary
	 * the display number, description the tariff.
	 */
	private ContractListAdapterItem createContractsCreator(ContractType contract)
    {
        String title;
        String titleSecondary;
        String description;

        String contractName = SharedPreferencesModel.getContractName(contract);

        if (TextUtils.isEmpty(contractName))
        {
            title = contract.displayPhoneNumber;
            titleSecondary = contract.getTariffName();
            description = null;
        }
        else
        {
            title = contractName;
            titleSecondary = contract.displayPhoneNumber;
            description = contract.getTariffName();
        }

        // The icon is taken from the contract's source; the remaining slots get null and an empty
        // string.
        return new ContractListAdapterItem(title, titleSecondary, description, null, ContractSource.get(contract).getIconRes(), "");
    }
}
