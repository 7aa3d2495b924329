package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

/**
 *         <p>
 *         Represents the list item showing the account balance info text,
 *         prefixed with one asterisk per previous button with info text.
 */
public class InvoiceAccountBalanceButtonInfoListAdapterItem extends AbstractListAdapterItem{

    /**
     * previousButtonsWithText
     * <p>
     * How many previous buttons have an info text; determines the number of leading asterisks.
     */
    private int previousButtonsWithText;

    /**
     * Constructor
     * <p>
     * Initialize the item with the given amount of previous buttons with info text.
     * @param previousButtonsWithText The number of previous buttons with info text.
     */
    public InvoiceAccountBalanceButtonInfoListAdapterItem(int previousButtonsWithText){
        super();
        this.previousButtonsWithText = previousButtonsWithText;
    }

    /**
     *
     * @param inflater    The {@link LayoutInflater} to use to inflate or reuse views.
     * @param convertView The old view of this {@link AbstractListAdapterItem} object in the list {@link android.widget.ListView}.
     * @return The inflated or reused view.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView){
        if(convertView == null){
            convertView = inflater.inflate(R.layout.application_item_invoice_account_balance_button_info, null);
        }
        TelekomTextView buttonInfoView = (TelekomTextView)convertView.findViewById(R.id.account_balance_button_info);
        StringBuilder infoText = new StringBuilder();
        // One asterisk per previous button with info text, then a space and the text; a count of 2
        // gives "** " followed by the text. Zero or a negative count leaves only the leading
        // space.
        for(int i=0; i<previousButtonsWithText; i++){
            infoText.append("*");
        }
        // The string is read through the application instance, not through the inflater's context.
        infoText.append(" ").append(App.getInstance().getResources().getString(R.string.invoice_overview_account_balance_info));
        buttonInfoView.setText(infoText.toString());
        return convertView;
    }
}
