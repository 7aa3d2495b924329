/*
 * Ranks prediction entries by score first, then by the disconnect threshold configured for each
 * entry's SSID, then by confidence. A null entry stands for no prediction. It ties with another
 * null, and with an entry scoring at or below that entry's threshold, and otherwise sorts lower.
 * Thresholds are read from the CentralRepository given at construction on every comparison that
 * needs them, not cached.
 */
package de.meldalio.android.connectivitymanagement.connection.comparators;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import java.util.Comparator;

public class PredictionComparator implements Comparator<PredictionEntry> {
    private CentralRepository centralRepository;

    public PredictionComparator(CentralRepository centralRepository) {
        this.centralRepository = centralRepository;
    }

    @Override
    public int compare(PredictionEntry entry1, PredictionEntry entry2) {
        if (entry1 == null && entry2 == null) {
            return 0;
        }
        // A missing entry ties with an entry scoring at or below its SSID's disconnect threshold.
        // Otherwise the missing entry compares smaller.
        if (entry1 == null) {
            return (entry2.getScore() <=
                    centralRepository.getPreferenceConfig(entry2.getSsid()).getNetworkPredictionDisconnectThreshold()) ? 0 : -1;
        }
        // Mirror of the case above with the roles swapped, so a missing entry2 makes entry1
        // compare greater.
        if (entry2 == null) {
            return (entry1.getScore() <=
                    centralRepository.getPreferenceConfig(entry1.getSsid()).getNetworkPredictionDisconnectThreshold()) ? 0 : 1;
        }
        return toScore(centralRepository, entry1, entry2);
    }

    /**
     * Applies an ascending tie-break chain. For example, scores 7 and 7 tie, and thresholds 2 and
     * 4 then give -1, so entry1 is smaller. Confidence decides only when score and threshold are
     * both equal.
     */
    private int toScore(CentralRepository centralRepository, PredictionEntry entry1, PredictionEntry entry2) {
        int comparison = Integer.compare(entry1.getScore(), entry2.getScore());
        if (comparison == 0) {
            int disconnectThreshold1 = centralRepository.getPreferenceConfig(entry1.getSsid())
                    .getNetworkPredictionDisconnectThreshold();
            int disconnectThreshold2 = centralRepository.getPreferenceConfig(entry2.getSsid())
                    .getNetworkPredictionDisconnectThreshold();
            // With equal scores, the entry whose SSID has the higher threshold compares greater.
            comparison = Integer.compare(disconnectThreshold1, disconnectThreshold2);
            if (comparison == 0) {
                return Integer.compare(entry1.getConfidence(), entry2.getConfidence());
            }
        }
        return comparison;
    }
}
