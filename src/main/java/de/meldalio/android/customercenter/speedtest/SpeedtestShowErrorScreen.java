/*
 * Empty marker, posted sticky after a speedtest error, that makes the start fragment open the
 * error screen.
 */
package de.meldalio.android.customercenter.speedtest;

class SpeedtestShowErrorScreen {
}
