package de.meldalio.android.customercenter.model;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.meldalio.util.LogUtils;
import com.zenleren.sdk.D360;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.backend.d360dialog.commands.RecommendationsCommandQueue;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.event.UpdateRecommendationsEvent;
import de.meldalio.android.customercenter.persistence.db.help.OfferComparator;
import de.meldalio.android.customercenter.persistence.types.Recommendation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads recommendations and tracks which of them are unread.
 */
public class RecommendationsModel {

    /**
     * Replaced by reset(). onServerAnswerReceived compares against this field to ignore answers
     * that arrive for a replaced handler.
     */
    private static RecommendationsDataHandler recommendationsDataHandler = new RecommendationsDataHandler();

    public synchronized static void startUpdateViewModels(boolean resetRecommendations) {
        if (resetRecommendations) {
            reset();
        }
        recommendationsDataHandler.startUpdateViewModels();
    }

    public static void onDDSAnswerReceived() {
        recommendationsDataHandler.onServerAnswerReceived();
    }

    public static void reset() {
        recommendationsDataHandler = new RecommendationsDataHandler();
    }

    /**
     * A recommendation counts as read when its hashCode text occurs anywhere in the stored
     * viewed-ids string.
     */
    public static void countUnreadOffers() {
        List<Recommendation> recommendations = App.getModule().getRepository().getRecommendations();
        String viewedRecommendationIds = ApplicationPreferencesManager.getInstance().getPrefViewedRecommendations();
        int numberOfUnreadRecommendations = 0;

        for (Recommendation item : recommendations) {
            if (viewedRecommendationIds.indexOf(Integer.toString(item.hashCode())) < 0) {
                numberOfUnreadRecommendations++;
            }
        }
        NotificationsModel.NotificationType.RECOMMENDATIONS.setUnreadItemCount(numberOfUnreadRecommendations);
    }

    private static class RecommendationsDataHandler extends ModelDataHandler {

        @Override
        boolean shouldShowErrorOnMissingInternet() {
            return false;
        }

        @Override
        protected UpdateEvent getUpdateEvent() {

            // If reading or sorting throws, the error is only logged. The event then carries an
            // empty list, or the list as read if only the sort failed.
            List<Recommendation> recommendations = new ArrayList<Recommendation>();
            try {
                recommendations = App.getModule().getRepository().getRecommendations();
                Collections.sort(recommendations, new OfferComparator());
            } catch (Throwable ex) {
                LogUtils.logError(ex);
            }

            return new UpdateRecommendationsEvent(recommendations);
        }

        @Override
        protected void sendRequest() {

            // Runs on its own thread because getAdvertisingIdInfo blocks and may not be called on
            // the main thread. Any failure is logged and no request is sent.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String appInstanceId = D360.ids().appInstanceId().getValue();
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.getInstance());
                        String gaid = null;

                        // gaid stays null when no advertising info is returned.
                        if (adInfo != null) {
                            gaid = adInfo.getId();
                        }

                        List<String> placements = getPlacements();

                        RecommendationsCommandQueue command = new RecommendationsCommandQueue(appInstanceId, gaid, placements);
                        command.execute();
                    } catch (Exception e) {
                        LogUtils.logError(e);
                    }
                }

                // The two base placements are always requested. The Magenta placement is added
                // only for Magenta1. The KEK40 placement needs a pending renewal, a user who is
                // not anonymous, and a stored timestamp more than seven days old. A stored 0
                // always qualifies.
                public List<String> getPlacements() {
                    List<String> placements = new ArrayList<>();

                    placements.add(AppProperties.getInstance().getRecommendationsPlacement());
                    placements.add(AppProperties.getInstance().getRecommendationsAb722Placement());

                    if (App.getModule().getRepository().isMagenta1()) {
                        placements.add(AppProperties.getInstance().getMagentaeinsPlacement());
                    }

                    if (KekStatusModel.getKekRenew() && !TbsLoginModel.anonymousUserLoggedIn()) {
                        long currentTimestamp = new Date().getTime();
                        // The product is computed in int. It stays below Integer.MAX_VALUE, so it
                        // does not overflow before widening to long.
                        long sevenDaysInMilliseconds = 1000 * 60 * 60 * 24 * 7; //logic based on one week (7 days) which is 604800000 milliseconds
                        long kek40Timestamp = SharedPreferencesModel.getKek40Timestamp();
                        if (kek40Timestamp + sevenDaysInMilliseconds < currentTimestamp) {
                            placements.add(AppProperties.getInstance().getKek40Placement());
                        }
                    }

                    return placements;
                }
            }).start();
        }
        
        @Override
        public void onServerAnswerReceived() {
            // Answers meant for a handler replaced by reset() are dropped.
            if (recommendationsDataHandler != this) {
                return;
            }
            super.onServerAnswerReceived();
            
            RecommendationsModel.countUnreadOffers();
            cleanUpViewedRecommendations();
        }
        
        private void cleanUpViewedRecommendations() {
            List<Recommendation> recommendations = App.getModule().getRepository().getRecommendations();
            SharedPreferencesModel.updateViewedRecommendations(recommendations);
        }
    }
    
    /**
     * Keys are hashCodes, so offers with equal hashes collapse into one key.
     */
    public static Set<Integer> getNotificationKeys(List<Recommendation> loadedOffers) {
        Set<Integer> notificationKeys = new HashSet<Integer>();
        for (Recommendation offer : loadedOffers) {
            notificationKeys.add(offer.hashCode());
        }
        
        return notificationKeys;
    }

    public static void countKnownRecommendations(List<Recommendation> loadedRecommendations) {
        Set<Integer> notificationKeys = getNotificationKeys(loadedRecommendations);
        OffersModel.countKnownOffers(notificationKeys);
    }

    public static void markKnownRecommendations(List<Recommendation> loadedRecommendations) {
        Set<Integer> notificationKeys = getNotificationKeys(loadedRecommendations);
        OffersModel.markKnownOffers(notificationKeys);
    }
}
