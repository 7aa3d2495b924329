/*
 * A list row that shows one section header text, inflating its layout only when no row view can be
 * reused.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

/**
 * A list's section header: one line of text.
 */
public class HeaderListAdapterItem extends AbstractListAdapterItem {
    private final String headerText;

    public HeaderListAdapterItem(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            // A reused convertView only gets its text replaced; a new view is inflated without a
            // parent.
            convertView = inflater.inflate(R.layout.application_item_header, null);
        }
        ((TextView) convertView.findViewById(R.id.application_item_header_text)).setText(headerText);
        return convertView;
    }
}
