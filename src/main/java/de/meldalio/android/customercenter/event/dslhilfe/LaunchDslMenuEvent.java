/*
 * Optionally names a DslMenuViewModel.DslServicesId target; the no-argument constructor leaves
 * targetId null.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel;

public class LaunchDslMenuEvent {

    /**
     * Null means no target was given.
     */
    public DslMenuViewModel.DslServicesId targetId = null;

    public LaunchDslMenuEvent() {
        super();
    }

    public LaunchDslMenuEvent(DslMenuViewModel.DslServicesId targetId) {
        this.targetId = targetId;
    }
}
