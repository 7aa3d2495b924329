/*
 * Estimates throughput in bits per second from a list of BandwidthSample values. The samples are
 * sorted by time, and each is paired with its predecessor to form a SpeedSample interval. The
 * intervals are then sorted by deltaSpeed, the slowest 30% and the fastest 10% are set aside, and
 * the bytes and time of the middle intervals are summed. If the middle carries no bytes, the
 * slowest positive-byte interval from the fastest 10% is used instead.
 */
package de.melvono.telekom.speedtest.utils;

import de.melvono.telekom.speedtest.BandwidthSample;
import de.melvono.telekom.speedtest.SpeedSample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TcpSpeedUtil
{
	public static final double MILLIS_PER_SECOND = 1000.0;

	public static double samplesSpeedAverage(List<BandwidthSample> samples)
	{
		// An empty list returns 0; a null list throws on size().
		if(samples.size() < 1)
		{
			return 0;
		}

		// Sorts a copy so the caller's list keeps its order.
		List<BandwidthSample> sortedSamples = new ArrayList<>(samples);
		Collections.sort(sortedSamples, (s1, s2) -> Long.valueOf(s1.time).compareTo(s2.time));

		List<SpeedSample> speedSamples = new ArrayList<>();
		BandwidthSample previousSample = null;
		for(BandwidthSample sample : sortedSamples)
		{
			// The earliest sample is paired with null as its predecessor.
			speedSamples.add(new SpeedSample(sample, previousSample));
			previousSample = sample;
		}

		List<SpeedSample> speedSortedSamples = new ArrayList<>(speedSamples);
		Collections.sort(speedSortedSamples, (s1, s2) -> Double.valueOf(s1.deltaSpeed).compareTo(s2.deltaSpeed));

		// With 10 intervals, minIndex = round(3) = 3 and maxIndex = 10 - floor(1) = 9, so indices
		// 3 to 8 form the middle; with a single interval the range is 0 to 1 and that interval is
		// kept.
		int minIndex = (int) Math.round(0.3 * speedSortedSamples.size());
		int maxIndex = (int) (speedSortedSamples.size() - Math.floor(0.1 * speedSortedSamples.size()));

		List<SpeedSample> nonEmptySamples = new ArrayList<>(speedSortedSamples.size());
		List<SpeedSample> middleSamples = new ArrayList<>(speedSortedSamples.size());

		for(int i = 0; i < speedSortedSamples.size(); i++)
		{
			if(i >= minIndex && i < maxIndex)
			{
				middleSamples.add(speedSortedSamples.get(i));
			}
			// Kept in ascending speed order, so get(0) below is the slowest positive-byte interval
			// among the fastest 10%.
			if(i >= maxIndex && speedSortedSamples.get(i).deltaBytes > 0)
			{
				nonEmptySamples.add(speedSortedSamples.get(i));
			}
		}

		double totalTimeSeconds = 0;
		long totalBytes = 0;

		for(SpeedSample sample : middleSamples)
		{
			totalBytes += sample.deltaBytes;
			totalTimeSeconds += (sample.deltaTime) / MILLIS_PER_SECOND;
		}

		if(totalBytes <= 0 && nonEmptySamples.size() > 0)
		{
			totalBytes += nonEmptySamples.get(0).deltaBytes;
			totalTimeSeconds += (nonEmptySamples.get(0).deltaTime) / MILLIS_PER_SECOND;
		}

		// Bytes times 8 over seconds gives bits per second; because this is double division, a
		// zero total time gives Infinity or NaN instead of throwing.
		return (totalBytes * 8L) / totalTimeSeconds;
	}
}
