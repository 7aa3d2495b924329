/*
 * Holds references to the views of one cost row, looked up once by view type when the holder is
 * created, so the adapter's fill methods can write text without searching the view tree on each
 * bind. Which fields get set depends on the type passed in. Subtopic label and cost views are kept
 * in two parallel lists whose index i belongs to the i-th appended subtopic row.
 */
package de.meldalio.android.customercenter.view.currentcostlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;

import java.util.ArrayList;

/**
 * As the various topics use the same view holder, we need to hold references to all
 * relevant views in the view holder.
 *
 */
public class CurrentCostViewHolder extends RecyclerView.ViewHolder {

	CurrentCostViewType viewType;

	//views for the topic and total amount types
	TextView topicLabel;
	TextView topicCost;
	TextView sumLabel;
	TextView sumAmount;
	
	//special views for specific types
	TextView customerNumber;
	TextView tariffName;
	TextView phoneNumber;
	ImageView headerIcon;
	View contractDataArea;
	
	//lists with sub topic elements 
	ArrayList<TextView> subTopicLabels = new ArrayList<TextView>();
	/**
	 * Parallel to subTopicLabels: the same loop adds one entry to each list per subtopic row, so
	 * equal indices belong to the same row.
	 */
	ArrayList<TextView> subTopicCosts = new ArrayList<TextView>();
	
	public CurrentCostViewHolder(View view, CurrentCostViewType viewType) {
		super(view);
		this.viewType = viewType;
		
		// Must run in the constructor, before any bind, because the adapter's fill methods use
		// these fields directly.
		saveTopicReferences(view, viewType);
	}

	private void saveTopicReferences(View view, CurrentCostViewType currentCostViewType) {
		switch (currentCostViewType) {
			case CUSTOMER_NUMBER:
				customerNumber = (TextView)view.findViewById(R.id.current_cost_customer_number);
				break;
			case CONTRACT_DATA:
				tariffName = (TextView)view.findViewById(R.id.current_cost_tariff_name);
				phoneNumber = (TextView)view.findViewById(R.id.current_cost_phone_number);
				headerIcon = (ImageView)view.findViewById(R.id.current_cost_header_icon);
				contractDataArea = view.findViewById(R.id.current_cost_contract_data_area);
				break;
			case BASIC_CHARGE:
			case PHONE:
			case MESSAGES:
			case DATA:
			case OPTIONS:
			case OTHER:
				topicLabel = (TextView)view.findViewById(R.id.current_cost_topic_label);
				topicCost = (TextView)view.findViewById(R.id.current_cost_topic_cost);
				saveSubtopicReferenceList(view);
				
			case TOTAL_AMOUNT:
				sumLabel = (TextView)view.findViewById(R.id.current_cost_sum_label);
				sumAmount = (TextView)view.findViewById(R.id.current_cost_sum_amount);
				break;
			default:
				break;
		}
	}

	private void saveSubtopicReferenceList(View view) {
		ViewGroup subTopicGroup = (ViewGroup)view.findViewById(R.id.current_cost_topic_group);
		// If the group holds the main line plus three appended rows, i runs from 1 to 3 and each
		// list gets three entries, with index 0 being the first appended row.
		for (int i = 1; i < subTopicGroup.getChildCount(); i++) { //skip first element which is the "main" line
			ViewGroup subTopic = (ViewGroup)subTopicGroup.getChildAt(i);
			subTopicLabels.add((TextView)subTopic.findViewById(R.id.current_cost_subtopic_label));
			subTopicCosts.add((TextView)subTopic.findViewById(R.id.current_cost_subtopic_cost));
		}
	}

}
