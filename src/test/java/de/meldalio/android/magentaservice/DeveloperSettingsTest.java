package de.meldalio.android.magentaservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.LaunchDeveloperSettingsEvent;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.magentaservice.pref.AppPreferenceActivity;
import de.meldalio.android.magentaservice.pref.IntegerEditTextPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The developer settings. This version gives the user no way there (the More menu's item is
 * hidden, the help lists leave out developer entries); the app opens them on the event that its
 * main screen handles. They show the app and help-content versions and the content URL in use.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperSettingsTest {

    private HelpAppSession session;

    @Before
    public void start() throws Exception {
        session = new HelpAppSession();
    }

    @After
    public void stop() {
        session.close();
    }

    private Activity settings;

    private PreferenceFragment openSettings() throws Exception {
        FragmentActivity main = session.startToDashboard();

        EventBus.getDefault().post(new LaunchDeveloperSettingsEvent());
        HelpAppSession.check("settings started", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AppPreferenceActivity.class.getName(), started.getComponent().getClassName());
        settings = Robolectric.buildActivity(AppPreferenceActivity.class, started).setup().get();
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the field in the settings list, types the text into its dialog and confirms it. */
    private static void confirmInItsDialog(PreferenceFragment fragment, EditTextPreference field, String text) {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        int position = 0;
        while (list.getAdapter().getItem(position) != field) position++;
        list.performItemClick(null, position, position);
        field.getEditText().setText(text);
        ((AlertDialog) field.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void developerSettingsShowVersionsAndContentUrl() throws Exception {
        PreferenceFragment fragment = openSettings();
        String version = String.valueOf(fragment.findPreference(settings.getString(R.string.pref_key_staticVersionField)).getSummary());
        assertTrue(version, version.startsWith("8.0.2-2789") && version.contains("Config: 2.0 F3"));
        assertEquals(session.help.getBaseUrl(),
                String.valueOf(fragment.findPreference(settings.getString(R.string.pref_key_contentbaseurl)).getSummary()));
    }

    /** Emptying the app-start counter field sets the counter to 0 instead of crashing the screen. */
    @Test
    public void emptiedAppStartCounterCountsAsZero() throws Exception {
        PreferenceFragment fragment = openSettings();
        SharedPreferencesModel.setAppStartCounter(5);
        EditTextPreference counter = (EditTextPreference) fragment.findPreference(settings.getString(R.string.pref_key_rating_app_start_counter));
        confirmInItsDialog(fragment, counter, "");
        assertEquals(0, SharedPreferencesModel.getAppStartCounter());
    }

    /** A number past the int range in the app-start counter field keeps the counter instead of crashing the screen. */
    @Test
    public void tooLongAppStartCounterKeepsTheCounter() throws Exception {
        PreferenceFragment fragment = openSettings();
        SharedPreferencesModel.setAppStartCounter(5);
        EditTextPreference counter = (EditTextPreference) fragment.findPreference(settings.getString(R.string.pref_key_rating_app_start_counter));
        confirmInItsDialog(fragment, counter, "99999999999");
        assertEquals(5, SharedPreferencesModel.getAppStartCounter());
        assertEquals("5", counter.getText());
    }

    /** An integer field, confirmed with a number past the int range, keeps its number instead of crashing the screen. */
    @Test
    public void integerFieldKeepsItsNumberOnTooLongInput() throws Exception {
        PreferenceFragment fragment = openSettings();
        IntegerEditTextPreference field = new IntegerEditTextPreference(settings);
        field.setKey("integer_field");
        fragment.getPreferenceScreen().addPreference(field);
        field.setText("7");
        ShadowLooper.idleMainLooper();
        confirmInItsDialog(fragment, field, "99999999999");
        assertEquals("7", field.getText());
    }
}
