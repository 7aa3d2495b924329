/*
 * Plain holder for a tariff option's name, its charge text and its numeric charge.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class TariffOptionType {
	public String name;
	public String charge;
	public float  chargeNumeric;
}
