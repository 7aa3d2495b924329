package de.meldalio.android.customercenter.ui.adapter.items;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

/**
 *         <p>
 *         Implementation of a generic label-data item list item.
 *         This class implements the items of a {@link android.widget.ListView}.
 *         This class displays 1 row each with a generic label on the top and containing data beneath.
 *         There is also the possibility for an icon to be shown.
 */
public class InfoListAdapterItem extends AbstractListAdapterItem {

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
     * iconRes
     * <p>
     * Resource ID of the icon which should be displayed in the row.
     * -1 will hide the icon.
     */
    private int iconRes;

    /**
     * isSVG
     * <p>
     * Whether the icon is an SVG image.
     */
    private boolean isSVG;

    /**
     * Constructor
     * <p>
     * Creates a row with no icon.
     *
     * @param label The label of the row.
     * @param data  The text the row holds.
     */
    public InfoListAdapterItem(String label, String data) {
        // -1 is the no-icon marker checked in getView; isSVG then has no effect.
        this(label, data, -1, false);
    }

    /**
     * Constructor
     * <p>
     * Creates a row with an icon.
     *
     * @param label   The label of the row.
     * @param data    The text the row holds.
     * @param iconRes Resource ID of the icon which should be displayed in the row.
     * -1 will hide the icon.
     * @param isSVG   Whether the icon is an SVG image.
     */
    public InfoListAdapterItem(String label, String data, int iconRes, boolean isSVG) {
        this.label = label;
        this.data = data;
        this.iconRes = iconRes;
        this.isSVG = isSVG;

    }

    /**
     * @param inflater    The {@link LayoutInflater} to use to inflate or reuse views.
     * @param convertView The old view of this {@link AbstractListAdapterItem} object in the list {@link android.widget.ListView}.
     * @return The inflated or reused view.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.application_item_info, null);
        }
        TextView labelView = (TextView) convertView.findViewById(R.id.application_item_info_text);
        labelView.setText(label);
        TextView dataView = (TextView) convertView.findViewById(R.id.application_item_info_data);
        dataView.setText(data);
        ImageView iconView;
        // The layout has separate views for SVG and plain icons; the unused one is hidden on every
        // call because a reused row may have shown it for its previous item.
        if (isSVG) {
            iconView = (ImageView) convertView.findViewById(R.id.application_item_info_icon_svg);
            convertView.findViewById(R.id.application_item_info_icon_image).setVisibility(View.GONE);
        } else {
            iconView = (ImageView) convertView.findViewById(R.id.application_item_info_icon_image);
            convertView.findViewById(R.id.application_item_info_icon_svg).setVisibility(View.GONE);
        }
        // -1 also hides the chosen icon view, so a row built with the two-argument constructor
        // shows no icon at all.
        if (this.iconRes == -1) {
            iconView.setVisibility(View.GONE);
        } else {
            // Set VISIBLE explicitly, since a reused row may have had this view hidden.
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(this.iconRes);
        }

        // Both dividers are set on every bind, because the flags differ between items that share a
        // reused view.
        View contractDivider = convertView.findViewById(R.id.application_item_info_contract_divider);
        if (this.showDivider) {
            contractDivider.setVisibility(View.VISIBLE);
        } else {
            contractDivider.setVisibility(View.GONE);
        }
        // Set visibility of the Element Divider
        View elementDivider = convertView.findViewById(R.id.application_item_info_contract_element_divider);
        if (this.showElementDivider) {
            elementDivider.setVisibility(View.VISIBLE);
        } else {
            elementDivider.setVisibility(View.GONE);
        }
        // Without a typeface the texts keep the one already on the view, which for a reused row is
        // whatever its last item applied.
        if (this.typeface != null) {
            labelView.setTypeface(this.typeface);
            dataView.setTypeface(this.typeface);
        }
        return convertView;
    }


    // Optional typeface for the label and data texts
    private Typeface typeface;

    /**
     * Takes effect on the next getView call.
     */
    public void setTypeface(Typeface typeface){
        this.typeface = typeface;
    }

}
