package de.meldalio.android.customercenter;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Configuration;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.picasso.Picasso;
import com.tealium.library.Tealium;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.application.PdfDownloadManager;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.event.AppForegroundedEvent;
import de.meldalio.android.customercenter.event.RenewSSOAuthTokenEvent;
import de.meldalio.android.customercenter.event.UpdateSSOTokenRenewedEvent;
import de.meldalio.android.customercenter.event.UpdateSimcardRenewalEvent;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.persistence.db.help.HelpContentDatabase;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.util.AppLifecycleHandler;
import de.meldalio.android.customercenter.util.LifecycleDelegate;

/**
 * The application: holds the app-wide objects (see {@link Module}) and starts what no screen starts.
 */
public class App extends Application implements LifecycleDelegate, Configuration.Provider {

    public enum AppState { NEW_INSTALLED, UPDATED }

    /** Set by the start when the installed version is new or changed. */
    public static AppState currentAppState;

    private static App instance;
    private static Module module;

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
        instance = this;
        module = new Module(this);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Tealium.createInstance(TrackingManager.TEALIUM_INSTANCE, Tealium.Config.create(this, "kundencenter-app", "main", "prod"));

        AppLifecycleHandler lifecycleHandler = new AppLifecycleHandler(this);
        registerActivityLifecycleCallbacks(lifecycleHandler);
        registerComponentCallbacks(lifecycleHandler);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /** The first foregrounding is the start itself, which the splash screen announces. */
    @Override
    public void onAppForegrounded() {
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
            return ContextCompat.getDrawable(instance, resId);
        }
    }

    /**
     * Renews the login when the backend answers 401: the SIM login for SIM users, otherwise the
     * SSO token through MainActivity ({@link RenewSSOAuthTokenEvent}). Blocks until the answer.
     */
    public static class AuthRenewalManager {
        private static final long RENEWAL_TIMEOUT_SECONDS = 60;

        private Account account;
        private CountDownLatch latch;
        private boolean success;

        public void setAccount(Account account) {
            this.account = account;
        }

        public synchronized boolean renewAuthToken(boolean simUser) throws InterruptedException {
            latch = new CountDownLatch(1);
            success = false;
            EventBus.getDefault().register(this);
            try {
                if (simUser) {
                    SimcardLoginModel.renewSimcardLogin();
                } else if (account != null) {
                    EventBus.getDefault().post(new RenewSSOAuthTokenEvent());
                } else {
                    return false;
                }
                latch.await(RENEWAL_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                return success;
            } finally {
                EventBus.getDefault().unregister(this);
            }
        }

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
        private final Context appContext;
        private final TrackingManager trackingManager = new TrackingManager();
        private final Repository repository = new Repository();
        private final PdfDownloadManager pdfDownloader = new PdfDownloadManager();
        private final DrawableManager drawableManager = new DrawableManager();
        private final AuthRenewalManager authRenewalManager = new AuthRenewalManager();
        private final CacheManager cacheManager = new CacheManager();
        private HelpContentDatabase helpContentDatabase;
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
            return Picasso.with(appContext);
        }

        public AuthRenewalManager getAuthRenewalManager() {
            return authRenewalManager;
        }

        /** Set by each screen on resume: true hides the messaging SDK's presentations. */
        public void setD360PresentationMode(boolean presentationMode) {
            d360PresentationMode = presentationMode;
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
            this.dateDeviation = dateDeviation;
        }

        public long getDateDeviation() {
            return dateDeviation;
        }
    }
}
