package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.DeviceUtils;

/**
 *         <p>
 *         Implementation of a Pass item list item.
 *         This class implements the items of a {@link android.widget.ListView}.
 *         This class displays two lines of text and reacts to clicks.
 */
public class PassListAdapterItem extends AbstractListAdapterItem {

    /**
     * firstLineText
     * <p>
     * The text of the first line.
     */
    private String firstLineText;
    /**
     * secondLineText
     * <p>
     * The text of the second line.
     */
    private String secondLineText;
    /**
     * clickListener
     * <p>
     * The onclick listener to execute, when the item is pressed.
     */
    private View.OnClickListener clickListener;

    /**
     * Constructor
     *
     * @param firstLineText The text of the first line.
     * @param secondLineText    The text of the second line.
     * @param clickListener The onclick listener to execute, when the item is pressed.
     */
    public PassListAdapterItem(String firstLineText, String secondLineText, View.OnClickListener clickListener) {
        this.firstLineText = firstLineText;
        this.secondLineText = secondLineText;
        this.clickListener = clickListener;
    }

    /**
     * @param inflater    The {@link LayoutInflater} to use to inflate or reuse views.
     * @param convertView The old view of this {@link AbstractListAdapterItem} object in the list {@link android.widget.ListView}.
     * @return The inflated or reused view.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            // The layout is chosen only when inflating; a reused view keeps the layout it was
            // created with, so both variants must carry the same text and divider ids.
            if(DeviceUtils.isMobile(inflater.getContext())) // Mobile devices get the list layout, others the grid layout
                convertView = inflater.inflate(R.layout.application_item_pass, null);
            else
                convertView = inflater.inflate(R.layout.application_item_pass_grid, null);
        }
        ((TextView) convertView.findViewById(R.id.application_item_pass_first_line)).setText(this.firstLineText);
        ((TextView) convertView.findViewById(R.id.application_item_pass_second_line)).setText(this.secondLineText);
        Button passButton = (Button) convertView.findViewById(R.id.application_item_pass_button);
        // findViewById returns null when the layout has no button; the whole row then takes the
        // listener instead.
        if (passButton == null) {      //check if we have an item layout with button or without button, and set click listener
            convertView.setOnClickListener(this.clickListener);
        } else {
            passButton.setOnClickListener(this.clickListener);
        }
        // The divider is used without a null check, so both layouts must contain it.
        View contractDivider = convertView.findViewById(R.id.application_item_pass_contract_divider);
        if (this.showDivider) {
            contractDivider.setVisibility(View.VISIBLE);
        } else {
            contractDivider.setVisibility(View.GONE);
        }
        return convertView;
    }
}
