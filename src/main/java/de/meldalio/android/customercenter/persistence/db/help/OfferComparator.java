package de.meldalio.android.customercenter.persistence.db.help;

import de.meldalio.android.customercenter.persistence.types.Offer;

import java.util.Comparator;

/**
 * Orders offers by priority, lowest number first; an offer without a priority comes last.
 */
public class OfferComparator implements Comparator<Offer> {

    @Override
    public int compare(Offer first, Offer second) {
        Integer firstPriority = first.getPriority();
        Integer secondPriority = second.getPriority();
        if (firstPriority == null || secondPriority == null) {
            return firstPriority == null ? (secondPriority == null ? 0 : 1) : -1;
        }
        return firstPriority.compareTo(secondPriority);
    }
}
