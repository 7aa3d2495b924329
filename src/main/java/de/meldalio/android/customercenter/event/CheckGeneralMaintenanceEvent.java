/*
 * An UpdateEvent subtype that turns a maintenance list into display values: the first entry's
 * heading and text, with show set.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;

import java.util.List;

public class CheckGeneralMaintenanceEvent extends UpdateEvent {
    public boolean show = false;
    public String title = "";
    public String text = "";

    public CheckGeneralMaintenanceEvent(List<MaintenanceType> maintenanceList) {
        // A null or empty list keeps show false and title and text as "". Entries after index 0
        // are ignored.
        if (maintenanceList != null && maintenanceList.isEmpty() == false) {
            title = maintenanceList.get(0).heading;
            text = maintenanceList.get(0).text;
            show = true;
        }
    }
}
