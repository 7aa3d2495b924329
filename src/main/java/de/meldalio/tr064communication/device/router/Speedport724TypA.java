/*
 * Adapts the generic v1 router for one model. It removes SPECIAL_FIBER and ZUHAUSESTART from the
 * inherited exclusions and takes the PPP connection state from an online check.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.model.base.FeatureProvider;

public class Speedport724TypA extends GenericV1Router {
    public Speedport724TypA(NetworkBaseDevice baseDevice) {
        super(baseDevice);
        this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_FIBER);
        this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART);
    }

    @Override
    protected boolean overridePPPConnectionStateByOnlineCheck() {
        return true;
    }
}
