/*
 * Carries the SetupManager.SetupType that selects which final configuration is launched.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;

public class LaunchFinalConfigurationEvent {
    public SetupManager.SetupType setupType;

    public LaunchFinalConfigurationEvent(SetupManager.SetupType setupType) {
        this.setupType = setupType;
    }
}
