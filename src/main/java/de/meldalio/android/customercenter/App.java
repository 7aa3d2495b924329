/*
 * Sets up the app process. On start it stores itself and a Module of shared objects in static
 * fields, starts the image loader and Tealium, and registers a lifecycle handler. It then starts
 * the messaging SDK with push and InfoFlash, and the connectivity SDK, all with settings from
 * AppProperties. The static instance and module must be set first, because AppProperties and the
 * nested managers reach the app through them. Foreground and background callbacks keep a flag, so
 * only a return from the background posts an AppForegroundedEvent. AuthRenewalManager blocks its
 * caller until a login renewal is answered over EventBus or 60 seconds pass.
 */
package de.meldalio.android.customercenter;

import android.accounts.Account;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.picasso.Picasso;
import com.meldalio.util.Installation;
import com.tealium.library.Tealium;
import com.zenleren.fcmcompat.D360FcmPushProvider;
import com.zenleren.integration.infoflash.D360InfoFlash;
import com.zenleren.integration.infoflash.wrapper.service.categories.CategoriesService;
import com.zenleren.integration.infoflash.wrapper.service.networking.EventRequestHandler;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.D360ActivityLifecycleCallbacks;
import com.zenleren.sdk.D360Options;
import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.tracking.TrackingNetworkController;
import com.zenleren.sdk.tracking.d360.D360TrackingAdapter;
import com.zenleren.sdk.tracking.d360.D360TrackingNetwork;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import de.meldalio.android.connectivitymanagement.Configurations;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.PdfDownloadManager;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.backend.d360dialog.D360CustomDataServiceDelegate;
import de.meldalio.android.customercenter.backend.d360dialog.DeviceIdListener;
import de.meldalio.android.customercenter.backend.d360dialog.InfoFlashCallback;
import de.meldalio.android.customercenter.backend.d360dialog.UrlDelegate;
import de.meldalio.android.customercenter.backend.dds.commands.PostAnonymousLoginCommand;
import de.meldalio.android.customercenter.event.AppForegroundedEvent;
import de.meldalio.android.customercenter.event.RenewSSOAuthTokenEvent;
import de.meldalio.android.customercenter.event.UpdateSSOTokenRenewedEvent;
import de.meldalio.android.customercenter.event.UpdateSimcardRenewalEvent;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.db.help.HelpContentDatabase;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.util.AppLifecycleHandler;
import de.meldalio.android.customercenter.util.LifecycleDelegate;
import de.meldalio.android.customercenter.util.PackageInfoUtil;
import de.meldalio.android.magentaservice.bean.InfoFlashClient;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;
import de.meldalio.android.seamlessconnectivity.SimpleConfig;
import de.meldalio.collect.android.collector.common.speedtest.CaptivePortalCheck;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfigurationHelper;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.oneclient.ClientConfig;
import retrofit2.Response;

/**
 * The application: holds the app-wide objects (see {@link Module}) and starts what no screen starts.
 */
public class App extends Application implements LifecycleDelegate, Configuration.Provider {

    public enum AppState { NEW_INSTALLED, UPDATED }

    /** Set by the start when the installed version is new or changed. */
    public static AppState currentAppState;

    /**
     * Set in onCreate and null before it, so getInstance, CacheManager and DrawableManager work
     * only after the application has been created.
     */
    private static App instance;
    private static Module module;

    /**
     * Set on going to the background and cleared on the next return to the foreground.
     */
    private boolean wasBackgrounded;

    public static App getInstance() {
        return instance;
    }

    public static Module getModule() {
        return module;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance must exist before anything calls AppProperties.getInstance, whose
        // constructor opens its asset through App.getInstance(). The module must exist before
        // startMessaging, which reaches the TrackingManager through it.
        instance = this;
        module = new Module(this);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Tealium is created before startMessaging, because set360dialogSharedPreferences returns
        // without writing anything while the Tealium instance does not exist.
        Tealium.createInstance(TrackingManager.TEALIUM_INSTANCE, Tealium.Config.create(this, "kundencenter-app", "main", "prod"));

        // One handler receives both the activity and the component callbacks and is given this App
        // as its LifecycleDelegate.
        AppLifecycleHandler lifecycleHandler = new AppLifecycleHandler(this);
        registerActivityLifecycleCallbacks(lifecycleHandler);
        registerComponentCallbacks(lifecycleHandler);

        // Messaging starts before connectivity; both read their servers from AppProperties, which
        // loads its asset on the first call.
        startMessaging();
        startConnectivity();
    }

