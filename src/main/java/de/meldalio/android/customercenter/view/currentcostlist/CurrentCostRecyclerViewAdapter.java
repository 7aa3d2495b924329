/*
 * Feeds a RecyclerView with a fixed sequence of nine cost rows, one per CurrentCostViewType, all
 * drawn from one CurrentCosts object. Each position maps to a type through getViewType, and the
 * type's ordinal serves as the view type. onCreateViewHolder turns that ordinal back into the
 * enum, has CurrentCostViewFactory inflate the matching layout and wraps the view in a
 * CurrentCostViewHolder. onBindViewHolder then picks a fill method per type, which writes values
 * from CurrentCosts into the holder's views, formatting amounts through formatAmount.
 */
package de.meldalio.android.customercenter.view.currentcostlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.LaunchContractDetailsEvent;
import de.meldalio.android.customercenter.viewmodel.CurrentCosts;

public class CurrentCostRecyclerViewAdapter extends RecyclerView.Adapter<CurrentCostViewHolder> {
	
	/**
	 * When this is null the list has no rows, so the fill methods, which read it without null
	 * checks, are never reached.
	 */
	private CurrentCosts currentCosts;

	public CurrentCostRecyclerViewAdapter(CurrentCosts currentCosts) {
		this.currentCosts = currentCosts;
	}

	@Override
	public int getItemCount() {
		// One row per enum constant, so nine rows for a non-null cost object and none for null.
		return currentCosts != null ? CurrentCostViewType.values().length : 0;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Position and ordinal coincide because getViewType lists the types in enum order, e.g.
		// position 6 gives OPTIONS, whose ordinal is 6.
		return getViewType(position).ordinal();
	}

	@Override
	public CurrentCostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//create view and view holder with the view type 
		CurrentCostViewType currentCostViewType = CurrentCostViewType.values()[viewType];
		View view;
		// OPTIONS has no fixed subtopic count in the enum, so the row count comes from the tariff
		// option list instead; with three options the factory appends three subtopic rows, which
		// fillOptionsChargeView later fills by index.
		if (currentCostViewType == CurrentCostViewType.OPTIONS) {
			view = CurrentCostViewFactory.createView(parent, currentCostViewType, currentCosts.tariffOptionNames.size());
			
			// With zero options the factory appends no subtopic rows and fillOptionsChargeView's
			// loop runs zero times.
			if (currentCosts.tariffOptionNames.size() == 0) {
				//hide options topic view, if no options are available
				view.findViewById(R.id.current_cost_topic_label).setVisibility(View.GONE);
				view.findViewById(R.id.current_cost_topic_cost).setVisibility(View.GONE);
			}
		} else {
			// Other topic types take their fixed count from the enum, e.g. OTHER gets three rows,
			// matching the three indices fillOtherChargeView writes.
			view = CurrentCostViewFactory.createView(parent, currentCostViewType, currentCostViewType.numberOfSubtopics);
		}
		
