/*
 * Seven ordered quality grades whose codes equal their declaration positions, so values()[code]
 * returns the matching grade.
 */
package de.meldalio.collect.models.network.classification;

public enum Classification {

    UNCLASSIFIED(0),
    BAD(1),
    SLOW(2),
    OK(3),
    GOOD(4),
    FAST(5),
    VERY_FAST(6);

    final int mValue;

    Classification(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
