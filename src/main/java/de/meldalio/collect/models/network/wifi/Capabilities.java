/*
 * Int codes held on a source-retained annotation: OPEN through WPA2_EAP are 0 to 4, and UNKNOWN is
 * -1.
 */
package de.meldalio.collect.models.network.wifi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Capabilities {
    int OPEN = 0;
    int WEP = 1;
    int WPA = 2;
    int WPA2 = 3;
    int WPA2_EAP = 4;
    int UNKNOWN = -1;
}
