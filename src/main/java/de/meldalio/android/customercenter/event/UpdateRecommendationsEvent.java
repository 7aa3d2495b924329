package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.persistence.types.Recommendation;

import java.util.List;

/**
 * Returns a list of recommendations fetched from the backend.
 */
public class UpdateRecommendationsEvent extends UpdateEvent {

    /**
     * Shared with the poster, not copied; edits to the list after posting reach receivers.
     */
    public List<Recommendation> recommendations;

    public UpdateRecommendationsEvent(List<Recommendation> recommendations) {
        this.recommendations = recommendations;
    }
}
