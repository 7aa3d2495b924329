package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.util.SimcardLoginUtil;

/**
 * Conatins the current status of the provisioning check using {@link de.meldalio.android.customercenter.util.SimcardLoginUtil}.
 */
public class UpdateSimcardLoginEvent {

    /**
     * Not an UpdateEvent subclass, so no error event or reload flag travels with it.
     */
    public SimcardLoginUtil.Status simLoginStatus;

    public UpdateSimcardLoginEvent(SimcardLoginUtil.Status simLoginStatus) {
        this.simLoginStatus = simLoginStatus;
    }
}
