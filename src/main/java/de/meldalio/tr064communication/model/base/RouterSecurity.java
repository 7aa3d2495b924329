package de.meldalio.tr064communication.model.base;

import android.util.Log;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.domain.Router;
import de.meldalio.tr064communication.persistence.RouterDAO;
import de.meldalio.tr064communication.persistence.UserPreferencesDAO;

import java.io.Serializable;

/**
 * The DAOs are transient, so they are null on a deserialized instance. getStoredRouter checks for
 * this.
 */
public class RouterSecurity
        implements Serializable {
    public final static String TAG = RouterSecurity.class.getSimpleName();

    private String routerUsername = "dslf-config";
    private String routerPassword = null;
    private boolean routerPasswordNeeded = true;
    private boolean usernameNeeded = false;
    private boolean buttonLoginNeeded = false;

    protected transient RouterDAO routerDAO;
    protected transient UserPreferencesDAO userPrefs;

    /**
     * Instantiates a new router security object
     */
    public RouterSecurity() {
        routerDAO = RouterDAO.getInstance(ApplicationContext.getInstance().getContext());
        userPrefs = UserPreferencesDAO.getInstance();
    }

    /**
     * Instantiates a new router security object
     */
    public RouterSecurity(PersistenceRouterData pData) {
        // Copies through getRouterUsername. If pData has usernameNeeded false, this object
        // receives "dslf-config", not pData's stored name.
        routerDAO = RouterDAO.getInstance(ApplicationContext.getInstance().getContext());
        userPrefs = UserPreferencesDAO.getInstance();
        this.routerUsername = pData.getRouterUsername();
        this.routerPassword = pData.getRouterPassword();
        this.routerPasswordNeeded = pData.isRouterPasswordNeeded();
        this.usernameNeeded = pData.isUsernameNeeded();
    }

    /**
     * Gets the router username.
     *
     * @return the router username
     */
    public String getRouterUsername() {
        // When no username is needed, the fixed default is returned whatever was set.
        if (usernameNeeded) {
            return routerUsername;
        } else {
            return "dslf-config";
        }
    }

    /**
     * Sets the router username.
     *
     * @param routerUsername the new router username
     */
    public void setRouterUsername(String routerUsername) {
        this.routerUsername = routerUsername;
    }

    public boolean isUsernameNeeded() {
        return usernameNeeded;
    }

    public void setUsernameNeeded(boolean usernameNeeded) {
        this.usernameNeeded = usernameNeeded;
    }

    public boolean isButtonLoginNeeded() {
        return buttonLoginNeeded;
    }

    public void setButtonLoginNeeded(boolean buttonLoginNeeded) {
        this.buttonLoginNeeded = buttonLoginNeeded;
    }

    /**
     * Gets the router password.
     *
     * @return the router password
     */
    public String getRouterPassword() {
        return routerPassword;
    }

    /**
     * Sets the router password.
     *
     * @param routerPassword the new router password
     */
    public void setRouterPassword(String routerPassword) {
        this.routerPassword = routerPassword;
    }

    /**
     * Checks if is router password needed.
     *
     * @return true, if is router password needed
     */
    public boolean isRouterPasswordNeeded() {
        return routerPasswordNeeded;
    }

    /**
     * Sets the router password needed.
     *
     * @param routerPasswordNeeded the new router password needed
     */
    public void setRouterPasswordNeeded(boolean routerPasswordNeeded) {
        this.routerPasswordNeeded = routerPasswordNeeded;
    }

    /**
     * Store router name.
     *
     * @param routerName the router name
     */
    public void storeRouterName(String routerName) {
        // Only userPrefs is checked, so routerDAO must be non-null whenever userPrefs is.
        if (userPrefs != null) {
            Router dbRouter = routerDAO.findByName(routerName);
            userPrefs.storeRouterName(dbRouter);
        }
    }

    /**
     * Gets the stored router.
     *
     * @return the stored router
     */
    public Router getStoredRouter() {
        // Returns null instead of throwing when either DAO is missing, for example after
        // deserialization.
        if (userPrefs == null) {
            Log.e(TAG, "userPrefs not initialized");
            return null;
        }
        if (routerDAO == null) {
            Log.e(TAG, "routerDAO not initialized");
            return null;
        }
        String routerName = userPrefs.getStoredRouterName();
        return routerDAO.findByName(routerName);
    }

}
