/*
 * Holds the router setup pages and finds one by id with a linear scan, returning null when none
 * has that id.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

import java.util.List;

public class RouterSetupConfiguration {

    public List<SetupPage> pages;

    public SetupPage getPage(int id) {
        for (SetupPage page : pages) {
            if (page.id == id) {
                return page;
            }
        }

        return null;
    }
}
