/*
 * Renders a call-forwarding info row with a headline, an optional icon beside the first subline,
 * and two sublines, and sets no click listener. The text fields go through
 * TextUtils.setTextOrHide. The icon is driven by a resource id, where -1 means no icon. Only the
 * element divider is handled here, so showDivider has no effect on this row.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.R;

public class CallForwardingInfoListAdapterItem extends AbstractListAdapterItem {
	
	private String headline;
	private String firstSubline;
	private String secondSubline;
	
	private int iconRes;
	
	/**
	 * The icon id arrives as an Integer and is unboxed into an int, so passing null throws a
	 * NullPointerException here; pass -1 for no icon.
	 */
	public CallForwardingInfoListAdapterItem(String headline, String firstSubline, String secondSubline, Integer i) {
		this.headline = headline;
		this.firstSubline = firstSubline;
		this.secondSubline = secondSubline;
		
		this.iconRes = i;
	}
	
	public View getView(LayoutInflater layoutInflater, View convertView) {
		View view = convertView;
		
		if (view == null) {
			view = layoutInflater.inflate(R.layout.application_item_call_forwarding_info, null);
		}
		
		TextView headlineTextView = (TextView) view.findViewById(R.id.application_item_call_forwarding_info_headline); 
		TextUtils.setTextOrHide(headlineTextView, headline);
		
		
		ImageView firstSublineIconTextView=(ImageView) view.findViewById(R.id.application_item_call_forwarding_info_firstSubline_icon);
		
		// -1 removes the icon with GONE. Any other value is loaded as a drawable resource id and
		// the icon is made visible again, which a recycled row needs after an earlier -1 item.
		if(iconRes!=-1){
			firstSublineIconTextView.setImageResource(iconRes);
			firstSublineIconTextView.setVisibility(View.VISIBLE);
		}else{
			firstSublineIconTextView.setVisibility(View.GONE);
		}
		
		
		TextView firstSublineTextView = (TextView) view.findViewById(R.id.application_item_call_forwarding_info_firstSubline_text);
		TextUtils.setTextOrHide(firstSublineTextView, firstSubline);
		
		TextView secondSublineTextView = (TextView) view.findViewById(R.id.application_item_call_forwarding_info_secondSubline_text);
		TextUtils.setTextOrHide(secondSublineTextView, secondSubline);

		View element_divider = view.findViewById(R.id.application_item_call_forwarding_element_divider);
		if(showElementDivider){
			element_divider.setVisibility(View.VISIBLE);
		}else{
			element_divider.setVisibility(View.GONE);
		}
		
		return view;
	}

}
