/*
 * Holds the pages of the box setup flow and finds one by id with a linear scan, returning the
 * first match.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

import java.util.List;

public class MagentaTvBoxConfiguration {

    public List<MagentaTvBoxPage> pages;

    public MagentaTvBoxPage getPage(int flowId) {
        for (MagentaTvBoxPage page : pages) {
            if (page.id == flowId) {
                return page;
            }
        }
        // No page has that id, or the list is empty; pages itself must be non-null.
        return null;
    }
}
