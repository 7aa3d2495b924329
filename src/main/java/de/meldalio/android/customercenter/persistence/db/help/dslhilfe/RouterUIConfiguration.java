/*
 * Holds the router UI pages and finds one by id with a linear scan, returning null when none has
 * that id.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

import java.util.List;

public class RouterUIConfiguration {

    public List<RouterUIPage> pages;

    public RouterUIPage getPage(int id) {
        for (RouterUIPage page : pages) {
            if (page.id == id) {
                return page;
            }
        }

        return null;
    }

}
