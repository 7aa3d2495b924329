package de.meldalio.android.connectivitymanagement.wispr;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.ConnectionSteeringListener;
import de.meldalio.android.connectivitymanagement.CredentialsProvider;
import de.meldalio.android.connectivitymanagement.R;
import de.meldalio.android.connectivitymanagement.common.ManifestReceiver;
import de.meldalio.android.connectivitymanagement.common.RxWifiManager;
import de.meldalio.android.connectivitymanagement.common.WorkHelper;
import de.meldalio.android.connectivitymanagement.exceptions.InvalidCredentialsProviderState;
import de.meldalio.android.connectivitymanagement.exceptions.WisprParsingException;
import de.meldalio.android.connectivitymanagement.models.ErrorMessage;
import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.models.HotspotType;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.networks.ConfiguredNetworks;
import de.meldalio.android.connectivitymanagement.utils.Preconditions;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.utils.VersionCheck;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.android.connectivitymanagement.wifi.connection.RxWifi;
import de.meldalio.android.connectivitymanagement.wifi.connection.WifiNetworkReceiver;
import de.meldalio.android.connectivitymanagement.wifi.connection.WifiNetworkWorker;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationResult;
import de.meldalio.android.connectivitymanagement.wispr.model.Hotspot;
import de.meldalio.android.connectivitymanagement.wispr.model.WifiConnectionEvent;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprAuthenticationErrorModel;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprStatus;
import de.meldalio.collect.models.records.kpi.ConnectionMethod;
import de.meldalio.collect.models.records.kpi.ErrorCase;
import de.meldalio.collect.models.records.kpi.ErrorId;
import de.meldalio.collect.models.records.kpi.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Process-wide singleton that turns Wifi connect events into WISPR log-off and login attempts and
 * publishes each step on the status and error streams. The wisprStatus field keeps the last step
 * and is read by getConnectionResult and getConnectionMethod.
 */
public final class WisprController {

    /**
     * Period of the background Wifi worker: 5 * 60 = 300 seconds.
     */
    private static final int WISPR_JOB_PERIOD_SECONDS = 5 * 60;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile WisprController instance;
    private final WisprClient wisprClient;
    private final Observable<WifiConnectionEvent> wifiConnectedEventObservable;
    private final WifiManager wifiManager;
    private final WisprLoginSettings wisprLoginSettings;
    private final HotspotIdentifier hotspotIdentifier;
    private final ManifestReceiver manifestReceiver;
    private final WifiController wifiController;
    private final Resources appResources;
    /**
     * PublishSubjects replay nothing, so an observer that subscribes after a login step misses
     * that step.
     */
    private final Subject<WisprStatus> wisprStatusSubject = PublishSubject.create();
    private final Subject<ErrorMessage> wisprErrorSubject = PublishSubject.create();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CredentialsProvider credentialsProvider;
    private HotspotCredentials credentials;
    private WorkHelper workHelper;
    private LoginPermissionRequiredListener notificationListener;
    private ConnectionSteeringListener connectionSteeringListener;
    private CentralRepository centralRepository;
    /**
     * Possible values:
     * -2   flow didn't run (yet or ever)
     * -1   not connected to any Wifi or connected to unmanaged Wifi
     * 0    dont log in into this Wifi (no credentials or autologin disabled)
     * 1    login into Wifi ongoing
     * 2    WISPR authentication successful
     * 3    WISPR authentication failed, see logs for details
     * 5    Possibly walled garden page (captive portal wifi authentication needed)
     * 6    WISPR authentication successful, but no internet (blackhole)
     */
    private int wisprStatus = WisprStatus.UNDEFINED;

