/*
 * One key and value pair of the discovery property list.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class DiscoveryKeyValueItem {
	public String key,value;
}
