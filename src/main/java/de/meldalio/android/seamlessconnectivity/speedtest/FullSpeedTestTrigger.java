package de.meldalio.android.seamlessconnectivity.speedtest;

import de.meldalio.android.seamlessconnectivity.utils.ManualTrigger;
import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.models.triggers.SpeedTestPayload;

/**
 * This trigger allows to start the full speed test manually
 */
public class FullSpeedTestTrigger extends ManualTrigger<SpeedTestPayload<CombinedTest>> {
}
