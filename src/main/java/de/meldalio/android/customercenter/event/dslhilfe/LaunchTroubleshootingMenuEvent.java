/*
 * Optionally carries a DslMenuViewModel.DslServicesId target, in the same shape as
 * LaunchDslMenuEvent.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel;

public class LaunchTroubleshootingMenuEvent {

    /**
     * Stays null when the no-argument constructor is used, meaning no target.
     */
    public DslMenuViewModel.DslServicesId targetId = null;

    public LaunchTroubleshootingMenuEvent() {
        super();
    }

    public LaunchTroubleshootingMenuEvent(DslMenuViewModel.DslServicesId targetId) {
        this.targetId = targetId;
    }
}