    /**
     * Blocks the calling thread until the WifiManager is available.
     */
    private WisprController(Context context) {
        appResources = context.getResources();
        hotspotIdentifier = new HotspotIdentifier();
        wisprLoginSettings = new UserLoginSettings(context);
        wisprClient = new WisprClient(context);
        manifestReceiver = new ManifestReceiver(context, WifiNetworkReceiver.class);
        wifiController = ConnectionFactory.getWifiController(context);
        wifiConnectedEventObservable = RxWifi.observeWifiNetworkConnected(context);
        centralRepository = CentralRepository.getInstance(context);
        wifiManager = RxWifiManager.getWifiManager(context).blockingGet();
        setupJobWorkerIfNeeded(context);
    }

    /**
     * Only the first call's context is used. Later calls return the same instance and ignore their
     * argument.
     */
    public static WisprController getInstance(Context context) {
        WisprController result = instance;
        if (result == null) {
            synchronized (WisprController.class) {
                result = instance;
                if (result == null) {
                    instance = result = new WisprController(context);
                }
            }
        }
        return result;
    }

    /**
     * From Android 8.0 most implicit broadcasts no longer reach manifest receivers, so the state
     * change receiver is registered at runtime. workHelper is set only here, so on older versions
     * the periodic job is neither scheduled nor cancelled.
     */
    private void setupJobWorkerIfNeeded(Context context) {
        if (VersionCheck.isAtLeastAndroidOreo()) {
            context.registerReceiver(new WifiNetworkReceiver(), new IntentFilter("android.net.wifi.STATE_CHANGE"));
            setWorkHelper(new WorkHelper());
        }
    }

    public void enableReceiver() {
        manifestReceiver.register();
    }

    public void disableReceiver() {
        manifestReceiver.unregister();
    }

    /**
     * Start WISPR flow:
     * 1. Wait for connection changed event
     * 2.1. Log off from previous session if needed
     * 2.2. Log in if needed (check credentials, check setting etc.)
     */
    public void start() throws InvalidCredentialsProviderState {
        Timber.tag("DevDebug").d("Starting the wispr controller...");
        // Runs before stop(), so a missing provider throws and leaves an earlier flow and its job
        // running.
        isCredentialsProviderValid();    //Check the credentials provider is set

        // Clears earlier subscriptions so repeated start() calls never stack two flows.
        stop(); //cancel the previous flow

        if (VersionCheck.isAtLeastAndroidOreo()) {
            scheduleWisprJob();
        }

        // Log-off runs for every connected event, before the login filter. switchMapSingle drops a
        // login still in flight when the next connected event arrives.
        final Disposable disposable = wifiConnectedEventObservable
                .observeOn(Schedulers.io())
                .compose(debugWifiConnectedEvent())
                .filter(this::isConnectedEvent)
                .doOnNext(connectedEvent -> {
                    Timber.tag("DevDebug").d("Logging off from %s", connectedEvent != null ? connectedEvent.getSsid() : "unknown");

                    logOffFromCurrentWifi().blockingGet();
                })
                .filter(this::shouldLogin)
                .switchMapSingle(this::logIn)
                .compose(loginErrorHandler())
                .compose(logWisprLogin())
                .subscribeOn(Schedulers.io())
                .subscribe();
        compositeDisposable.add(disposable);

        Timber.tag("WisprFlow").i("WISPR flow was started!");
    }

    /**
     * Only authentication status SUCCESS is logged as successful.
     */
    private ObservableTransformer<AuthenticationResult, AuthenticationResult> logWisprLogin() {
        return oWisprLoginResults -> oWisprLoginResults.doOnNext(wisprLoginResults ->
                Timber.tag("WisprFlow").i("Login isSuccessful=[%s](%s)", wisprLoginResults.getAuthenticationStatus() == AuthenticationResult.AuthenticationStatus.SUCCESS, wisprLoginResults.getAuthenticationStatus()));
    }

