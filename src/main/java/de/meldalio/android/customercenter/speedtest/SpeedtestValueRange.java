/*
 * Pairs an upper bound with a weight and an optional label; the two-argument constructor, used by
 * the result screen, leaves label null.
 */
package de.meldalio.android.customercenter.speedtest;

public class SpeedtestValueRange {
    public float maximum;
    public float weight;
    public final String label;

    public SpeedtestValueRange(float max, float w, String l) {
        maximum = max;
        weight = w;
        label = l;
    }

    public  SpeedtestValueRange(float max, float w) {
        maximum = max;
        weight = w;
        label = null;
    }
}
