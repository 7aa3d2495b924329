/*
 * Empty event; SpeedtestErrorFragment opens the battery saver settings when it receives it.
 */
package de.meldalio.android.customercenter.speedtest;

class SpeedtestGoToEnergySaverEvent {
}
