/*
 * Inflates the row layout for each cost type. The customer number, contract data and total amount
 * types get their own layouts, and every other type gets the shared topic layout with a
 * caller-given number of subtopic rows appended. Each inflation passes the parent with
 * attachToRoot false, so the views receive the parent's layout parameters while RecyclerView stays
 * in charge of attaching them.
 */
package de.meldalio.android.customercenter.view.currentcostlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.meldalio.android.customercenter.R;

/**
 * Handles the layout inflation for the various topic types.
 */
public class CurrentCostViewFactory {

	public static View createView(ViewGroup parent, CurrentCostViewType currentCostViewType, int numSubtopics) {
		switch (currentCostViewType) {
			case CUSTOMER_NUMBER:
				return createCustomerNumberView(parent);
			case CONTRACT_DATA:
				return createContractDataView(parent);
			case TOTAL_AMOUNT:
				return createTotalAmountView(parent);
			default:
				// Topic types; the adapter passes the tariff option count for OPTIONS rather than
				// the enum's -1, and a count of zero or less appends no rows.
				return createTopicView(parent, numSubtopics);
		}
	}

	private static View createCustomerNumberView(ViewGroup parent) {
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.current_cost_customer_number, parent, false);
	}
	
	private static View createContractDataView(ViewGroup parent) {
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.current_cost_contract_data, parent, false);
	}
	
	private static View createTotalAmountView(ViewGroup parent) {
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.current_cost_total_amount, parent, false);
	}
	
	private static View createTopicView(ViewGroup parent, int numSubtopics) {
		//inflate the layout with one topic entry
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_cost_topic, parent, false);
		//get a reference to the layout for the sub topics
		LinearLayout subTopicGroup = (LinearLayout)view.findViewById(R.id.current_cost_topic_group);
		//fill sub topics as defined 
		for (int i = 0; i < numSubtopics; i++) {
			// Rows go after whatever the group already holds; CurrentCostViewHolder skips the
			// group's first child when it collects subtopic views.
			subTopicGroup.addView(LayoutInflater.from(parent.getContext()).inflate(R.layout.current_cost_subtopic, subTopicGroup, false));
		}
		
		return view;
	}
}
