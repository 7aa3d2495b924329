/*
 * Describes a failed backend command: the command, an error response code, a title, a message, an
 * optional head-title resource id and whether to show the error now. Every constructor except the
 * copy constructor ends in one of the first two. Those two trim the message, turn null into an
 * empty string, and derive showError from the code's display delay. The copy constructor copies
 * all six fields as they stand.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.util.AlertDialogUtil;
import de.meldalio.android.customercenter.view.errorhandling.ErrorDisplayDelay;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

@SuppressWarnings("PublicField")
public class BackendCommandErrorEvent {
    public ErrorResponseCode errorResponseCode;
    public String errorTitle;
    public String errorMessage;
    public BackendCommand command;
    public int errorHeadTitleId;
    public boolean showError;

    /**
     * This form leaves errorTitle null and errorHeadTitleId 0.
     */
    public BackendCommandErrorEvent(BackendCommand command, String errorMessage, ErrorResponseCode errorResponseCode) {
        this.errorResponseCode = errorResponseCode;
        this.errorMessage = errorMessage != null ? errorMessage.trim() : "";
        this.command = command;
        // showError is true only when the code's errorDisplayDelay equals SHOW_IMMEDIATELY. A null
        // errorResponseCode throws NullPointerException here.
        this.showError = (errorResponseCode.errorDisplayDelay == ErrorDisplayDelay.SHOW_IMMEDIATELY);
    }

    /**
     * Like the first constructor, but also keeps the title as given, untrimmed and possibly null.
     */
    public BackendCommandErrorEvent(BackendCommand command, String errorTitle, String errorMessage, ErrorResponseCode errorResponseCode) {
        this.errorResponseCode = errorResponseCode;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage != null ? errorMessage.trim() : "";
        this.command = command;
        this.showError = (errorResponseCode.errorDisplayDelay == ErrorDisplayDelay.SHOW_IMMEDIATELY);
    }

    public BackendCommandErrorEvent(BackendCommand command, String errorTitle, String errorMessage, ErrorResponseCode errorResponseCode, int errorHeadTitleId) {
        this(command, errorTitle, errorMessage, errorResponseCode);
        this.errorHeadTitleId = errorHeadTitleId;
    }

    public BackendCommandErrorEvent(ErrorResponseCode errorResponseCode) {
        // Passing null for the command, title and message leaves command and errorTitle null and
        // sets errorMessage to "".
        this(null, null, null, errorResponseCode);
    }

    public BackendCommandErrorEvent(BackendCommand backendCommandId, int backendCommandIdentifier, Throwable error) {
        // The response code comes from AlertDialogUtil using the command identifier and the
        // throwable. The message starts as "" and the title stays null.
        this(backendCommandId, "", AlertDialogUtil.getErrorResponseCode(backendCommandIdentifier, error));
    }

    /**
     * Copies field values directly, with no trimming and no new showError computation. The code
     * and command are shared references.
     */
    public BackendCommandErrorEvent(BackendCommandErrorEvent other) {
        this.errorResponseCode = other.errorResponseCode;
        this.errorTitle = other.errorTitle;
        this.errorMessage = other.errorMessage;
        this.command = other.command;
        this.errorHeadTitleId = other.errorHeadTitleId;
        this.showError = other.showError;
    }
}
