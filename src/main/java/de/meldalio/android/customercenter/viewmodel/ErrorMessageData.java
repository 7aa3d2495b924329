/*
 * Gathers the resource ids and flags for one error message from an ErrorResponseCode into a
 * Serializable value object, whose public fields the dialog or full-screen view reads. The
 * plain-text title, message and head title start empty and stay so unless a caller assigns them.
 * All resource ids are copied from the code in the constructor.
 */
package de.meldalio.android.customercenter.viewmodel;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

import java.io.Serializable;

/**
 * The class ErrorMessageData is a helper class for error messages.
 */
public class ErrorMessageData implements Serializable {
    public String title        = "";
    public String message      = "";
    /**
     * Default head title, which the constructor keeps whenever the code supplies no positive id.
     */
    public int headTitleId     = R.string.fullscreen_message_title;
    public String headTitle    = "";

    public int titleResourceId;
    public int messageResourceId;
    public int positiveButtonTextResourceId;
    public int negativeButtonTextResourceId;
    public int neutralButtonTextResourceId;
    public int checkboxTextResourceId;
    public int iconResourceId;
    public boolean isFullscreen;
    public ErrorResponseCode errorResponseCode;


    /**
     * Use for error messages which are shown either in a dialog or as full screen.
     * @param errorResponseCode The ErrorResponseCode which defines the strings and behaviour
     *                          of this message.
     */
    public ErrorMessageData(ErrorResponseCode errorResponseCode) {
        // A null code throws a NullPointerException here, before any field is set.
        this.titleResourceId = errorResponseCode.titleResourceId;
        this.messageResourceId = errorResponseCode.defaultMessageResourceId;
        this.positiveButtonTextResourceId = errorResponseCode.errorControls.positiveButtonTextResourceId;
        this.negativeButtonTextResourceId = errorResponseCode.errorControls.negativeButtonTextResourceId;
        this.neutralButtonTextResourceId = errorResponseCode.errorControls.neutralButtonTextResourceId;
        this.checkboxTextResourceId = errorResponseCode.errorControls.checkboxTextResourceId;

        this.isFullscreen = errorResponseCode.isFullscreen;
        this.iconResourceId = errorResponseCode.iconResourceId;
        this.errorResponseCode = errorResponseCode;

        // Android resource ids are positive, so zero or less means no id was set. For example, a
        // headTitleId of 0 keeps fullscreen_message_title.
        if (errorResponseCode.headTitleId > 0) {
            this.headTitleId = errorResponseCode.headTitleId;
        } else {
            headTitleId = R.string.fullscreen_message_title;
        }
    }
}
