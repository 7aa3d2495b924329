package de.meldalio.android.connectivitymanagement.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type of the hotspot.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HotspotType {
    /**
     * Telekom
     */
    int TYPE_TELEKOM = 0;
    /**
     * Fon
     */
    int TYPE_FON = 1;
    /**
     * 3rd
     */
    int TYPE_THIRD_PARTY = 2;
    /**
     * Inflight
     */
    int TYPE_INFLIGHT = 3;
}
