/*
 * Event carrying the response code, title and message that describe the result of a bank data
 * change. The more-menu flag records where the flow began and, unlike the other fields, is not
 * final.
 */
package de.meldalio.android.customercenter.bankdata.event;

import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

/**
 * returncode/message event for showing result of change command
 *
 */

public class BankDataShowChangeResultEvent {

    public final ErrorResponseCode returnCode;
    public final String titleText;
    public final String messageText;
    public boolean openedFromMoreMenu;

    public BankDataShowChangeResultEvent(ErrorResponseCode responseCode, String title, String message, boolean openedBankDataFromMoreMenu) {
        this.returnCode = responseCode;
        this.titleText = title;
        this.messageText = message;
        this.openedFromMoreMenu = openedBankDataFromMoreMenu;
    }
}
