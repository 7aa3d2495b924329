/*
 * Empty event type with no fields; only its class carries meaning.
 */
package de.meldalio.android.customercenter.speedtest;

class SpeedtestNextScreenEvent {}
