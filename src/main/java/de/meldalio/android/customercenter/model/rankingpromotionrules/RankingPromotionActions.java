/*
 * Enumerates the three ranking promotion outcomes; isShowingPromotion is true for either dialog
 * constant and false for SHOW_NO_PROMOTION.
 */
package de.meldalio.android.customercenter.model.rankingpromotionrules;

public enum RankingPromotionActions
{
    SHOW_NO_PROMOTION,
    SHOW_PROMOTION_1ST_DIALOG,
    SHOW_PROMOTION_2ND_DIALOG;

    public boolean isShowingPromotion(){
        return this == RankingPromotionActions.SHOW_PROMOTION_1ST_DIALOG || this == RankingPromotionActions.SHOW_PROMOTION_2ND_DIALOG;
    }
}
