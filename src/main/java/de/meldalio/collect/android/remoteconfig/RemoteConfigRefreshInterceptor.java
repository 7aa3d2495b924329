/*
 * OkHttp interceptor that, before letting a request through, runs the supplied refresh action and
 * blocks until that action signals completion. It does this only when the stored refresh time is
 * at least eight hours old and the path is not one of the excluded endpoints.
 */
package de.meldalio.collect.android.remoteconfig;

import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Refreshes the remote config before a backend request is done.
 * The refresh depends on the request path.
 */
public class RemoteConfigRefreshInterceptor implements Interceptor {

    public static final String KEY_LAST_CONFIG_REFRESH = "sc.last_config_refresh";

    public static final long MIN_REFRESH_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(8);

    private final SharedPreferences mSharedPreferences;

    private final Consumer<Runnable> mRefreshCall;

    public RemoteConfigRefreshInterceptor(SharedPreferences sharedPreferences,
            Consumer<Runnable> refreshCall) {
        this.mSharedPreferences = sharedPreferences;
        this.mRefreshCall = refreshCall;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!ignoreRequest(chain.request())) {
            // Locking on the interceptor makes concurrent requests wait for one refresh. A later
            // thread rereads the time, so it skips its own refresh only if the first refresh
            // stored a new time.
            synchronized (RemoteConfigRefreshInterceptor.this) {
                long lastRefresh = mSharedPreferences.getLong(KEY_LAST_CONFIG_REFRESH, 0);
                if (isOutdated(lastRefresh)) {
                    Timber.v("refresh remote config (lastConfigRefresh: %s) ...", lastRefresh);
                    // refreshCall must eventually run the given Runnable, or blockingAwait never
                    // returns and the request hangs.
                    Completable.create(emitter -> mRefreshCall.accept(emitter::onComplete))
                            .blockingAwait();
                    Timber.v("refresh remote config done");
                }
            }
        }
        return chain.proceed(chain.request());
    }

    private boolean ignoreRequest(Request request) {
        String path = request.url().encodedPath();
        // The settings request itself is excluded, so fetching config through this client cannot
        // start another refresh.
        return path.endsWith(SettingsApi.RELATIVE_PATH)
                || path.endsWith("v4/users")
                || path.endsWith("v4/users/requestToken")
                || path.endsWith("v4/users/device");
    }

    static long now() {
        return System.currentTimeMillis();
    }

    public static boolean isOutdated(long lastRefreshMillis) {
        // A time that was never stored reads as 0, so now minus 0 exceeds 8 hours and the config
        // counts as outdated.
        return (now() - lastRefreshMillis) >= MIN_REFRESH_INTERVAL_MILLIS;
    }
}
