/*
 * Callback delivering a DataUsageItem sample, or onError with no details.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.ui.DataUsageItem;

public interface IRealtimeSampleReady {
	public void onSampleReady(final DataUsageItem realtimeSample);
	public void onError();
}
