/*
 * Checked exception that carries a MaintenanceType in its public maintenance field for the code
 * that catches it.
 */
package de.meldalio.android.customercenter.backend.dds;

import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;

public class MaintenanceModeException extends Exception {

	public MaintenanceType maintenance;

	public MaintenanceModeException(MaintenanceType maintenance) {
		this.maintenance = maintenance;
	}

}
