/*
 * Carries the current page id and a skipBackStack flag; the page-id-only constructor leaves
 * skipBackStack false, the Java default.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class LaunchSpeedHomeWifiEvent {

    public int currentPageId;
    public boolean skipBackStack;


    public LaunchSpeedHomeWifiEvent(int currentPageId, boolean skipBackStack) {
        this.currentPageId = currentPageId;
        this.skipBackStack = skipBackStack;
    }

    public LaunchSpeedHomeWifiEvent(int currentPageId) {
        this.currentPageId = currentPageId;
    }
}
