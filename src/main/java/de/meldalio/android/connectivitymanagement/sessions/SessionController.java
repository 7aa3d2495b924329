/*
 * Keeps a single current Session in step with incoming Connectivity events and reports finished
 * sessions. A connect event stops any running session and starts a new one, a disconnect stops the
 * stored one, and each change is written back through CentralRepository. When a stopped session
 * belongs to a managed network, found by its plain SSID, the registered SessionListener receives
 * its duration and volume. The live getters and isEventHandled only read the stored session.
 */
package de.meldalio.android.connectivitymanagement.sessions;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.connectivitymanagement.SessionListener;
import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.utils.Converter;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import timber.log.Timber;

public final class SessionController {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SessionController instance;
    private final CentralRepository repository;
    private SessionListener sessionListener;

    @NonNull
    public static SessionController getInstance(@NonNull final Context context) {
        // The field is read once into a local to save a second volatile read, and checked again
        // inside the lock so two racing callers cannot both construct.
        SessionController localInstance = instance;

        if (localInstance == null) {
            synchronized (SessionController.class) {
                localInstance = instance;

                if (localInstance == null) {
                    localInstance = new SessionController(context);
                    instance = localInstance;
                }
            }
        }

        return localInstance;
    }

    private SessionController(@NonNull final Context context) {
        repository = CentralRepository.getInstance(context);
    }

    public void setSessionListener(@NonNull final SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    @NonNull
    public Connectivity handleConnectionEvent(@NonNull final Connectivity connectionEvent) {
        switch (connectionEvent.state()) {
            case DISCONNECTED:
                final Session currentSession = repository.getCurrentSession();
                attemptStopSession(currentSession);
                break;
            case CONNECTED:
                // A connect may arrive without a disconnect for the previous network, so a
                // still-running session is closed and reported before it is replaced.
                stopCurrentSessionIfNecessary();
                attemptStartSession(new Session(connectionEvent));
                break;
            default:
                break;
        }

        return connectionEvent;
    }

    private void attemptStartSession(@NonNull final Session session) {
        session.start();
        Timber.tag("KPI").i("Session for %s(%s) started.",
                session.getConnectionEvent().typeName(),
                session.getConnectionEvent().type() == ConnectivityManager.TYPE_WIFI
                        ? session.getConnectionEvent().ssid()
                        : session.getConnectionEvent().subTypeName());
        repository.updateCurrentSession(session);
    }

    private void attemptStopSession(@Nullable final Session session) {

        if (session == null) {
            Timber.tag("DevDebug").w(
                    "Failed to stop session. Session is null!");
            return;
        }

        if (session.hasEnded()) {
            Timber.tag("DevDebug").w(
                    "Failed to stop session. Session %s was already stopped!", session);
            return;
        }

        session.stop();

        // Integer division truncates, e.g. 5999 ms gives 5 s.
        final long sessionSeconds = session.getSessionTime() / 1000;
        final double sessionVolumeInMegaBytes =
                Converter.convertBytesToMegaBytes(session.getTotalVolumeData());
        Timber.tag("KPI").i("Session for %s(%s) stopped. Time: %ds, volume: %sMB.",
                session.getConnectionEvent().typeName(),
                session.getConnectionEvent().type() == ConnectivityManager.TYPE_WIFI
                        ? session.getConnectionEvent().ssid()
                        : session.getConnectionEvent().subTypeName(),
                sessionSeconds, sessionVolumeInMegaBytes);
        // Written back after stop so the stored current session carries its end values.
        repository.updateCurrentSession(session);

        // The listener is optional; without setSessionListener the stop is only logged and stored.
        if (sessionListener != null && isManagedNetwork(session.getConnectionEvent().ssid())) {
            sessionListener.onSessionFinished(sessionSeconds, sessionVolumeInMegaBytes);
        }
    }

    private void stopCurrentSessionIfNecessary() {
        final Session currentSession = repository.getCurrentSession();

        if (currentSession != null && currentSession.isRunning()) {
            attemptStopSession(currentSession);
        }
    }

    private boolean isManagedNetwork(@NonNull final String ssid) {
        return repository.isManagedNetwork(SsidUtil.toPlainSsid(ssid));
    }

    @Override
    @NonNull
    protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * Seconds the current session has run, only on a managed network; 0 when nothing is running or
     * the network is unmanaged.
     */
    public long getSessionTime() {
        final Session session = repository.getCurrentSession();

        if (session != null && session.isRunning() &&
                isManagedNetwork(session.getConnectionEvent().ssid())) {
            return session.getCurrentTime() / 1000;
        }

        return 0;
    }

    /**
     * Megabytes moved so far by the running session on a managed network, otherwise 0.
     */
    public double getSessionVolume() {
        final Session session = repository.getCurrentSession();

        if (session != null && session.isRunning() &&
                isManagedNetwork(session.getConnectionEvent().ssid())) {
            return Converter.convertBytesToMegaBytes(session.getCurrentTotalVolume());
        }

        return 0;
    }

    /**
     * Tells whether the stored session already reflects the event: a disconnect counts when the
     * session for the same SSID has ended, a connect when it is still running. With no stored
     * session or another state it returns false.
     */
    public boolean isEventHandled(@NonNull final Connectivity connectionEvent) {
        final Session session = repository.getCurrentSession();

        if (session != null) {
            switch (connectionEvent.state()) {
                case DISCONNECTED:
                    return session.hasEnded() && SsidUtil
                            .isSsidEqual(session.getConnectionEvent().ssid(), connectionEvent.ssid());
                case CONNECTED:
                    return session.isRunning() && SsidUtil
                            .isSsidEqual(session.getConnectionEvent().ssid(), connectionEvent.ssid());
                default:
                    return false;
            }
        }

        return false;
    }

}
