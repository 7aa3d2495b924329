/*
 * Carries one startSearching flag, set from the only constructor's argument.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class LaunchRouterHomenetworkEvent {
    public boolean startSearching;

    public LaunchRouterHomenetworkEvent(boolean startSearching) {
        this.startSearching = startSearching;
    }
}
