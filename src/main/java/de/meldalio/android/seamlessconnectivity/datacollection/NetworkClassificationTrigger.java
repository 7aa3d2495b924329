package de.meldalio.android.seamlessconnectivity.datacollection;

import de.meldalio.android.seamlessconnectivity.utils.ManualTrigger;

/**
 * Manually triggers a network classification.
 */
public class NetworkClassificationTrigger extends ManualTrigger<Object> {

}
