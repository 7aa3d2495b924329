package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Signals PDF maintenance.
 */
public class PdfReoMaintenanceEvent {
    //Event without parameters
}
