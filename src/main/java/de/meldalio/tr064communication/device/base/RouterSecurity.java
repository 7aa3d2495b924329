/*
 * Holds the credentials and login requirements for one router connection, starting from defaults
 * or copied from a PersistenceRouterData record. The accessors read and write plain fields, except
 * the username getter, which returns the fixed default account name unless a username is marked as
 * needed. The class is Serializable, but the two DAO fields are transient, so Java serialization
 * skips them and they are set only when a constructor runs.
 */
package de.meldalio.tr064communication.device.base;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.model.base.PersistenceRouterData;
import de.meldalio.tr064communication.persistence.RouterDAO;
import de.meldalio.tr064communication.persistence.UserPreferencesDAO;

import java.io.Serializable;

public class RouterSecurity implements Serializable {

    public static final String TAG = RouterSecurity.class.getSimpleName();

    /**
     * Default account name; getRouterUsername returns this same literal whenever usernameNeeded is
     * false, whatever this field holds.
     */
    private String routerUsername = "dslf-config";
    private String routerPassword = null;
    private boolean routerPasswordNeeded = true;
    private boolean usernameNeeded = false;
    private boolean buttonLoginNeeded = false;

    /**
     * These initializers run before either constructor body, so creating any RouterSecurity needs
     * ApplicationContext to already hold a context.
     */
    protected transient RouterDAO routerDAO = RouterDAO.getInstance(ApplicationContext.getInstance().getContext());
    protected transient UserPreferencesDAO userPrefs = UserPreferencesDAO.getInstance();

    public RouterSecurity() {

    }

    /**
     * Copies four settings from the stored record; buttonLoginNeeded is not read from it and stays
     * false.
     */
    public RouterSecurity(PersistenceRouterData routerData) {
        this.routerUsername = routerData.getRouterUsername();
        this.routerPassword = routerData.getRouterPassword();
        this.routerPasswordNeeded = routerData.isRouterPasswordNeeded();
        this.usernameNeeded = routerData.isUsernameNeeded();
    }


    /**
     * Example: with usernameNeeded false and routerUsername set to "admin", this returns
     * "dslf-config"; the stored "admin" is kept and is returned again once usernameNeeded is set
     * to true.
     */
    public String getRouterUsername() {
        if (!usernameNeeded) {
            return "dslf-config";
        }
        return routerUsername;
    }

    public void setRouterUsername(String routerUsername) {
        this.routerUsername = routerUsername;
    }

    public boolean isUsernameNeeded() {
        return usernameNeeded;
    }

    public void setUsernameNeeded(boolean usernameNeeded) {
        this.usernameNeeded = usernameNeeded;
    }

    public boolean isButtonLoginNeeded() { return buttonLoginNeeded; }

    public void setButtonLoginNeeded(boolean buttonLoginNeeded) { this.buttonLoginNeeded = buttonLoginNeeded; }

    public String getRouterPassword() {
        return routerPassword;
    }

    public void setRouterPassword(String routerPassword) {
        this.routerPassword = routerPassword;
    }

    public boolean isRouterPasswordNeeded() {
        return routerPasswordNeeded;
    }

    public void setRouterPasswordNeeded(boolean routerPasswordNeeded) {
        this.routerPasswordNeeded = routerPasswordNeeded;
    }
}
