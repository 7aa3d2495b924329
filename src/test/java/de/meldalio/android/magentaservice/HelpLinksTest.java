/*
 * Drives the app through a HelpAppSession to its dashboard, then checks two ways the help screen
 * is opened. Robolectric only records the activities an activity starts, so startedActivity reads
 * the recorded intent, checks its target class and builds that activity from it. The deep-link
 * test sends the link through DeeplinkActivity and delivers the forwarded intent to the running
 * MainActivity through the session's controller. It then waits for the help screen to show the
 * topic. The other test clicks the header's help button and checks the help's start list.
 */
package de.meldalio.android.magentaservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.activities.ContextSensitiveHelpActivity;
import de.meldalio.android.customercenter.ui.activities.DeeplinkActivity;
import de.meldalio.android.customercenter.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Version-1 deep links, looked up in the help database (tsa://v1/topic/&lt;key&gt; opens the help
 * at that topic), and the context help that the header's help button opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpLinksTest {

    /**
     * Created fresh before each test and closed after it.
     */
    private HelpAppSession session;

    @Before
    public void start() throws Exception {
        session = new HelpAppSession();
    }

    @After
    public void stop() {
        session.close();
    }

    /** The activity the running app started last, created as Android would. */
    private Activity startedActivity(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity consumes the recorded intent; when nothing was started it is
        // null, and the next line throws NullPointerException.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // setup() takes the activity through creation up to resumed and visible, so its views can
        // be searched.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    @Test
    public void versionOneTopicLinkOpensTheTopicInTheHelp() throws Exception {
        FragmentActivity main = session.startToDashboard();

        // the system hands the link to DeeplinkActivity, which forwards it to the running MainActivity
        Activity forwarder = Robolectric.buildActivity(DeeplinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("tsa://v1/topic/rechnung"))).setup().get();
        Intent forwarded = shadowOf(forwarder).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        // Pausing, delivering the intent and resuming mirrors how Android hands a new intent to an
        // activity that is already running.
        session.controller.pause().newIntent(forwarded).resume();

        // peek leaves the intent recorded, so startedActivity can still consume it.
        HelpAppSession.check("help opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity help = startedActivity(main, ContextSensitiveHelpActivity.class);
        // Waits for the topic title, then checks once that the parent list's title is shown too.
        HelpAppSession.check("topic shown", () -> session.shows(help, "Rechnung verstehen"));
        assertTrue(session.shows(help, "Rechnung"));
    }

    @Test
    public void helpButtonOpensTheContextHelp() throws Exception {
        FragmentActivity main = session.startToDashboard();

        main.findViewById(R.id.main_activity_head_menu_button_help).performClick();

        Activity help = startedActivity(main, ContextSensitiveHelpActivity.class);
        HelpAppSession.check("help home list", () -> session.shows(help, "Internet und Router"));
    }
}
