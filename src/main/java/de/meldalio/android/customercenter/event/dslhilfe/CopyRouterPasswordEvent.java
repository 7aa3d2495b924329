/*
 * Carries one flag, fromSetup, fixed by the only constructor's argument.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class CopyRouterPasswordEvent {
    public boolean fromSetup;

    public CopyRouterPasswordEvent(boolean fromSetup) {
        this.fromSetup = fromSetup;
    }
}
