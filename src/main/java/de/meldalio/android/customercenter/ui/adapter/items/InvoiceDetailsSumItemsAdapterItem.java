package de.meldalio.android.customercenter.ui.adapter.items;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

/**
 *         <p>
 *         Implementation of a generic indicator with sum item list item.
 *         This class implements the items of a {@link android.widget.ListView}.
 *         This class displays 1 row with a colored indicator, a category name and a sum.
 */
public class InvoiceDetailsSumItemsAdapterItem extends AbstractListAdapterItem {

    /**
     * sumText
     * <p>
     * The sum of of the row.
     */
    private String sumText;

    /**
     * category
     * <p>
     * The category text.
     */
    private String category;

    /**
     * categoryColor
     * <p>
     * The color of the indicator.
     */
    private int categoryColor;

    /**
     * clickListener
     * <p>
     * The onclick listener to execute, when the item is pressed.
     */
    private View.OnClickListener clickListener;

    /**
     * Constructor
     * <p>
     *
     * @param sumText         The sum of of the row.
     * @param category        The category text.
     * @param categoryColor   The color of the indicator.
     * @param clickListener   The onclick listener to execute, when the item is pressed.
     */
    public InvoiceDetailsSumItemsAdapterItem(String sumText, String category, int categoryColor, View.OnClickListener clickListener) {
        this.sumText = sumText;
        this.category = category;
        this.categoryColor = categoryColor;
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
            convertView = inflater.inflate(R.layout.application_item_invoice_details_sum_item, null);
        }
        TextView categoryView = (TextView) convertView.findViewById(R.id.application_item_invoice_details_name);
        categoryView.setText(this.category);
        // Up to three lines, cut with an ellipsis at the end, so long category names wrap instead
        // of being clipped to one line.
        categoryView.setSingleLine(false);
        categoryView.setMaxLines(3);
        categoryView.setEllipsize(TextUtils.TruncateAt.END);
        ((TextView) convertView.findViewById(R.id.application_item_invoice_details_sum)).setText(this.sumText);

        // The dot's background in the layout must be a GradientDrawable, or the cast below throws
        // ClassCastException; its fill carries the category color.
        View categoryDot = convertView.findViewById(R.id.application_item_invoice_details_dot);
        // set dot background color
        GradientDrawable categoryDotGD = (GradientDrawable)categoryDot.getBackground();
        categoryDotGD.setColor(this.categoryColor);
        // A null listener is passed on as well, so a reused row does not keep the listener of its
        // previous item.
        convertView.setOnClickListener(this.clickListener);
        ImageView positionsNextIcon = (ImageView) convertView.findViewById(R.id.application_item_invoice_details_next_icon);
        // INVISIBLE rather than GONE keeps the arrow's space, so the row lays out the same whether
        // it is clickable or not.
        if (this.clickListener == null) {
            positionsNextIcon.setVisibility(View.INVISIBLE);
        } else {
            positionsNextIcon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
