/*
 * View model for one customer-account booking. It formats the booking text, a signed amount with a
 * currency string, a display date and a subline into observable fields for data binding. The sign
 * of the amount picks both the color and the subline text. Strings and colors come from the
 * resources of the app instance.
 */
package de.meldalio.android.customercenter.invoices.view;

import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType;
import de.meldalio.android.customercenter.persistence.types.Currency;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InvoiceBankBalanceItem extends AbstractItemViewModel {
	public ObservableField<String> documentDate = new ObservableField<>();
	public ObservableField<String> itemText = new ObservableField<>();
	public ObservableField<String> itemAmount = new ObservableField<>();
	public ObservableField<String> itemSubline = new ObservableField<>();
	public ObservableInt itemColor = new ObservableInt();

	public InvoiceBankBalanceItem(CustomerAccountType.Item itemData) {
		itemText.set(itemData.getItemsText());
		// The amount gets a leading plus when it is positive and is followed by the currency
		// string looked up by the booking's currency name; e.g. 1234.5 becomes "+1,234.50" and
		// then the currency string, with grouping and decimal marks following the default locale.
		itemAmount.set(floatToString(itemData.getAmount())+" "+ Currency.getByName(itemData.getCurrency()).getCurrencyString());
		setDocumentDate(itemData.getDocumentDate());
		setItemSubline(itemData.getAmount());
		setColor(itemData.getAmount());
	}

	private void setDocumentDate(String date){
		SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat out = new SimpleDateFormat("dd.MM.yyyy");

		// cut off anything beyond yyyyMMdd
		int dateLength = date.length();
		// Input is read as yyyyMMdd, and anything after the first eight characters, such as a time
		// part, is dropped before parsing; the output form is dd.MM.yyyy.
		if(dateLength > 8)
			date = date.substring(0, 8);

		try {
			Date documentDate = in.parse(date);
			this.documentDate.set(out.format(documentDate));
		} catch (ParseException e) {
			Log.e(this.getClass().getName(), "Parsing Date failed: " + date);
		}
	}

	private void setColor(float value){
		// Zero counts as green, the same as a positive amount.
		if(value>=0){
			itemColor.set(getColor(R.color.invoice_overview_status_green));
		} else {
			itemColor.set(getColor(R.color.invoice_overview_status_red));
		}
	}

	private void setItemSubline(float amount) {
		// A zero amount sets no subline and leaves the field as it was.
		if(amount>0) {
			itemSubline.set(getString(R.string.invoice_bank_balance_item_subline_pos));
		}
		if(amount<0) {
			itemSubline.set(getString(R.string.invoice_bank_balance_item_subline_neg));
		}
	}

	private String floatToString(float value){
		DecimalFormat df = new DecimalFormat("#,##0.00");
		String amount =df.format(value);

		// Negative values already carry a minus from DecimalFormat, and zero gets no sign.
		if(value>0) {
			StringBuilder sb = new StringBuilder(amount);
			sb.insert(0, "+");
			amount = sb.toString();
		}

		return amount;
	}

	private String getString(int resId) {
		return App.getInstance().getResources().getString(resId);
	}

	private int getColor(int colorRes) {
		return App.getInstance().getResources().getColor(colorRes);
	}
}
