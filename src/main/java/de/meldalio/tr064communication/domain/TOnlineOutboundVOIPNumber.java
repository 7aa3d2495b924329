/*
 * Parses a raw TR-064 outbound phone number into national digits without leading zero or country
 * code, kept in numberValue, from which the domestic and international forms are rebuilt. The two
 * sentinel strings from Constants pass through as they are and count as valid but not as VoIP
 * numbers. Profile and line indices are set after construction and let findByProfileAndLine pick
 * an entry from a collection.
 */
package de.meldalio.tr064communication.domain;

import android.text.TextUtils;

import de.meldalio.tr064communication.utils.LogUtils;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

public class TOnlineOutboundVOIPNumber {

	private final String countryCode;

	private String numberValue;

	public String tr064Raw;

	private int profileIndex;

	private int lineIndex;

	public TOnlineOutboundVOIPNumber(String tr064Raw, String countryCode) {
		this.tr064Raw = tr064Raw;
		// A null country code becomes empty and any other is reduced to its digits, e.g. "+49" to
		// "49".
		if (countryCode == null) {
			this.countryCode = "";
		} else {
			this.countryCode = countryCode.replaceAll("\\D", "");
		}

		String tmpNumberValue = "";

		// Sentinel matches ignore case but store the constant's own spelling, which the getters
		// return unchanged.
		if (tr064Raw.equalsIgnoreCase(Constants.TR064_VALUE_AUTOMATISCH)) {
			// automatic selection
			tmpNumberValue = Constants.TR064_VALUE_AUTOMATISCH;
		} else if (tr064Raw.equalsIgnoreCase(Constants.TR064_VALUE_NICHT_VERWENDEN)) {
			// ohne Rufnummer
			tmpNumberValue = Constants.TR064_VALUE_NICHT_VERWENDEN;
		} else {
			String rawNumberValue = tr064Raw;
			rawNumberValue = StringUtils.replace(rawNumberValue, "-", "");
			// Without a country code numberValue stays empty, so isValid reports false.
			if (this.countryCode.length() == 0) {
				LogUtils.logDebugMessage(this, "no t-online voip entry and/or country code failure");
			} else {
				if (!StringUtils.isEmpty(rawNumberValue)) {
					// first replace invalid characters
					rawNumberValue = rawNumberValue.replaceAll("[^0-9\\+]", "");
					boolean isInternational = rawNumberValue.contains("+");
					rawNumberValue = StringUtils.replace(rawNumberValue, "+", "");

					// Domestic inputs reach the same form: "0049301234" drops "00" and "49", and
					// "0301234" drops its leading zero, both giving "301234".
					if (isInternational) {
						// contains "+", remove country code
						if (rawNumberValue.length() >= this.countryCode.length() && this.countryCode.length() > 0) {
							rawNumberValue = rawNumberValue.substring(this.countryCode.length());
						}
					} else {
						// it's a domestic number
						if (rawNumberValue.startsWith("00")) {
							// international prefix "00", remove it and the country code
							rawNumberValue = rawNumberValue.substring(2);
							if (rawNumberValue.length() >= this.countryCode.length()) {
								rawNumberValue = rawNumberValue.substring(this.countryCode.length());
							}
						} else if (rawNumberValue.startsWith("0")) {
							// remove the leading 0
							rawNumberValue = rawNumberValue.substring(1);
						}
					}

					tmpNumberValue = rawNumberValue;
				} else {
					// An input made only of dashes ends up empty here, which makes the number
					// invalid.
					tmpNumberValue = rawNumberValue;
				}
			}

		}

		numberValue = tmpNumberValue;
	}

	public Boolean isValid() {
		return !TextUtils.isEmpty(numberValue);
	}

	public Boolean isVOIPNumber() {
		return isValid() && !this.numberValue.equals(Constants.TR064_VALUE_AUTOMATISCH) && !numberValue.equals(Constants.TR064_VALUE_NICHT_VERWENDEN);
	}

	public String getTR064Representation() {
		return tr064Raw;
	}

	/**
	 * Both representations are rebuilt from the stored digits, e.g. "0301234" here and "+49301234"
	 * in getInternationalRepresentation.
	 */
	public String getDomesticRepresentation() {
		if (numberValue.equals(Constants.TR064_VALUE_AUTOMATISCH) || numberValue.equals(Constants.TR064_VALUE_NICHT_VERWENDEN)) {
			return numberValue;
		} else {
			return "0" + numberValue;
		}
	}

	public String getInternationalRepresentation() {
		if (numberValue.equals(Constants.TR064_VALUE_AUTOMATISCH) || numberValue.equals(Constants.TR064_VALUE_NICHT_VERWENDEN)) {
			return numberValue;
		} else {
			return "+" + this.countryCode + numberValue;
		}
	}

	@Override
	public String toString() {
		return getTR064Representation();
	}

	public int getProfileIndex() {
		return profileIndex;
	}

	public void setProfileIndex(int profileIndex) {
		this.profileIndex = profileIndex;
	}

	public int getLineIndex() {
		return lineIndex;
	}

	public void setLineIndex(int lineIndex) {
		this.lineIndex = lineIndex;
	}

	/**
	 * Returns the first entry matching both indices, or null for a null or empty collection or
	 * when none matches.
	 */
	public static TOnlineOutboundVOIPNumber findByProfileAndLine(int profileIndex, int lineIndex, Collection<? extends TOnlineOutboundVOIPNumber> outboundNumbers) {
		if (outboundNumbers == null || outboundNumbers.isEmpty()) {
			return null;
		}

		for (TOnlineOutboundVOIPNumber n: outboundNumbers) {
			if (n.getLineIndex() == lineIndex && n.getProfileIndex() == profileIndex) {
				return n;
			}
		}

		return null;
	}
}
