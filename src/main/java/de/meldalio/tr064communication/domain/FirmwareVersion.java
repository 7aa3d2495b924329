/*
 * Holds a firmware version string and orders two versions part by part. The constructor keeps
 * non-empty text under 100 characters and stores "0.0.0" for longer text, while null or empty
 * input leaves the text null. compareWith turns the signed result of compareParts into one of the
 * int constants.
 */
package de.meldalio.tr064communication.domain;

import android.text.TextUtils;

import de.meldalio.tr064communication.utils.LogUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FirmwareVersion implements Serializable {
    public static final FirmwareVersion Empty = new FirmwareVersion("0.0.0");

    public static final int NEVersionGreaterThan = 0;
    public static final int NEVersionEquivalent = 1;
    public static final int NEVersionSmallerThan = 2;
    public static final int NEVersionEqualButBuildGreaterThan = 3;
    public static final int NEVersionEqualButBuildSmallerThan = 4;

    private String fullTextVersion = null;

    /**
     * Source-only marker for int results that are one of the NEVersion constants; it has no
     * runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VersionCompareResult {
    }

    public FirmwareVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            try {
                if (version.length() < 100) {
                    fullTextVersion = version;
                } else {
                    fullTextVersion = "0.0.0";
                }
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }
    }

    /*
    * Compares the versions dot-separated part by part, numerically where both parts are numbers.
    */
    public @VersionCompareResult
    int compareWith(FirmwareVersion otherFirmware) {

        // Only three of the five result constants are ever returned here.
        int result = compareParts(this.fullTextVersion, otherFirmware.fullTextVersion);

        if (result == 0) {
            return NEVersionEquivalent;
        } else if (result < 0) {
            return NEVersionSmallerThan;
        } else  {
            return NEVersionGreaterThan;
        }
    }

    public String toFullString() { return fullTextVersion; }

    private static int compareParts(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.min(left.length, right.length); i++) {
            int c;
            try {
                // Comparing as numbers puts "1.10" after "1.9", which a plain string comparison
                // would reverse.
                c = Long.valueOf(left[i]).compareTo(Long.valueOf(right[i]));
            } catch (NumberFormatException e) {
                // A part that is not a number, such as "2b", is compared as text.
                c = left[i].compareTo(right[i]);
            }
            if (c != 0) {
                return c;
            }
        }
        // When all shared parts are equal, the whole strings decide: "1.2" sorts before "1.2.1",
        // and "1.02" before "1.2".
        return a.compareTo(b);
    }
}