    /**
     * Checks whether the internet is reachable over the current Wifi.
     *
     * @return true when online or not on Wifi, false when offline or on error
     */
    private Single<Boolean> isOnline() {
        // Not being on Wifi counts as online. The Wifi state is read when this method is called,
        // not on subscription. Any error, including a failure to build the HTTP client, yields
        // false.
        boolean wifiConnected = wifiController.isWifiConnected();
        return wisprClient.createBaseHttpClient(true)
                .flatMap(httpClient -> {
                    if (wifiConnected) {
                        if (wisprClient.isOnline(httpClient)) {
                            return Single.just(true);
                        } else {
                            return Single.just(false);
                        }
                    } else {
                        Timber.tag("DevDebug").d("We are not on Wifi.");
                        return Single.just(true);
                    }
                })
                .onErrorReturnItem(false);
    }

    /**
     * Derives the connection result from the WISPR status for managed networks, otherwise from an online check.
     *
     * @return a result that is normally sufficient for a UI
     */
    public Result getConnectionResult() {
        // Blocks on a network check for unmanaged networks, so avoid calling it on the main
        // thread. On managed networks the statuses UNDEFINED, SUCCESS and ALREADY_ONLINE fall into
        // the default branch and report OK.
        String currentSsid = wifiManager.getConnectionInfo().getSSID();
        final Result result;
        if (centralRepository.isManagedNetwork(currentSsid)) {
            switch (wisprStatus) {
                case WisprStatus.NOT_CONNECTED: // Not connected to any Wifi or connected to unmanaged Wifi
                case WisprStatus.WILL_NOT_LOGIN:  // Not suitable for auto login
                case WisprStatus.LOGGING_IN:  // Login into Wifi ongoing
                case WisprStatus.FAILURE:  // WISPR authentication failed
                    result = Result.PORTAL;
                    break;
                case WisprStatus.BLACKHOLE:
                    // authenticated, but the Wifi connection is a blackhole.
                    result = Result.BLACKHOLE;
                    break;
                default:
                    //No known issues
                    result = Result.OK;
                    break;
            }
        } else {
            result = isOnline().blockingGet() ? Result.OK : Result.BLACKHOLE;
        }
        return result;
    }

    /**
     * WISPR if the flow has handled a connection, otherwise PSK or DIRECT depending on the security of the current network.
     *
     * @return the connection method.
     */
    public ConnectionMethod getConnectionMethod() {
        // Any status other than UNDEFINED counts as WISPR, including NOT_CONNECTED and
        // WILL_NOT_LOGIN. wisprStatus is never set back to UNDEFINED, so once the flow has handled
        // an event this always returns WISPR.
        Timber.tag("DevDebug").d("Current wispr wisprStatus: %s", wisprStatus);
        if (wisprStatus != WisprStatus.UNDEFINED) {
            return ConnectionMethod.WISPR;
        } else if (isNetworkSecured()) {
            return ConnectionMethod.PSK;
        } else {
            return ConnectionMethod.DIRECT;
        }
    }

    /**
     * @return whether the first @ScanResult with the @SSID of the current connection is secured.
     */
    private boolean isNetworkSecured() {
        // Returns false when there are no scan results or none matches the current SSID. Only the
        // first matching result is checked, and any non-zero security value counts as secured.
        final String currentSsid = wifiManager.getConnectionInfo().getSSID();
        final List<ScanResult> scanResults = wifiManager.getScanResults();

        if (scanResults != null && !scanResults.isEmpty()) {
            for (final ScanResult scanResult : scanResults) {
                if (SsidUtil.isSsidEqual(currentSsid, scanResult.SSID)) {
                    final String capabilities = scanResult.capabilities;
                    return wifiController.getSecurity(capabilities) != 0;
                }
            }
        }
        return false;
    }

    private ObservableTransformer<WifiConnectionEvent, WifiConnectionEvent> debugWifiConnectedEvent() {
        return oWifiChangeEvent -> oWifiChangeEvent.map(wifiConnectedEvent -> {
            Timber.tag("WisprFlow").d("Handling WIFI event: %s", wifiConnectedEvent);
            return wifiConnectedEvent;
        });
    }

