package de.meldalio.android.customercenter.model.rankingpromotionrules;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.UpdateRankingPromotionActionEvent;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import de.meldalio.android.customercenter.view.ContractDetailFragment;
import de.meldalio.android.customercenter.view.ContractsFragment;
import de.meldalio.android.customercenter.view.OrdersDetailsFragment;
import de.meldalio.android.customercenter.view.OrdersOverviewFragment;
import de.meldalio.android.customercenter.view.ShopFragment;
import de.meldalio.android.customercenter.view.errorhandling.ErrorDisplayDelay;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.magentaservice.fragment.HomeListFragment;

import java.util.List;

public class RankingPromotionRulesModel {
    /**
     * Three-state marker: starts as "unknown" and changes only through setUsabillaInMaintenance.
     * Until that is called, sendUpdateRankingPromotionActionEvent does nothing.
     */
    private static int usabillaMaintenanceStatus = RankingPromotionRulesModel.USABILLA_STATUS_MAINTENANCE_UNKNOWN;
    private static final int USABILLA_STATUS_MAINTENANCE_UNKNOWN = 497;
    private static final int USABILLA_STATUS_ONLINE = 498;
    private static final int USABILLA_STATUS_OFFLINE = 499;
    /**
     * Both must be assigned before showRankingAllowed runs. It calls getFragments on
     * fragmentManager with no null check.
     */
    public static Activity activity = null;
    public static FragmentManager fragmentManager = null;
    protected static RankingPromotionActions rankingPromotionAction;

    /**
     * Stops a second evaluation while a dialog is pending. It is set in
     * sendUpdateRankingPromotionActionEvent and cleared only by the dialog callbacks or when no
     * promotion is chosen.
     */
    private static boolean isRankingProcessRunning = false;

    /**
     * Lifecycle hook: call this method whenever the app is backgrounded.
     */
    public static void onAppBackgrounded() {

    }
    
    /**
     * Lifecycle hook: call this method whenever the app is foregrounded.
     */
    public static void onAppForegrounded() {
        // Update app start count.
        SharedPreferencesModel.increaseAppStartCounter();

        // Only marks that a check is due. The actual check happens in
        // sendUpdateRankingPromotionActionEvent, which clears this flag again.
        checkRankingOnAppForegrounded = true;
    }

    /**
    * Variable that shows if a ranking has to be checked by a new app start
    */
    public static boolean checkRankingOnAppForegrounded = false;

    /**
     * Lifecycle hook: call this method whenever the app is updated (when the version code version is higher than before)
     */
    public static void checkForVersionUpgrade()    {
        // Increase to current version code in [app].build.gradle-file
        int versionCode = 2789;

        // Trigger this method only if version is higher than the starter version (we do not want this method to be triggered every time this method gets called)
        if (SharedPreferencesModel.getLastStartVersionCodeForRankingPromo() < versionCode) {
            // Runs once per raised versionCode, because the stored code is updated immediately.
            // Later calls with the same constant skip the reset.
            Log.d("Ranking", "New Version, reset parameter.");
            SharedPreferencesModel.setLastStartVersionCodeForRankingPromo(versionCode);
            // Version upgrade ⇒ Clean state (user can ranking for each updated version)
            SharedPreferencesModel.setDontAskAgainForRanking(false);
            SharedPreferencesModel.setUserDidAlreadyRanking(false);
            SharedPreferencesModel.setUserWasAskedForRanking(false);
            // 1 counts the current start, so four more foregrounds reach the threshold of 5.
            SharedPreferencesModel.setAppStartCounter(1);
            SharedPreferencesModel.setRankingTimestampOfAppStart(System.currentTimeMillis());
        }
    }

    /**
     * Use this method to manually show the ranking promotion to the user on the next app start
     */
    public static void askForRankingOnNextAppStart() {
        // One below the threshold of 5 in fiveAppStartsDone, so the increment in the next
        // onAppForegrounded reaches it.
        SharedPreferencesModel.setAppStartCounter(4);
    }
    /**
     * Resets the app start counter and the timestamp of the app start
     */
    public static void resetAppStartTrigger() {
        SharedPreferencesModel.setAppStartCounter(0);
        SharedPreferencesModel.setRankingTimestampOfAppStart(System.currentTimeMillis());
    }

    /**
     * Call this method when Dialog is showing (trigger for error-messages)
     */
    public static void rankingRequestDialogWillBeShown() {
    }
    
    /**
     * Call this method within rate App dialog to set internal variable if user is ranking yet.
     */
    public static void userWillBeRanking() {
        SharedPreferencesModel.setUserDidAlreadyRanking(true);
        isRankingProcessRunning = false;
    }

    /**
     * Call this method within rate App dialog to set internal variable if user don't want to be asked again.
     */
    public static void dontShowRankingPromotionAgain() {
        SharedPreferencesModel.setDontAskAgainForRanking(true);
        isRankingProcessRunning = false;
    }

    /**
     * Call this method within rate App dialog to set internal variable if user's feedback is wanted
     */
    public static void giveFeedback() {
        SharedPreferencesModel.setUserWasAskedForRanking(true);
        isRankingProcessRunning = false;
    }

    /**
     * Call this method within rate App dialog if the user wants to be asked later
     */
    public static void askLater() {
        // Restarting from 0 means five more app starts before the next prompt. The asked flag
        // makes that prompt the second dialog.
        SharedPreferencesModel.setAppStartCounter(0);
        SharedPreferencesModel.setUserWasAskedForRanking(true);
        isRankingProcessRunning = false;
    }

