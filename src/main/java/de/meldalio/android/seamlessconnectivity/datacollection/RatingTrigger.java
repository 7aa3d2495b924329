package de.meldalio.android.seamlessconnectivity.datacollection;

import de.meldalio.android.seamlessconnectivity.utils.ManualTrigger;
import de.meldalio.collect.models.triggers.RatingPayload;

/**
 * Manually triggers the rating of the current connection.
 */
public class RatingTrigger extends ManualTrigger<RatingPayload> {
}
