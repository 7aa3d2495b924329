package de.meldalio.android.magentaservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.ui.activities.ContextSensitiveHelpActivity;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel.TabbarState;
import de.meldalio.android.magentaservice.fragment.AppFragment;
import de.meldalio.android.magentaservice.fragment.HomeListFragment;
import de.meldalio.android.magentaservice.fragment.PDFFragment;
import de.meldalio.android.magentaservice.fragment.VideoFragment;
import de.meldalio.android.magentaservice.fragment.WrappedHtmlFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The help centre, on a first start: the start loads the packaged help content and updates it
 * from the help-content server (version 2 adds the topic "Mobilfunk"); the help tab shows the home
 * list, a topic opens its list, and an entry of the list its page, PDF, video, app tile or the
 * system browser.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {

    private HelpAppSession session;

    @Before
    public void start() throws Exception {
        session = new HelpAppSession();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // a screen that shows the whole topic list
    public void helpTabShowsUpdatedContentTopicsAndSearch() throws Exception {
        FragmentActivity activity = session.startToDashboard();
        assertTrue(session.help.getRequests().contains("config.json"));
        assertTrue(session.help.getRequests().contains("2.zip"));

        EventBus.getDefault().post(new OpenTabEvent(TabbarState.HELP));
        HelpAppSession.check("help home list", () -> session.content() instanceof HomeListFragment
                && session.shows(activity, "Mobilfunk"));
        assertTrue(session.shows(activity, "Rechnung"));
        assertTrue(session.shows(activity, "Internet und Router"));

        HelpAppSession.click(activity, "Rechnung");
        HelpAppSession.check("topic list", () -> session.shows(activity, "Rechnung verstehen"));
        // its entries grouped once, under their headers; the topic holds no app, so no "Apps"
        List<String> topic = AppRunner.visibleTexts(activity.getWindow().getDecorView());
        assertEquals(topic.toString(), 1, Collections.frequency(topic, "Dokumente"));
        assertFalse(topic.toString(), topic.contains("Apps"));
        // the topic's info header shows its own layout alone: one divider line under it
        View header = ((ListView) session.content().getView().findViewById(R.id.listView)).getChildAt(0);
        assertEquals(1, count(header, R.id.dividerLine));

        // a link that opens outside the app asks first, then hands the page to the system browser
        HelpAppSession.click(activity, "Rechnung online");
        HelpAppSession.check("asked", () -> session.shows(activity, "Externe Webseite"));
        HelpAppSession.click(activity, "Öffnen");
        Intent browser = lastStarted(activity, "browser asked", started -> Intent.ACTION_VIEW.equals(started.getAction()));
        assertEquals(session.help.getBaseUrl() + "/files/rechnung-online.html", browser.getDataString());

        HelpAppSession.click(activity, "Rechnung verstehen");
        HelpAppSession.check("help page", () -> session.content() instanceof WrappedHtmlFragment);
        WebView page = session.content().getView().findViewById(R.id.webView);
        HelpAppSession.check("page loaded", () -> String.valueOf(shadowOf(page).getLastLoadedUrl()).endsWith("/content/html/rechnung.html"));
        // on this first start, no handler of the help ended in an exception, which the event bus logs
        assertEquals(List.of(), ShadowLog.getLogsForTag("Event").stream().filter(log -> log.throwable != null).map(log -> log.msg).collect(Collectors.toList()));
    }

    private static int count(View view, int id) {
        int found = view.getId() == id ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += count(((ViewGroup) view).getChildAt(i), id);
        }
        return found;
    }

    /** Waits until the activity has started an intent of the kind, and returns the last such one started so far. */
    private static Intent lastStarted(Activity activity, String what, Predicate<Intent> kind) throws InterruptedException {
        Intent[] found = new Intent[1];
        HelpAppSession.check(what, () -> {
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (kind.test(started)) {
                    found[0] = started;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private FragmentActivity openHelpTopic(String topic, String entry) throws Exception {
        FragmentActivity activity = session.startToDashboard();
        EventBus.getDefault().post(new OpenTabEvent(TabbarState.HELP));
        HelpAppSession.check("help home list", () -> session.content() instanceof HomeListFragment && session.shows(activity, topic));
        HelpAppSession.click(activity, topic);
        // as a user, scrolls down the list until the entry shows
        HelpAppSession.check("topic list", () -> {
            if (session.shows(activity, entry)) {
                return true;
            }
            ListView list = session.content().getView().findViewById(R.id.listView);
            list.scrollListBy(list.getHeight() / 2);
            return false;
        });
        HelpAppSession.click(activity, entry);
        return activity;
    }

    /** The topic's PDF goes to the downloads, and "PDF öffnen" hands it to a viewer. */
    @Test
    public void pdfDownloadsAndOpensInAViewer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as on a device, the public downloads lie in the external storage (Robolectric keeps two folders)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        FragmentActivity activity = openHelpTopic("Rechnung", "Preisliste");
        HelpAppSession.check("downloaded", () -> session.content() instanceof PDFFragment && session.shows(activity, "PDF öffnen"));
        assertTrue(session.help.getRequests().contains("files/preisliste.pdf"));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "preisliste.pdf").isFile());

        HelpAppSession.click(activity, "PDF öffnen");
        Intent view = lastStarted(activity, "viewer asked", started -> Intent.ACTION_VIEW.equals(started.getAction()));
        assertEquals("content://de.meldalio.android.customercenter.fileprovider/downloads/preisliste.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** A video shows in the help's player screen, with the title and description that the video data service gives. */
    @Test
    public void videoShowsWithItsDataFromTheVideoService() throws Exception {
        FragmentActivity activity = openHelpTopic("Rechnung", "Rechnung erklärt");
        Intent player = lastStarted(activity, "player started",
                started -> ContextSensitiveHelpActivity.class.getName().equals(started.getComponent().getClassName()));
        Activity help = Robolectric.buildActivity(ContextSensitiveHelpActivity.class, player).setup().get();
        HelpAppSession.check("video data", () -> session.shows(help, "Ihre Rechnung in zwei Minuten"));
        assertTrue(session.shows(help, "Wir zeigen Ihnen Schritt für Schritt, wie Ihre Rechnung aufgebaut ist."));
        assertTrue(session.help.getRequests().contains("youtube/videos"));
    }

    /** An app tile names the app that is not installed and offers to install it. */
    @Test
    public void appTileNamesTheAppToInstall() throws Exception {
        FragmentActivity activity = openHelpTopic("Internet und Router", "Mail");
        HelpAppSession.check("app tile", () -> session.content() instanceof AppFragment
                && session.shows(activity, "Laden Sie die App Mail herunter."));
        assertTrue(session.shows(activity, "App installieren"));
    }
}
