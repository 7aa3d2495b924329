package de.meldalio.android.customercenter.backend.miyuki.commands;

import android.util.Log;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.miyuki.D360Service;
import de.meldalio.android.customercenter.backend.miyuki.parsertypes.OfferType;
import de.meldalio.android.customercenter.backend.miyuki.parsertypes.RecommendationsResult;
import de.meldalio.android.customercenter.model.ConnectionMode;
import de.meldalio.android.customercenter.o.PreferenceHelper;
import de.meldalio.android.customercenter.persistence.types.Recommendation;

import f.j.a.c;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches one placement's recommendations, stamps each one with that placement and drops the KEK
 * offers that ignoreKek rejects.
 */
public class RecommendationsCommand extends BackendCommand {

    private RecommendationsCommandQueue queue;
    private String placement;

    public RecommendationsCommand(RecommendationsCommandQueue queue, String placement) {
        this.queue = queue;
        this.placement = placement;
    }

    @Override
    protected Call getCall() {
        Log.d("RecommendationsCommand", "RecommendationsPlacement: " + placement);
        return D360Service.getService().getRecommendations(placement);
    }

    @Override
    protected void processResponse(Response response) {
        List<Recommendation> recommendations = new ArrayList<>();

        if (response.code() == 200) {
            try {
                RecommendationsResult recommendationResult = (RecommendationsResult) response.body();
                for (OfferType offerType : recommendationResult.getOffers()) {
                    Recommendation recommendation = offerType.getRecommendationObject();
                    // The placement must be set before ignoreKek, which checks it first.
                    recommendation.setPlacement(placement);

                    if (!ignoreKek(recommendation, recommendations)) {
                        recommendations.add(recommendation);
                    }
                }
            } catch (Exception e) {
                c.b(e);
            }
        }

        queue.onReceive(recommendations);
    }

    /**
     * The checks run in order. An ms_kek item is kept, and an item without a KEK tag is kept. Any
     * KEK item already kept from this response drops it. Otherwise the always-show preference keeps
     * it, and if that is off, ConnectionMode decides.
     */
    private boolean ignoreKek(Recommendation recommendation, List<Recommendation> messages) {
        // recommendations of the ms_kek placement are never ignored
        if (("ms_kek").equals(recommendation.getPlacement())) {
            return false;
        }

        // only KEK recommendations may be ignored
        if (!recommendation.hasTag("KEK")) {
            return false;
        }

        // ignore this recommendation if one already kept from this response is tagged KEK
        for (Recommendation message: messages) {
            if (message.hasTag("KEK")) {
                return true;
            }
        }

        // The preference only matters when no kept recommendation is tagged KEK.
        if (PreferenceHelper.getBoolean(R.string.pref_key_kek_allways, false)) {
            return false;
        } else {
            return ConnectionMode.isKekDisabled();
        }
    }

    @Override
    protected void onErrorResponse(Throwable t, Response response) {
        t.printStackTrace();
    }

}
