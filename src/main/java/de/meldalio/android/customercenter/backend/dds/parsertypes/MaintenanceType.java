/*
 * Maintenance notice made of an id, an enabled flag, a text and a heading that getTitle returns.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class MaintenanceType {

    public static final String MAINTENANCE_ID_KCAPP                 = "kcapp";

    public String id = "";

    public boolean enabled = false;

    public String text = "";

    public String heading;

    /**
     * True only when enabled is set and id equals MAINTENANCE_ID_KCAPP. For example, enabled with
     * id "web" gives false, and a null id gives false rather than throwing.
     */
    public boolean isMaintenanceMode() {
        return enabled && id != null && id.equals(MAINTENANCE_ID_KCAPP);
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return heading;
    }
}