		return new CurrentCostViewHolder(view, currentCostViewType);
	}
	
	@Override
	public void onBindViewHolder(final CurrentCostViewHolder viewHolder, int position) {
		//fill the view depending on the actual content type
		CurrentCostViewType currentCostViewType = getViewType(position);
		
		// Each fill method writes only the holder fields that CurrentCostViewHolder looked up for
		// that same type.
		switch (currentCostViewType) {
			case CUSTOMER_NUMBER:
				fillCustomerNumberView(viewHolder);
				break;
			case CONTRACT_DATA:
				fillContractDataView(viewHolder);
				break;
			case BASIC_CHARGE:
				fillBasicChargeView(viewHolder);
				break;
			case PHONE:
				fillPhoneChargeView(viewHolder);
				break;
			case MESSAGES:
				fillMessagesChargeView(viewHolder);
				break;
			case DATA:
				fillDataChargeView(viewHolder);
				break;
			case OPTIONS:
				fillOptionsChargeView(viewHolder);
				break;
			case OTHER:
				fillOtherChargeView(viewHolder);
				break;
			case TOTAL_AMOUNT:
				fillTotalAmountView(viewHolder);
				break;
			default:
				break;
		}
	}
	
	private void fillCustomerNumberView(CurrentCostViewHolder viewHolder) {
		viewHolder.customerNumber.setText(currentCosts.customerNumber);
	}
	
	private void fillContractDataView(CurrentCostViewHolder viewHolder) {
		viewHolder.tariffName.setText(currentCosts.tariffName);
		viewHolder.phoneNumber.setText(currentCosts.contractPhoneNumber);
		
		if (currentCosts.isFixedLine) {
			viewHolder.headerIcon.setImageDrawable(App.getModule().getDrawableManager().getDrawable(R.drawable.ic_icon_fixed_line));
		} else {
			viewHolder.headerIcon.setImageDrawable(App.getModule().getDrawableManager().getDrawable(R.drawable.ic_icon_mobile));
		}
		
		// Runs on every bind; setOnClickListener replaces any earlier listener on the view, so
		// rebinding does not stack listeners.
		addContractDetailsButtonClickListener(viewHolder.contractDataArea);
	}
	
	private void fillBasicChargeView(CurrentCostViewHolder viewHolder) {
		viewHolder.topicLabel.setText(R.string.current_cost_label_basic_costs);
		viewHolder.topicCost.setText(formatAmount(currentCosts.basicChargeAmount));
	}
	
	private void fillPhoneChargeView(CurrentCostViewHolder viewHolder) {
		viewHolder.topicLabel.setText(R.string.current_cost_label_phone);
		viewHolder.topicCost.setText(formatAmount(currentCosts.phoneAmount));
	}
	
	private void fillMessagesChargeView(CurrentCostViewHolder viewHolder) {
		viewHolder.topicLabel.setText(R.string.current_cost_label_messages);
		viewHolder.subTopicLabels.get(0).setText(R.string.current_cost_label_messages_sms_format);
		viewHolder.subTopicLabels.get(1).setText(R.string.current_cost_label_messages_mms_format);
		viewHolder.subTopicCosts.get(0).setText(formatAmount(currentCosts.smsAmount));
		viewHolder.subTopicCosts.get(1).setText(formatAmount(currentCosts.mmsAmount));
	}
	
	private void fillDataChargeView(CurrentCostViewHolder viewHolder) {
		viewHolder.topicLabel.setText(R.string.current_cost_label_data);
		viewHolder.subTopicLabels.get(0).setText(R.string.current_cost_label_data_internet);
		viewHolder.subTopicLabels.get(1).setText(R.string.current_cost_label_data_hotspot);
		viewHolder.subTopicCosts.get(0).setText(formatAmount(currentCosts.dataAmount));
		viewHolder.subTopicCosts.get(1).setText(formatAmount(currentCosts.hotspotAmount));
	}
	
	private void fillOptionsChargeView(CurrentCostViewHolder viewHolder) {
		viewHolder.topicLabel.setText(R.string.current_cost_label_tariff_options);
		// Assumes tariffOptionCosts has at least as many entries as tariffOptionNames, and that
		// the holder has one subtopic row per name, as built in onCreateViewHolder from the same
		// list size.
		for (int i = 0; i < currentCosts.tariffOptionNames.size(); i++) {
			viewHolder.subTopicLabels.get(i).setText(currentCosts.tariffOptionNames.get(i));
			viewHolder.subTopicCosts.get(i).setText(formatAmount(currentCosts.tariffOptionCosts.get(i).floatValue()));
		}
	}
	
	private void fillOtherChargeView(CurrentCostViewHolder viewHolder) {
		viewHolder.topicLabel.setText(R.string.current_cost_label_others);
		viewHolder.subTopicLabels.get(0).setText(R.string.current_cost_label_prepaid_charges);
		viewHolder.subTopicLabels.get(1).setText(R.string.current_cost_label_special_services);
		viewHolder.subTopicLabels.get(2).setText(R.string.current_cost_label_other_costs);
		viewHolder.subTopicCosts.get(0).setText(formatAmount(currentCosts.prepaidCharges));
		viewHolder.subTopicCosts.get(1).setText(formatAmount(currentCosts.specialServices));
		viewHolder.subTopicCosts.get(2).setText(formatAmount(currentCosts.otherCosts));
	}
	
	private void fillTotalAmountView(CurrentCostViewHolder viewHolder) {
		viewHolder.sumLabel.setText(App.getModule().getAppContext().getString(R.string.current_cost_label_sum_format, currentCosts.currentMonth));
		viewHolder.sumAmount.setText(formatAmount(currentCosts.totalAmount));
	}
	
	private void addContractDetailsButtonClickListener(View contractDataView) {
		contractDataView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opening the contract details is left to subscribers of
				// LaunchContractDetailsEvent on the default bus; the tracking call follows the
				// post.
				EventBus.getDefault().post(new LaunchContractDetailsEvent(currentCosts.contract));
				App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.aktuelle_kosten.vertrag");
			}
		});
	}

	/**
	 * Maps positions 0 to 8 in enum order, and any other position throws; changing this order
	 * without the enum breaks the ordinal round trip in onCreateViewHolder.
	 */
	private CurrentCostViewType getViewType(int position) {
		switch (position) {
			case 0:
				return CurrentCostViewType.CUSTOMER_NUMBER;
			case 1:
				return CurrentCostViewType.CONTRACT_DATA;
			case 2:
				return CurrentCostViewType.BASIC_CHARGE;
			case 3:
				return CurrentCostViewType.PHONE;
			case 4:
				return CurrentCostViewType.MESSAGES;
			case 5:
				return CurrentCostViewType.DATA;
			case 6:
				return CurrentCostViewType.OPTIONS;
			case 7:
				return CurrentCostViewType.OTHER;
			case 8:
				return CurrentCostViewType.TOTAL_AMOUNT;
			default:
				throw new RuntimeException(getClass().getSimpleName() + ": Only 8 lists items allowed!");
		}
	}
	
	private String formatAmount(float amount) {
		// Float.MIN_VALUE, the smallest positive float and not the most negative one, marks an
		// amount as unavailable; the comparison is exact, so 0 or a negative amount is still
		// formatted as a price.
		if (amount == Float.MIN_VALUE) {
			return App.getModule().getAppContext().getString(R.string.current_cost_price_not_available);
		}
		
		// Any other amount is the single argument of the price format string, e.g. 12.5f.
		return App.getModule().getAppContext().getString(R.string.current_cost_price_format, amount);
	}
}
