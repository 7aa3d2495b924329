/*
 * Immutable event describing one progress step of a running measurement: its mode, how far it has
 * got and the value measured so far.
 */
package de.meldalio.android.customercenter.speedtest;

class SpeedtestUpdateEvent {
 public final double progressPercentage;
 public final double currentValue;
 public final SpeedtestModel.SpeedtestMode mode;

 public SpeedtestUpdateEvent(SpeedtestModel.SpeedtestMode mode, double progressPercentage, double currentValue) {
  this.mode= mode;
  this.progressPercentage = progressPercentage;
  this.currentValue = currentValue;
 }
}
