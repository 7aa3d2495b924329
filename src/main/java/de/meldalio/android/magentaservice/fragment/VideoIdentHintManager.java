/*
 * Decides whether a video-ident flow must be held back by a hint screen, and shows that screen.
 * Checks run in a fixed order, first the broadband connection and then the remote-config disabled
 * flag, followed by the business hours of a contact or by the front camera, depending on the
 * overload. The first check that hits pushes a HintFragment onto the back stack and returns true.
 * Each call to getInstance builds a new instance whose activity field is set only from an Activity
 * context.
 */
package de.meldalio.android.magentaservice.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.db.help.BusinessHour;
import de.meldalio.android.customercenter.persistence.db.help.Contact;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.magentaservice.bean.CameraManager;
import de.meldalio.android.magentaservice.bean.NetworkManager;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;

public class VideoIdentHintManager {

    private Context context;
    private Activity activity;
    private CameraManager cameraManager;
    private NetworkManager networkManager;

    /**
     * The constructor is private and getInstance always creates a new object, so nothing is cached
     * between calls.
     */
    private VideoIdentHintManager(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        this.networkManager = NetworkManager.getInstance(context);
        this.cameraManager = CameraManager.getInstance(context);

        // With a non-Activity context the activity stays null, and createHintContextBusinessClosed
        // dereferences it; the contact overload therefore needs an Activity context.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            Log.w("VideoIdentHintManager", "Due to Context class " + context.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
        }
    }

    public static VideoIdentHintManager getInstance(Context context) {
        return new VideoIdentHintManager(context);
    }

    /**
     * Shows the internet, technical fault or business hours hint, if required
     *
     * @param contact         If null, the default will be fetched
     * @return true, if a hint was shown
     */
    boolean showHintIfRequired(FragmentManager fragmentManager, Contact contact) {

        // The contact is resolved and business hours are read only when both the internet check
        // and the technical check pass; this overload never checks the camera.
        if (showVideoIdentInternetErrorIfRequired(fragmentManager)) {
            return true;
        } else if (showVideoIdentTechnicalErrorIfRequired(fragmentManager)) {
            return true;
        } else {
            contact = loadDefaultContactIfNull(contact);
            // The business-closed hint sends its tracking event only when it is actually shown; no
            // event is sent when the method returns false.
            if (isBusinessClosed(contact)) {
                HintContext hintContext = createHintContextBusinessClosed(contact);
                FragmentUtil.showFragmentAndAddToBackStack(HintFragment.builder().hintContext(hintContext).build(), fragmentManager, true);
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.nichtverfuegbar");
                return true;
            }
            return false;
        }
    }

    /**
     * This overload replaces the business-hours check with the front-camera check and needs no
     * contact.
     */
    boolean showHintIfRequired(FragmentManager fragmentManager) {
        if (showVideoIdentInternetErrorIfRequired(fragmentManager)) {
            return true;
        } else if (showVideoIdentTechnicalErrorIfRequired(fragmentManager)) {
            return true;
        } else if (showVideoIdentCameraErrorIfRequired(fragmentManager)) {
            return true;
        }
        return false;
    }

    private boolean showVideoIdentInternetErrorIfRequired(FragmentManager fragmentManager) {
        // Any connection that isBroadBand rejects leads to this hint; the two strings at the end
        // are tracking event names handed to the hint.
        if (!networkManager.isBroadBand()) {
            HintContext hintContext = new HintContext(
                    R.string.hint_videoident_error_internet_headline,
                    R.string.hint_videoident_error_internet_subline,
                    R.drawable.ic_internet_outline,
                    "kundencenter-app.videoident.keininternet.zurueck",
                    "kundencenter-app.videoident.keininternet.schliessen");
            FragmentUtil.showFragmentAndAddToBackStack(HintFragment.builder().hintContext(hintContext).build(), fragmentManager, true);
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.keininternet");
            return true;
        }
        return false;
    }

    private boolean showVideoIdentTechnicalErrorIfRequired(FragmentManager fragmentManager) {
        // A new ConfigDaoExtended is created on every call, so each check reads the remote config
        // again.
        if (new ConfigDaoExtended().getRemoteConfig().getVideoIdentDisabled()) {
            HintContext hintContext = new HintContext(
                    R.string.hint_videoident_error_technical_fault_headline,
                    R.string.hint_videoident_error_technical_fault_subline,
                    R.drawable.ic_warning_icon,
                    "kundencenter-app.videoident.stoerung.zurueck",
                    "kundencenter-app.videoident.stoerung.schliessen");
            FragmentUtil.showFragmentAndAddToBackStack(HintFragment.builder().hintContext(hintContext).build(), fragmentManager, true);
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.stoerung");
            return true;
        }
        return false;
    }

    /**
     * The camera hint passes empty event names and, unlike the other hints, sends no tracking
     * event.
     */
    private boolean showVideoIdentCameraErrorIfRequired(FragmentManager fragmentManager) {
        if (!cameraManager.isFrontCameraPresent()) {
            HintContext hintContext = new HintContext(
                    R.string.hint_videoident_error_hardware_camera_headline,
                    R.string.hint_videoident_error_hardware_camera_subline,
                    R.drawable.ic_warning_icon, "", "");
            FragmentUtil.showFragmentAndAddToBackStack(HintFragment.builder().hintContext(hintContext).build(), fragmentManager, true);
            return true;
        }
        return false;
    }

    private Contact loadDefaultContactIfNull(Contact contact) {
        if (contact == null) {
            // With no contact given, the contact stored under id 2 is loaded instead.
            contact = App.getModule().getHelpContentDatabase().getDaoSession().getContactDao().load(Long.valueOf(2L));
        }
        return contact;
    }

    private boolean isBusinessClosed(Contact contact) {
        BusinessHour businessHour = App.getModule().getHelpContentDatabase().getDaoSession().getBusinessHourDao().load(contact.getBusinessHoursId());
        // A missing BusinessHour row counts as open; the hint appears only when a row exists and
        // getOpenPeriodForNow returns null.
        if (businessHour == null) {
            return false;
        } else {
            return businessHour.getOpenPeriodForNow() == null;
        }
    }

    private HintContext createHintContextBusinessClosed(Contact contact) {
        BusinessHour businessHour = App.getModule().getHelpContentDatabase().getDaoSession().getBusinessHourDao().load(contact.getBusinessHoursId());
        String hintText = activity.getString(R.string.hint_videoident_error_businesshours_subline);

        // start marks where the base subline ends, so the colour span covers only the appended
        // closed message; a 20-character subline plus a 15-character message gives a span from 20
        // to 35.
        int start = hintText.length();

        if (businessHour != null) {
            // Without a BusinessHour row nothing is appended, and the span then has start equal to
            // end and colours nothing.
            hintText += businessHour.getClosedMessage();
        }

        SpannableStringBuilder sb = new SpannableStringBuilder(hintText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                activity.getResources().getColor(R.color.DTFunctionalBlue));

        sb.setSpan(foregroundColorSpan, start, hintText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return new HintContext(
                R.string.videoident_title,
                sb,
                R.drawable.ic_video_camera_outline,
                "kundencenter-app.videoident.nichtverfuegbar.zurueck",
                "kundencenter-app.videoident.nichtverfuegbar.schliessen");
    }


}
