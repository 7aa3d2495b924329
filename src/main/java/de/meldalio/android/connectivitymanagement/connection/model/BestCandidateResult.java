package de.meldalio.android.connectivitymanagement.connection.model;

import android.net.wifi.ScanResult;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Strings;

/**
 * With this class, we do not allow for a plain {@code null} result when looking for
 * a wifi alternative in order to clarify this point (mandatory, not optional).
 * <p>
 * It says: <em>"No wifi was found"</em>.
 */
public class BestCandidateResult {
    private final ScanResult bestCandidate;

    private BestCandidateResult(ScanResult bestCandidate) {
        this.bestCandidate = bestCandidate;
    }

    /**
     * @return a result object referring to the <i>no alternative found</i> case
     */
    public static BestCandidateResult none() {
        // Two none() results are equal, because both hold a null candidate.
        return found(null);
    }

    /**
     * @return a result object referring to the wifi found
     */
    public static BestCandidateResult found(ScanResult bestCandidate) {
        return new BestCandidateResult(bestCandidate);
    }

    /**
     * @return {@code true} if the {@link #get() alternative} was found
     */
    public boolean foundBestCandidate() {
        // A candidate with a null or empty SSID also counts as not found, so found(x) can still
        // answer false here.
        return bestCandidate != null && !Strings.isNullOrEmpty(bestCandidate.SSID);
    }

    /**
     * @return the {@link ScanResult} of the alternative found or {@code null} if no
     *         alternative was found
     */
    public ScanResult get() {
        return bestCandidate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BestCandidateResult that = (BestCandidateResult) o;
        // Equality follows whatever equality ScanResult itself provides.
        return Objects.equal(bestCandidate, that.bestCandidate);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(bestCandidate);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("bestCandidate", bestCandidate)
                .toString();
    }
}
