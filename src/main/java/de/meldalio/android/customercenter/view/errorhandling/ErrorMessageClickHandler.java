/*
 * Routes clicks from error dialogs and full-screen error views to the error-handling activity view
 * model. Each button's view id selects a positive, negative or neutral confirmation, and checkbox
 * clicks are passed on unchanged.
 */
package de.meldalio.android.customercenter.view.errorhandling;

import android.view.View;

import de.meldalio.android.customercenter.R;

/**
 * Handles errors events which are thrown from sub fragment views.
 */
public class ErrorMessageClickHandler {

    IErrorHandlingActivityViewModel activityViewModel;

    public ErrorMessageClickHandler(IErrorHandlingActivityViewModel activityViewModel) {
        this.activityViewModel = activityViewModel;
    }

    public void onErrorMessageButtonClick(View view) {
        // Dialog and full-screen variants of a button lead to the same outcome. The header back
        // and close buttons also count as neutral, and any other id is ignored.
        switch (view.getId()) {
            case R.id.application_alert_dialog_positive_button:
            case R.id.application_alert_fullscreen_positive_button:
                activityViewModel.onErrorPositiveConfirmation();
                break;
            case R.id.application_alert_dialog_negative_button:
            case R.id.application_alert_fullscreen_negative_button:
                activityViewModel.onErrorNegativeConfirmation();
                break;
            case R.id.application_alert_dialog_neutral_button:
            case R.id.main_activity_head_menu_button_back:
            case R.id.main_activity_head_menu_button_close:
                activityViewModel.onErrorNeutralConfirmation();
                break;
        }
    }

    public void onCheckboxClicked(View view) {
        activityViewModel.onErrorMessageCheckboxClicked();
    }

}
