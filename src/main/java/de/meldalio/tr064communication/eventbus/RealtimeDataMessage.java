package de.meldalio.tr064communication.eventbus;

import de.meldalio.tr064communication.ui.DataUsageItem;

/**
 * Message for realtime data.
 * It contains the realtime data.
 *
 */
public class RealtimeDataMessage
{
	private final DataUsageItem dataUsageItem;

	/**
	 * Wraps one DataUsageItem for delivery on the bus. The item is stored as passed, including
	 * null.
	 */
	public RealtimeDataMessage(DataUsageItem _dataUsageItem)
	{
		this.dataUsageItem = _dataUsageItem;
	}

	public DataUsageItem getDataUsageItem()
	{
		return dataUsageItem;
	}
}
