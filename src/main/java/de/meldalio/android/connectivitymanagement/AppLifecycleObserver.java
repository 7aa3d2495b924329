package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.collect.models.records.kpi.AppState;

import timber.log.Timber;

/**
 * Observes the lifecycle of the application eg. is set as foreground or background.
 *
 * <p><b>example</b>:</p>
 * <pre>
 * {@code @code}
 *  public class MyApplication extends Application {
 *      {@literal @}Override
 *      public void onCreate() {
 *          super.onCreate();
 *          ...
 *          ...
 *          ProcessLifecycleOwner.get().getLifecycle().addObserver(ConnectionSteering.api().getAppLifecycleObserver(this));
 *      }
 *  }
 *  {@code @endcode}
 * </pre>
 */
class AppLifecycleObserver implements LifecycleObserver {

    /**
     * The app state is kept in the shared CentralRepository instance from getInstance, not in this
     * observer, so every observer created writes to the same state.
     */
    private final CentralRepository repository;

    AppLifecycleObserver(Context context) {
        this.repository = CentralRepository.getInstance(context);
    }

    /**
     * When registered with ProcessLifecycleOwner as in the example above, ON_START fires when the
     * app comes to the foreground and ON_STOP fires when it goes to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        repository.setAppState(AppState.FOREGROUND);
        Timber.i("Entered foreground");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        repository.setAppState(AppState.BACKGROUND);
        Timber.i("Entered background");
    }
}
