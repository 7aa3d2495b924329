/*
 * Maps HTTP status codes and exceptions to ErrorResponseCode values, and shows error dialogs that
 * cannot be dismissed through DialogModel unless messages are suppressed. Two static fields hold
 * the state: the activity set through setCurrrentActivity, which supplies the maintenance-mode
 * title, and a lazily created AtomicBoolean that disableErrorMessages and enableErrorMessages
 * toggle. Every shown error first records a tracking view.
 */
package de.meldalio.android.customercenter.util;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.event.MaintenanceModeActiveEvent;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLHandshakeException;

/**
 * Displays errors in alert dialogs.
 */
public class AlertDialogUtil {

    private static final String LOG_TAG = "AlertDialogUtil";
    /**
     * Must be set before showErrorMaintenanceModeError runs, because that method calls getString
     * on it directly.
     */
    private static FragmentActivity currentActivity;
    /**
     * Stays null until first use; reading it creates the flag as false, so messages are shown by
     * default.
     */
    private static AtomicBoolean suppressErrorMessages;

    public static ErrorResponseCode getErrorResponseCode(final int statusCode, final Throwable throwable) {
        // A mapped status code takes precedence over the throwable, and other codes such as 404
        // fall through to the exception checks.
        if (statusCode > 0) {
            if(statusCode == 419){
                return ErrorResponseCode.HTTP_419;
            }else if (statusCode == 500) {
                return ErrorResponseCode.HTTP_500;
            } else if (statusCode == 503) {
                return ErrorResponseCode.HTTP_503;
            } else if (statusCode == 504) {
                return ErrorResponseCode.HTTP_504;
            }
        }

        // SocketTimeoutException and SSLHandshakeException are IOException subclasses, so they are
        // tested inside this branch, and any other IOException counts as no network.
        if (throwable instanceof IOException) {
            if (throwable instanceof SocketTimeoutException) {
                return ErrorResponseCode.TIMEOUT;
            } else if (throwable instanceof SSLHandshakeException) {
                return ErrorResponseCode.NO_HTTPS;
            } else {
                return ErrorResponseCode.NO_NETWORK;
            }
        }
        // Reached for unmapped codes with a null or non-IO throwable, for example status 404 with
        // no exception, which logs and returns DEFAULT.
        String logMessage = "Unknown error, defaulting to DEFAULT! statuscode: " + statusCode;
        if (throwable != null) {
            logMessage += "; Exception: " + throwable.getMessage();
        }
        Log.e(LOG_TAG, logMessage, throwable);

        return ErrorResponseCode.DEFAULT;
    }

    public static void showErrorMaintenanceModeError(String errorText) {
        showError(currentActivity.getString(R.string.dialog_call_title_maintenance_mode), errorText, new MaintenanceModeActiveEvent());
    }

    /**
     * Returns without tracking or showing anything while suppression is on; otherwise the dialog
     * can only be closed with OK, which posts a new MaintenanceModeActiveEvent on the default
     * EventBus.
     */
    public static void showError(String title, String errorMessage, final MaintenanceModeActiveEvent maintenanceModeActiveEvent) {
        if (suppressErrorMessages()) {
            return;
        }
        App.getModule().getTrackingManager().trackView("kundencenter-app.fehlermeldung");
        Dialog dialog = new Dialog();
        dialog.setTitle(title);
        dialog.setMessage(errorMessage);
        dialog.setDismissable(false);
        dialog.setPositiveButtonTextResourceId(R.string.dialog_button_ok);

        dialog.setDialogActionListener(new DialogActionListener() {
            @Override
            public void onPositiveButton() {
                EventBus.getDefault().post(new MaintenanceModeActiveEvent());
            }
        });

        DialogModel.INSTANCE.showDialog(dialog);
    }

    public static void setCurrrentActivity(FragmentActivity activity) {
        currentActivity = activity;
    }

    private static boolean suppressErrorMessages() {
        return createOrGetSuppressErrorMessages();
    }

    public static void disableErrorMessages() {
        createOrSetSuppressErrorMessages(true);
    }

    public static void enableErrorMessages() {
        createOrSetSuppressErrorMessages(false);
    }

    /**
     * The first call creates the flag with the requested value, and later calls only update it.
     */
    private static void createOrSetSuppressErrorMessages(boolean set) {
        if (suppressErrorMessages == null) {
            suppressErrorMessages = new AtomicBoolean(set);
        } else {
            suppressErrorMessages.set(set);
        }
    }

    private static boolean createOrGetSuppressErrorMessages() {
        if (suppressErrorMessages == null) {
            suppressErrorMessages = new AtomicBoolean(false);
        }
        return suppressErrorMessages.get();
    }

}
