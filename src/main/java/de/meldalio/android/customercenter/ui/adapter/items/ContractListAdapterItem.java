/*
 * Renders a contract row in one of two layouts, chosen by DeviceUtils.isMobile only when a view
 * must be inflated: the list layout or the grid layout. The row shows a headline, two sublines, an
 * icon from the app's drawable manager and a notification badge. The main click action goes to an
 * in-layout action button when the layout contains one, and otherwise to the whole row with a next
 * arrow. The separate renewal and options-booking buttons are shown only when their listeners are
 * set, and only the third constructor sets them.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.DeviceUtils;

public class ContractListAdapterItem extends AbstractListAdapterItem {
	
	private OnClickListener clickListener;
	private String headline;
	private String firstSubline;
	private String secondSubline;
    private String buttonText;
	
	private int iconRes;
    /**
     * A value of -1 or 0 keeps the badge hidden; the shorter constructors pass -1.
     */
    private int notificationCounter;
    
    private OnClickListener contractRenewalClickListener;
    private OnClickListener contractOptionsBookingClickListener;

    public ContractListAdapterItem(String headline, String firstSubline, String secondSubline, OnClickListener listener, int iconRes, String buttonText) {
        this(headline, firstSubline, secondSubline, listener, iconRes, -1, buttonText);
    }
	
    public ContractListAdapterItem(String headline, String firstSubline, String secondSubline, OnClickListener listener, int iconRes, int notificationCounter, String buttonText) {
    	this.headline = headline;
    	this.firstSubline = firstSubline;
    	this.secondSubline = secondSubline;
    	this.clickListener = listener;
    	this.iconRes = iconRes;
    	this.notificationCounter=notificationCounter;
        this.buttonText = buttonText;
    }
    
    public ContractListAdapterItem(String headline, String firstSubline, String secondSubline, int iconRes, OnClickListener contractRenewalClickListener, OnClickListener contractOptionsBookingClickListener) {
        // Passes a null main listener and null button text, so neither the row nor any action
        // button gets a click action; only the two extra buttons are interactive.
        this(headline, firstSubline, secondSubline, null, iconRes, -1, null);
        this.contractRenewalClickListener = contractRenewalClickListener;
        this.contractOptionsBookingClickListener = contractOptionsBookingClickListener;
    }
   
    public View getView(LayoutInflater layoutInflater, View convertView) {
		View view = convertView;
		if (view == null) {
		    // The mobile/grid choice is made only when inflating. A recycled convertView keeps
		    // whatever layout it was inflated from, and the null checks below let one bind routine
		    // work whether or not that layout contains the optional views.
		    if (DeviceUtils.isMobile(layoutInflater.getContext())) {
		        view = layoutInflater.inflate(R.layout.application_item_contract, null); 
		    } else {
		        view = layoutInflater.inflate(R.layout.application_item_contract_grid, null); 
		    }
		    
		}
		
		TextView firstSublineTextView = (TextView) view.findViewById(R.id.application_item_contract_first_subline);
		TextView headlineTextView = (TextView) view.findViewById(R.id.application_item_contract_headline);  
		TextView secondSublineTextView = (TextView) view.findViewById(R.id.application_item_contract_second_subline);
		ImageView iconImageView=(ImageView) view.findViewById(R.id.application_item_contract_icon);
		ImageView nextImageView=(ImageView) view.findViewById(R.id.application_item_contract_next_icon);
		Button actionButton = (Button)view.findViewById(R.id.application_item_contract_button);
		Button contractRenewalButton = (Button)view.findViewById(R.id.application_item_contract_renewal_button);
        Button contractOptionsBookingButton = (Button) view.findViewById(R.id.application_item_contract_options_booking_button);
        TextView notificationTextView = (TextView) view.findViewById(R.id.application_item_contract_notification);
        
		headlineTextView.setText(headline);
		firstSublineTextView.setText(firstSubline);
		TextUtils.setTextOrHide(secondSublineTextView, secondSubline);
		// The icon is resolved through the app module's drawable manager from the resource id
		// rather than with setImageResource.
		iconImageView.setImageDrawable(App.getModule().getDrawableManager().getDrawable(iconRes));
		notificationTextView.setText(Integer.toString(this.notificationCounter));
		
		if(this.notificationCounter > 0){
		    notificationTextView.setVisibility(View.VISIBLE);
		}else{
		    notificationTextView.setVisibility(View.GONE);
		}
		
		View contract_divider = view.findViewById(R.id.application_item_contract_header_contract_divider);
		if(showDivider){
			contract_divider.setVisibility(View.VISIBLE);
		}else{
			contract_divider.setVisibility(View.GONE);
		}
		
		// A null actionButton means the inflated layout has none, so the row itself becomes the
		// click target. When a button is present, it takes the listener and the text instead, and
		// no row listener is set here.
		if (actionButton == null) {
    		//Set NextIcon only if there is a click action
    		if (nextImageView != null) {
    			if(clickListener != null){
    				nextImageView.setVisibility(View.VISIBLE);
    			} else{
    				nextImageView.setVisibility(View.GONE);
    			}
    		}
    		
    		view.setOnClickListener(clickListener);
		} else {
		    // The button is hidden when there is no main listener, for example for items from the
		    // renewal/booking constructor, so buttonText may be null then.
		    if(clickListener != null){
                actionButton.setVisibility(View.VISIBLE);
            } else{
                actionButton.setVisibility(View.GONE);
            }
		    actionButton.setText(buttonText);
            actionButton.setOnClickListener(clickListener);
		}
		
		// These buttons are looked up without a null check, so any layout used with these
		// listeners must contain them. Without a listener they are hidden if present.
		if (contractRenewalClickListener!=null) {
		    contractRenewalButton.setVisibility(View.VISIBLE);
		    contractRenewalButton.setOnClickListener(contractRenewalClickListener);
		} else if (contractRenewalButton != null) {
		    contractRenewalButton.setVisibility(View.GONE);
		    contractRenewalButton.setOnClickListener(null);
		}
		if (contractOptionsBookingClickListener!=null) {
            contractOptionsBookingButton.setVisibility(View.VISIBLE);
            contractOptionsBookingButton.setOnClickListener(contractOptionsBookingClickListener);
        } else if (contractOptionsBookingButton != null) {
            contractOptionsBookingButton.setVisibility(View.GONE);
            contractOptionsBookingButton.setOnClickListener(null);
        }
		return view;
	}
}
