/*
 * Renders an advertisement row with a headline, a subline and a remotely loaded icon, and the
 * whole row is clickable. getView reuses convertView when one is given and otherwise inflates the
 * advertisement layout. It then rebinds every field so a recycled row shows no stale data. The
 * image goes through the app module's image loader, and both divider views are shown or removed
 * according to the inherited flags.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;

public class AdvertisementListAdapterItem extends AbstractListAdapterItem {
	
	private OnClickListener clickListener;
	private String headline;
	private String subline;
	private String imageUrl;
    
    public AdvertisementListAdapterItem(String headline, String subline, String imageUrl, OnClickListener listener) {
    	this.headline = headline;
    	this.subline = subline;
    	this.imageUrl = imageUrl;
    	this.clickListener = listener;
    }
    
    public View getView(LayoutInflater layoutInflater, View convertView) {
		View view = convertView;
		if (view == null) {
			view = layoutInflater.inflate(R.layout.application_item_advertisement, null); 
		}
		
		TextView headlineTextView = (TextView) view.findViewById(R.id.application_item_advertisement_text_area_headline);
		headlineTextView.setText(headline);

		TextView sublineTextView = (TextView) view.findViewById(R.id.application_item_advertisement_text_area_subline);
		sublineTextView.setText(subline);
		
		ImageView adImageView = (ImageView) view.findViewById(R.id.application_item_advertisement_icon);
		// The transparent drawable serves as both the placeholder and the error image, so a
		// recycled row does not keep showing the previous ad's picture while the new one loads.
		App.getModule().getImageLoader().load(imageUrl)
                                            .placeholder(R.drawable.transparent_drawable)
                                            .error(R.drawable.transparent_drawable)
                                            .into(adImageView);

		// Setting the listener on every bind, even to null, replaces the one left on the view by
		// the row's earlier item.
		view.setOnClickListener(clickListener);

		View contract_divider = view.findViewById(R.id.application_item_advertisement_contract_divider);
		if(showDivider){
			contract_divider.setVisibility(View.VISIBLE);
		}else{
			contract_divider.setVisibility(View.GONE);
		}
		
		View element_divider = view.findViewById(R.id.application_item_advertisement_element_divider);
		if(showElementDivider){
			element_divider.setVisibility(View.VISIBLE);
		}else{
			element_divider.setVisibility(View.GONE);
		}
		
		return view;
	}
}
