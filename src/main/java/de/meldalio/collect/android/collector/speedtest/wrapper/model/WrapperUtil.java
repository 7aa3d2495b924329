/*
 * Static helpers for round-trip statistics: the jitter between consecutive package records, and
 * the population standard deviation of a list of times. The constructor throws so that no instance
 * can ever be created.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper.model;

import de.meldalio.collect.models.network.speedtest.PackageRecord;

import java.util.ArrayList;
import java.util.List;

public final class WrapperUtil {

    private static final int EXPONENT = 2;

    private WrapperUtil() {
        throw new IllegalStateException("Utility class");
    }

    static int getJitter(PackageRecord previous, PackageRecord current) {
        // Each record's transit time is receive minus send, and jitter is the absolute gap between
        // the two transit times, for example 40 ms and 55 ms give 15.
        return (int) Math.abs((previous.getReceiveTime() - previous.getSendTime()) - (current.getReceiveTime() - current.getSendTime()));
    }

    /**
     * n records give n-1 jitter values, so a single record gives an empty list.
     */
    static List<Integer> getJitterList(List<PackageRecord> records) {
        List<Integer> jitters = new ArrayList<>();
        for (int i = 1; i < records.size(); i++) {
            jitters.add(Math.abs(getJitter(records.get(i - 1), records.get(i))));
        }
        return jitters;
    }

    /**
     * Divides by size, not size-1, which gives the population deviation, for example 2 and 4 give
     * an average of 3, a variance of 1 and a deviation of 1. An empty list would compute 0/0,
     * which is NaN, so the callers in these models only pass non-empty lists.
     */
    static double calculateStandardDeviation(List<Integer> list) {
        int size = list.size();

        double sum = 0.0;
        for (Integer numb : list) {
            sum += (long) numb;
        }
        double avg = sum / size;

        sum = 0.0;
        for (Integer numb : list) {
            sum += Math.pow(numb - avg, EXPONENT);
        }

        double standardDeviation = sum / size;
        return Math.sqrt(standardDeviation);
    }

}
