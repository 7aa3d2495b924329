/*
 * Binds a section header for contract details, with a main text and an optional subtext. The
 * subtext goes through TextUtils.setTextOrHide and is always set to multi-line. Only the contract
 * divider flag is applied.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.R;

public class ContractDetailHeaderListAdapterItem extends AbstractListAdapterItem {
	
	private String header;
	private String subtext;
    public boolean showFeedback = false;
    
    public ContractDetailHeaderListAdapterItem(String header) {
    	this(header, null);
    }
    
    public ContractDetailHeaderListAdapterItem(String header, String subtext) {
    	this.header = header;
    	this.subtext = subtext;
    }
    
    /**
     * Unlike the two-argument constructor, this one does not chain, so any setup added to that
     * constructor must be repeated here.
     */
    public ContractDetailHeaderListAdapterItem(String header, String subtext, boolean showFeedback){
        this.header = header;
        this.subtext = subtext;
        this.showFeedback = showFeedback;
    }
    
    public View getView(LayoutInflater layoutInflater, View convertView) {
		View view = convertView;
		if (view == null) {
			view = layoutInflater.inflate(R.layout.application_item_contract_detail_header, null); 
		}
		
		TextView headerTextView = (TextView) view.findViewById(R.id.application_item_contract_detail_header_text);
		headerTextView.setText(header);

		TextView subheaderTextView = (TextView) view.findViewById(R.id.application_item_contract_detail_header_subtext);
		TextUtils.setTextOrHide(subheaderTextView, subtext);
		// This runs after the helper on every bind, so a subtext view that was single-line from
		// its layout or an earlier state wraps long text onto several lines.
		subheaderTextView.setSingleLine(false);
		
		View contract_divider = view.findViewById(R.id.application_item_contract_detail_header_contract_divider);
		if(showDivider){
			contract_divider.setVisibility(View.VISIBLE);
		}else{
			contract_divider.setVisibility(View.GONE);
		}
		
		return view;
	}
}
