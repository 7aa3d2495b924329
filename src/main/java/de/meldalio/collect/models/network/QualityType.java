/*
 * Three speed levels plus UNKNOWN, each carrying an integer code from 0 to 3.
 */
package de.meldalio.collect.models.network;

public enum QualityType {

    SLOW(0),
    MODERATE(1),
    FAST(2),
    UNKNOWN(3);

    final int mValue;

    QualityType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
