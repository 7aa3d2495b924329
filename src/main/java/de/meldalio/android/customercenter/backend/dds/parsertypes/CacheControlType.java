/*
 * Plain parsed holder for a cache switch and two integer offsets.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class CacheControlType {

	public boolean cacheOn;
	public int cacheOffsetT1;
	public int cacheOffsetT2;
}
