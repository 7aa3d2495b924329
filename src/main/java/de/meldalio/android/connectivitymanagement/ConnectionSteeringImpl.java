package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import de.meldalio.android.connectivitymanagement.connection.ConnectionFlowController;
import de.meldalio.android.connectivitymanagement.exceptions.InvalidConnectionSteeringState;
import de.meldalio.android.connectivitymanagement.exceptions.InvalidCredentialsProviderState;
import de.meldalio.android.connectivitymanagement.kpi.KpiController;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.predictions.PredictionController;
import de.meldalio.android.connectivitymanagement.sessions.SessionController;
import de.meldalio.android.connectivitymanagement.utils.Preconditions;
import de.meldalio.android.connectivitymanagement.wispr.LoginPermissionRequiredListener;

import java.util.List;

import timber.log.Timber;

/**
 * Fields stay null until init runs. Each method's own guard decides whether it throws, does
 * nothing or returns 0 when called before init.
 */
final class ConnectionSteeringImpl implements ConnectionSteeringApi {

    private CentralRepository centralRepository;
    private ConnectionFlowController connectionFlowController;
    private SessionController sessionController;
    private KpiController kpiController;
    private PredictionController predictionController;

    /**
     * Initializes the Connection Steering Library. This must be the first method to call.
     *
     * @param context Application context
     */
    @Override
    public void init(Context context) {
        Timber.tag(CMLogTags.SETTINGS).d("Initializing...");

        // Only the connection flow controller is created with new. Calling init again replaces it,
        // so the credentials, listeners and callbacks set on the old one are not carried over by
        // this class.
        initCentralRepository(context);
        initSessionCtrl(context);
        initConnectionCtrl(context);
        initKpiController(context);
        initPredictionCtrl(context);

        // KPI collection starts at init, whether or not steering is enabled, and stopSteering does
        // not stop it.
        startKpiController();

        Timber.tag(CMLogTags.SETTINGS).d("Connection Steering was initialized.");
    }

    /**
     * Enables steering and starts the connection and prediction flows.
     *
     * @throws InvalidConnectionSteeringState when init() has not been called first
     */
    @Override
    public void startSteering() throws InvalidCredentialsProviderState, InvalidConnectionSteeringState {
        Timber.tag(CMLogTags.SETTINGS).d("Starting steering...");

        // The flag is stored before the flows start, so it stays true if a start below throws. The
        // prediction flow only starts if the connection flow started.
        setSteeringState(true);
        startConnectionFlow();
        startPredictionFlow();

        Timber.tag(CMLogTags.SETTINGS).i("Connection Steering was started.");
    }

    /**
     * Disables steering and stops the connection and prediction flows.
     */
    @Override
    public void stopSteering() {
        Timber.tag(CMLogTags.SETTINGS).d("Stopping steering...");

        // Throws before init because setSteeringState checks the repository, even though stopping
        // both flows tolerates null controllers.
        setSteeringState(false);
        stopConnectionFlow();
        stopPredictionFlow();

        Timber.tag(CMLogTags.SETTINGS).i("Connection Steering was stopped.");
    }

    /**
     * @throws InvalidConnectionSteeringState when init() has not been called first
     */
    @Override
    public boolean isSteeringEnabled() throws InvalidConnectionSteeringState {
        // A null repository means init has not run yet.
        if (centralRepository == null) {
            throw new InvalidConnectionSteeringState();
        }
        return centralRepository.isSteeringEnabled();
    }

    /**
     * Allows library to retrieve credentials for network connections.
     *
     * @param credentialsProvider must not be null.
     * @see CredentialsProvider
     */
    @Override
    public void provideCredentials(CredentialsProvider credentialsProvider) {
        // Both the argument and init are checked before the provider is handed on.
        Preconditions.checkNotNull(credentialsProvider, "credentialsProvider = null");
        Preconditions.checkNotNull(connectionFlowController, "connectionFlowController = null");

        connectionFlowController.setCredentialsProvider(credentialsProvider);
    }

    /**
     * Sets a listener to be notified when a session ends.
     *
     * @param listener Callback to be called once the session ends. SessionListener will provide session total time and volume.
     * @see SessionListener
     */
    @Override
    public void setSessionListener(SessionListener listener) {
        // Before init the listener is dropped without any error, unlike the other setters.
        if (sessionController != null) {
            sessionController.setSessionListener(listener);
        }
    }

    /**
     * @return Time elapsed in ACTUAL session, or 0 when not initialized
     */
    @Override
    public long getCurrentSessionTimeElapsed() {
        // Returns 0 before init, which cannot be told apart from an empty session.
        return sessionController != null ? sessionController.getSessionTime() : 0;
    }

    /**
     * @return Total volume of data spent in ACTUAL session, or 0 when not initialized
     */
    @Override
    public double getCurrentSessionConsumption() {
        return sessionController != null ? sessionController.getSessionVolume() : 0;
    }

    /**
     * @param notificationCallback allows application to be notified when login permission is needed to perform a connection.
     */
    @Override
    public void setLoginPermissionRequiredListener(LoginPermissionRequiredListener notificationCallback) {
        Preconditions.checkNotNull(connectionFlowController, "connectionFlowController = null");

        connectionFlowController.setNotificationCallback(notificationCallback);
    }

