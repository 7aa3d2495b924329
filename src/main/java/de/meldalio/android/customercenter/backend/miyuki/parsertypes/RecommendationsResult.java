/*
 * Holds the offers list of a recommendations response; the count has no getter.
 */
package de.meldalio.android.customercenter.backend.miyuki.parsertypes;

import java.util.List;

public class RecommendationsResult {

    private List<OfferType> offers;

    private int count;

    public List<OfferType> getOffers() {
        return offers;
    }

}
