/*
 * Empty marker event; the error and measuring fragments close on receiving it.
 */
package de.meldalio.android.customercenter.speedtest;

class SpeedtestCloseEvent {
}
