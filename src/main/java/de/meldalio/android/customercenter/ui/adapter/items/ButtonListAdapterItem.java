/*
 * Renders a tappable button row with a title, an optional subtitle, an optional trailing arrow
 * icon and a notification badge. The title comes either from plain text or from a Spanned. The
 * Spanned constructor chains to the five-argument constructor and then stores the Spanned, and
 * getView prefers it whenever it is non-null. Each bind resets the text, the listener and the
 * visibility of every sub-view, so recycled rows carry nothing over.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.R;

public class ButtonListAdapterItem extends AbstractListAdapterItem {
	
	/**
	 * Styled title; when set it wins over displayText, which stays null for items built from a
	 * Spanned.
	 */
	private Spanned displaySpanned;
	private boolean setNextIcon;
	private OnClickListener clickListener;
	private String displayText;
	private String subtext;
    private int notificationCount;
    
    public ButtonListAdapterItem(Spanned displaySpanned, OnClickListener listener, boolean setNextIcon) {
    	// Chains with null text and subtext and a zero badge count, so the badge stays hidden for
    	// these items.
    	this(null, null, listener, setNextIcon, 0);
    	this.displaySpanned=displaySpanned;
    }
    
    public ButtonListAdapterItem(String displayText, OnClickListener listener, boolean setNextIcon) {
        this(displayText, null, listener, setNextIcon, 0);
    }
    
    public ButtonListAdapterItem(String displayText, OnClickListener listener, boolean setNextIcon, int notificationCount) {
        this(displayText, null, listener, setNextIcon, notificationCount);
    }
    
    public ButtonListAdapterItem(String displayText, String subtext, OnClickListener listener, boolean setNextIcon, int notificationCount) {
        this.displayText = displayText;
        this.subtext = subtext;
        this.clickListener = listener;
        this.setNextIcon = setNextIcon;
        this.notificationCount = notificationCount;
    }
    
    public View getView(LayoutInflater layoutInflater, View convertView) {
		View view;
        if (convertView == null) {
			view = layoutInflater.inflate(R.layout.application_item_button, null);
		} else {
		    view = convertView;
		}
		TextView titleTextView = (TextView) view.findViewById(R.id.application_item_button_title);
		ImageView nextImageView = (ImageView) view.findViewById(R.id.application_item_button_icon);
		TextView notificationTextView = (TextView) view.findViewById(R.id.application_item_button_notification);
		if (displaySpanned==null) {
			titleTextView.setText(displayText);
		} else {
			titleTextView.setText(displaySpanned);
		}
		TextView subtextTextView = (TextView) view.findViewById(R.id.application_item_button_subtitle);  
		// Subtext is null for items built by any constructor but the five-argument one, so this
		// helper is handed null for them.
		TextUtils.setTextOrHide(subtextTextView, subtext);

		view.setOnClickListener(clickListener);
		
		if (setNextIcon == false) {
		    // keep nextImageView bounds as space for alignment reason
		    nextImageView.setVisibility(View.INVISIBLE);
		} else {
		    nextImageView.setVisibility(View.VISIBLE);
		}
		
		// The count text is written even when the badge is hidden, and only positive counts show
		// it: 3 shows "3", while 0 or a negative count sets it GONE.
		notificationTextView.setText(Integer.toString(this.notificationCount));
        
		if(this.notificationCount > 0){
		    notificationTextView.setVisibility(View.VISIBLE);
		}else{
		    notificationTextView.setVisibility(View.GONE);
		}
		
		View contract_divider = view.findViewById(R.id.application_item_button_contract_divider);
		if(showDivider){
			contract_divider.setVisibility(View.VISIBLE);
		}else{
			contract_divider.setVisibility(View.GONE);
		}
		
		View element_divider = view.findViewById(R.id.application_item_button_element_divider);
		if(showElementDivider){
			element_divider.setVisibility(View.VISIBLE);
		}else{
			element_divider.setVisibility(View.GONE);
		}
		
		return view;
	}
}