    // Messaging SDK, push and InfoFlash: the SDK with the push provider and the app's delegates,
    // the default notification channel, then InfoFlash; servers from the settings.

    /** Kept here: the preferences hold their listeners weakly. */
    private final DeviceIdListener deviceIdListener = new DeviceIdListener();

    private void startMessaging() {
        AppProperties properties = AppProperties.getInstance();
        FirebaseApp.initializeApp(this);
        // Firebase is initialized before D360.init, whose options carry the FCM push provider. The
        // next statement looks up the tracking adapter through the SDK core's service registry and
        // points it at the events URL; its casts throw ClassCastException if the service or
        // adapter are of other types.
        D360.init(this, new D360Options(properties.get("d360AppId"), properties.get("d360ApiKey"))
                .setPushProvider(new D360FcmPushProvider(this)));
        ((D360TrackingAdapter) ((TrackingNetworkController) SdkCore.getInstance().getService("TrackingNetworkController"))
                .getTrackingNetwork(D360TrackingNetwork.NAME).getTrackingAdapter()).setApiUrl(properties.get("d360EventsUrl"));
        registerActivityLifecycleCallbacks(new D360ActivityLifecycleCallbacks());
        D360.urls().setUrlDelegate(new UrlDelegate(this));
        // the SDK stores its device id there once the registration is answered
        getSharedPreferences("D360settings", MODE_PRIVATE).registerOnSharedPreferenceChangeListener(deviceIdListener);
        // A device id already stored, for example by an earlier run, is pushed into Tealium's data
        // sources at once; without one, nothing is sent at this point.
        if (D360.ids().deviceId() != null) {
            module.getTrackingManager().set360dialogSharedPreferences();
        }
        // NotificationChannel exists only from API 26 (Android O), so older devices skip both
        // creating the channel and registering it with the SDK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("messages", "Mitteilungen", NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            D360.push().registerDefaultNotificationChannel(channel);
        }
        // All InfoFlash URLs, the callback and the data delegate are set before
        // D360InfoFlash.init, which comes last.
        EventRequestHandler.setApiUrl(properties.get("infoFlashEventsUrl"));
        CategoriesService.setApiGetUrl(properties.get("infoFlashCategoriesUrl"));
        InfoFlashClient.init();
        D360InfoFlash.setInfoFlashCallback(new InfoFlashCallback());
        // InfoFlash's data delegate takes its own pushes and hands the others to the app's
        D360InfoFlash.setDataServiceDelegate(new D360CustomDataServiceDelegate());
        D360InfoFlash.init(this);
    }

    // Connectivity SDK (speed tests, data collection, Wi-Fi steering): WorkManager for its workers,
    // the connectivity check and the connection classification's UDP server, then init and start
    // with the backend and speed-test servers of the settings.
    private void startConnectivity() {
        AppProperties properties = AppProperties.getInstance();
        // Getting the instance here makes sure WorkManager is initialized before the connectivity
        // SDK is set up and started.
        WorkManager.getInstance(this);
        CaptivePortalCheck.setCheckUrl(properties.get("connectivityCheckUrl"));
        // The same check URL goes to two places: the speed-test captive portal check and the
        // static Configurations.IS_ONLINE_URL.
        Configurations.IS_ONLINE_URL = properties.get("connectivityCheckUrl");
        // A missing speedtestUdpPort setting reads as an empty string, so parseInt throws
        // NumberFormatException and the app start fails.
        SpeedTestConfigurationHelper.setNetworkClassificationServer(properties.get("speedtestUdpHost"),
                Integer.parseInt(properties.get("speedtestUdpPort")));
        // The SDK gets all its settings in one SimpleConfig, including this installation's id and
        // the app's version name, and start is called only after init has returned.
        SeamlessConnectivity.getApi().init(this, SimpleConfig.builder()
                .put(ClientConfig.BASE_URL, properties.get("scBaseUrl"))
                .put(ClientConfig.CLIENT_ID, properties.get("scClientId"))
                .put(ClientConfig.CLIENT_SECRET, properties.get("scClientSecret"))
                .put(CoreConfig.APP_INSTALLATION_ID, Installation.id(this))
                .put(CoreConfig.APP_REALM, properties.get("scRealm"))
                .put(CoreConfig.APP_NAME, properties.get("scAppName"))
                .put(CoreConfig.APP_VERSION, PackageInfoUtil.getPackageInfo(this).versionName)
                .put(CoreConfig.CONSENT_VERSION, properties.get("scConsentVersion"))
                .put("ping_host", properties.get("speedtestPingHost"))
                .put("download_host", properties.get("speedtestDownloadUrl"))
                .put("upload_host", properties.get("speedtestUploadUrl"))
                .put("udp_host", properties.get("speedtestUdpHost"))
                .put("udp_port", Integer.parseInt(properties.get("speedtestUdpPort")))
                .build());
        SeamlessConnectivity.getApi().start();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Default WorkManager settings: no custom worker factory, executor or logging level is
        // set.
        return new Configuration.Builder().build();
    }

    /** The first foregrounding is the start itself, which the splash screen announces. */
    @Override
    public void onAppForegrounded() {
        // Example: the launch posts nothing; going to the background sets the flag; the next
        // foreground posts one AppForegroundedEvent and clears it; a second foreground with no
        // background in between posts nothing.
        if (wasBackgrounded) {
            wasBackgrounded = false;
            EventBus.getDefault().post(new AppForegroundedEvent());
        }
    }

    @Override
    public void onAppBackgrounded() {
        wasBackgrounded = true;
    }

    public CacheManager getCacheManager() {
        return module.cacheManager;
    }

    /** Clears the downloaded PDF files. */
    public static class CacheManager {
        public void clearCache() {
            // Only files directly inside the PDF download folder are deleted. listFiles gives null
            // when the folder doesn't exist, which leaves nothing to do, and a file that can't be
            // deleted is passed over without notice.
            File[] files = new File(instance.getCacheDir(), PdfDownloadManager.PDF_DOWNLOAD_DIRNAME).listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /** Loads the app's drawables. */
    public static class DrawableManager {
        public Drawable getDrawable(int resId) {
            // Loads through the static App instance, so it works only after App.onCreate has run.
            return ContextCompat.getDrawable(instance, resId);
        }
    }

    /**
     * Renews the login when the backend answers 419 (or 401 to an anonymous session): the SIM login
     * for SIM users, otherwise the SSO token through MainActivity ({@link RenewSSOAuthTokenEvent}).
     * Blocks until the answer.
     */
    public static class AuthRenewalManager {
        /**
         * How long renewAuthToken waits for a renewal event before returning whatever success
         * holds, which stays false unless an event arrived.
         */
        private static final long RENEWAL_TIMEOUT_SECONDS = 60;

        /**
         * Only checked for null: without an account, a non-SIM renewal returns false at once.
         */
        private Account account;
        /**
         * Created fresh for each renewal and counted down by either onEvent handler.
         */
        private CountDownLatch latch;
        /**
         * Written by the event handlers and read after the wait; reset to false at the start of
         * each renewal.
         */
        private boolean success;

        public void setAccount(Account account) {
            this.account = account;
        }

        /**
         * Being synchronized means one renewal runs at a time, so the shared latch and success
         * aren't replaced while a caller waits. The anonymous case returns before any EventBus
         * registration.
         */
        public synchronized boolean renewAuthToken(boolean simUser) throws InterruptedException {
            if (!simUser && TbsLoginModel.anonymousUserLoggedIn()) {
                // this version keeps the anonymous login in TbsLoginModel: its session is renewed by a new anonymous login
                return renewAnonymousLogin();
            }
            // The latch and result are reset and the manager registered before the renewal is
            // triggered, so an answer that arrives at once still reaches onEvent.
            latch = new CountDownLatch(1);
            success = false;
            EventBus.getDefault().register(this);
            try {
                if (simUser) {
                    SimcardLoginModel.renewSimcardLogin();
                } else if (account != null) {
                    EventBus.getDefault().post(new RenewSSOAuthTokenEvent());
                } else {
                    // Returning from inside try still runs the finally block, so the EventBus
                    // registration is undone on this path as well.
                    return false;
                }
                // The await result is ignored: on timeout the method returns success, which is
                // still false unless an event has set it.
                latch.await(RENEWAL_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                return success;
            } finally {
                EventBus.getDefault().unregister(this);
            }
        }

        /** Runs on the waiting command's thread, not scheduled: that command holds the DDS scheduler's only thread. */
        private boolean renewAnonymousLogin() {
            // A one-element array lets the anonymous subclass write the result. It is true only if
            // onResponse has run by the time execute returns; an error response leaves it false.
            boolean[] renewed = {false};
            new PostAnonymousLoginCommand() {
                @Override
                public void onResponse(Response response) {
                    super.onResponse(response);
                    renewed[0] = true;
                }

                @Override
                public void onErrorResponse(int statusCode, Throwable error, Response response) {
                }
            }.execute();
            return renewed[0];
        }

        /**
         * Called by EventBus while this manager is registered: it records the answer and releases
         * the waiting renewAuthToken. The SIM handler below works the same way.
         */
        public void onEvent(UpdateSSOTokenRenewedEvent event) {
            success = event.success;
            latch.countDown();
        }

        public void onEvent(UpdateSimcardRenewalEvent event) {
            success = event.success;
            latch.countDown();
        }
    }

    /** The app-wide objects. */
    public static class Module {
        /**
         * The Application context that App.onCreate passes in; the help database and Picasso are
         * built on it.
         */
        private final Context appContext;
        private final TrackingManager trackingManager = new TrackingManager();
        private final Repository repository = new Repository();
        private final PdfDownloadManager pdfDownloader = new PdfDownloadManager();
        private final DrawableManager drawableManager = new DrawableManager();
        private final AuthRenewalManager authRenewalManager = new AuthRenewalManager();
        private final CacheManager cacheManager = new CacheManager();
        /**
         * Created on first use under the Module's lock, so two threads never create two databases.
         */
        private HelpContentDatabase helpContentDatabase;
        /**
         * Starts as true; the setter keeps this field and D360InfoFlash's presentation mode in
         * step.
         */
        private boolean d360PresentationMode = true;
        private boolean d360PresentationsTemporarilyDisabled;
        private long dateDeviation;

        Module(Context appContext) {
            this.appContext = appContext;
        }

        public Context getAppContext() {
            return appContext;
        }

        public TrackingManager getTrackingManager() {
            return trackingManager;
        }

        public Repository getRepository() {
            return repository;
        }

        public synchronized HelpContentDatabase getHelpContentDatabase() {
            if (helpContentDatabase == null) {
                helpContentDatabase = new HelpContentDatabase(appContext);
            }
            return helpContentDatabase;
        }

        public PdfDownloadManager getPdfDownloader() {
            return pdfDownloader;
        }

        public DrawableManager getDrawableManager() {
            return drawableManager;
        }

        public Picasso getImageLoader() {
            // Picasso.with gives the library's shared instance, so each call returns the same
            // loader.
            return Picasso.with(appContext);
        }

        public AuthRenewalManager getAuthRenewalManager() {
            return authRenewalManager;
        }

        /** Set by each screen on resume: true hides the messaging SDK's presentations. */
        public void setD360PresentationMode(boolean presentationMode) {
            d360PresentationMode = presentationMode;
            D360InfoFlash.setPresentationMode(presentationMode);
        }

        public boolean isD360PresentationMode() {
            return d360PresentationMode;
        }

        /** Set by deep links that open a screen of their own. */
        public void setD360PresentationsTemporarilyDisabled(boolean disabled) {
            d360PresentationsTemporarilyDisabled = disabled;
        }

        public boolean isD360PresentationsTemporarilyDisabled() {
            return d360PresentationsTemporarilyDisabled;
        }

        /** Server time minus device time, in ms, from the discovery answer. */
        public void setDateDeviation(long dateDeviation) {
            // Example: a server clock at 12:00:05.000 while the device shows 12:00:00.000 gives
            // 5000; a negative value means the device clock runs ahead.
            this.dateDeviation = dateDeviation;
        }

        public long getDateDeviation() {
            return dateDeviation;
        }
    }
}
