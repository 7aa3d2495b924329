/*
 * Holds the router update pages and finds one by id with a linear scan.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

import java.util.List;

public class RouterUpdateConfiguration {
    public List<RouterUpdatePage> pages;

    public RouterUpdatePage getPage(int id) {
        for (RouterUpdatePage page : pages) {
            if (page.id == id) {
                return page;
            }
        }

        // No page matched; callers get null and must check for it.
        return null;
    }
}