    /**
     * Call this method to notice that preloading was successful
     */
    public static void preloadingWasSuccessfull() {
        SharedPreferencesModel.setPreloadingInProgress(false);
    }

    public static void errorDuringPreloading(ErrorResponseCode errorCode) {
        // Only errors that are displayed push the prompt back. DONT_SHOW errors leave the counter
        // untouched. errorCode must not be null.
        if (errorCode.errorDisplayDelay != ErrorDisplayDelay.DONT_SHOW) {
            resetAppStartTrigger();
        }
    }

    public static void appCrashed() {
        resetAppStartTrigger();
    }

    /**
     * Call this method to notice that a preloading is in progress.
     */
    public static void preloadingInProgress() {
        SharedPreferencesModel.setPreloadingInProgress(true);
    }

    public static void sendUpdateRankingPromotionActionEvent(){
        // All three conditions are checked before the flag is set. A blocked call leaves
        // checkRankingOnAppForegrounded set, so a later call can retry.
        if(!isRankingProcessRunning && RankingPromotionRulesModel.usabillaMaintenanceStatus != USABILLA_STATUS_MAINTENANCE_UNKNOWN && RankingPromotionRulesModel.showRankingAllowed()) {
            isRankingProcessRunning = true;
            checkRankingOnAppForegrounded = false;
            updateRankingPromotionAction();

            // Posted even when the result is SHOW_NO_PROMOTION, so listeners must check the action
            // themselves.
            EventBus.getDefault().post(new UpdateRankingPromotionActionEvent(RankingPromotionRulesModel.rankingPromotionAction));
        }
    }

    /**
     * Provides an information if usabilla Mobile is in maintenance mode, or not
     * The value is true until usabilla is known to be online
     */
    public static boolean getUsabillaInMaintenance() {
        // The unknown state also counts as maintenance.
        return usabillaMaintenanceStatus != USABILLA_STATUS_ONLINE;
    }

    /**
     * Called by the usabilla response listener to indicate that usabilla Mobile is in maintenance mode, or it is active again
     */
    public static void setUsabillaInMaintenance(boolean usabillaMaintenanceState) {
        usabillaMaintenanceStatus = (usabillaMaintenanceState) ? USABILLA_STATUS_OFFLINE : USABILLA_STATUS_ONLINE;
    }

    /**
     * PRIVATE: Call this method to get rankingPromotionAction to decide if promotion is shown on Screen
     */
    private static void updateRankingPromotionAction() {
        // Reset first, so a value from an earlier run is never posted.
        RankingPromotionRulesModel.rankingPromotionAction = RankingPromotionActions.SHOW_NO_PROMOTION;

        if(SharedPreferencesModel.getDontAskAgainForRanking()
                || SharedPreferencesModel.getPreloadingInProgress()
                || SharedPreferencesModel.getUserDidAlreadyRanking()
                || RankingPromotionRulesModel.usabillaMaintenanceStatus != USABILLA_STATUS_ONLINE
                || !RankingPromotionRulesModel.showRankingAllowed()) {
            // Clear the flag here, because no dialog will come to call a callback.
            isRankingProcessRunning = false;
            return;
        }

        // Check application starts counter.
        if (fiveAppStartsDone()) {
            // Check if one week has passed since the first application start.
            if(oneWeekPassed()) {
                RankingPromotionRulesModel.rankingPromotionAction = RankingPromotionActions.SHOW_PROMOTION_1ST_DIALOG;
                if (SharedPreferencesModel.getUserWasAskedForRanking()) {
                    // A user already asked via askLater or giveFeedback gets the second dialog
                    // instead of the first.
                    RankingPromotionRulesModel.rankingPromotionAction = RankingPromotionActions.SHOW_PROMOTION_2ND_DIALOG;
                }
            }
        }

        if (RankingPromotionRulesModel.rankingPromotionAction == RankingPromotionActions.SHOW_NO_PROMOTION) {
            isRankingProcessRunning = false;
        }
    }

     /**
     * PRIVATE: Check if at least five app starts were made
     */
    private static boolean fiveAppStartsDone() {
        return SharedPreferencesModel.getAppStartCounter() >= 5;
    }

    /**
     * Check if a ranking is allowed for the currently visible fragments
     */
    public static boolean showRankingAllowed() {
        // An open keyboard blocks the prompt, whatever fragments are visible.
        if (UiUtils.isKeyboardInFront(RankingPromotionRulesModel.activity))
            return false;

        List<Fragment> fragments = RankingPromotionRulesModel.fragmentManager.getFragments();
        boolean allowed = false;

        // The result is true if any visible fragment is one of the listed screens. Null entries
        // and hidden fragments are skipped, and an empty or null list gives false.
        if(fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible()) {
                    allowed = (fragment instanceof ConsumptionFragment) ||
                            (fragment instanceof OrdersOverviewFragment) ||
                            (fragment instanceof OrdersDetailsFragment) ||
                            (fragment instanceof ContractsFragment) ||
                            (fragment instanceof ContractDetailFragment) ||
                            (fragment instanceof HomeListFragment) ||
                            (fragment instanceof ShopFragment);

                    if (allowed)
                        break;
                }
            }
        }

        return allowed;
    }

    /**
     * PRIVATE: The one week check is currently disabled, so this always returns true.
     */
    private static boolean oneWeekPassed() {
        return true;
    }
}
