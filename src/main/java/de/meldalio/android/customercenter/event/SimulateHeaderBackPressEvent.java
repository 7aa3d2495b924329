package de.meldalio.android.customercenter.event;

/**
 * Simulates the backpress by clicking on the header back button
 */

public class SimulateHeaderBackPressEvent {

}
