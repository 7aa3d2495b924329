package de.meldalio.android.magentaservice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel.TabbarState;
import de.meldalio.android.magentaservice.fragment.HomeListFragment;
import de.meldalio.android.magentaservice.fragment.WrappedHtmlFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J22, the help centre: the start loads the packaged help content and updates it from the
 * help-content server (version 2 adds the topic "Mobilfunk"); the help tab shows the home list,
 * a topic opens its list, and an entry of the list its page.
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

        HelpAppSession.click(activity, "Rechnung verstehen");
        HelpAppSession.check("help page", () -> session.content() instanceof WrappedHtmlFragment);
        WebView page = session.content().getView().findViewById(R.id.webView);
        HelpAppSession.check("page loaded", () -> String.valueOf(shadowOf(page).getLastLoadedUrl()).endsWith("/content/html/rechnung.html"));
    }
}
