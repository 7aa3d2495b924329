/*
 * Binds a title and a message into a contact-community row and attaches buttonClickListener to the
 * entire row view. Only the contract divider flag is applied, so showElementDivider has no effect
 * here.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

public class ContactCommunityListAdapterItem extends AbstractListAdapterItem {
	
	private String title;
	private String message;
	private OnClickListener buttonClickListener;
    
    public ContactCommunityListAdapterItem(String title, String message,OnClickListener buttonClickListener) {
    	this.title = title;
    	this.message = message;
    	this.buttonClickListener = buttonClickListener;
    }
    
    public View getView(LayoutInflater layoutInflater, View convertView) {
		// A recycled convertView is reused as is. setText and setOnClickListener run on every
		// bind, so a null title, message or listener clears whatever the previous item left.
		View view = convertView;
		if (view == null) {
			view = layoutInflater.inflate(R.layout.application_item_contact_community, null); 
		}
		
		TextView titleTextView = (TextView) view.findViewById(R.id.application_item_contact_community_title);
		titleTextView.setText(title);
		
		TextView sublineTextView = (TextView) view.findViewById(R.id.application_item_contact_community_message);
		sublineTextView.setText(message);
		
		view.setOnClickListener(buttonClickListener);
		
		View contract_divider = view.findViewById(R.id.application_item_contact_community_contract_divider);
		if(showDivider){
			contract_divider.setVisibility(View.VISIBLE);
		}else{
			contract_divider.setVisibility(View.GONE);
		}
		
		return view;
	}
}
