/*
 * Binds a contact row that shows a title and a phone number, with the supplied listener on the
 * whole row. Only the contract divider is toggled, and showElementDivider is not read.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

public class ContactListAdapterItem extends AbstractListAdapterItem {
	
	private String title;
	private String phoneNumber;
	private OnClickListener clickListener;
    
    public ContactListAdapterItem(String title, String phoneNumber, OnClickListener listener) {
    	this.title = title;
    	this.phoneNumber = phoneNumber;
    	this.clickListener = listener;
    }
    
    public View getView(LayoutInflater layoutInflater, View convertView) {
		View view = convertView;
		if (view == null) {
			view = layoutInflater.inflate(R.layout.application_item_contact, null); 
		}
		
		TextView headlineTextView = (TextView) view.findViewById(R.id.application_item_contact_title);
		headlineTextView.setText(title);

		TextView sublineTextView = (TextView) view.findViewById(R.id.application_item_contact_number);
		// The phone number is shown exactly as passed, with no formatting here. The row listener,
		// even when null, replaces any listener left on a recycled view.
		sublineTextView.setText(phoneNumber);

		view.setOnClickListener(clickListener);
		
		View contract_divider = view.findViewById(R.id.application_item_contact_contract_divider);
		if(showDivider){
			contract_divider.setVisibility(View.VISIBLE);
		}else{
			contract_divider.setVisibility(View.GONE);
		}
		
		return view;
	}
}
