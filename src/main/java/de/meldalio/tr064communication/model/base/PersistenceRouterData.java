package de.meldalio.tr064communication.model.base;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.domain.Router;
import de.meldalio.tr064communication.persistence.RouterDAO;
import de.meldalio.tr064communication.persistence.UserPreferencesDAO;

import java.io.Serializable;

/**
 * The DAO fields are transient, so they are null after deserialization until this constructor runs
 * again on a new instance.
 */
public class PersistenceRouterData implements Serializable {
    public final static String TAG = PersistenceRouterData.class.getSimpleName();

    /**
     * This value is returned only while usernameNeeded is true.
     */
    private String routerUsername = "dslf-config";
    private String routerPassword = null;
    private boolean routerPasswordNeeded = true;
    private boolean usernameNeeded = false;
    protected transient RouterDAO routerDAO;
    protected transient UserPreferencesDAO userPrefs;
    private String ssid = null;
    private String bssid;
    /**
     * Zero means no forced reconnect time has been set.
     */
    private long forcedReconnectTime = 0;
    private boolean oldEncryptionMethod;

    /**
     * Instantiates a new router data object.
     */
    public PersistenceRouterData() {
        // ApplicationContext must be initialised before any instance is created.
        routerDAO = RouterDAO.getInstance(ApplicationContext.getInstance().getContext());
        userPrefs = UserPreferencesDAO.getInstance();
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

    public boolean isUsernameNeeded() {
        return usernameNeeded;
    }

    public void setUsernameNeeded(boolean usernameNeeded) {
        this.usernameNeeded = usernameNeeded;
    }

    /**
     * Gets the ssid.
     *
     * @return the ssid
     */
    public String getSsid() {
        return ssid;
    }

    /**
     * Sets the ssid.
     *
     * @param ssid the new ssid
     */
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Gets the bssid.
     *
     * @return the bssid
     */
    public String getBssid() {
        return bssid;
    }

    /**
     * Sets the bssid.
     *
     * @param bssid the new bssid
     */
    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    /**
     * Gets the stored router.
     *
     * @return the stored router
     */
    public Router getStoredRouter() {
        // Returns a fresh Router on each call, not one read from routerDAO.
        return new Router();
    }

    /**
     * Store router name.
     *
     * @param routerName the router name
     */
    public void storeRouterName(String routerName) {
        // Do nothing here!
    }

    public long getForcedReconnectTime() {
        return forcedReconnectTime;
    }

    public void setForcedReconnectTime(long forcedReconnectTime) {
        this.forcedReconnectTime = forcedReconnectTime;
    }

    public boolean isOldEncryptionMethod() {
        return oldEncryptionMethod;
    }

    public void setOldEncryptionMethod(boolean oldEncryptionMethod) {
        this.oldEncryptionMethod = oldEncryptionMethod;
    }
}
