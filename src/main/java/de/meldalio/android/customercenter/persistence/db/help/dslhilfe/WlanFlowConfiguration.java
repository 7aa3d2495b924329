/*
 * Holds the WLAN flow pages and finds one by id with a linear scan, returning null when none
 * matches.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

import java.util.List;

public class WlanFlowConfiguration {
    public List<WlanFlowPage> pages;

    public WlanFlowPage getPage(int id) {
        for (WlanFlowPage page : pages) {
            if (page.id == id) {
                return page;
            }
        }

        return null;
    }
}
