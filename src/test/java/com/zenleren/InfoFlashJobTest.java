package com.zenleren;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.zenleren.integration.infoflash.D360InfoFlash;
import com.zenleren.integration.infoflash.R;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.activity.SoftOptInActivity;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInGotoAppSettingsDialogFragment;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInNotActivatedDialogFragment;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInOverlaySettingsDialogFragment;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInPermissionsListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.D360InfoFlashSoftOptInFinishedWithResultEvent;
import zenleren.MessagingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** InfoFlash as the app starts it, through the soft opt-in wizard. */
@RunWith(RobolectricTestRunner.class)
public class InfoFlashJobTest {
    private static final String DIALOG = "com.360dialog.infoflash.dialog.fragment";
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MessagingTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void softOptInWizardAsksForTheOverlayAndAnOptOutReachesTheCategoriesService() throws Exception {
        MessagingTestSupport.connectNetwork();
        // the system's settings screen for the overlay permission
        Intent overlaySettings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + RuntimeEnvironment.getApplication().getPackageName()));
        ResolveInfo settingsScreen = new ResolveInfo();
        settingsScreen.activityInfo = new ActivityInfo();
        settingsScreen.activityInfo.packageName = "com.android.settings";
        settingsScreen.activityInfo.name = "com.android.settings.Settings";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(overlaySettings, settingsScreen);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        D360InfoFlash.softOptIn(host);
        Intent wizardIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(SoftOptInActivity.class.getName(), wizardIntent.getComponent().getClassName());
        SoftOptInActivity wizard = Robolectric.buildActivity(SoftOptInActivity.class, wizardIntent).setup().get();

        click(wizard, R.id.button_go);          // introduction -> list of permissions
        click(wizard, R.id.button_go);          // asks for the first missing one
        DialogFragment overlayDialog = (DialogFragment) wizard.getFragmentManager().findFragmentByTag(DIALOG);
        assertTrue(overlayDialog instanceof SoftOptInOverlaySettingsDialogFragment);
        overlayDialog.getDialog().findViewById(R.id.button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(wizard).getNextStartedActivity().getAction());

        click(wizard, R.id.button_not_now);
        DialogFragment notActivated = (DialogFragment) wizard.getFragmentManager().findFragmentByTag(DIALOG);
        assertTrue(notActivated instanceof SoftOptInNotActivatedDialogFragment);
        notActivated.getDialog().findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wizard.isFinishing());

        // the choice goes to the categories service in the background; the settings screen gets the result
        for (int i = 0; i < 100 && EventBus.getDefault().getStickyEvent(D360InfoFlashSoftOptInFinishedWithResultEvent.class) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        D360InfoFlashSoftOptInFinishedWithResultEvent result =
                EventBus.getDefault().removeStickyEvent(D360InfoFlashSoftOptInFinishedWithResultEvent.class);
        assertTrue(result.result);
        assertFalse(server.getCategories().getJSONObject(0).getBoolean("optIn"));
        assertTrue(server.getCategories().getJSONObject(1).getBoolean("optIn"));
        assertFalse(D360InfoFlash.isInfoFlashCapable(wizard));
    }

    @Test
    public void withoutAnOverlaySettingsScreenOkOpensTheAppsSettings() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        D360InfoFlash.softOptIn(host);
        SoftOptInActivity wizard = Robolectric.buildActivity(SoftOptInActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        click(wizard, R.id.button_go);          // introduction -> list of permissions
        click(wizard, R.id.button_go);          // asks for the overlay, whose settings screen this device lacks
        ((DialogFragment) wizard.getFragmentManager().findFragmentByTag(DIALOG)).getDialog().findViewById(R.id.button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment goToSettings = (DialogFragment) wizard.getFragmentManager().findFragmentByTag(DIALOG);
        assertTrue(goToSettings instanceof SoftOptInGotoAppSettingsDialogFragment);
        goToSettings.getDialog().findViewById(R.id.button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(wizard).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + wizard.getPackageName(), settings.getDataString());
    }

    @Test
    public void turningTheScreenKeepsTheWizardsPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        D360InfoFlash.softOptIn(host);
        ActivityController<SoftOptInActivity> wizard =
                Robolectric.buildActivity(SoftOptInActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        click(wizard.get(), R.id.button_go);    // introduction -> list of permissions
        RuntimeEnvironment.setQualifiers("+land");
        wizard.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wizard.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof SoftOptInPermissionsListFragment);
    }
}