    /**
     * Check if event is a connection with known SSID and BSSID
     */
    private boolean isConnectedEvent(WifiConnectionEvent e) {
        // Events that are not CONNECTED, or have a null or empty SSID or BSSID, never reach
        // log-off or login.
        return e.getState() == NetworkInfo.State.CONNECTED
                && e.getSsid() != null && !e.getSsid().isEmpty()
                && e.getBssid() != null && !e.getBssid().isEmpty();
    }

    public void stop() {
        Timber.tag("DevDebug").d("Stoping the wispr controller...");
        // clear() rather than dispose() keeps the container usable for the next start(). This also
        // cancels logins started by performWisprLogin.
        compositeDisposable.clear();
        if (workHelper != null) {
            workHelper.cancelJob("JOB_WIFI_PERIODIC");
        }
        Timber.tag("WisprFlow").i("WISPR flow was stopped!");
    }

    private void isCredentialsProviderValid() throws InvalidCredentialsProviderState {
        if (credentialsProvider == null) {
            final ErrorMessage.Builder errorMessageBuilder = ErrorMessage.newBuilder()
                    .withErrorCase(ErrorCase.WISPR)
                    .withErrorId(ErrorId.APP_EXCEPTION)
                    .withErrorMessage(appResources.getString(R.string.wispr_null_credentials_message))
                    .withErrorDescription(appResources.getString(R.string.wispr_null_credentials_description));
            // The error is published before the throw, so error observers see it even if the
            // caller catches the exception.
            wisprErrorSubject.onNext(errorMessageBuilder.build());
            throw new InvalidCredentialsProviderState();
        }
    }

    private ObservableTransformer<AuthenticationResult, AuthenticationResult> loginErrorHandler() {
        // Without retry() an error would end the subscription and the whole flow. retry()
        // resubscribes to the entire upstream, with no limit.
        return oLoginResult -> oLoginResult
                .doOnError(throwable -> Timber.tag("WisprFlow").w(throwable, "Login error! Ignore and keep subscription alive."))
                .retry();
    }

    private Single<AuthenticationResult> logIn(final WifiConnectionEvent connectedEvent) {
        // LOGGING_IN is emitted as soon as this is called, before the returned Single is subscribed.
        // Single.just evaluates its argument immediately, so the hotspot lookup blocks the caller,
        // and an exception from it is thrown by logIn itself rather than through the Single.
        Timber.tag("WisprFlow").d("logIn() called with: connectedEvent = [" + connectedEvent + "]");

        wisprStatus = WisprStatus.LOGGING_IN;
        emitWisprStatus(connectedEvent, wisprStatus);

        //Get profile of the connected Wifi
        return Single.just(getHotspotProfile(connectedEvent))
                .flatMap(hotspot -> doWisprLogin(connectedEvent, hotspot));
    }

