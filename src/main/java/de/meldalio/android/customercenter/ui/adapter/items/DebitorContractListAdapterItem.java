/*
 * Binds a static debitor contract row with a headline, two sublines and an icon; it sets no click
 * listener and applies neither divider flag.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.R;

public class DebitorContractListAdapterItem extends AbstractListAdapterItem {
	
	private String headline;
	private String firstSubline;
	private String secondSubline;
	
	private int iconRes;
	
	public DebitorContractListAdapterItem(String headline, String firstSubline, String secondSubline, int iconRes) {
		this.headline = headline;
		this.firstSubline = firstSubline;
		this.secondSubline = secondSubline;
		
		this.iconRes = iconRes;
	}
	
	public View getView(LayoutInflater layoutInflater, View convertView) {
		View view = convertView;
		if (view == null) {
			// A recycled convertView is used as is, so it must come from this same layout; each
			// lookup below is dereferenced without a null check.
			view = layoutInflater.inflate(R.layout.application_item_debitor_contract, null); 
		}
		
		TextView firstSublineTextView = (TextView) view.findViewById(R.id.application_item_debitor_contract_first_subline);
		TextView headlineTextView = (TextView) view.findViewById(R.id.application_item_debitor_contract_headline);  
		TextView secondSublineTextView = (TextView) view.findViewById(R.id.application_item_debitor_contract_second_subline);
		ImageView iconImageView=(ImageView) view.findViewById(R.id.application_item_debitor_contract_icon);
		
		headlineTextView.setText(headline);
		firstSublineTextView.setText(firstSubline);
		TextUtils.setTextOrHide(secondSublineTextView, secondSubline);
		// iconRes is applied on every bind with no sentinel value, so it must be a valid drawable
		// id. Only the second subline goes through TextUtils.setTextOrHide, while the headline and
		// first subline are always set directly.
		iconImageView.setImageResource(iconRes);
		
		return view;
	}
}
