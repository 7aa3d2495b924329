/*
 * Checks HelpContentDatabase's queries against rows inserted through its DaoSession. setUp builds
 * the database on the Robolectric application and clears all tables, so every test starts from
 * empty. The element helper writes ListElement rows, and hours builds a business-hours row with
 * one period for every weekday plus holiday rows. The tests cover which children of a parent are
 * listed, lookups that give null when nothing matches, what kind of content a reference resolves
 * to, the contact found by walking up through parent lists, and today's open period.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import de.meldalio.android.magentaservice.model.util.ObjectType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules by which the help database picks the entries of a topic and resolves references. */
@RunWith(RobolectricTestRunner.class)
public class HelpContentDatabaseTest {

    private HelpContentDatabase db;
    private DaoSession session;

    @Before
    public void setUp() {
        db = new HelpContentDatabase(RuntimeEnvironment.getApplication());
        db.clearAllTables();
        session = db.getDaoSession();
    }

    /**
     * The arguments are the id, the parent, the child, the type, the validity window and the
     * version range; the title becomes "entry" plus the id, and the remaining fields stay null.
     */
    private void element(long id, long parent, long child, String type, String validFrom, String validTo, String minVersion, String maxVersion) {
        session.getListElementDao().insert(new ListElement(id, parent, child, type, "entry " + id, null, null,
                minVersion, maxVersion, validFrom, validTo));
    }

    private static List<Long> ids(List<ListElement> elements) {
        List<Long> ids = new ArrayList<>();
        for (ListElement element : elements) {
            ids.add(element.getId());
        }
        return ids;
    }

    @Test
    public void topicListsOnlyCurrentSupportedNonDeveloperEntries() throws Exception {
        // Of the seven children of parent 1, only elements 1 (no limits) and 2 (valid from 2000 to
        // 2999) are kept. Element 3 ended in 2001, element 4 only starts in 2999, element 5 is of
        // the developer type, and elements 6 and 7 fall outside their version bounds. Element 8
        // belongs to parent 2.
        element(1, 1, 2, "list", null, null, null, null);
        element(2, 1, 3, "html", "2000-01-01 00:00:00", "2999-01-01 00:00:00", null, null);
        element(3, 1, 4, "html", null, "2001-01-01 00:00:00", null, null);
        element(4, 1, 5, "html", "2999-01-01 00:00:00", null, null, null);
        element(5, 1, 1, "developer", null, null, null, null);
        element(6, 1, 6, "html", null, null, null, "1.0.0");
        element(7, 1, 7, "html", null, null, "99.0.0", null);
        element(8, 2, 8, "html", null, null, null, null);

        assertEquals(java.util.Arrays.asList(1L, 2L), ids(db.getListElementsByParentID(1)));
    }

    @Test
    public void missingDeepLinkOrListGivesNull() {
        // The link matches only on both its kind, topic, and its key, rechnung; changing either
        // one gives null.
        session.getDeepLinkDao().insert(new DeepLink(1L, "t", null, null, false, null, null, null, null, null, "topic", "rechnung", 2L, "list"));

        assertEquals(Long.valueOf(1), db.findDeepLink("topic", "rechnung").getId());
        assertNull(db.findDeepLink("topic", "unbekannt"));
        assertNull(db.findDeepLink("contact", "rechnung"));
        assertNull(db.findListObjectById(42));
    }

    @Test
    public void referencesResolveToTheirKindOfContent() {
        session.getHtmlDao().insert(new Html(4L, "Datenschutz", null, null, true, null, null, null, null, null, "privacy.html", false));

        // An actionprivacy reference loads the Html whose id is the element's child, 4, and keeps
        // actionprivacy as its type. With child 5 no Html exists, so the result is null.
        HelpContent privacy = db.getObjectByListElement(new ListElement(1L, 1, 4L, "actionprivacy", null, null, null, null, null, null, null));
        assertTrue(privacy instanceof Html);
        assertSame(ObjectType.actionprivacy, privacy.getObjectType());
        assertNull(db.getObjectByListElement(new ListElement(5L, 1, 5L, "actionprivacy", null, null, null, null, null, null, null)));
        // Feedback and divider references give their objects without any row behind them, while a
        // dashboard reference gives null.
        assertTrue(db.getObjectByListElement(new ListElement(2L, 1, 7L, "actionfeedback", null, null, null, null, null, null, null)) instanceof ActionObject);
        assertTrue(db.getObjectByListElement(new ListElement(3L, 1, 0L, "listdividerdoc", null, null, null, null, null, null, null)) instanceof ListDivider);
        assertNull(db.getObjectByListElement(new ListElement(4L, 1, 0L, "dashboard", null, null, null, null, null, null, null)));
    }

    @Test
    public void contactComesFromTheNearestListAbove() {
        // Page 9 sits under list 3, which sits under list 2, which sits under list 1. List 3 holds
        // only a blank where list 2 holds "1,2", so the search passes it and returns list 2. Page
        // 10 is under no list, which gives null.
        session.getListObjectDao().insert(new ListObject(1L, "Hilfe", null, null, true, null, null, null, null, null, null, null, null, false));
        session.getListObjectDao().insert(new ListObject(2L, "Rechnung", null, null, false, null, null, null, null, null, "1,2", null, null, false));
        session.getListObjectDao().insert(new ListObject(3L, "Zahlung", null, null, false, null, null, null, null, null, " ", null, null, false));
        element(1, 1, 2, "list", null, null, null, null);
        element(2, 2, 3, "list", null, null, null, null);
        element(3, 3, 9, "html", null, null, null, null);
        Html page = new Html(9L);

        assertEquals(Long.valueOf(2), db.findListObjectWithContact(page).getId());
        assertNull(db.findListObjectWithContact(new Html(10L)));
    }

    private BusinessHour hours(long id, String everyDay, String... holidays) {
        // Every weekday setter is called with the same period through reflection; a missing setter
        // fails the test as an AssertionError.
        BusinessHourType hours = new BusinessHourType();
        hours.setId(id);
        for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            try {
                BusinessHour.class.getMethod("set" + day, String.class).invoke(hours, everyDay);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        hours.connectModel(db);
        for (String holiday : holidays) {
            session.getHolidayDao().insert(new Holiday(holiday, id));
        }
        session.getBusinessHourDao().insert(hours);
        return session.getBusinessHourDao().load(id);
    }

    @Test
    public void businessHoursAreClosedOnHolidaysAndOutsideTheDaysPeriod() {
        // Today is formatted with the same dd.MM.yyyy pattern as the holiday strings, so hours 2
        // gets today as a holiday.
        String today = new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date());

        // An old holiday leaves the full day open, while today's holiday closes it. A period from
        // 00:00 to 00:00 counts as closed, and so does having no period at all.
        assertEquals("00:00-24:00", hours(1, "00:00-24:00", "24.12.1999").getOpenPeriodForNow());
        assertNull(hours(2, "00:00-24:00", today).getOpenPeriodForNow());
        assertNull(hours(3, "00:00-00:00").getOpenPeriodForNow());
        assertNull(hours(4, null).getOpenPeriodForNow());
    }
}
