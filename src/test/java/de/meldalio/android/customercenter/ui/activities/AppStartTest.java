package de.meldalio.android.customercenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import de.meldalio.android.customercenter.view.OptInFragment;
import standin.dds.DdsServer;

/**
 * J1, the start: the launcher activity shows the splash screen and asks the backend for its
 * discovery; a first start then shows the opt-in screen, and once the opt-in is given, the next
 * start shows the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static final long TIMEOUT = 20000;

    private DdsServer dds;
    private ActivityController<? extends Activity> controller;

    @Before
    public void startServer() throws Exception {
        dds = new DdsServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
    }

    @After
    public void stop() {
        close();
        DialogModel.INSTANCE.clear();
        dds.stop();
        System.clearProperty("app.backendBaseUrl");
    }

    private void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    private Fragment content() {
        return ((FragmentActivity) controller.get()).getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    private static Button firstShownButton(View view) {
        if (view instanceof Button && view.isShown()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = firstShownButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    @Test
    public void firstStartShowsOptInAndNextStartTheDashboard() throws Exception {
        controller = AppRunner.launch();
        assertTrue("opt-in screen", AppRunner.runUntil(() -> content() instanceof OptInFragment, TIMEOUT));
        assertEquals("GET discovery", dds.requestedPaths().get(0));

        // the user gives the opt-in
        Button accept = firstShownButton(content().getView());
        assertNotNull(accept);
        accept.performClick();
        assertTrue("dashboard after opt-in", AppRunner.runUntil(() -> content() instanceof ConsumptionFragment, TIMEOUT));
        close();

        controller = AppRunner.launch();
        assertTrue("dashboard on next start", AppRunner.runUntil(() -> content() instanceof ConsumptionFragment, TIMEOUT));
    }
}
