package de.meldalio.android.customercenter.ui.adapter.items;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

/**
 *         <p>
 *         Implementation of a generic label-data item list item.
 *         This class implements the items of a {@link android.widget.ListView}.
 *         This class displays 1 row each with a generic label on the top and containing data beneath.
 */
public class TextWithDisclaimerAdapterItem extends AbstractListAdapterItem{

    /**
     * label
     * <p>
     * The label of the row.
     */
    private String label;
    /**
     * data
     * <p>
     * The text the row holds.
     */
    private String data;

    /**
     * Constructor
     * <p>
     * Creates a row with no icon.
     *
     * @param label The label of the row.
     * @param data  The text the row holds.
     */
    public TextWithDisclaimerAdapterItem(String label, String data) {
        this.label = label;
        this.data = data;

    }

    /**
     *
     * @param inflater    The {@link LayoutInflater} to use to inflate or reuse views.
     * @param convertView The old view of this {@link AbstractListAdapterItem} object in the list {@link android.widget.ListView}.
     * @return The inflated or reused view.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView){
        if (convertView == null){
            convertView = inflater.inflate(R.layout.application_item_text_with_disclaimer, null);
        }
        // Same view ids as the info row, found inside this item's own layout.
        TextView labelView = (TextView)convertView.findViewById(R.id.application_item_info_text);
        labelView.setText(label);
        TextView dataView = (TextView)convertView.findViewById(R.id.application_item_info_data);
        dataView.setText(data);

        // Dividers are set on every call, so a reused view follows this item's flags.
        View contractDivider = convertView.findViewById(R.id.application_item_info_contract_divider);
        if(this.showDivider) {
            contractDivider.setVisibility(View.VISIBLE);
        } else {
            contractDivider.setVisibility(View.GONE);
        }
        // Set visibility of the Element Divider
        View elementDivider = convertView.findViewById(R.id.application_item_info_contract_element_divider);
        if(this.showElementDivider){
            elementDivider.setVisibility(View.VISIBLE);
        }else{
            elementDivider.setVisibility(View.GONE);
        }
        // If a typeface is defined, apply it
        if(this.typeface != null) {
            // Without a typeface the texts keep the one already on the view, which for a reused
            // row is whatever its last item applied.
            labelView.setTypeface(this.typeface);
            dataView.setTypeface(this.typeface);
        }

        return convertView;
    }


    // Optional typeface for the label and data texts
    private Typeface typeface;

    /**
     * Takes effect on the next getView call; null leaves the current typeface as it is.
     */
    public void setTypeface(Typeface typeface){
        this.typeface = typeface;
    }
}
