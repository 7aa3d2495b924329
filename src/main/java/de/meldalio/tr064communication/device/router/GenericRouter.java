package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;
import android.util.Log;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.controller.PresentationController;
import de.meldalio.tr064communication.controller.PresentationControllerDummy;
import de.meldalio.tr064communication.controller.RenewController;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.domain.Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.NetworkModel;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterModel;
import de.meldalio.tr064communication.persistence.RouterDAO;
import de.meldalio.tr064communication.utils.NetworkConstants;

/**
 * Model for a generic Router
 */
public class GenericRouter extends RouterModel {
	// --------------------------------------------------------------------------------------------
	// Constants
	// --------------------------------------------------------------------------------------------

	// logging tag
    public static final String TAG = RouterModel.class.getName();

    /**
     * Outcome of checking a device response. Host polling reads upnp fault details only for
     * UPNPFAULT and handles FAULT and UNKNOWN the same way.
     */
    public enum RESPONSE_STATE {
        VALID, // valid response - no fault
        UPNPFAULT, // upnp fault
        FAULT, // fault
        UNKNOWN // unknown error
    }

    // --------------------------------------------------------------------------------------------
    // Member variables
    // --------------------------------------------------------------------------------------------
    /** Type for the specific Router */
    public NetworkConstants.ROUTERTYPE mRouterType;

	/** controller for statusbar handling */
    public PresentationController presentationController;

	/** port for secure communication (https) */
	protected int securePort = 0;

	/** controller for renew */
	public RenewController renewController;

