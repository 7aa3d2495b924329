package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions;

/**
 * Event to update the view according to the current actionFragment.
 */

public class UpdateRankingPromotionActionEvent {

    public RankingPromotionActions rankingPromotionAction;

    /**
     * Not an UpdateEvent subclass, so it carries no reload or server answer fields.
     */
    public UpdateRankingPromotionActionEvent(RankingPromotionActions rankingPromotionAction) {
        this.rankingPromotionAction = rankingPromotionAction;
    }
}
