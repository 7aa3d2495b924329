package de.meldalio.android.customercenter.event;

/**
 * Occurs if a DDS-Dialog was selected that results in a dashboard reload.
 */

public class ReloadDashboardEvent {

}