    /**
     * Has to be used after notificationCallback set by {@link ConnectionSteeringApi#setLoginPermissionRequiredListener(LoginPermissionRequiredListener)} was triggered
     * by the library.
     *
     * @param ssid     related network name
     * @param approved allow or forbid the login
     */
    @Override
    public void handleLoginPermission(String ssid, boolean approved) {
        Preconditions.checkNotNull(connectionFlowController, "connectionFlowController = null");

        connectionFlowController.handleLoginPermission(ssid, approved);
    }

    /**
     * Allows to configure exactly what networks the library should try to connect to.
     *
     * @param updatedNetworks collection of networks allowed to connect to. If null nothing is changed.
     */
    @Override
    public void updateManagedNetworks(List<ManagedNetwork> updatedNetworks) {
        // The init check applies even when updatedNetworks is null.
        Preconditions.checkNotNull(centralRepository, "centralRepository = null");

        // Null leaves the stored networks unchanged; an empty list is passed through.
        if (updatedNetworks != null) {
            centralRepository.updateManagedNetworks(updatedNetworks);
        }
    }

    /**
     * @return Returns a collection of managed networks defined by the library or updated by the user.
     */
    @Override
    public List<ManagedNetwork> getManagedNetworks() {
        Preconditions.checkNotNull(centralRepository, "centralRepository = null");

        return centralRepository.getManagedNetworks();
    }

    @Override
    public List<ManagedNetwork> resetMangedNetworks() {
        Preconditions.checkNotNull(centralRepository, "centralRepository = null");
        return centralRepository.restoreDefaultMangedNetworks();
    }

    /**
     * Allows you to observe lifecycle of the APP, is set as foreground or background.
     *
     * @param context Application context
     * @return Life cycle observer instance with the app context
     */
    @Override
    public LifecycleObserver getAppLifecycleObserver(Context context) {
        // Returns a new observer on every call, so repeated registration adds repeated observers.
        Preconditions.checkNotNull(context, "context = null");

        return new AppLifecycleObserver(context);
    }

    @Override
    public void provideSteeringListener(ConnectionSteeringListener listener) throws InvalidConnectionSteeringState {
        Timber.tag(CMLogTags.DEV_DEBUG).d("provideSteeringListener()");

        if (connectionFlowController == null) {
            throw new InvalidConnectionSteeringState("Invalid connection steering state! Make sure to call init() before calling this method");
        }
        connectionFlowController.setSteeringListener(listener);
    }

    @Override
    public boolean connect(String ssid) {
        // Throws the unchecked state exception before init instead of returning false.
        if (connectionFlowController == null) {
            throw new InvalidConnectionSteeringState("Invalid connection steering state! Make sure to call init() before calling this method");
        }
        return connectionFlowController.connectManually(ssid);
    }

    @Override
    public boolean disconnect() {
        if (connectionFlowController == null) {
            throw new InvalidConnectionSteeringState("Invalid connection steering state! Make sure to call init() before calling this method");
        }

        return connectionFlowController.disconnectManually();
    }

    private void initCentralRepository(Context context) {
        centralRepository = CentralRepository.getInstance(context);
    }

    private void initSessionCtrl(Context context) {
        sessionController = SessionController.getInstance(context);
    }

    private void initConnectionCtrl(Context context) {
        Timber.tag(CMLogTags.DEV_DEBUG).d("initConnectionCtrl()");

        // A fresh instance on every init, while the other controllers come from getInstance.
        connectionFlowController = new ConnectionFlowController(context);
    }

    private void initKpiController(Context context) {
        Timber.tag(CMLogTags.DEV_DEBUG).d("initKpiController()");

        kpiController = KpiController.getInstance(context);
    }

    private void initPredictionCtrl(Context context) {
        Timber.tag(CMLogTags.DEV_DEBUG).d("initPredictionCtrl()");

        predictionController = PredictionController.getInstance(context);
    }

    private void startPredictionFlow() {
        if (predictionController == null) {
            throw new InvalidConnectionSteeringState();
        }

        predictionController.start();
    }

    private void stopPredictionFlow() {
        if (predictionController != null) {
            predictionController.stop();
        }
    }

    private void startConnectionFlow() throws InvalidConnectionSteeringState {
        if (connectionFlowController == null) {
            throw new InvalidConnectionSteeringState();
        }

        connectionFlowController.start();
    }

    private void stopConnectionFlow() {
        if (connectionFlowController == null) {
            Timber.w("stopConnectionFlow(): connectionFlowController = null");
        } else {
            connectionFlowController.stop();
        }
    }

    private void startKpiController() throws InvalidConnectionSteeringState {
        if (kpiController == null) {
            throw new InvalidConnectionSteeringState();
        }

        kpiController.start();
    }

    /**
     * Shared by start and stop, so both throw before init.
     */
    private void setSteeringState(boolean isSteeringEnabled) throws InvalidConnectionSteeringState {
        if (centralRepository == null) {
            throw new InvalidConnectionSteeringState();
        }

        centralRepository.setSteeringEnabled(isSteeringEnabled);
    }
}
