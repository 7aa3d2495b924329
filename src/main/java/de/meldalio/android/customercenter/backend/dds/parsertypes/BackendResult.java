/*
 * Base of parsed DDS results, holding maintenance entries and a status code and answering which
 * enabled maintenances apply: getMaintenance looks for an enabled entry with id "kcapp", while
 * getMaintenanceFor and getMaintenancesFor match enabled entries against MaintenanceMode ids.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.ArrayList;
import java.util.List;

public class BackendResult {
	private MaintenanceType maintenance;
	private List<MaintenanceType> maintenanceList;
	private int statusCode;

	public MaintenanceType getMaintenance() {

		// The single maintenance field is checked first, and the list is searched only if that
		// field is absent, disabled or has another id; with no match, a new MaintenanceType is
		// returned instead of null.
		if (null != maintenance && "kcapp".equals(maintenance.id) && maintenance.enabled) {
			return maintenance;
		} else {
			if (null != maintenanceList && maintenanceList.size() != 0) {
				for (MaintenanceType kcappMaintenance : maintenanceList) {
					if (kcappMaintenance.id.equals("kcapp") && kcappMaintenance.enabled) {
						return kcappMaintenance;
					}
				}
			}
		}
		return new MaintenanceType();
	}

	public List<MaintenanceType> getMaintenanceList() {
		// The empty list returned here is not stored, so adding to it changes nothing.
		return maintenanceList == null ? new ArrayList<MaintenanceType>() : maintenanceList;
	}

	public void setMaintenanceList(List<MaintenanceType> maintenanceList) {
		this.maintenanceList = maintenanceList;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public MaintenanceType getMaintenanceFor(MaintenanceMode maintenanceMode) {
		// Unlike getMaintenanceList, this method returns null when the list is absent; the first
		// enabled entry with a matching id wins.
		if (null == maintenanceList) {
			return null;
		}

		for (MaintenanceType maintenance : maintenanceList) {
			if (maintenance.id.equals(maintenanceMode.id) && maintenance.enabled) {
				return maintenance;
			}
		}

		return null;
	}

	public List<MaintenanceType> getMaintenancesFor(MaintenanceMode... maintenanceModes) {
		if (null == maintenanceList || null == maintenanceModes || maintenanceModes.length == 0) {
			return null;
		}

		List<MaintenanceType> resultMaintenances = new ArrayList<MaintenanceType>();

		// Results follow the order of the modes, not of the list: modes (MOBILE, VOUCHER_RECHARGE)
		// over [voucher entry, mobile entry] give [mobile entry, voucher entry].
		for (MaintenanceMode maintenanceMode : maintenanceModes) {
			for (MaintenanceType maintenance : maintenanceList) {
				if (maintenance.id.equals(maintenanceMode.id) && maintenance.enabled) {
					resultMaintenances.add(maintenance);
				}
			}
		}

		return resultMaintenances;
	}
}
