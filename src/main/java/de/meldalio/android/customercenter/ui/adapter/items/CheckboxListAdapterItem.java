/*
 * Renders a title with a checkbox whose state lives in the item's isChecked field, so the state
 * survives view recycling. Tapping either the box or anywhere on the row updates isChecked, and
 * state changes are reported to the caller's OnCheckedChangeListener.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

public class CheckboxListAdapterItem extends AbstractListAdapterItem {
	
	private String title;
	private boolean isChecked;
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    
    public CheckboxListAdapterItem(String title, boolean isChecked, CompoundButton.OnCheckedChangeListener cListener) {
    	this.title = title;
    	this.isChecked = isChecked;
    	this.checkedChangeListener = cListener;
    }
    
    public View getView(LayoutInflater layoutInflater, View convertView) {
		View view = convertView;
		if (view == null) {
			view = layoutInflater.inflate(R.layout.application_item_checkbox, null); 
		}
		
		TextView headlineTextView = (TextView) view.findViewById(R.id.application_item_checkbox_title);
		headlineTextView.setText(title);

		final CheckBox checkbox = (CheckBox) view.findViewById(R.id.application_item_checkbox_checkbox);
		// Detaching the listener before restoring the stored state keeps a bind on a recycled view
		// from firing the caller's callback for a change the user did not make.
		checkbox.setOnCheckedChangeListener(null);
		checkbox.setChecked(isChecked);
		checkbox.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the box after it has toggled itself, so isChecked matches what is drawn.
				isChecked = checkbox.isChecked();
			}
		});
		checkbox.setOnCheckedChangeListener(checkedChangeListener);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// toggle() goes through setChecked, so the caller's checked-change listener fires
				// for row taps just as it does for direct taps on the box.
				checkbox.toggle();
				
				isChecked = checkbox.isChecked();
			}
		});
		
		View contract_divider = view.findViewById(R.id.application_item_checkbox_contract_divider);
		if(showDivider){
			contract_divider.setVisibility(View.VISIBLE);
		}else{
			contract_divider.setVisibility(View.GONE);
		}
		
		View element_divider = view.findViewById(R.id.application_item_checkbox_element_divider);
		if(showElementDivider){
			element_divider.setVisibility(View.VISIBLE);
		}else{
			element_divider.setVisibility(View.GONE);
		}
		
		return view;
	}
}
