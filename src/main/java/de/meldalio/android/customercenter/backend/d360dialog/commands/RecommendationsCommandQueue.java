/*
 * execute() runs one RecommendationsCommand per entry in placements, in list order, on the calling
 * thread. Each command blocks, so all results are in before filtering starts. Recommendations for
 * Android are given "|KEK40|" tags when they come from "ms_kek" and are then stored in the
 * repository. RecommendationsModel is updated from the full list.
 */
package de.meldalio.android.customercenter.backend.d360dialog.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.model.RecommendationsModel;
import de.meldalio.android.customercenter.persistence.types.Recommendation;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one RecommendationsCommand per placement, collects their recommendations
 * and stores the ones for Android in the repository.
 */
public class RecommendationsCommandQueue {

	/**
	 * Holds all recommendations received by the commands
	 */
	public List<Recommendation> recommendations;

	/**
	 * ID of advertisment
	 */
    public String advertismentId;


	public String d360Id;


    public List<String> placements;

    public RecommendationsCommandQueue(String d360Id, String advertismentId, List<String> placements) {
        this.d360Id = d360Id;
        this.advertismentId = advertismentId;
        this.placements = placements;
        recommendations = new ArrayList<Recommendation>();
	}

    /**
     * The method is synchronized for appends from other threads; null lists are ignored, and the
     * field is never cleared between runs.
     */
    public synchronized void onReceive(List<Recommendation> recommendations) {
        if(recommendations != null) {
            this.recommendations.addAll(recommendations);
        }
    }

	public void execute() {

	    for(String placementName:this.placements)
        {
            new RecommendationsCommand(this, placementName).execute();
        }

        List<Recommendation> recommendationList = new ArrayList<Recommendation>();
	    for (Recommendation recommendation : recommendations) {
	        // Entries are kept when os is null or empty, or contains "Android"; for example, "iOS"
	        // is dropped.
	        if ((recommendation.getOs() == null) || (recommendation.getOs().isEmpty()) || (recommendation.getOs().contains("Android"))) {
                if ("ms_kek".equals(recommendation.getPlacement())) {
                    // This replaces any existing tags, and the same object is also held in
                    // this.recommendations.
                    recommendation.setTags("|KEK40|");
                }
                recommendationList.add(recommendation);
            }

        }
        App.getModule().getRepository().setRecommendations(recommendationList);

        // The count uses the unfiltered list, including entries for other platforms.
        RecommendationsModel.countKnownRecommendations(this.recommendations);
        RecommendationsModel.onDDSAnswerReceived();
	}
}