	// --------------------------------------------------------------------------------------------
	// Constructor
	// --------------------------------------------------------------------------------------------
    /**
     * Constructor
     */
    public GenericRouter(NetworkBaseDevice baseDevice) {
        // instantiate super class
        super(baseDevice);

        // set device type
        mDeviceType = NetworkConstants.DEVICETYPE.ROUTER;

	    // set type as ".UNSUPPORTED" by default
        mRouterType = NetworkConstants.ROUTERTYPE.UNSUPPORTED;

	    // add dummy controller for statusbar
	    presentationController = new PresentationControllerDummy();

	    // remove all not compatible features by default
	    featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_LTE);
	    // Every generic router starts with these features excluded. Model subclasses add their own
	    // exclusions in their constructors, which run after this one.
	    featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_BACKUP_AND_RESTORE);
	    featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_FIBER);
	    featureProvider.addExcludedFeature(FeatureProvider.FEATURES.MY_ROUTER_IP_RENEW_ALWAYS);
	    featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_GUESTWLAN);
	    featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_MIN_FIRMWARE_REQUIRED);
	    featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_ROUTERUI_SUPPORTED);
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_ROUTERUI_AUTOLOGIN_SUPPORTED);
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_SMART_HOME);
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.EA_MESH_WLAN_DEACTIVATION);
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART);
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART_PHONE);

	    // try to find the corresponding device in data base
	    Router router = RouterDAO.getInstance(ApplicationContext.getInstance().getContext()).findByModelNameAndModelDescription(getDeviceName(), getDeviceDescription());
	    // The lookup uses device name and description. When no row matches, dbRouter, the friendly
	    // name, the short ID and the minimum firmware keep the values the superclass set.
	    if(router != null) {
		    dbRouter = router;

		    // take over data
		    mFriendlyName = dbRouter.getName();
		    mShortID = dbRouter.getShortID();
		    status.setMinFirmwareVersion(dbRouter.getMinfirmware());
	    }
    }

	// --------------------------------------------------------------------------------------------
	// Protected Methods
	// --------------------------------------------------------------------------------------------
	/**
	 * Returns the port for secure communication
	 * @return port
	 */
	protected int getSecurePort() { return securePort; }

	/**
	 * There is no range check. The port stays zero unless a subclass sets it.
	 */
	protected void setSecurePort(int securePort) { this.securePort = securePort; }

	/**
	 * Create the complete url and post the soap request
	 * @return the response object
	 * @throws RouterCommunicationException
	 */
	protected <T> T makeParameterRequest(Class<? extends T> responseRef, final String serviceTypeUrl, final String actionUrl, final String request, boolean authRequired) throws RouterCommunicationException {
        // Same request without a session; null is passed on as the session ID.
        return makeParameterRequest(responseRef, serviceTypeUrl, actionUrl, request, null, authRequired);
    }

	/**
	 * Every parameter request passes through here, so the device delay applies to authenticated
	 * and unauthenticated calls alike. Credentials are read from status.security at call time.
	 */
	protected <T> T makeParameterRequest(Class<? extends T> responseRef, final String serviceTypeUrl, final String actionUrl, final String request, String sessionId, boolean authRequired) throws RouterCommunicationException {
        // add the communication delay of the device
        addCommDelay();
        // A communication failure is tracked and then rethrown unchanged. The tracking call has
        // its own try so that an error there cannot replace the original exception. The action URL
        // is tracked with '#' turned into '.'.
        try {
	        return authRequired
			        ? RouterCommunicationManager.INSTANCE.postParameterValues(responseRef, serviceTypeUrl, actionUrl, request, sessionId, status.security.getRouterUsername(), status.security.getRouterPassword())
			        : RouterCommunicationManager.INSTANCE.postParameterValues(responseRef, serviceTypeUrl, actionUrl, request, sessionId);
        } catch(RouterCommunicationException exception) {
            // log network error for v1 routers
            try{ApplicationContext.getInstance().getTrackingManager().trackV1NetworkError(mDeviceName, actionUrl.replace("#", "."), Integer.toString(exception.getErrorCode()));}catch (Exception ignored){}

            // rethrow exception
            throw(exception);
        }
	}

	// --------------------------------------------------------------------------------------------
	// Public Methods
	// --------------------------------------------------------------------------------------------
	/**
    * Method for requesting access values for the device
    *  @param requestFinished the data that needed to perform the task
    */
	public void getAccesValues(final IRequestFinished requestFinished) {}

	/**
	 * Returns the communication delay for individual device
	 * @return communication delay in milliseconds
	 */
	protected long getCommunicationDelay() { return 0; }

	protected boolean overridePPPConnectionStateByOnlineCheck() {
        return false;
    }

	/**
	 * Returns the number of retries for simple requests
	 * @return count of retries on failure
	 */
	protected int getNumberOfRetries() { return 0; }

	/**
	 * Returns the username for the router login
	 * @return username
	 */
    protected String getUsername() { return "dslf-config"; }

	/**
	 * Returns the DSL sync delay for a specific router >> Used for a Firmware Upgrade
	 */
	public int getDSLSyncDelay() { return 0; }

	/**
	 * Returns the name of the voip registrar (voip server)
	 * @return voip registrar
	 */
	public String getVoipRegistrar() { return "tel.zuhausestart.de"; }

    /**
     * Online means three things: a connected status, a provisioning code whose seventh character
     * (index 6) is '3' or '4', and either a positive online uptime or the
     * MY_ROUTER_IP_RENEW_ALWAYS feature. The constructor excludes that feature, so unless a
     * subclass lifts the exclusion, uptime must be positive. An empty or null code returns false
     * before the character is read.
     */
    public boolean isOnline() {
        Log.d(TAG, "isOnline: " +  status.networkModel.getConnectionStatus().toString() + ", " + info.getProvisioningCode() + ", " + status.networkModel.getRouterOnlineUptime());
        boolean validConnectionStatus = status.networkModel.getConnectionStatus() == NetworkModel.ConnectionStatus.CONNECTED;
        if (TextUtils.isEmpty(info.getProvisioningCode()) || info.getProvisioningCode().length() < 7) {
            return false;
        }
        boolean validProvCode = info.getProvisioningCode().charAt(6) == '3' || info.getProvisioningCode().charAt(6) == '4';
        boolean ipRenewAlways = featureProvider.isFeatureSupported(FeatureProvider.FEATURES.MY_ROUTER_IP_RENEW_ALWAYS);
        boolean onlineTimeCondition = status.networkModel.getRouterOnlineUptime() > 0 || ipRenewAlways;

        return validConnectionStatus &&
                validProvCode &&
                onlineTimeCondition;
	}

    /**
     * Callback form of isOnline with the same rules. It calls requestFinished exactly once with a
     * BooleanResponse, and an empty or null provisioning code answers false.
     */
    public void isOnline(final IRequestFinished requestFinished) {
        Log.d(TAG, "isOnline: " +  status.networkModel.getConnectionStatus().toString() + ", " + info.getProvisioningCode() + ", " + status.networkModel.getRouterOnlineUptime());
        boolean validConnectionStatus = status.networkModel.getConnectionStatus() == NetworkModel.ConnectionStatus.CONNECTED;
        if (TextUtils.isEmpty(info.getProvisioningCode()) || info.getProvisioningCode().length() < 7) {
            requestFinished.requestFinished(new BooleanResponse(false));
            return;
        }
        boolean validProvCode = info.getProvisioningCode().charAt(6) == '3' || info.getProvisioningCode().charAt(6) == '4';
        boolean ipRenewAlways = featureProvider.isFeatureSupported(FeatureProvider.FEATURES.MY_ROUTER_IP_RENEW_ALWAYS);
        boolean validOnlineTime = status.networkModel.getRouterOnlineUptime() > 0 || ipRenewAlways;

        Log.d(TAG, "validConnectionStatus: " + validConnectionStatus);
        Log.d(TAG, "validProvCode: " + validProvCode);
        Log.d(TAG, "validOnlineUptime: " + validOnlineTime);

        boolean result = (validConnectionStatus &&
                validProvCode &&
                validOnlineTime);

        requestFinished.requestFinished(new BooleanResponse(result));
    }

	/**
	 * Defaults to the serial; subclasses may return another identifier.
	 */
	public String getUniqueID(){
		return getSerial();
	}

	/**
	 * True only when the data, its list and at least one list entry all exist.
	 */
	public boolean isRouterWlanDataAvailable() {
		return routerWlanData != null && routerWlanData.wlanList != null && !routerWlanData.wlanList.isEmpty();
	}

    /**
     * Blocks the calling thread for the device delay before each request. A delay of zero or below
     * skips the sleep.
     */
    private void addCommDelay() {
        if (getCommunicationDelay() <= 0) {
            return;
        }
        try{
            Log.d(TAG, "Add communication delay...");
            Thread.sleep(getCommunicationDelay());
        }catch (InterruptedException e){
            Thread.currentThread().interrupt();
        }
    }

	// --------------------------------------------------------------------------------------------
	// Special methods
	// --------------------------------------------------------------------------------------------
	/**
	 * Creates a basic String with the name and the IP Adress
	 * @return log output String
	 */
	@Override
	public String toString(){
		String value = "[GenericRouter: { "+
                "name: "+ getDeviceName()+
                ", ipAddress: "+ getIPAddress()
                +" } ]";
		return value;
	}
}
