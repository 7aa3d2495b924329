/*
 * Callbacks a view model implements for the three error-dialog buttons and the checkbox.
 */
package de.meldalio.android.customercenter.view.errorhandling;

public interface IErrorHandlingActivityViewModel
{
    void onErrorPositiveConfirmation();

    void onErrorNegativeConfirmation();

    void onErrorNeutralConfirmation();

    void onErrorMessageCheckboxClicked();
}
