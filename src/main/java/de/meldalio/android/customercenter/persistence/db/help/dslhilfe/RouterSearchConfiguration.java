/*
 * Holds the router search pages and finds one by id with a linear scan, returning the first match.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

import java.util.List;

public class RouterSearchConfiguration {

    public List<RouterSearchPage> pages;

    public RouterSearchPage getPage(int id) {
        for (RouterSearchPage page : pages) {
            if (page.id == id) {
                return page;
            }
        }

        // No page matched. Callers must handle null, and pages must be non-null.
        return null;
    }
}
