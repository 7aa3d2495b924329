/*
 * Event carrying the failing mode; SpeedtestMeasuringViewModel stops the test on receiving it.
 */
package de.meldalio.android.customercenter.speedtest;

class SpeedtestErrorEvent {
    public final SpeedtestModel.SpeedtestMode mode;

    public SpeedtestErrorEvent(SpeedtestModel.SpeedtestMode mode) {
        this.mode = mode;
    }
}
