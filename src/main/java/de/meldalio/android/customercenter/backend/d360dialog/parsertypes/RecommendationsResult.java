/*
 * Carries a count and a list of offers, the same shape as the messages result, and exposes only
 * the offers.
 */
package de.meldalio.android.customercenter.backend.d360dialog.parsertypes;

import java.util.List;

public class RecommendationsResult {

    private int count;
    private List<OfferType> offers;

    public List<OfferType> getOffers() {
        return offers;
    }
}
