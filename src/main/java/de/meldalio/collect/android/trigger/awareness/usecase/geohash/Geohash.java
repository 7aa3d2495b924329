/*
 * Encodes a latitude and longitude as a geohash string. It halves the longitude and latitude
 * ranges in turn, one bit per halving, and writes one base-32 character for every five bits until
 * the string has precision characters.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.geohash;

/**
 * Geohash of a position (base-32 cells, longitude and latitude bits interleaved).
 */
public final class Geohash {

    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
    private static final int BITS_PER_CHAR = 5;

    private Geohash() {
        throw new AssertionError("No instances.");
    }

    public static String geohashWithPrecision(double latitude, double longitude, int precision) {
        double[] latRange = {-90.0, 90.0};
        double[] lonRange = {-180.0, 180.0};
        StringBuilder hash = new StringBuilder();
        boolean evenBit = true;
        int bit = 0;
        int index = 0;
        // A precision of 0 or less yields an empty string.
        while (hash.length() < precision) {
            double[] range = evenBit ? lonRange : latRange;
            double value = evenBit ? longitude : latitude;
            double mid = (range[0] + range[1]) / 2;
            index <<= 1;
            // A value exactly on the midpoint goes to the upper half; for example, longitude 0
            // gives a first bit of 1.
            if (value >= mid) {
                index |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            evenBit = !evenBit;
            if (++bit == BITS_PER_CHAR) {
                hash.append(BASE32.charAt(index));
                bit = 0;
                index = 0;
            }
        }
        return hash.toString();
    }
}
