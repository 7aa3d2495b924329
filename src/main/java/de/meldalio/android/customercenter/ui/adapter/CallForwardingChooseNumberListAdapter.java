/*
 * Lists the fixed-line numbers of one contract as buttons. Tapping a number records a tracking
 * event and pushes the call forwarding setup fragment for that contract and number onto the back
 * stack of the fragment manager given to the constructor.
 */
package de.meldalio.android.customercenter.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.persistence.types.account.FixedLineNumber;
import de.meldalio.android.customercenter.ui.adapter.items.AbstractListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.ButtonListAdapterItem;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.view.CallForwardingSetupFragment;

import java.util.ArrayList;
import java.util.List;

public class CallForwardingChooseNumberListAdapter extends AbstractListAdapter<ContractType>
{
	private FragmentManager fragmentManager;

	public CallForwardingChooseNumberListAdapter(Context context, FragmentManager fragmentManager)
	{
		super(context);
		
		this.fragmentManager = fragmentManager;
	}

	@Override
	protected List<AbstractListAdapterItem> createListItems(ContractType contract)
	{
		List<AbstractListAdapterItem> items = new ArrayList<AbstractListAdapterItem>();

		// Builds one button per fixed-line number, labelled with its display number. Each button
		// gets its own listener holding the contract and number, so a tap knows which row it came
		// from. No sticky headers are added here.
		for (FixedLineNumber fixedLineNumber : contract.getFixedLineNumbers())
		{
			ButtonListAdapterItem buttonItem = new ButtonListAdapterItem(fixedLineNumber.getDisplayPhoneNumber(), new ChooseNumberButtonListener(contract, fixedLineNumber), true);
			items.add(buttonItem);
		}
		
		return items;
	}

	/**
	 * An inner class, so that it can use the adapter's fragmentManager when a button is tapped.
	 */
	private class ChooseNumberButtonListener implements View.OnClickListener
	{
		private ContractType contract;
		private FixedLineNumber fixedLineNumber;
		
		public ChooseNumberButtonListener(ContractType contract, FixedLineNumber fixedLineNumber)
		{
			this.contract = contract;
			this.fixedLineNumber = fixedLineNumber;
		}
		
		@Override
		public void onClick(View v)
		{
			// The event is tracked before the navigation starts, on every tap.
			App.getModule().getTrackingManager().trackEvent("kundencenter-app.anrufweiterleitungen.rufnummernuebersicht.nummer_anrufen");
			
			FragmentUtil.showFragmentAndAddToBackStack(CallForwardingSetupFragment.newInstance(contract, fixedLineNumber, true), fragmentManager, true);
		}
	}
}
