package de.meldalio.android.customercenter.event;

/**
 * Simulates Android back press button
 */
public class SimulateBackPressEvent {

}
