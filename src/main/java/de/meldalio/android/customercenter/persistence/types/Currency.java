/*
 * Models currency with a single constant, EUR, which holds a string resource for its display name
 * and a symbol. Every lookup, whether by id, name, MoneyType or currency code, returns EUR without
 * reading its argument.
 */
package de.meldalio.android.customercenter.persistence.types;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MoneyType;

public enum Currency {
	EUR(R.string.currency_display_name_euro, "€");

	private final int displayNameRes;
	private final String currencyString;

	Currency(int displayNameRes, String currencyString) {
		this.displayNameRes = displayNameRes;
		this.currencyString = currencyString;
	}

	/**
	 * The id is ignored; any value returns EUR.
	 */
	public static Currency getById(int id) {
		return EUR;
	}

	public static Currency getByName(String name) {
		return EUR;
	}

	public int getDisplayNameRes() {
		return displayNameRes;
	}

	public String getCurrencyString() {
		return currencyString;
	}

	/**
	 * moneyType.getCurrency() is called, but its result does not affect the answer.
	 */
	public static Currency get(MoneyType moneyType) {
		return getByName(moneyType.getCurrency());
	}

	public static Currency get(String currencyCode) {
		return getByName(currencyCode);
	}
}
