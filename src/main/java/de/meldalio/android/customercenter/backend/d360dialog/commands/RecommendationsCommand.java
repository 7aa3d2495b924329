/*
 * Fetches the recommendations for one placement through D360Service and turns each offer into a
 * Recommendation tagged with that placement. KEK-tagged entries are filtered through ignoreKek,
 * and the remaining list goes to the queue. A non-200 response is reported and an empty list is
 * still delivered. Errors are only printed, and no model is notified.
 */
package de.meldalio.android.customercenter.backend.d360dialog.commands;

import android.util.Log;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.d360dialog.D360Service;
import de.meldalio.android.customercenter.backend.d360dialog.parsertypes.OfferType;
import de.meldalio.android.customercenter.backend.d360dialog.parsertypes.RecommendationsResult;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.types.Recommendation;
import de.meldalio.android.customercenter.util.DeveloperPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RecommendationsCommand extends BackendCommand  {

	private RecommendationsCommandQueue queue;
    private String placement;

	public RecommendationsCommand(RecommendationsCommandQueue queue, String placement) {
		this.queue = queue;
		this.placement = placement;
	}

	@Override
	protected void processResponse(Response response) {
        List<Recommendation> allCreatedRecommendations = new ArrayList<Recommendation>();
		if(200 == response.code()) {
            try {
                RecommendationsResult result = (RecommendationsResult) response.body();
                List<OfferType> offers = result.getOffers();
                for(OfferType offertype: offers) {
                    Recommendation r = offertype.getRecommendationObject();
                    // The placement must be set before ignoreKek runs, because the "ms_kek" check
                    // reads it.
                    r.setPlacement(placement);
                    // ignoreKek only sees this response's kept list. If the developer preference
                    // is off, getKekApproved() returns false, and two offers both carry KEK, the
                    // first is kept and the second dropped. If getKekApproved() returns true, both
                    // are dropped.
                    if(ignoreKek(r,allCreatedRecommendations) == false)
                    {
                        allCreatedRecommendations.add(r);
                    }
                }
            } catch (Exception e) {
                // A failure stops the loop, and the recommendations kept so far are still
                // delivered below.
                LogUtils.logError(e);
            }
		}
		else {
			Throwable error = new Throwable("Response Error");
			onErrorResponse(error,response);
		}
		// This is reached on both paths, so the queue always receives a list.
		queue.onReceive(allCreatedRecommendations);
	}

	/**
	 * Returns true when the recommendation should be dropped. Anything from "ms_kek" is kept. A
	 * KEK-tagged recommendation is dropped when one already kept in this batch is KEK-tagged.
	 * Otherwise it is kept when the developer preference is set, and dropped when getKekApproved()
	 * is true.
	 * Untagged recommendations are always kept.
	 */
	private boolean ignoreKek(Recommendation recommendation, List<Recommendation> keptRecommendations) {

        if("ms_kek".equals(recommendation.getPlacement())) {
            return false;
        }
        if(recommendation.hasTag("KEK")) {
            // only one KEK recommendation is kept
            for(Recommendation known: keptRecommendations) {
                // The check runs across different placements only inside one command, so the queue
                // can still collect one KEK entry per placement.
                if(known.hasTag("KEK")) {
                    return true;
                }
            }
            if (DeveloperPreferenceUtil.getDeveloperPreferenceBoolean(R.string.pref_key_kek_allways,false)) {
                return false;
            }
            return SharedPreferencesModel.getKekApproved();
        }
        return false;

    }

    /**
     * Unlike MessagesCommand, this does not notify a model, and RecommendationsCommandQueue
     * signals the answer only once at the end.
     */
    @Override
	protected void onErrorResponse(Throwable t, Response response) {
		t.printStackTrace();
	}

	@Override
	protected Call getCall() {
        Log.d("RecommendationsCommand", "RecommendationsPlacement: " + this.placement);
        return D360Service.getService().getRecommendations(this.placement);
	}
}
