/*
 * Turns a help-content action into an Android side effect for the Activity held by this instance.
 * Feedback and recommend actions open an email chooser filled from a stored template, rating opens
 * the store listing, developer opens the preference screen, and alerts do nothing. Callers get a
 * new instance from getInstance and call handleAction, which dispatches on the action's object
 * type. The email path loads the template, can append a device and content footer built from the
 * current Config, sends a tracking event and then starts the chooser.
 */
package de.meldalio.android.magentaservice.bean;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.persistence.db.help.ActionObject;
import de.meldalio.android.customercenter.persistence.db.help.Config;
import de.meldalio.android.customercenter.persistence.db.help.EmailTemplate;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;
import de.meldalio.android.magentaservice.pref.AppPreferenceActivity;
import de.meldalio.android.magentaservice.util.MsaLogger;

import org.apache.commons.lang3.StringUtils;

public class ActionManager {

    private static final String TEXT_HTML = "text/html";
    private static final String INTENT_TYPE_EMAIL = "vnd.android.cursor.item/email";

    /**
     * Stays null when the constructor gets a Context that is not an Activity, yet the email,
     * rating and developer paths all use it to start activities or read strings.
     */
    private Activity activity;

    private ActionManager(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            Log.w("ActionManager",
                    "Due to Context class " + context.getClass().getSimpleName()
                    + ", the @RootContext Activity won't be populated");
        }
    }

    public static ActionManager getInstance(Context context) {
        return new ActionManager(context);
    }

    /**
     * Feedback and recommend share one path, so the template the action references decides which
     * mail is composed; unknown types are only logged.
     */
    public void handleAction(ActionObject actionobject) {

        switch (actionobject.getObjectType()) {
            case actionalerts:
                // do nothing
                break;
            case actionfeedback:
            case actionrecommend:
                handleActionEmail(actionobject);
                break;
            case actionrating:
                handleActionRating();
                break;
            case developer:
                handleActionDeveloper();
                break;
            default:
                MsaLogger.w("unknown action: " + actionobject.getObjectType());
                break;
        }

    }

    private void handleActionEmail(ActionObject actionobject) {
        // The action's child id is the template's primary key; if no template is found, the method
        // returns without building an intent, tracking or opening a chooser.
        EmailTemplate emailtemplate = App.getModule().getHelpContentDatabase().getDaoSession()
                .getEmailTemplateDao().load(actionobject.getChildId());

        if (emailtemplate == null) {
            return;
        } else {

            Intent emailIntent = new Intent(Intent.ACTION_SEND);

            emailIntent.setType(INTENT_TYPE_EMAIL);

            // A blank subject or address leaves that extra out entirely; EXTRA_EMAIL takes a
            // String array even for a single recipient.
            if (StringUtils.isNotBlank(emailtemplate.getSubject())) {
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        emailtemplate.getSubject());
            }
            if (StringUtils.isNotBlank(emailtemplate.getAddress())) {
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[] {
                            emailtemplate
                                    .getAddress()
                        });

            }
            // For HTML templates, body and footer are joined first and parsed together by
            // Html.fromHtml, so the footer must also be markup. For example, a plain template with
            // body "Hi" and footer enabled yields "Hi", two newlines, a "---" line and then the
            // device lines.
            if (isHtml(emailtemplate)) {
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        Html.fromHtml(emailtemplate.getBody() +
                                (isFooter(emailtemplate) ? createMailFooter(isHtml(emailtemplate)) : "")));
            } else {
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        emailtemplate.getBody() +
                                (isFooter(emailtemplate) ? createMailFooter(isHtml(emailtemplate)) : ""));
            }

            // The event is sent before the chooser opens, so it is recorded whether or not the
            // user then picks an app.
            App.getModule().getTrackingManager()
                    .trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.email_senden",
                            TrackingManager.parseParameterArray("HierarchyNumber",
                                    actionobject.getCorrespondingListHierarchyId(),
                                    "Title",
                                    emailtemplate.getSubject()));
            activity.startActivity(
                    Intent.createChooser(emailIntent, activity.getString(
                            R.string.intentchooser_email_title)));
        }
    }

    private boolean isFooter(EmailTemplate email) {
        return email.getFooter();
    }

    /**
     * Only an exact, case-sensitive "text/html" counts as HTML; any other type, null included,
     * takes the plain-text path.
     */
    private boolean isHtml(EmailTemplate email) {
        return TEXT_HTML.equals(email.getType());
    }

    private void handleActionRating() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.bewerten");
        // The ".dev" test runs on a literal with no ".dev" in it, so the name is the literal
        // itself; otherwise substringBeforeLast would drop the last dotted segment.
        String packageName = !StringUtils.contains("de.meldalio.android.customercenter", ".dev")
                ? "de.meldalio.android.customercenter" : StringUtils.substringBeforeLast(
                        "de.meldalio.android.customercenter", ".");
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // If no app handles market: URIs, ActivityNotFoundException is caught and the web listing
        // opens instead, built from the running Activity's package name rather than packageName.
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://play.google.com/store/apps/details?id=" + activity
                            .getPackageName())));
        }
    }

    private void handleActionDeveloper() {
        Intent intent = new Intent(activity, AppPreferenceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Helping with adding to email the details about content versions etc..
     */
    private String createMailFooter(boolean isHtml) {
        // Config is read again on every call; its format and version form the last line, e.g.
        // format 3 and version 12 give "3.12".
        ConfigDaoExtended configDaoExtended = new ConfigDaoExtended();
        Config config = configDaoExtended.getCurrentConfig();
        StringBuilder footer = new StringBuilder();
        // Both branches write the same lines in the same order and differ only in separators: span
        // and br tags versus newlines. The last line has no trailing separator, and the app
        // version is a fixed string.
        if (isHtml) {

            footer.append("<br/><br/>---<br>");
            footer.append(
                    "<span>" + activity.getString(R.string.email_footer_apilevel) + Build.VERSION.SDK_INT
                    + " (" + Build.VERSION.RELEASE
                    + ") </span><br/>");
            footer.append(
                    "<span>" + activity.getString(R.string.email_footer_manufacturer) + Build.MANUFACTURER
                    + "</span><br/>");
            footer.append(
                    "<span>" + activity.getString(R.string.email_footer_device) + Build.MODEL
                    + "</span><br/>");
            footer.append("<span>" + activity.getString(R.string.email_footer_appversion)
                    + "8.0.2" + "</span><br/>");
            footer.append("<span>" + activity.getString(R.string.email_footer_contentversion)
                    + config.getCurrentContentFormat()
                    + "." + config.getCurrentContentVersion());

        } else {
            footer.append("\n\n---\n");
            footer.append(
                    activity.getString(R.string.email_footer_apilevel) + Build.VERSION.SDK_INT
                    + " (" + Build.VERSION.RELEASE
                    + ") \n");
            footer.append(
                    activity.getString(R.string.email_footer_manufacturer) + Build.MANUFACTURER
                    + "\n");
            footer.append(
                    activity.getString(R.string.email_footer_device) + Build.MODEL
                    + "\n");
            footer
                    .append(
                            activity.getString(R.string.email_footer_appversion)
                            + "8.0.2" + "\n");
            footer
                    .append(activity.getString(R.string.email_footer_contentversion)
                            + config.getCurrentContentFormat()
                            + "." + config.getCurrentContentVersion());
        }

        return footer.toString();
    }

}