    /**
     * Perform a login for given Hotspot
     *
     * @param connectedEvent Event holding information of the connected SSID
     * @param hotspot        Information about device to be logged in
     * @return The authentication result wrapped in a single
     */
    private Single<AuthenticationResult> doWisprLogin(WifiConnectionEvent connectedEvent, Hotspot hotspot) {
        // Credentials come from isSuitableForAutoLogin or performWisprLogin and are cleared after
        // every attempt, so each login needs a fresh lookup.
        Preconditions.checkNotNull(credentials, "credentials == null");
        return wisprClient.logIn(hotspot, credentials).doOnSuccess(authenticationResponse -> {
            // Authentication status SUCCESS maps to SUCCESS (or BLACKHOLE), ALREADY_ONLINE maps to
            // ALREADY_ONLINE, and anything else maps to FAILURE. default is written before case
            // ALREADY_ONLINE, but that case still matches its own label.
            switch (authenticationResponse.getAuthenticationStatus()) {
                case AuthenticationResult.AuthenticationStatus.SUCCESS:
                    wisprStatus = WisprStatus.SUCCESS;
                    emitWisprStatus(connectedEvent, wisprStatus);  //Might be a blackhole, checked below

                    // Blocking online check on the login thread. Observers may see SUCCESS
                    // followed by BLACKHOLE.
                    if (!isOnline().blockingGet()) {
                        wisprStatus = WisprStatus.BLACKHOLE; // authenticated but offline (blackhole)
                        emitWisprStatus(connectedEvent, wisprStatus);
                    }
                    break;
                default:
                    wisprStatus = WisprStatus.FAILURE;
                    // WISPR_UNKNOWN_ERROR is used when the response carries no error model. It is the
                    // same code used for parsing failures.
                    int errorCode = authenticationResponse.getError() != null ? authenticationResponse.getError().getErrorCode() : WisprAuthenticationErrorModel.WISPR_UNKNOWN_ERROR;
                    String errorMessage = authenticationResponse.getError() != null ? authenticationResponse.getError().getErrorMessage(appResources) : appResources.getString(R.string.wispr_unknown_error);
                    Timber.tag("WisprFlow")
                            .v("Login failed: %1$s Disconnecting from %2$s now.", errorMessage, connectedEvent.getSsid());
                    final ErrorMessage.Builder errorMessageBuilder = ErrorMessage.newBuilder()
                            .withErrorCase(ErrorCase.WISPR)
                            .withErrorId(ErrorId.WISPR)
                            .withErrorCode(errorCode)
                            .withErrorMessage(errorMessage)
                            .withErrorDescription(
                                    getErrorMessageDescription(new Exception()))
                            .withUsername(getUserName());
                    wisprErrorSubject.onNext(errorMessageBuilder.build());
                    emitWisprStatus(connectedEvent, wisprStatus, authenticationResponse.getError());
                    break;
                case AuthenticationResult.AuthenticationStatus.ALREADY_ONLINE:
                    wisprStatus = WisprStatus.ALREADY_ONLINE;
                    emitWisprStatus(connectedEvent, wisprStatus);
                    break;
            }
            //Having the run of this code, we don't need credentials anymore
            //Also the @onSuccess doesn't mean the actual authentication was successful
            credentials = null;
        }).doOnError(error -> {
            // FAILURE is stored here but not emitted through emitWisprStatus.
            wisprStatus = WisprStatus.FAILURE;
            Timber.tag("WisprFlow").v(error);
            final ErrorMessage.Builder errorMessageBuilder =
                    ErrorMessage.newBuilder()
                            .withErrorCase(ErrorCase.WISPR)
                            .withErrorId(ErrorId.WISPR)
                            .withErrorCode(getWisprErrorCode(error))
                            .withErrorMessage(getWisprErrorMessageGeneric())
                            .withErrorDescription(getErrorMessageDescription(error))
                            .withUsername(getUserName());
            wisprErrorSubject.onNext(errorMessageBuilder.build());
            credentials = null;
            // FAILURE is published to status observers without ending the status stream.
            wisprStatusSubject.onNext(new WisprStatus(connectedEvent.getSsid(), connectedEvent.getBssid(), wisprStatus, null));
            // WILL_NOT_LOGIN together with a throwable makes the steering listener receive the
            // throwable's message.
            emitInflightStatus(connectedEvent, WisprStatus.WILL_NOT_LOGIN, null, error);
        });
    }

    private String getWisprErrorMessageGeneric() {
        return appResources.getString(R.string.wispr_error_message);
    }

    private Integer getWisprErrorCode(Throwable throwable) {
        if (throwable instanceof WisprParsingException) {
            return WisprAuthenticationErrorModel.WISPR_UNKNOWN_ERROR;
        } else {
            // Null for every error other than a parsing failure.
            return null;
        }
    }

