/*
 * Renders a call-forwarding row in the contract row layout, with a headline, two sublines, an icon
 * and a trailing arrow. The arrow shows only when a click listener is given. The same listener,
 * possibly null, is set on the whole row, so rows without an action neither show the arrow nor
 * respond to taps. Only the contract divider flag is applied, and showElementDivider is ignored.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.R;

public class CallForwardingListAdapterItem extends AbstractListAdapterItem {
	
	private OnClickListener clickListener;
	private String headline;
	private String firstSubline;
	private String secondSubline;
	
	private int iconRes;
	
	public CallForwardingListAdapterItem(String headline, String firstSubline, String secondSubline, OnClickListener listener, int iconRes) {
		this.headline = headline;
		this.firstSubline = firstSubline;
		this.secondSubline = secondSubline;
		this.clickListener = listener;
		
		this.iconRes = iconRes;
	}
	
	public View getView(LayoutInflater layoutInflater, View convertView) {
		View view = convertView;
		if (view == null) {
			// A recycled convertView is used as is, so it must have been inflated from this same
			// contract layout; each lookup below is dereferenced without a null check.
			view = layoutInflater.inflate(R.layout.application_item_contract, null);
		}
		
		TextView firstSublineTextView = (TextView) view.findViewById(R.id.application_item_contract_first_subline);
		TextView headlineTextView = (TextView) view.findViewById(R.id.application_item_contract_headline);  
		TextView secondSublineTextView = (TextView) view.findViewById(R.id.application_item_contract_second_subline);
		ImageView iconImageView=(ImageView) view.findViewById(R.id.application_item_debitor_contract_icon);
		ImageView nextImageView=(ImageView) view.findViewById(R.id.application_item_contract_next_icon);

		headlineTextView.setText(headline);
		firstSublineTextView.setText(firstSubline);
		TextUtils.setTextOrHide(secondSublineTextView, secondSubline);
		// iconRes is set as a resource id on every bind with no sentinel value, so it must be a
		// valid drawable id.
		iconImageView.setImageResource(iconRes);
		
		View contract_divider = view.findViewById(R.id.application_item_contract_header_contract_divider);
		if(showDivider){
			contract_divider.setVisibility(View.VISIBLE);
		}else{
			contract_divider.setVisibility(View.GONE);
		}
		
		//Set NextIcon only if there is a click action
		if(clickListener != null){
			nextImageView.setVisibility(View.VISIBLE);
		} else{
			nextImageView.setVisibility(View.GONE);
		}
		

		view.setOnClickListener(clickListener);
		return view;
	}

}
