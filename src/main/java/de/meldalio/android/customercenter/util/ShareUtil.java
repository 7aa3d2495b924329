package de.meldalio.android.customercenter.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.ui.views.ApplicationToast;

/**
 * Launches dial, store, browser, video and mail intents. Most of these methods log launch failures
 * instead of throwing them.
 */
public class ShareUtil {

    /**
     * Open a phone call
     */
    public static void call(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        try {
            // The dial intent only pre-fills the number; the user still places the call. If no
            // dialer exists, a toast is shown.
            context.startActivity(intent);
        } catch (Throwable e) {
            LogUtils.logError(e);
            ApplicationToast.makeText(context, R.string.toast_phone_not_available, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Open given app, in case the app is not installed on the user's device
     * open app store to install the app.
     */
    public static void openAppOrStore(Context context, String packageName) {
        try {
            // getLaunchIntentForPackage returns null for a package that is not installed. The
            // following setFlags then throws, and the catch opens the store.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // activity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (Throwable e) {
            LogUtils.logError(e);
            openAppStore(context, packageName);
        }
    }

    /**
     * Open given app, in case the app is not installed on the user's device
     * open app store to install the alternative app.
     */
    public static void openAppOrStoreWithAlternative(Context context, String packageName, String alternativePackageName) {
        // If the first app can't be launched, the alternative gets the same treatment: it is
        // launched if installed, otherwise its store page is opened.
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (Throwable e) {
            LogUtils.logError(e);
            openAppOrStore(context, alternativePackageName);
        }
    }

    /**
     * Open app store, in case with the app package.
     *
     * @param context     the context
     * @param packageName the app package name
     */
    public static void openAppStore(final Context context, final String packageName) {
        // The market URI needs the Play Store app to be installed. Otherwise the same page is
        // opened over the web.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            LogUtils.logError(e);
            // This fallback is not wrapped in try, so a missing browser handler throws to the
            // caller.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Open given url in a browser.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            LogUtils.logError(e);
        }
    }

    /**
     * Open given url in a browser with an confirm dialog.
     */
    public static void openBrowserWithDialog(final Context context,
         final String url, FragmentManager fragmentManager) {
        // Passes null for all three tracking events.
        openBrowserWithDialogTracked(context, url, fragmentManager, null, null, null);
    }

    /**
     * Open given app, in case the app is not installed on the user's device
     * open app store to install the alternative app, with a confirm dialog and tracking.
     */
    public static void openAppOrStoreWithDialogAndAlternativeTracked(final Context context, final String appPackageName, final String altAppPackageName, String tracking, String cancelTracking) {
        // The dialog can't be dismissed, so it closes only through one of its two buttons. The app
        // opens only on the positive button.
        Dialog dialog = new Dialog();
        dialog.setTitleResourceId(R.string.dialog_open_app_or_store_title);
        dialog.setMessageResourceId(R.string.dialog_open_app_or_store_message);
        dialog.setDismissable(false);
        dialog.setPositiveButtonTextResourceId(R.string.dialog_button_continue);
        dialog.setNegativeButtonTextResourceId(R.string.dialog_button_cancel);
        dialog.setDialogActionListener(new DialogActionListener() {
            @Override
            public void onPositiveButton() {
                App.getModule().getTrackingManager().trackEvent(tracking);

                openAppOrStoreWithAlternative(context, appPackageName, altAppPackageName);
            }

            @Override
            public void onNegativeButton() {
                App.getModule().getTrackingManager().trackEvent(cancelTracking);
            }
        });

        DialogModel.INSTANCE.showDialog(dialog);
    }

    /**
     * Open given url in a browser with an confirm dialog.
     */
    public static void openBrowserWithDialogTracked(final Context context,
          final String url, FragmentManager fragmentManager, String showTraking, String tracking, String cancelTracking) {
        Dialog dialog = new Dialog();
        dialog.setTitleResourceId(R.string.dialog_open_app_or_store_title);
        dialog.setMessageResourceId(R.string.dialog_open_browser_message);
        dialog.setDismissable(false);
        dialog.setPositiveButtonTextResourceId(R.string.dialog_button_continue);
        dialog.setNegativeButtonTextResourceId(R.string.dialog_button_cancel);
        dialog.setDialogActionListener(new DialogActionListener() {
            @Override
            public void onPositiveButton() {
                App.getModule().getTrackingManager().trackEvent(tracking);
                openBrowser(context, url);
            }

            @Override
            public void onNegativeButton() {
                App.getModule().getTrackingManager().trackEvent(cancelTracking);
            }
        });

        DialogModel.INSTANCE.showDialog(dialog);

        // The view is tracked after the dialog is requested, regardless of which button is pressed
        // later.
        App.getModule().getTrackingManager().trackView(showTraking);
    }

    /**
     * Open 3th party player for given video url
     *
     * @param context the application context
     * @param url     the url
     * @param portrait orientation flag, currently ignored
     */
    public static void playVideo(final Context context, final String url, boolean portrait) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        context.startActivity(intent);
    }

    /**
     * Send an e-mail
     */
    public static void sendEmail(Context context, String address) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        // A chooser is always shown, with no title.
        context.startActivity(Intent.createChooser(emailIntent, null));
    }

    private ShareUtil() {
        // not instantiable
    }
}