    private String getErrorMessageDescription(Throwable throwable) {
        int errorMessageResId = R.string.wispr_error_message;
        // SocketTimeoutException extends IOException, so it must be tested first or timeouts would
        // get the generic network message.
        if (throwable instanceof SocketTimeoutException) {
            errorMessageResId = R.string.socket_timeout_error_message;
        } else if (throwable instanceof IOException) {
            errorMessageResId = R.string.network_error_message;
        } else if (throwable instanceof WisprParsingException) {
            errorMessageResId = R.string.wispr_parsing_expection_message;
        }
        return appResources.getString(errorMessageResId);
    }

    private String getUserName() {
        return credentials == null ? null : credentials.getUsername();
    }

    private void emitWisprStatus(WifiConnectionEvent connectedEvent, int wisprStatus) {
        emitWisprStatus(connectedEvent, wisprStatus, null);
    }

    private void emitWisprStatus(WifiConnectionEvent connectedEvent, int wisprStatus, WisprAuthenticationErrorModel error) {
        // Every status goes both to status observers and, for network type 3, to the steering
        // listener.
        wisprStatusSubject.onNext(new WisprStatus(connectedEvent.getSsid(), connectedEvent.getBssid(), wisprStatus, error));
        emitInflightStatus(connectedEvent, wisprStatus, error, null);
    }

    private void emitInflightStatus(WifiConnectionEvent connectedEvent, int wisprStatus,
                                    WisprAuthenticationErrorModel error, Throwable throwable) {
        // Called for every status, so the listener can fire several times per login. A message is
        // set only for WILL_NOT_LOGIN or a throwable, and the throwable's message wins. Other
        // statuses pass null. A null SSID makes requireNonNull throw.
        if (connectionSteeringListener != null &&
                ConfiguredNetworks.getNetworkType(connectedEvent.getSsid()) == HotspotType.TYPE_INFLIGHT) {
            String errorMessage = null;
            if (wisprStatus == WisprStatus.WILL_NOT_LOGIN) {
                errorMessage = error != null ? error.getErrorMessage(appResources) : "Unknown connection error!";
            }
            if (throwable != null) {
                errorMessage = throwable.getMessage();
            }
            connectionSteeringListener.didConnectToInflight(Objects.requireNonNull(connectedEvent.getSsid()),
                    errorMessage);
        }
    }

    public Single<Boolean> logOffFromCurrentWifi() {
        // Errors become false, so callers never receive a failure from log-off.
        return wisprClient.logOff().onErrorReturnItem(false);
    }

    private boolean shouldLogin(WifiConnectionEvent connectedEvent) {
        final String bssid = connectedEvent.getBssid();
        final String ssid = connectedEvent.getSsid();

        if (bssid == null || bssid.isEmpty()) {
            Timber.tag("WisprFlow").d("Not connected with SSID: %s", ssid);
            wisprStatus = WisprStatus.NOT_CONNECTED;
            emitWisprStatus(connectedEvent, wisprStatus);
            return false;
        }

        Timber.tag("WisprFlow").i("Connecting with SSID: %s(%s) ...", ssid, bssid);

        // Besides deciding, this loads the credentials field that doWisprLogin needs, so it must
        // run before logIn.
        final boolean result = isSuitableForAutoLogin(connectedEvent, wisprLoginSettings, Objects.requireNonNull(credentialsProvider));
        if (!result) {
            wisprStatus = WisprStatus.WILL_NOT_LOGIN;
            emitWisprStatus(connectedEvent, wisprStatus);
            Timber.tag("WisprFlow").i("Not suitable for auto login into %s(%s)", ssid, bssid);

            if (notificationListener != null && wisprLoginSettings.isNetworkManaged(ssid)) {
                // Asked only for managed networks, with the SSID in plain form.
                notificationListener.askForLoginPermission(SsidUtil.toPlainSsid(ssid));
            }
        }
        return result;
    }

