/*
 * Empty marker event, posted when the user asks to repeat the speedtest.
 */
package de.meldalio.android.customercenter.speedtest;

class SpeedtestRetakeEvent {
}
