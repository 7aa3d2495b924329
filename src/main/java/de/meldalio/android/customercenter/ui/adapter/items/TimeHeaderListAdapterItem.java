package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

/**
 *         <p>
 *         This class represents a time section header.
 *         It displays a generic header text.
 */
public class TimeHeaderListAdapterItem extends AbstractListAdapterItem {
    /**
     * headerText
     * <p>
     * The text that should be displayed.
     * Need to be formatted before this object is created.
     */
    private String headerText;

    /**
     * Constructor
     * <p>
     *
     * @param headerText The text that should be displayed.
     *                   Need to be formatted before this object is created.
     */
    public TimeHeaderListAdapterItem(String headerText) {
        // The text is shown exactly as given; this class does no formatting.
        this.headerText = headerText;
    }
    /**
     *
     * @param inflater    The {@link LayoutInflater} to use to inflate or reuse views.
     * @param convertView The old view of this {@link AbstractListAdapterItem} object in the list {@link android.widget.ListView}.
     * @return The inflated or reused view.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.application_item_time_header, null);
        }
        ((TextView) convertView.findViewById(R.id.application_item_time_header_text)).setText(this.headerText);
        // Divider visibility is set on every call, since a reused header view may carry the state
        // of its previous item.
        View contractDivider = convertView.findViewById(R.id.application_item_time_header_contract_divider);
        if (this.showDivider) {
            contractDivider.setVisibility(View.VISIBLE);
        } else {
            contractDivider.setVisibility(View.GONE);
        }
        return convertView;
    }

}
