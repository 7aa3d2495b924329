/*
 * Carries an Action for the permission request activity, optionally with the name of the requested
 * permission.
 */
package de.meldalio.android.customercenter.event;

public class PermissionRequestActivityEvent {
    public enum Action {
        TERMINATE_WITH_SUCCESS, TERMINATE_WITH_CANCEL, REQUEST_GRANT, OPEN_SETTINGS_PAGE;
    }

    public Action action;
    /**
     * This form leaves requestedPermission null. Only the two-argument form sets it.
     */
    public PermissionRequestActivityEvent(Action action){
        this.action = action;
    }
    public String requestedPermission;

    public PermissionRequestActivityEvent(Action action, String permission){
        this.action = action;
        this.requestedPermission = permission;
    }
}
