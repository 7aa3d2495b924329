package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.RedirectionStatusResult;

import java.util.List;

/**
 * Contains the call forwardings for the concerned phone number fetched from the backend.
 */
public class UpdateCallForwardingsEvent extends UpdateEvent {

    /**
     * phoneNumber tells which number these forwardings belong to; both values are stored as given,
     * without checks.
     */
    public List<RedirectionStatusResult.ForwardType> callForwardings;
    public String phoneNumber;

    public UpdateCallForwardingsEvent(List<RedirectionStatusResult.ForwardType> callForwardings, String phoneNumber) {
        this.callForwardings = callForwardings;
        this.phoneNumber = phoneNumber;
    }
}
