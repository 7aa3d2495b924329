package de.meldalio.android.magentaservice;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.event.UpdateAnonymousLoginEvent;
import de.meldalio.android.customercenter.ui.activities.GuidedTourActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The guided tour: the first start of this app version shows the tour from the packaged
 * tour/content.zip over the dashboard; leaving it marks it as seen, so the next start doesn't show it.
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

    /** The next activity the app started that is the tour; others are skipped. */
    private static Intent tourStarted() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (GuidedTourActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Counts the anonymous logins' answers, after the app's own subscribers (lower priority). */
    public static class AnonymousLogins {
        public int count;

        public void onEventMainThread(UpdateAnonymousLoginEvent event) {
            count++;
        }
    }

    @Test
    public void firstStartShowsTheTourTheNextStartDoesNot() throws Exception {
        session.startToDashboard();
        Intent[] tourIntent = new Intent[1];
        HelpAppSession.check("tour started", () -> (tourIntent[0] = tourStarted()) != null);

        ActivityController<GuidedTourActivity> tour = Robolectric.buildActivity(GuidedTourActivity.class, tourIntent[0]).setup();
        HelpAppSession.check("first step", () -> session.shows(tour.get(), "Willkommen"));
        HelpAppSession.click(tour.get(), "Weiter");
        HelpAppSession.click(tour.get(), "Weiter");
        HelpAppSession.click(tour.get(), "Los geht's");
        assertTrue("tour ended on its last step", tour.get().isFinishing());

        // the next start: the app checks for the tour when the anonymous login is answered
        session.controller.pause().stop().destroy();
        AppRunner.newProcess();
        AnonymousLogins logins = new AnonymousLogins();
        EventBus.getDefault().register(logins, -1);
        session.startToDashboard();
        HelpAppSession.check("anonymous login answered", () -> logins.count > 0);
        assertNull("tour shown again", tourStarted());
    }

    /**
     * Left with back on its first page, the tour counts as seen: after a real restart (the stored
     * preferences read back from their file by a new process) it does not show again.
     */
    @Test
    public void tourLeftWithBackIsNotShownAfterARestart() throws Exception {
        session.startToDashboard();
        Intent[] tourIntent = new Intent[1];
        HelpAppSession.check("tour started", () -> (tourIntent[0] = tourStarted()) != null);
        ActivityController<GuidedTourActivity> tour = Robolectric.buildActivity(GuidedTourActivity.class, tourIntent[0]).setup();
        HelpAppSession.check("first step", () -> session.shows(tour.get(), "Willkommen"));
        tour.get().onBackPressed();
        assertTrue("tour left", tour.get().isFinishing());
        tour.pause().stop().destroy();
        session.controller.pause().stop().destroy();

        // the process ends: what was applied is on disk, and the next process reads the files anew
        Class<?> queuedWork = Class.forName("android.app.QueuedWork");
        queuedWork.getMethod("waitToFinish").invoke(null);
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        ReflectionHelpers.setField(((ContextWrapper) RuntimeEnvironment.getApplication()).getBaseContext(), "mSharedPrefsPaths", null);
        AppRunner.newProcess();
        AnonymousLogins logins = new AnonymousLogins();
        EventBus.getDefault().register(logins, -1);
        session.startToDashboard();
        HelpAppSession.check("anonymous login answered", () -> logins.count > 0);
        assertNull("tour shown again", tourStarted());
    }
}
