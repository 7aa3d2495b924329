/*
 * Event reporting that a test phase ended, with its mode and final value, which
 * SpeedtestMeasuringViewModel shows as MBit/s.
 */
package de.meldalio.android.customercenter.speedtest;

class SpeedtestFinishedEvent {
    public final SpeedtestModel.SpeedtestMode mode;
    public final double finalValue;

    public SpeedtestFinishedEvent(SpeedtestModel.SpeedtestMode mode, double finalValue) {
        this.mode = mode;
        this.finalValue = finalValue;
    }
}
