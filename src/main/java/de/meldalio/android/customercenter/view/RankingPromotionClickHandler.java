/*
 * Click handlers for the rating prompt: each one records a tracking event where one applies and
 * then delegates the choice to MainActivityViewModel, which holds the current prompt action.
 */
package de.meldalio.android.customercenter.view;

import android.view.View;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class RankingPromotionClickHandler {

    private final MainActivityViewModel mainActivityViewModel;

    public RankingPromotionClickHandler(final MainActivityViewModel mainActivityViewModel) {
        this.mainActivityViewModel = mainActivityViewModel;
    }

    public void rankNowClicked(View view) {
        // Any action other than SHOW_PROMOTION_1ST_DIALOG is tracked under the second prompt's
        // key.
        App.getModule().getTrackingManager().trackEvent(mainActivityViewModel.rankingPromotionAction.get() == RankingPromotionActions.SHOW_PROMOTION_1ST_DIALOG ? "kundencenter-app.bewertungsaufforderung1.jetzt_bewerten" : "kundencenter-app.bewertungsaufforderung2.jetzt_bewerten");
        mainActivityViewModel.rankNowClicked();
    }

    public void askLaterClicked(View view) {
        // This is the only choice that sends no tracking event.
        mainActivityViewModel.askLaterClicked();
    }

    public void dontAskAgainClicked(View view) {
        // Always tracked under the second prompt's key, whichever prompt is showing.
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.bewertungsaufforderung2.nicht_mehr_fragen");
        mainActivityViewModel.dontAskAgainClicked();
    }
}
