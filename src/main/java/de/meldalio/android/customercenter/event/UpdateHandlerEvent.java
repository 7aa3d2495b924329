/*
 * Event wrapping a VersionCheckType result for its receiver; the constructor stores the reference
 * as given, and the field stays public and mutable.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.VersionCheckType;

public class UpdateHandlerEvent {

    public VersionCheckType versionUpdateInfo;

    public UpdateHandlerEvent(VersionCheckType versionUpdateInfo){
        this.versionUpdateInfo = versionUpdateInfo;
    }
}