    /**
     * Check @connectedEvent suitability for automatic login
     *
     * @return true if credentials exist and auto login is enabled for the network
     */
    private boolean isSuitableForAutoLogin(WifiConnectionEvent connectedEvent, WisprLoginSettings loginSettings,
                                           CredentialsProvider credentialsProvider) {
        final String ssid = connectedEvent.getSsid();
        // Overwritten on every connected event, even when the result is false. performWisprLogin
        // reuses a non-null value instead of looking it up again.
        credentials = credentialsProvider.getCredentials(ssid);
        // Credentials are looked up with the SSID as received, but the auto-login setting uses the
        // plain SSID.
        final boolean result = credentials != null && loginSettings.isAutoLoginEnabled(SsidUtil.toPlainSsid(ssid));
        Timber.tag("DevDebug").d("isSuitableForAutoLogin - %s", result);
        return result;
    }

    private Hotspot getHotspotProfile(WifiConnectionEvent connectedEvent) {
        // Blocks until the hotspot profile is resolved.
        return hotspotIdentifier.getHotspotProfile(connectedEvent.getSsid(), connectedEvent.getBssid()).blockingGet();
    }

    public Observable<WisprStatus> observeWisprStatus() {
        // hide() keeps callers from casting back to the Subject and emitting into it.
        return wisprStatusSubject.hide().share();
    }

    public Observable<ErrorMessage> observeWisprError() {
        return wisprErrorSubject.hide().share();
    }

    /**
     * Schedules the periodic Wifi worker; needs a WorkHelper, which is only set up from Android 8.0 (API 26)
     */
    public void scheduleWisprJob() {
        if (workHelper == null) {
            Timber.tag("WisprFlow").w("scheduleWisprJob(): Missing JobHelper. Wispr Scheduled Job not supported!");
            return;
        }
        workHelper.scheduleJob(
                WifiNetworkWorker.class,
                WISPR_JOB_PERIOD_SECONDS,
                "JOB_WIFI_PERIODIC",
                null);
    }

    private void setWorkHelper(WorkHelper workHelper) {
        this.workHelper = workHelper;
    }

    public void setCredentialsProvider(CredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public void setNotificationCallback(LoginPermissionRequiredListener loginPermissionRequiredListener) {
        this.notificationListener = loginPermissionRequiredListener;
    }

    /**
     * <p>Start WISPR login process by using the @credentialsProvider is it's can provide valid credentials
     * for @ssidToLoginInto. This function is equal to calling start just for specified Wifi network.</p>
     * <b>Important: </b> Make sure the current network is the one to login into!!
     *
     * @param ssidToLoginInto Wifi network to be connected to and where WISPR login will be performed
     */
    public void performWisprLogin(String ssidToLoginInto) {
        // Does nothing when the current SSID differs. Unlike start(), it skips log-off and the
        // auto-login setting, and it reuses credentials already held from the last connected
        // event. The subscription joins compositeDisposable, so stop() or the next start() cancels
        // it.
        Timber.tag("DevDebug").d("performWisprLogin(%s)", ssidToLoginInto);

        String currentSsid = wifiController.getCurrentConnectionSsid();
        if (SsidUtil.isSsidEqual(currentSsid, ssidToLoginInto)) {
            if (credentials == null && credentialsProvider != null) {
                credentials = credentialsProvider.getCredentials(ssidToLoginInto);
            }

            // We assume we will be connected, since there can be only one connected Wifi at time
            final Disposable disposable = logIn(
                    new WifiConnectionEvent(ssidToLoginInto,
                            wifiController.getCurrentConnectionBssid(),
                            NetworkInfo.State.CONNECTED,
                            NetworkInfo.DetailedState.CONNECTED))
                    .observeOn(Schedulers.computation())
                    .subscribe(result -> { }, throwable -> Timber.tag("WisprFlow").w(throwable, "Manual login error!"));
            compositeDisposable.add(disposable);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Keeps the singleton from being copied.
        throw new CloneNotSupportedException();
    }

    public void setSteeringListener(ConnectionSteeringListener connectionSteeringListener) {
        this.connectionSteeringListener = connectionSteeringListener;
    }
}
