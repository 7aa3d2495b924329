/*
 * Runs one RecommendationsCommand per placement, in list order, each delivering into the shared
 * recommendations list through onReceive. execute then drops recommendations whose OS list
 * excludes Android, retags the remaining ms_kek ones, stores that filtered list in the app store,
 * and saves the full list to RecommendationCache before refreshing it.
 */
package de.meldalio.android.customercenter.backend.miyuki.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.model.RecommendationCache;
import de.meldalio.android.customercenter.persistence.types.Recommendation;

import java.util.ArrayList;
import java.util.List;

public class RecommendationsCommandQueue {

    public List<Recommendation> recommendations;
    public List<String> placements;

    /**
     * The placements list is kept as given, so later changes by the caller show up in the next
     * execute.
     */
    public RecommendationsCommandQueue(List<String> placements) {
        this.placements = placements;
        this.recommendations = new ArrayList<>();
    }

    public void execute() {
        for (String placement: this.placements) {
            new RecommendationsCommand(this, placement).execute();
        }

        //Filter messages according to os parameter
        List<Recommendation> finalRecommendations = new ArrayList<>();

        for (Recommendation recommendation: recommendations) {
            if ((recommendation.getOs() != null) && !recommendation.getOs().isEmpty() && !recommendation.getOs().contains("Android")) {
                continue;
            }
            if (("ms_kek").equals(recommendation.getPlacement())) {
                // This replaces any tags from the offer, so an ms_kek item tagged "|KEK|PROMO|"
                // ends up with only "|KEK40|"; the same object is also in the saved full list.
                recommendation.setTags("|KEK40|");
            }
            finalRecommendations.add(recommendation);
        }

        App.getInstance().getStore().setRecommendations(finalRecommendations);

        RecommendationCache.save(recommendations);
        RecommendationCache.refresh();
    }

    public synchronized void onReceive(List<Recommendation> recommendations) {
        if (recommendations != null) {
            this.recommendations.addAll(recommendations);
        }
    }

}
