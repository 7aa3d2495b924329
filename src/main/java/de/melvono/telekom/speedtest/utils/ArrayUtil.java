/*
 * Returns the last int of an array, or -1 for null or empty input, which also matches a real last
 * value of -1.
 */
package de.melvono.telekom.speedtest.utils;

public class ArrayUtil
{
	public static int last(int[] items)
	{
		if(items != null && items.length > 0)
		{
			return items[items.length - 1];
		}
		return -1;
	}
}
