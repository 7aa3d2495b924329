/*
 * Fixed, case-sensitive list of inflight Wi-Fi SSIDs that ConfiguredNetworks classifies as
 * TYPE_INFLIGHT.
 */
package de.meldalio.android.connectivitymanagement.networks;

import java.util.Arrays;
import java.util.List;

/**
 * List of all Inflight SSIDs.
 */
public class InflightNetworks {

    public static final List<String> INFLIGHT_SSIDS = Arrays.asList(
            "FlyNet",
            "myAustrian FlyNet",
            "Wings Connect"
    );
}
