/*
 * Tests the help-content update and the search under Robolectric. Each update points the app's
 * content base URL preference at a local HelpContentServer, starts HelpContentModel's update, and
 * polls until no update is in progress. It then reads list titles from the help database and the
 * current content version. Before each test, reflection clears the model's static update context
 * so an earlier test's update cannot carry over. After each test, the server is stopped and the
 * test is unregistered from EventBus. In the search test, the class is its own EventBus
 * subscriber: search() hands input straight to the SearchEngine and returns the first SearchResult
 * posted back.
 */
package de.meldalio.android.magentaservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.model.HelpContentModel;
import de.meldalio.android.customercenter.persistence.db.help.HelpContentDatabase;
import de.meldalio.android.customercenter.persistence.db.help.ListElement;
import de.meldalio.android.magentaservice.eventbus.SearchInput;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;
import de.meldalio.android.magentaservice.search.SearchEngine;
import de.meldalio.android.magentaservice.search.SearchResult;
import helpcontent.HelpContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The help-content update's error paths (refused login, missing zip: the installed content stays)
 * and the search rules (synonyms, input too short, blank input).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpContentRulesTest {

    /**
     * Gives each test a fresh directory that is deleted afterwards; the missing-zip test builds
     * its modified server data there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by update() so stop() can shut down whichever server the test used; it stays null when a
     * test never updates.
     */
    private HelpContentServer server;
    /**
     * Filled by onEvent on whatever thread EventBus delivers on, so every access locks the list
     * itself.
     */
    private final List<SearchResult> results = new ArrayList<>();

    @Before
    public void resetUpdateState() throws Exception {
        // The field is static and so survives from one test to the next in the same process;
        // setting it to null makes every test begin with no update context left over.
        java.lang.reflect.Field updateContext = HelpContentModel.class.getDeclaredField("helpContentUpdateContext");
        updateContext.setAccessible(true);
        updateContext.set(null, null);
    }

    @After
    public void stop() {
        // Null when the test never reached update().
        if (server != null) {
            server.stop();
        }
        // Only the search test registers, and the check keeps stop() from unregistering a
        // subscriber that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void update(HelpContentServer server) throws Exception {
        this.server = server;
        Context context = RuntimeEnvironment.getApplication();
        // The update reads its server address from this preference store; commit() writes
        // synchronously, so the URL is in place before startUpdate runs.
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit()
                .putString(context.getString(R.string.pref_key_contentbaseurl), server.getBaseUrl()).commit();
        HelpContentModel.startUpdate();
        // startUpdate returns before the update ends; polling until isUpdateInProgress is false
        // lets the assertions see the final outcome, whether the update succeeded or failed.
        HelpAppSession.check("update finished", () -> !HelpContentModel.isUpdateInProgress());
    }

    private static String title(long listId) {
        HelpContentDatabase db = App.getModule().getHelpContentDatabase();
        // Returns null when no list object has the id; the tests read list 4 as null to show that
        // the update's content was not installed.
        return db.findListObjectById(listId) == null ? null : db.findListObjectById(listId).getTitle();
    }

    @Test
    public void refusedLoginKeepsThePackagedContent() throws Exception {
        // The user name and password here differ from those the other update test gives its
        // server.
        update(new HelpContentServer(new File("stubs/servers/helpcontent/data"), "someone", "else", 0));

        // The packaged content stays: list 2 keeps its title, list 4 is absent, the version stays
        // 1, and no request for 2.zip reached the server.
        assertEquals("Rechnung", title(2));
        assertNull(title(4));
        assertEquals(1, new ConfigDaoExtended().getCurrentConfig().getCurrentContentVersion());
        assertFalse(server.getRequests().contains("2.zip"));
    }

    @Test
    public void missingZipOfALaterVersionKeepsTheInstalledContent() throws Exception {
        File data = folder.newFolder("data");
        File source = new File("stubs/servers/helpcontent/data");
        // The copied config announces version 3 while only directory 2 is copied, so the server
        // has data for version 2 but none for 3. The replace needs the exact text with one space
        // after the colon; otherwise it changes nothing and the config keeps version 2.
        String config = new String(Files.readAllBytes(new File(source, "config.json").toPath()), "UTF-8")
                .replace("\"CurrentContentVersion\": 2", "\"CurrentContentVersion\": 3");
        Files.write(new File(data, "config.json").toPath(), config.getBytes("UTF-8"));
        copy(new File(source, "2"), new File(data, "2"));

        update(new HelpContentServer(data, "<api-user>", "<api-password>", 0));

        // Both zips were requested, yet list 4 is absent and the version stays 1, so fetching
        // 2.zip did not install anything once 3.zip was missing.
        assertTrue(server.getRequests().contains("2.zip"));
        assertTrue(server.getRequests().contains("3.zip"));
        assertNull(title(4));
        assertEquals(1, new ConfigDaoExtended().getCurrentConfig().getCurrentContentVersion());
    }

    /**
     * Copies a directory tree recursively and overwrites existing files; listFiles returns null
     * for a path that is not a readable directory, which would throw here.
     */
    private static void copy(File from, File to) throws Exception {
        to.mkdirs();
        for (File file : from.listFiles()) {
            if (file.isDirectory()) {
                copy(file, new File(to, file.getName()));
            } else {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Called by EventBus for each posted SearchResult while this test is registered; the method
     * name is what EventBus looks for.
     */
    public void onEvent(SearchResult result) {
        synchronized (results) {
            results.add(result);
        }
    }

    private SearchResult search(String text) throws Exception {
        synchronized (results) {
            results.clear();
        }
        // Calls the engine's background handler directly on the test thread. The results are read
        // right after the call returns, with no wait, so only a result posted during the call
        // counts; null means none was posted.
        SearchEngine.getInstance(RuntimeEnvironment.getApplication()).onEventBackgroundThread(new SearchInput(text, SearchInput.INPUT_METHOD_KEYBOARD));
        synchronized (results) {
            return results.isEmpty() ? null : results.get(0);
        }
    }

    @Test
    public void searchFindsBySynonymAndRefusesShortOrBlankInput() throws Exception {
        // Registering after the update means only results of the searches below are collected.
        update(new HelpContentServer(0));
        EventBus.getDefault().register(this);

        SearchResult bill = search("Abrechnung");
        List<String> titles = new ArrayList<>();
        for (ListElement element : bill.getSearchResultListElements()) {
            titles.add(element.getTitle());
        }
        assertTrue(titles.toString(), titles.contains("Rechnung verstehen"));

        // A one-letter query still produces a result, flagged too short and empty.
        SearchResult tooShort = search("R");
        assertNotNull(tooShort);
        assertTrue(tooShort.isSearchTextToShort());
        assertTrue(tooShort.isEmpty());

        // Blank input posts no result at all, while an unknown word posts an empty one; search
        // returns null only in the first case.
        assertNull(search("   "));
        assertTrue(search("Zebrastreifen").isEmpty());
    }
}
