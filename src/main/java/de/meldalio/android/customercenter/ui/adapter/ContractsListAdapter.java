/*
 * Shows contracts grouped by customer number, each group under a sticky header showing that
 * number. On mobile devices each row is a single contract item; elsewhere each row is a grid of up
 * to three items, so header positions count grid rows rather than contracts. Each item shows a
 * stored contract name when there is one, a notification count looked up by customer number, and a
 * button that reports the contract to the selection listener.
 */
package de.meldalio.android.customercenter.ui.adapter;

import android.content.Context;
import android.view.View;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.ui.adapter.items.AbstractListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.ContractListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.GridContainerListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.HeaderListAdapterItem;
import de.meldalio.android.customercenter.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractsListAdapter extends AbstractListAdapter<List<ContractType>>
{
	public interface OnContractSelectedListener
	{
		void onContractSelected(ContractType contract);
	}

	private OnContractSelectedListener contractSelectedListener;
	/**
	 * Keyed by customer number, and missing keys show 0. Replacing the map affects only items
	 * built by a later updateData.
	 */
	private Map<String, Integer> notificationCounts = new HashMap<>();
	private String buttonText;

	public ContractsListAdapter(Context context, OnContractSelectedListener contractSelectedListener, String buttonText)
	{
		this(context, contractSelectedListener, buttonText, -1);
	}

	public ContractsListAdapter(Context context, OnContractSelectedListener contractSelectedListener, String buttonText, int notificationCount)
	{
		super(context);

		this.contractSelectedListener = contractSelectedListener;
		this.buttonText = buttonText;
	}

	/**
	 * With a stored name the rows read name, phone number, tariff. Without one, the phone number
	 * moves up and the third row stays null.
	 */
	private ContractListAdapterItem createContractItem(ContractType contract)
	{
		String firstRowText = SharedPreferencesModel.getContractName(contract);
		String secondRowText = null;
		String thirdRowText = null;

		if(TextUtils.isEmpty(firstRowText))
		{
			firstRowText = contract.displayPhoneNumber;
			secondRowText = contract.getTariffName();

		}
		else
		{
			secondRowText = contract.displayPhoneNumber;
			thirdRowText = contract.getTariffName();
		}

		Integer notificationCount = notificationCounts.get(contract.getCustomerNumber());
		if(notificationCount == null)
		{
			notificationCount = 0;
		}

		ContractListAdapterItem contractItem = new ContractListAdapterItem(firstRowText, secondRowText, thirdRowText,
				new ContractButtonListener(contract), ContractSource.get(contract).getIconRes(), notificationCount, buttonText);

		return contractItem;
	}

	/**
	 * On non-mobile devices contracts are packed three per grid row. Seven contracts give rows of
	 * 3, 3 and 1, and the leftover row is flushed after the loop.
	 */
	private List<AbstractListAdapterItem> createContractListItems(List<ContractType> contracts)
	{
		List<AbstractListAdapterItem> items = new ArrayList<>();
		if (contracts != null && !contracts.isEmpty())
		{
			if (DeviceUtils.isMobile(context))
			{
				for (ContractType contract : contracts)
				{
					items.add(createContractItem(contract));
				}
			}
			else
			{
				List<AbstractListAdapterItem> contractItems = new ArrayList<>();
				for (ContractType contract : contracts)
				{
					contractItems.add(createContractItem(contract));

					if (contractItems.size() == 3)
					{
						items.add(new GridContainerListAdapterItem(contractItems));
						contractItems = new ArrayList<>();
					}
				}

				if (contractItems.size() > 0)
				{
					items.add(new GridContainerListAdapterItem(contractItems));
				}

			}
		}
		return items;
	}

	private HeaderListAdapterItem createHeaderItem(ContractType contract)
	{
		String headlineText = context.getString(R.string.application_item_header_customer_number_text_format, contract.getCustomerNumber());
		return new HeaderListAdapterItem(headlineText);
	}

	@Override
	protected List<AbstractListAdapterItem> createListItems(List<ContractType> contracts)
	{
		List<AbstractListAdapterItem> items = new ArrayList<>();
		stickyHeader = new ArrayList<>();

		// The list is grouped in the order given: only neighbouring contracts with the same
		// customer number, compared ignoring case, share a section, so A, B, A yields three
		// sections.
		List<ContractType> sortedContracts = contracts;

		List<ContractType> customerContracts = new ArrayList<>();
		String lastCustomerNumber = null;

		// GROUP BY CUSTOMER NUMBERS AND ADD SECTION HEADERS PER CUSTOMER NUMBER
		for (ContractType contract : sortedContracts)
		{
			if (lastCustomerNumber == null)
			{
				// The header's position is the number of rows already built. For group A with two
				// contracts followed by group B on mobile, A's header sits at 0 and B's at 2.
				stickyHeader.add(new StickyHeaderBean(items.size(), createHeaderItem(contract)));
			}
			else if (!lastCustomerNumber.equalsIgnoreCase(contract.getCustomerNumber()))
			{
				// ADD LAST PACKAGE TO ITEMS
				items.addAll(createContractListItems(customerContracts));

				// NEW PACKAGE
				customerContracts = new ArrayList<>();

				// ADD NEW HEADER
				stickyHeader.add(new StickyHeaderBean(items.size(), createHeaderItem(contract)));
			}

			// ADD ITEM TO PACKAGE
			lastCustomerNumber = contract.getCustomerNumber();
			customerContracts.add(contract);
		}

		// ADD LAST PACKAGE WHEN TERMINATING
		if(!customerContracts.isEmpty())
		{
			// The loop only flushes a group when the next one begins, so the final group is added
			// here.
			items.addAll(createContractListItems(customerContracts));
		}

		return items;
	}

	public void setNotificationCounts(Map<String, Integer> notificationCounts)
	{
		this.notificationCounts = notificationCounts;
	}

	private class ContractButtonListener implements View.OnClickListener
	{

		private ContractType contract;

		public ContractButtonListener(ContractType contract)
		{
			this.contract = contract;
		}

		@Override
		public void onClick(View v)
		{
			// A null listener makes taps do nothing.
			if (contractSelectedListener != null)
			{
				contractSelectedListener.onContractSelected(contract);
			}
		}
	}
}
