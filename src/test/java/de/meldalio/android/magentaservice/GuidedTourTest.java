package de.meldalio.android.magentaservice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.GuidedTourManager;
import de.meldalio.android.customercenter.ui.activities.GuidedTourActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J24, the guided tour: the first start of this app version shows the tour from the packaged
 * tour/content.zip over the dashboard; leaving it marks it as seen, so it doesn't come again.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidedTourTest {

    private HelpAppSession session;

    @Before
    public void start() throws Exception {
        session = new HelpAppSession();
    }

    @After
    public void stop() {
        session.close();
    }

    private static Intent started(Activity from, Class<?> expected) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (expected.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void firstStartShowsTheTourOnce() throws Exception {
        FragmentActivity main = session.startToDashboard();
        Intent tourIntent = started(main, GuidedTourActivity.class);
        assertTrue("tour started", tourIntent != null);

        ActivityController<GuidedTourActivity> tour = Robolectric.buildActivity(GuidedTourActivity.class, tourIntent).setup();
        HelpAppSession.check("first step", () -> session.shows(tour.get(), "Willkommen"));

        tour.get().onBackPressed();
        assertTrue(tour.get().isFinishing());
        assertFalse(new GuidedTourManager(App.getModule().getAppContext()).mustShow());
    }
}
