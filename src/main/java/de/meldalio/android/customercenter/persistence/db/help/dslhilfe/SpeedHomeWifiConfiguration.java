/*
 * Holds the pages of the Wi-Fi home setup flow and finds one by id with a linear scan, returning
 * null when none matches.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

import java.util.List;

public class SpeedHomeWifiConfiguration {

    public List<SpeedHomePage> pages;

    public SpeedHomePage getPage(int flowId) {
        for (SpeedHomePage page : pages) {
            if (page.id == flowId) {
                return page;
            }
        }
        return null;
    }
}
