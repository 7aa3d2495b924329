/*
 * Compares version strings using the ordering of Maven's DefaultArtifactVersion. The two-argument
 * checks return true when either side is null. The app-version checks compare against the fixed
 * version 8.0.2 and return false for null or blank input. isVersionRangeNotSupported combines two
 * app-version checks: a minimum of 8.1 or a maximum of 8.0 makes it return true. A null bound adds
 * no limit.
 */
package de.meldalio.android.magentaservice.util;

import org.apache.commons.lang3.StringUtils;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public class VersionUtil {


    /**
     * True when the current version is at or below the threshold; for example, threshold 2.0 with
     * current 1.9 gives true. A null on either side also gives true.
     */
    public static boolean isLessOrEqual(String thresholdVersion, String cuttentVersion) {
        if (thresholdVersion == null || cuttentVersion == null) {
            return true;
        }
        DefaultArtifactVersion thresholdArtifactVersion = new DefaultArtifactVersion(thresholdVersion);
        DefaultArtifactVersion currentArtifactVersion = new DefaultArtifactVersion(cuttentVersion);
        int compareResult = currentArtifactVersion.compareTo(thresholdArtifactVersion);
        return compareResult <= 0;
    }

    /**
     * Compares the passed version with msa app version
     * @param versionRest the version to be compared with msa app version
     * @return true if passed version < msa app version
     */
    public static boolean isLessThanAppVersion(String versionRest) {

        boolean result = false;

        if (versionRest != null && !StringUtils.isBlank(versionRest)) {

            // Takes the text before the first hyphen of the app version. 8.0.2 has no hyphen, so
            // the whole string is used.
            DefaultArtifactVersion lessThanVersion = new DefaultArtifactVersion(
                StringUtils.substringBefore(
                    "8.0.2",
                    "-"
                )
            );

            // versionRest keeps any hyphen suffix here, unlike isEqual, which strips it from both
            // sides.
            DefaultArtifactVersion artifactVersionToCompare = new DefaultArtifactVersion(versionRest);

            int compareResult = artifactVersionToCompare.compareTo(lessThanVersion);

            // For example, 7.9 gives true, while 8.0.2 and 8.1 give false.
            result = compareResult < 0;
        }
        return result;
    }

    /**
     * Compares the passed version with msa app version
     * @param versionRest the version to be compared with msa app version
     * @return true if passed version <= msa app version
     */
    public static boolean isLessOrEqualThanAppVersion(String versionRest) {

        boolean result = false;

        if (versionRest != null && !StringUtils.isBlank(versionRest)) {

            DefaultArtifactVersion lessThanVersion = new DefaultArtifactVersion(
                StringUtils.substringBefore(
                    "8.0.2",
                    "-"
                )
            );

            DefaultArtifactVersion artifactVersionToCompare = new DefaultArtifactVersion(versionRest);

            int compareResult = artifactVersionToCompare.compareTo(lessThanVersion);

            // Unlike isLessThanAppVersion, an exact match with 8.0.2 also returns true.
            result = compareResult <= 0;
        }

        return result;
    }

    /**
     * True only when versionRest is above 8.0.2, for example 8.1; 8.0.2, null or blank give false.
     */
    public static boolean isGreaterThanAppVersion(String versionRest) {

        boolean result = false;

        if (versionRest != null && !StringUtils.isBlank(versionRest)) {

            DefaultArtifactVersion greaterThanArtifactVersion = new DefaultArtifactVersion(
                StringUtils.substringBefore(
                    "8.0.2",
                    "-"
                )
            );

            DefaultArtifactVersion artifactVersionToCompare = new DefaultArtifactVersion(versionRest);

            int compareResult = artifactVersionToCompare.compareTo(greaterThanArtifactVersion);

            result = compareResult > 0;
        }

        return result;
    }

    /**
     * Mirrors isLessOrEqual: true when the current version is at or above the threshold, and true
     * when either side is null.
     */
    public static boolean isGreaterOrEqual(String thresholdVersion, String currentVersion) {
        if (thresholdVersion == null || currentVersion == null) {
            return true;
        }
        DefaultArtifactVersion thresholdArtifactVersion = new DefaultArtifactVersion(thresholdVersion);
        DefaultArtifactVersion currentArtifactVersion = new DefaultArtifactVersion(currentVersion);
        int compareResult = currentArtifactVersion.compareTo(thresholdArtifactVersion);
        return compareResult >= 0;
    }

    public static boolean isEqual(String thresholdVersion, String currentVersion) {
        if (thresholdVersion == null || currentVersion == null) {
            return true;
        }

        // Both sides are cut at the first hyphen, so 8.0.2-beta and 8.0.2 compare as equal.
        DefaultArtifactVersion thresholdArtifactVersion = new DefaultArtifactVersion(StringUtils.substringBefore(thresholdVersion, "-"));
        DefaultArtifactVersion currentArtifactVersion = new DefaultArtifactVersion(StringUtils.substringBefore(currentVersion, "-"));
        int compareResult = currentArtifactVersion.compareTo(thresholdArtifactVersion);
        return compareResult == 0;

    }

    /**
     * Checks if given version range is not fully supported
     */
    public static boolean isVersionRangeNotSupported(String minimumVersion, String maximumVersion){
        //Parameters are null-safe here, methoads handle null versions.
        return VersionUtil.isGreaterThanAppVersion(minimumVersion) ||
            VersionUtil.isLessThanAppVersion(maximumVersion);

    }
}
