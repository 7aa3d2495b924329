/*
 * Sorts map keys by the prediction entries they map to. An absent Optional becomes null, and the
 * comparison is handed to PredictionComparator, which gives a missing entry its own ordering.
 */
package de.meldalio.android.connectivitymanagement.connection.comparators;

import com.google.common.base.Optional;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import java.util.Comparator;
import java.util.Map;

public class MapValuePredictionComparator<K> implements Comparator<K>  {
    private Map<K, Optional<PredictionEntry>> map;
    private PredictionComparator comparator;

    public MapValuePredictionComparator(Map<K, Optional<PredictionEntry>> map, CentralRepository centralRepository) {
        this.map = map;
        comparator = new PredictionComparator(centralRepository);
    }

    @Override
    public int compare(K o1, K o2) {
        // Each compared key must have a map entry, since orNull is called directly on the
        // looked-up value.
        PredictionEntry entry1 = map.get(o1).orNull();
        PredictionEntry entry2 = map.get(o2).orNull();
        return comparator.compare(entry1, entry2);
    }
}
