/*
 * Holds bound state for a guided tour pager, namely a background colour, several alpha values and
 * a flag for a tap-again-to-close hint. It handles the next and close buttons by moving the pager
 * or telling the owning activity to exit the tour. The observable fields are only declared here,
 * with no update cycle.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import de.meldalio.android.customercenter.ui.activities.GuidedTourActivity;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPagerCustomDuration;

public class GuidedTourViewModel {

    public ObservableInt  currentBackgroundColor = new ObservableInt();
    public ObservableFloat alpha                  = new ObservableFloat();
    public ObservableFloat alpha1                  = new ObservableFloat();
    public ObservableFloat alpha2                  = new ObservableFloat();
    public ObservableFloat alphaIndicator         = new ObservableFloat();
    public ObservableBoolean showTapAgainToCloseDialog = new ObservableBoolean();

    private GuidedTourActivity guidedTourActivity;

    public GuidedTourViewModel(GuidedTourActivity guidedTourActivity) {
        this.guidedTourActivity = guidedTourActivity;
    }

    public void onNextButtonClick(TelekomViewPagerCustomDuration telekomViewPagerCustomDuration) {

        // The last page is detected as current item equal to child count minus one. With 4
        // children, item 3 exits with SUCCEED, while item 1 sets a scroll duration factor of 4 and
        // animates to item 2.
        if (telekomViewPagerCustomDuration.getChildCount() - 1 == telekomViewPagerCustomDuration.getCurrentItem()) {
            guidedTourActivity.exitTour(GuidedTourActivity.ExitTourReason.SUCCEED);
        } else {
            telekomViewPagerCustomDuration.setScrollDurationFactor(4);
            telekomViewPagerCustomDuration.setCurrentItem(telekomViewPagerCustomDuration.getCurrentItem() + 1, true);
        }
    }

    /**
     * Closing always exits with ABORT, whatever page is showing.
     */
    public void onCloseClick() {
        guidedTourActivity.exitTour(GuidedTourActivity.ExitTourReason.ABORT);
    }
}
