/*
 * Mutable record of one saved test run, stored newest-first by SpeedtestModel.
 */
package de.meldalio.android.customercenter.speedtest;

public class SpeedtestResult {
    public double ping;
    public double downloadRate;
    public double uploadRate;
    public String name;
    public String dateTimeString;
    public boolean isWifi;
}
