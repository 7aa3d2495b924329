/*
 * Holds the pages of the router update function flow and finds one by id with a linear scan,
 * returning null when none matches.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

import java.util.List;

public class RouterUpdateFunctionConfiguration {

    public List<RouterUpdateFunctionPage> pages;

    public RouterUpdateFunctionPage getPage(int id) {
        for (RouterUpdateFunctionPage page : pages) {
            if (page.id == id) {
                return page;
            }
        }

        return null;
    }

}
